/*
 * Downloads an update package over OkHttp, streams it into a PackageInstaller session, and later
 * handles the install result that the system sends back to this same service. onStartCommand sorts
 * each start: an intent with ACTION_INSTALL_STATUS goes to onInstallStatus, and any other intent
 * is a download request built from the app_name and down_url extras. The download finishes on
 * OkHttp's callback thread. On success it calls install and stops that start. A network failure, a
 * non-2xx code or a write error goes through failed, which posts a toast and the stop to the main
 * looper. Each start is stopped by its own startId, so finishing an older start does not end the
 * service while a newer one is still running.
 */
package com.quavitia.frame.dept.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.quavitia.frame.dept.network.ApiRootInterceptor;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包（extras：app_name、down_url），下完交给系统的安装器（PackageInstaller 会话）。
 * 安装器要用户确认时，结果回到本服务（ACTION_INSTALL_STATUS），由它打开确认页面。
 */
public class UpdateService extends Service {

    /**
     * The installer result comes back with this action, through the PendingIntent built in
     * install; onStartCommand checks it first so a result is never handled as a download request.
     */
    public static final String ACTION_INSTALL_STATUS = "com.quavitia.frame.dept.action.INSTALL_STATUS";

    /**
     * Every download request passes through ApiRootInterceptor before it is sent.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .addInterceptor(new ApiRootInterceptor())
            .build();
    /**
     * failed posts to this main-thread handler because OkHttp callbacks run off the main thread,
     * and the toast and stop are done from the main looper.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent carries no work, so this start is stopped at once.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (ACTION_INSTALL_STATUS.equals(intent.getAction())) {
            onInstallStatus(intent);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final String appName = intent.getStringExtra("app_name");
        String downUrl = intent.getStringExtra("down_url");
        // HttpUrl.parse returns null for malformed or non-http(s) text, so a missing extra and a
        // bad URL both reach the same toast branch.
        HttpUrl url = downUrl == null ? null : HttpUrl.parse(downUrl);
        if (url == null) {
            ToastUtil.showToast(this, "下载地址有误");
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ToastUtil.showToast(this, "正在下载" + appName + "新版本");
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(startId);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // install reads the whole body before returning; the finally block closes the
                    // response afterwards, on success and on IOException alike.
                    install(response.body().byteStream());
                    stopSelf(startId);
                } catch (IOException e) {
                    failed(startId);
                } finally {
                    response.close();
                }
            }
        });
        // START_NOT_STICKY: if the process is killed mid-download, the system does not recreate
        // the service to retry it.
        return START_NOT_STICKY;
    }

    /**
     * 把下好的包写进一个安装会话并提交，结果送回本服务
     */
    private void install(InputStream in) throws IOException {
        PackageInstaller installer = getPackageManager().getPackageInstaller();
        int sessionId = installer.createSession(
                new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
        PackageInstaller.Session session = installer.openSession(sessionId);
        try {
            // Offset 0 and length -1 open the entry with its size unknown, so the body can be
            // streamed without a Content-Length.
            OutputStream out = session.openWrite("base.apk", 0, -1);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // fsync forces the written bytes to storage before the stream is closed and the
            // session committed.
            session.fsync(out);
            out.close();
            Intent status = new Intent(this, UpdateService.class).setAction(ACTION_INSTALL_STATUS);
            // 安装器往这个 Intent 里填结果，所以要可变
            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            // Using sessionId as the request code gives each session its own PendingIntent, so
            // results of two installs never share one; FLAG_UPDATE_CURRENT refreshes the extras of
            // a matching one.
            PendingIntent pendingIntent = PendingIntent.getService(this, sessionId, status,
                    PendingIntent.FLAG_UPDATE_CURRENT | flag);
            // commit returns at once; the outcome arrives later as an ACTION_INSTALL_STATUS start
            // of this service.
            session.commit(pendingIntent.getIntentSender());
        } finally {
            // Closing after commit only releases this process's handle; the committed install
            // continues.
            session.close();
        }
    }

    private void onInstallStatus(Intent intent) {
        // A missing status defaults to STATUS_FAILURE, so an intent without one shows the failure
        // toast.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            // For pending user action the installer supplies the confirmation activity intent in
            // EXTRA_INTENT; a service context needs FLAG_ACTIVITY_NEW_TASK to start it.
            Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (confirm != null) {
                confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(confirm);
            }
        } else if (status != PackageInstaller.STATUS_SUCCESS) {
            // Any status other than success or pending user action, such as aborted or conflict,
            // ends here.
            ToastUtil.showToast(this, "安装失败");
        }
    }

    /**
     * Callable from any thread: the toast and stopSelf always run on the main looper.
     */
    private void failed(final int startId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(UpdateService.this, "下载失败，请稍后再试");
                stopSelf(startId);
            }
        });
    }
}
