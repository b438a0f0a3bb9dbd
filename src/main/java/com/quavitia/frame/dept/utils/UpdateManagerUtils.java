/*
 * Fetches a remote JSON update description and compares its version code with the installed one.
 * Depending on the result and on whether the check was automatic, it shows a forced-update,
 * optional-update or no-update dialog. Accepting an update starts UpdateService to download it.
 * The single instance keeps the last context and a downloading flag across calls, and copies the
 * server's URL, version and mandatory flag into the shared AppManager fields that the click
 * handlers read.
 */
package com.quavitia.frame.dept.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.google.gson.Gson;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.myj.UpdateBean;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.network.VolleyHttpUtil;
import com.quavitia.frame.dept.service.UpdateService;

/**
 * 类描述：软件升级
 */
public class UpdateManagerUtils {

    /**
     * Replaced on every checkUpdate call; the dialogs and click handlers use whichever context was
     * passed last.
     */
    private Context mContext;

    /**
     * Set once the forced-update button starts a download and never cleared in this class, so that
     * button starts the service at most once per instance.
     */
    private boolean downloading = false;

    private AppManager manager = AppManager.getInstance();

    private Gson gson = JsonManager.getInstance().getJson();

    /**
     * Holder class: the instance is built when getInstance first touches Nest, relying on class
     * initialization for thread safety.
     */
    private static class Nest {
        static UpdateManagerUtils instance = new UpdateManagerUtils();
    }

    public static UpdateManagerUtils getInstance() {
        return Nest.instance;
    }

    /**
     * 检查更新
     *
     * @param context
     * @param isAuto
     */
    public void checkUpdate(Context context, final boolean isAuto, final ProgressDialog progressDialog) {
        // isAuto true means a background check: failures stay silent and the no-update dialog is
        // skipped. progressDialog is dismissed in onFinish whatever the outcome.
        mContext = context;
        VolleyHttpUtil.getInstance().get("https://app.example/update.json", new VolleyHttpCallback(mContext) {

            @Override
            public void onFailure(String error) {
                if (!isAuto) {
                    ToastUtils.i(mContext, "检查更新失败！");
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Drops anything after the last closing brace before parsing, so a body ending
                    // in a newline after its brace loses that newline. With no brace, lastIndexOf
                    // gives -1 and the string becomes empty.
                    String res = response.substring(0, response.lastIndexOf("}") + 1);
                    UpdateBean updateBean = FastJsonUtils.parseObject(res, UpdateBean.class);
                    manager.newUpdateUrl = updateBean.getAndroid_update_url();
                    manager.newUpdateVersion = updateBean.getAndroid_version();
                    manager.mandatoryUpgrade = updateBean.getMandatory_upgrade();

                    // 当前安装版本
                    PackageManager packageManager = mContext.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(
                            mContext.getPackageName(), 0);

                    int currentVersionCode = packageInfo.versionCode;
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    // Prompts only when the installed versionCode is positive and the server's is
                    // larger: installed 5 with server 7 prompts, server 5 does not.
                    if (currentVersionCode > 0 && manager.newUpdateVersion > currentVersionCode) {
                        // The mandatory flag forces the update only on automatic checks; a manual
                        // check with the same flag falls to the optional dialog below.
                        if (manager.mandatoryUpgrade == UpdateBean.UPGRADE_MANDATORY && isAuto) {
                            builder.setTitle("版本检查")
                                    .setMessage("发现新版本, 必须更新！")
                                    .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Declining a forced update finishes MainActivity and
                                            // kills the process, with System.exit after
                                            // killProcess; the catch path does the same with exit
                                            // code 1.
                                            MainActivity.getInstance().finish();
                                            try {
                                                android.os.Process.killProcess(android.os.Process.myPid());
                                                System.exit(0);
                                            } catch (Exception e) {
                                                android.os.Process.killProcess(android.os.Process.myPid());
                                                System.exit(1);
                                            }
                                        }
                                    })
                                    .setPositiveButton("现在更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Keeps repeated taps on the forced dialog from
                                            // starting UpdateService more than once.
                                            if (!downloading) {
                                                downloading = true;
                                                UpdateManagerUtils.update(mContext, "示例办公", manager.newUpdateUrl);
                                            }
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        } else if (updateBean.getMandatory_upgrade() != UpdateBean.UPGRADE_NO_TIP || !isAuto) {
                            // Reached when the server flag is anything but UPGRADE_NO_TIP, or on
                            // any manual check; an automatic check with UPGRADE_NO_TIP shows
                            // nothing.
                            builder.setTitle("版本检查")
                                    .setMessage("发现新版本, 是否更新？")
                                    .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("现在更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // This path does not touch downloading, so every
                                            // acceptance here starts UpdateService again.
                                            UpdateManagerUtils.update(mContext, "示例办公", manager.newUpdateUrl);
                                        }
                                    })
                                    .show();
                        }
                    } else if (!isAuto) {
                        // Also reached when the installed versionCode is 0 or less, not only when
                        // the server version is not newer.
                        builder.setTitle("版本检查")
                                .setMessage("暂无版本更新")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .show();
                    }
                } catch (Exception e) {
                    // Any parse, null or package lookup exception ends the check here with only a
                    // log line, so no dialog appears.
                    Log.e("Grugsum", e.toString());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // progressDialog is optional; callers may pass null.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

        });
    }

    /**
     * 更新
     *
     * @param context
     * @param app_name
     * @param down_url
     */
    public static void update(Context context, String app_name, String down_url) {
        // Hands the name and download URL to UpdateService as the extras app_name and down_url;
        // the service does the download.
        Intent updateIntent = new Intent(context, UpdateService.class);
        updateIntent.putExtra("app_name", app_name);
        updateIntent.putExtra("down_url", down_url);
        context.startService(updateIntent);
    }
}
