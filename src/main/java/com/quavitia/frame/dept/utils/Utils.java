/*
 * Unrelated static helpers that each stand alone. They hash text with SHA-1, set the current
 * window's brightness and convert dp to px. They fetch an image over HTTP through a client
 * carrying ApiRootInterceptor and check the GPS provider through the application's
 * LocationManager. They also encode a bitmap as PNG bytes and find the external storage root. Only
 * the image fetch does network I/O, and it blocks the calling thread until the response arrives.
 */
package com.quavitia.frame.dept.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Environment;
import android.text.TextUtils;
import android.view.WindowManager;

import com.quavitia.frame.dept.app.Application;
import com.quavitia.frame.dept.network.ApiRootInterceptor;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 杂项工具方法
 */
public class Utils {

    /**
     * SHA-1 摘要，UTF-8 编码，返回 40 位小写十六进制字符串（登录密码用）。
     */
    public static String SHA1(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0..255 so %02x always prints two digits; for
                // example byte -1 becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this branch is not expected; it is
            // rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 设置当前窗口亮度：brightness 取 0~255；-1 表示跟随系统亮度。
     */
    public static void changeAppBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            // Maps the 0..255 scale onto the 0..1 float the window uses, e.g. 128 gives about
            // 0.502.
            lp.screenBrightness = brightness / 255f;
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * dp 转 px
     */
    public static int Dp2Px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 is 5.0, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 同步取网络图片（导航栏图标用），取不到返回 null
     */
    public static Bitmap convertToBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // A new client is built on each call, with ApiRootInterceptor added to the requests it
        // sends.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiRootInterceptor()).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status gives null, and so does any exception, a network failure included.
            // decodeStream itself returns null for data it cannot decode, and try-with-resources
            // closes the response.
            return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * GPS 定位是否已打开
     */
    public static boolean isGPSOpen() {
        LocationManager manager = (LocationManager) Application.getInstance().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 图片转 PNG 字节（微信分享的缩略图）；needRecycle 为 true 时用完回收 bmp
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling comes after compress has written all bytes, so the output is complete; the
            // caller must not use bmp afterwards.
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 外部存储根目录；未挂载时返回 null
     */
    public static String getSDPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getPath();
    }
}
