/*
 * Drives MyTestActivity under Robolectric and checks what its buttons and its accelerometer
 * listener produce, with no other activity started and no real hardware used. The first test
 * clicks three buttons in turn and reads each launched intent from the activity's shadow, so every
 * click must be followed by its own read before the next click. The second test registers a fake
 * accelerometer before the activity is built, feeds it readings and watches the shadow vibrator.
 */
package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.is.activity.ImageSelectorActivity2;
import com.quavitia.frame.dept.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

/**
 * 旧的测试页：按钮经 JS_SDK 选图（单张、多张）、打开百度地图；摇一摇振动。
 */
@RunWith(RobolectricTestRunner.class)
public class MyTestActivityTest {

    @Test
    public void buttonsCallJsSdk() {
        // setup() takes the activity through create, start, resume and visible, so the click
        // listeners are in place before any performClick.
        MyTestActivity activity = Robolectric.buildActivity(MyTestActivity.class).setup().get();

        activity.findViewById(R.id.getImg).performClick();
        // getNextStartedActivityForResult takes the queued intent off the queue, so the next
        // button's intent is read by the following call.
        ShadowActivity.IntentForResult single = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity2.class.getName(), single.intent.getComponent().getClassName());
        assertEquals(123, single.requestCode);
        assertEquals("SINGLE", single.intent.getStringExtra(ImageSelectorActivity2.EXTRA_SELECT_MODE));
        assertTrue(single.intent.getBooleanExtra(ImageSelectorActivity2.EXTRA_ENABLE_CROP, false));

        // The multiple-image request uses its own request code and carries a maximum count in its
        // extras.
        activity.findViewById(R.id.getImgs).performClick();
        ShadowActivity.IntentForResult multiple = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(231, multiple.requestCode);
        assertEquals("MULTIPLE", multiple.intent.getStringExtra(ImageSelectorActivity2.EXTRA_SELECT_MODE));
        assertEquals(7, multiple.intent.getIntExtra(ImageSelectorActivity2.EXTRA_MAX_SELECT_NUM, 0));

        activity.findViewById(R.id.openMap).performClick();
        // The map button uses a plain start, so its intent is read from the started-activity queue
        // rather than the for-result queue.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", map.getPackage());
        assertEquals("bdapp", map.getData().getScheme());
        assertEquals("23.031347,113.751597", map.getData().getQueryParameter("location"));
        assertEquals("bd09ll", map.getData().getQueryParameter("coord_type"));
    }

    @Test
    public void shakeVibrates() {
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before the activity is built, so the activity's lookup during setup
        // can find an accelerometer to listen to.
        shadowOf(sensorManager).addSensor(accelerometer);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        MyTestActivity activity = Robolectric.buildActivity(MyTestActivity.class).setup().get();

        // 拿着不动：只有重力
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.8f}).build());
        // A reading of gravity alone on the z axis must not count as a shake.
        assertFalse(shadowOf(vibrator).isVibrating());

        // The same gravity on z plus large x and y components is expected to trip the shake check.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{22f, 14f, 9.8f}).build());
        assertTrue(shadowOf(vibrator).isVibrating());
        // The shadow vibrator records the duration passed to the last vibrate call.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }
}
