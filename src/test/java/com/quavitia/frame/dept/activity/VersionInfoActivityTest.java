/*
 * Exercises the version screen opened from the main screen's toolbar menu, against a StoreSession
 * stub server that answers the history service, /update.json and the package file.
 * start(serverVersion) builds that server and waits until the login-time check has copied
 * serverVersion into AppManager, so each test begins from a known update state. Tests then open
 * the screen and drive the check-update button, the dialog it shows and the UpdateService it
 * starts. The last test instead advances the main looper and counts hits on /update.json in the
 * server journal to watch the timed check.
 */
package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Looper;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.service.UpdateService;
import com.quavitia.frame.dept.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * 版本信息（V1）：主页面标题栏菜单打开更新记录，点一行看详情；登录时的自动检查记下服务器上的版本，
 * “检查更新”发现更高版本时下载并交给安装器，版本相同时说没有新版。
 */
@RunWith(RobolectricTestRunner.class)
public class VersionInfoActivityTest {

    /**
     * Used both as the key for the canned history answer and to find the recorded history request.
     */
    private static final String HISTORY = "JCFW.Service.AppLogPageResultV2";

    /**
     * Set by start(); tearDown relies on start() having run.
     */
    private StoreSession session;

    /** 服务器上的版本号（本程序 versionCode 为 1） */
    private MainActivity start(final int serverVersion) {
        JsonObject data = new JsonObject();
        // The history answer goes through StoreSession.envelope, while /update.json and the
        // package file are keyed by plain path.
        data.add(HISTORY, StoreSession.envelope("{\"TotalCount\":2,\"ObjectList\":["
                + "{\"Id\":2,\"AppVerNo\":\"2.1.0\",\"Sketch\":\"巡店检查可拍照\",\"OpDate\":\"2024-05-01\",\"Context\":\"<p>新增拍照上传</p>\"},"
                + "{\"Id\":1,\"AppVerNo\":\"2.0.0\",\"Sketch\":\"首个版本\",\"OpDate\":\"2024-03-01\",\"Context\":\"<p>首发</p>\"}]}"));
        // Only the version number varies: 1 equals the app's versionCode and 99 is higher. The
        // download URL uses the {{root}} token, which resolves to the stub server.
        data.add("/update.json", JsonParser.parseString("{\"android_version\":" + serverVersion
                + ",\"android_update_url\":\"{{root}}/app/dept.apk\",\"mandatory_upgrade\":0}"));
        data.addProperty("/app/dept.apk", "PK-new-package");
        session = new StoreSession(data);
        MainActivity main = session.launchMain();
        // 登录后的自动检查把服务器上的版本记在 AppManager
        StoreSession.settle(() -> AppManager.getInstance().newUpdateVersion == serverVersion);
        return main;
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void historyListsAndRowOpensDetail() throws Exception {
        VersionInfoActivity activity = openFromMenu(start(1));
        ListView list = (ListView) activity.findViewById(R.id.center_listView);
        // The history loads asynchronously; waiting on the adapter count avoids reading an empty
        // list.
        StoreSession.settle(() -> list.getAdapter().getCount() == 2);
        // populateItems makes the ListView create its rows so getChildAt returns views.
        shadowOf(list).populateItems();

        assertEquals("2.1.0", text(list, 0, R.id.tv_version));
        assertEquals("首个版本", text(list, 1, R.id.tv_sketch));
        // The paging fields are nested as a JSON string under jsonData, so the body is parsed
        // twice; the first page has index 1.
        JSONObject page = new JSONObject(new JSONObject(session.server.calls(HISTORY).get(0).biz).getString("jsonData"));
        assertEquals("1", page.getString("pageIndex"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VersionInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        VersionInfoDetailActivity page2 = Robolectric.buildActivity(VersionInfoDetailActivity.class, detail).setup().get();
        WebView web = (WebView) page2.findViewById(R.id.webView);
        // The detail page renders the entry's Context HTML through loadDataWithBaseURL.
        assertEquals("<p>新增拍照上传</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToInstaller() {
        // Server version 99 is above 1, so the check should offer an update.
        VersionInfoActivity activity = openFromMenu(start(99));
        ListView list = (ListView) activity.findViewById(R.id.center_listView);
        StoreSession.settle(() -> list.getAdapter().getCount() == 2);

        activity.findViewById(R.id.tv_check_update).performClick();
        AlertDialog dialog = showingDialog();
        // The title shows 2.1.0, which appears only in the newest history entry, not the server
        // number 99.
        assertEquals("总部app有新版本了！(2.1.0)", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work so that the service start gets recorded.
        StoreSession.idle();

        Intent download = startedService(UpdateService.class);
        // The download URL reaches the service with the root token already replaced.
        assertEquals(session.server.root() + "/app/dept.apk", download.getStringExtra("down_url"));
        // Only create() runs first, so the installer can be taken from the service's context
        // before startCommand begins the download.
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, download).create();
        PackageInstaller installer = service.get().getPackageManager().getPackageInstaller();
        service.startCommand(0, 1);
        // The download and handoff finish asynchronously; a session appearing shows the file
        // reached the installer.
        StoreSession.settle(() -> !installer.getAllSessions().isEmpty());

        assertEquals(1, installer.getAllSessions().size());
        // The journal shows the package file was actually fetched from the stub server.
        assertTrue(session.server.journal().stream().anyMatch(e -> e.path.equals("/app/dept.apk")));
    }

    @Test
    public void sameVersionSaysThereIsNone() {
        // Both versions are 1, so no update is offered.
        VersionInfoActivity activity = openFromMenu(start(1));

        activity.findViewById(R.id.tv_check_update).performClick();

        AlertDialog dialog = showingDialog();
        assertEquals("暂无新版", shadowOf(dialog).getMessage().toString());
        // startedService gives null when no queued start matches UpdateService.
        assertNull(startedService(UpdateService.class));
    }

    /**
     * 页面开着时每 3 分钟查一次 update.json，有新版本时主页面提示；页面关了就不再查
     */
    @Test
    public void openScreenChecksForUpdatesEveryThreeMinutesUntilClosed() {
        MainActivity main = start(99);
        // Baseline taken after the login check, so the later counts are relative to it.
        long checks = updateChecks();
        ActivityController<VersionInfoActivity> screen = openControllerFromMenu(main);

        StoreSession.settle(() -> "发现新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Opening the screen checks once straight away: baseline plus 1.
        assertEquals(checks + 1, updateChecks());
        assertEquals("发现新版本", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();

        // Three minutes of looper time fire the next check, which brings another toast and
        // baseline plus 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        StoreSession.settle(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(checks + 2, updateChecks());

        // After destroy, ten more minutes of looper time must add no checks, so the count stays at
        // baseline plus 2.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // A condition that never holds makes settle run out its limit, giving background work time
        // to run before the count is read.
        StoreSession.settle(() -> false, 300);
        assertEquals(checks + 2, updateChecks());
    }

    private long updateChecks() {
        // Counts every hit on /update.json, including the one made at login.
        return session.server.journal().stream().filter(e -> e.path.equals("/update.json")).count();
    }

    /** 主页面标题栏菜单的“版本信息” */
    private VersionInfoActivity openFromMenu(MainActivity main) {
        return openControllerFromMenu(main).get();
    }

    private static ActivityController<VersionInfoActivity> openControllerFromMenu(MainActivity main) {
        // The version entry must be the first toolbar menu item; the title assertion catches a
        // reordered menu.
        MenuItem item = main.toolbar.getMenu().getItem(0);
        assertEquals("版本信息", item.getTitle().toString());
        // Runs the item's action as a tap would, which starts VersionInfoActivity.
        main.toolbar.getMenu().performIdentifierAction(item.getItemId(), 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(VersionInfoActivity.class, intent).setup();
    }

    private static Intent startedService(Class<?> service) {
        Intent intent;
        // Takes starts off the queue until one for the given class appears; non-matching starts
        // are consumed, and a null ends the loop when none match.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (intent != null && !service.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** 正显示着的对话框（列表加载的进度框已关） */
    private static AlertDialog showingDialog() {
        // The last dialog still showing wins, so dismissed ones such as the list's progress dialog
        // are skipped. It gives null when none is showing and casts whichever is showing to
        // AlertDialog.
        AlertDialog showing = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing = (AlertDialog) dialog;
            }
        }
        return showing;
    }

    /**
     * The row must already exist as a child view, which populateItems or layout has to have made.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }
}
