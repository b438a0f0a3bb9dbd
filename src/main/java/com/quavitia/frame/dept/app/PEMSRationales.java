/*
 * Shows help dialogs when the phone or location permission is missing. Each dialog is built on
 * first request, cached in a field and shown again later only if it is not already visible. Both
 * dialogs are non-cancelable: "设置" dismisses the dialog and opens this app's system details
 * settings page through startAppSettings, and "忽略" only dismisses it. showPhoneRationale also
 * returns its dialog to the caller.
 */
package com.quavitia.frame.dept.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class PEMSRationales {

    /**
     * Used both to build the dialogs and to start the settings activity, so it has to be able to
     * do both.
     */
    private final Context mContext;
    private AlertDialog locDialog;
    private AlertDialog phoneDialog;

    public PEMSRationales(Context context) {
        mContext = context;
    }

    public AlertDialog showPhoneRationale() {
        // On first use the builder's show() both displays the dialog and returns it for caching;
        // later calls reuse the cached dialog.
        if (phoneDialog == null) {
            phoneDialog = new AlertDialog.Builder(mContext)
                    .setTitle("帮助")
                    .setMessage("当前应用缺少\"电话\"权限。\n\n请点击\"设置\"-\"授权\"打开\"电话\"权限并重新操作。\n\n或者点击\"忽略\"忽略当前信息并取消操作。")
                    .setCancelable(false)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismissed first, so the dialog is not still open when the user comes
                            // back from settings.
                            phoneDialog.dismiss();
                            startAppSettings();
                        }
                    })
                    .setNegativeButton("忽略", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            phoneDialog.dismiss();
                        }
                    }).show();
        } else if (!phoneDialog.isShowing()) {
            phoneDialog.show();
        }
        return phoneDialog;
    }

    public void showLocRationale() {
        if (locDialog == null) {
            // Built the same way as the phone dialog but not returned, so callers cannot reach it.
            locDialog = new AlertDialog.Builder(mContext)
                    .setTitle("帮助")
                    .setMessage("当前应用缺少\"位置信息\"权限。\n\n请点击\"设置\"-\"授权\"打开\"位置信息\"权限并重新操作。\n\n或者点击\"忽略\"忽略当前信息并取消操作。")
                    .setCancelable(false)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            locDialog.dismiss();
                            startAppSettings();
                        }
                    })
                    .setNegativeButton("忽略", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            locDialog.dismiss();
                        }
                    }).show();
        } else if (!locDialog.isShowing()) {
            locDialog.show();
        }
    }


    public void startAppSettings() {
        // The "package:" URI with this app's package name targets its own details page, where
        // permissions can be granted.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        mContext.startActivity(intent);
    }
}
