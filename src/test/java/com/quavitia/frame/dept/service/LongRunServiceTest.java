/*
 * Tests the driver location reporting loop. The local server answers login, navigation info and
 * the location service. setUp clears AppManager's stored data and token and places a GPS
 * last-known location in the LocationManager shadow. The first test logs in through MainActivity's
 * form, runs the started LongRunService by hand and checks the first report and the one-minute
 * alarm. It then fires the alarm so AlarmReceiver restarts the service, and checks the second
 * report. Robolectric only records started services, so runService builds and starts each one
 * explicitly.
 */
package com.quavitia.frame.dept.service;

import static com.quavitia.frame.dept.StoreSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.myj.NavAction;
import com.quavitia.frame.dept.myj.UserAction;
import com.quavitia.frame.dept.receiver.AlarmReceiver;
import com.quavitia.frame.dept.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import server.BusinessServer;

/**
 * 司机位置上报：登录后主页面启动 LongRunService；司机的原始坐标和百度坐标发给服务器，
 * 一分钟后的闹钟经 AlarmReceiver 再启动服务。别的用户不发位置。
 */
@RunWith(RobolectricTestRunner.class)
public class LongRunServiceTest {

    /** SHA-1("123456") */
    private static final String PASSWORD_SHA1 = "7c823c1ddd340d38026b9262b73043c4591dd1b0";

    private BusinessServer server;
    private Application app;

    @Before
    public void setUp() {
        // The login answer gives the user a driver UserTypeName. The second test shows that
        // another user type sends no report.
        server = BusinessServer.start("{"
                + "\"" + UserAction.LOGIN_SERVICE + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":{\"code\":\"1\",\"msg\":\"\","
                + " \"result\":[{\"UserName\":\"周建军\",\"PosiName\":\"配送\",\"UserTypeName\":\"司机\"}]}},"
                + "\"" + NavAction.NAV_INFO + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":[]},"
                + "\"" + LongRunService.DRIVERLOCATION + "\": {\"Code\":\"0\",\"Msg\":\"\",\"Result\":\"\"}}");
        System.setProperty("api.root", server.root());
        app = RuntimeEnvironment.getApplication();
        AppManager manager = AppManager.getInstance();
        // AppManager is a process-wide singleton, so stored login data from earlier tests must be
        // cleared.
        manager.clearPreferences();
        manager.mToken = "";
        manager.mTokenExpiresTime = 0;
        // 设备上的 GPS 定位（原始坐标）
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLongitude(114.0537);
        gps.setLatitude(22.5431);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
    }

    @After
    public void tearDown() {
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void driverLocationIsSentAndNextReportScheduled() throws Exception {
        // setup() takes the activity through create, start and resume, so the login form is on
        // screen and clickable.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user)).setText("2001");
        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        // The click runs the app's real login flow. The wait ends when any service has been
        // started.
        activity.findViewById(R.id.btn_login).performClick();
        settle(() -> shadowOf(app).peekNextStartedService() != null);

        // getNextStartedService consumes the recorded intent, while the peek above left it in
        // place.
        runService(shadowOf(app).getNextStartedService());
        settle(() -> !server.calls(LongRunService.DRIVERLOCATION).isEmpty());

        assertEquals(1, server.calls(LongRunService.DRIVERLOCATION).size());
        // requestParams arrives as JSON text inside biz, so it is parsed twice.
        JSONObject report = new JSONObject(new JSONObject(
                server.calls(LongRunService.DRIVERLOCATION).get(0).biz).getString("requestParams"));
        assertEquals("2001", report.getString("UserId"));
        // OG_ fields carry the raw GPS fix unchanged, compared within 1e-9.
        assertEquals(114.0537, report.getDouble("OG_Lng"), 1e-9);
        assertEquals(22.5431, report.getDouble("OG_Lat"), 1e-9);
        // 一分钟后的闹钟：广播给 AlarmReceiver，它再启动服务
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertNotNull(next);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, next.getType());
        // The expected trigger is the current elapsed time + 60000 ms. The equality holds only if
        // the clock has not moved since the service set the alarm.
        assertEquals(SystemClock.elapsedRealtime() + 60 * 1000, next.getTriggerAtMs());
        // Firing sends the alarm's PendingIntent. Idling the main looper lets AlarmReceiver run
        // and start the service again.
        alarms.fireAlarm(next);
        shadowOf(Looper.getMainLooper()).idle();
        Intent restarted = shadowOf(app).getNextStartedService();
        assertNotNull(restarted);
        assertEquals(LongRunService.class.getName(), restarted.getComponent().getClassName());
        // 百度定位的结果是异步到的：下一次上报带上设备的 GPS 定位
        runService(restarted);
        // Waits for a second report from the restarted service.
        settle(() -> server.calls(LongRunService.DRIVERLOCATION).size() > 1);
        report = new JSONObject(new JSONObject(
                server.calls(LongRunService.DRIVERLOCATION).get(1).biz).getString("requestParams"));
        // These are the same numbers as the GPS fix, because that fix is the only location the
        // shadow provides.
        assertEquals(114.0537, report.getDouble("BD_Lng"), 1e-9);
        assertEquals(22.5431, report.getDouble("BD_Lat"), 1e-9);
    }

    @Test
    public void otherUserLocationIsNotSent() {
        // Stores a non-driver as the logged-in user directly, without going through the login
        // screen.
        SpUtils.putString(app, "login_emp", "1001");
        SpUtils.putString(app, "usertype", "员工");
        // Calling onReceive directly does what a fired alarm would: it starts LongRunService.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));

        runService(shadowOf(app).getNextStartedService());
        // The condition never holds, so this simply waits out the limit of 500 and gives any
        // report time to arrive.
        settle(() -> false, 500);

        assertTrue(server.calls(LongRunService.DRIVERLOCATION).isEmpty());
        // 闹钟照样设好，下一次仍会检查
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertNotNull(alarms.peekNextScheduledAlarm());
    }

    /**
     * Fails if no service was started or if it is not LongRunService. It then creates the service
     * and calls onStartCommand with flags 0 and start ID 1.
     */
    private static void runService(Intent intent) {
        assertNotNull("service not started", intent);
        assertEquals(LongRunService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(LongRunService.class, intent).create().startCommand(0, 1);
    }

}
