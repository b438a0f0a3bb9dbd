/*
 * Starts LongRunService whenever this receiver gets a broadcast, including the one-shot alarm
 * LongRunService arms for itself, which closes a roughly one-minute loop; exceptions from
 * startService are only printed.
 */
package com.quavitia.frame.dept.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavitia.frame.dept.service.LongRunService;

/**
 *
 * 闹钟广播接收者
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent i = new Intent(context, LongRunService.class);
            context.startService(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
