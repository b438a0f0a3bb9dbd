/*
 * Turns accelerometer readings into shake callbacks. A reading counts when the length of the
 * acceleration vector, minus standard gravity, reaches 15 m/s² in either direction. A shake within
 * one second of the last reported one is dropped. Nothing in this class registers with a
 * SensorManager.
 */
package com.quavitia.frame.dept;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * 摇一摇监听：注册到加速度传感器上，去掉重力后的加速度够大时回调 onShake（两次至少隔 1 秒）
 */
public class ShakeListener implements SensorEventListener {

    // 去掉重力后的加速度阈值（m/s²）
    private static final float SHAKE_THRESHOLD = 15f;
    // 两次摇动回调的最短间隔（毫秒）
    private static final long SHAKE_INTERVAL = 1000;

    private OnShakeListener onShakeListener;
    private long lastShakeTime = 0;

    public ShakeListener(Context context) {
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // For example, a total of about 26 m/s² leaves about 16 after gravity (about 9.81), which
        // counts. A phone at rest gives about 0.
        double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        if (Math.abs(acceleration) < SHAKE_THRESHOLD) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // lastShakeTime 0 means no shake yet. elapsedRealtime keeps the one-second gap unaffected
        // by wall-clock changes.
        if (lastShakeTime != 0 && now - lastShakeTime < SHAKE_INTERVAL) {
            return;
        }
        lastShakeTime = now;
        if (onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
