/*
 * Tests CaptureActivity with Robolectric's camera and surface shadows. The scan test registers a
 * back camera, grants the camera permission and starts the activity from a host with a from_where
 * extra. It then calls surfaceCreated by hand so the activity opens the camera, feeds one built
 * NV21 preview frame holding a QR code, and waits for the activity to finish with its result. The
 * second test starts without the permission, shows that the surface alone does not open the
 * camera, then grants the permission and delivers the permission result.
 */
package com.quavitia.frame.dept.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quavitia.frame.dept.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 扫一扫：相机预览帧里有二维码，扫到的文字作为 "result" 带回；第一次用时允许了相机就打开预览。
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /** 把二维码画在一帧 NV21 的中间：亮度平面黑白，色度 128 */
    private static byte[] nv21WithQr(String text, int width, int height) throws Exception {
        // width and height must each be at least the matrix size. Otherwise left or top goes
        // negative and the code is not drawn where intended.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // An NV21 frame has a full luma plane of width*height bytes followed by interleaved chroma
        // of half that size. For example, 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // The luma plane starts white, and only dark modules are written below.
        Arrays.fill(frame, (byte) 255);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        // Centers the code. For example, a 640-pixel width and a 300-module matrix give left =
        // 170.
        int left = (width - qr.getWidth()) / 2;
        int top = (height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // The luma plane is row-major, so pixel (left+x, top+y) is at (top+y)*width +
                    // left+x. 0 is black.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void scanQrCodeFromPreviewFrame() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);

        // 像报货搜索页那样打开
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(host, CaptureActivity.class);
        intent.putExtra("from_where", "baohuo");
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();

        SurfaceView surfaceView = (SurfaceView) capture.findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surfaceView).getFakeSurfaceHolder();
        // The callbacks are copied first, so a callback that adds or removes callbacks cannot
        // break the iteration.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // camera is set by the activity when it opens the camera. Non-null shows that
        // surfaceCreated led to the open.
        assertNotNull(capture.camera);
        // The frame is built at the camera's reported preview size, so its byte layout matches
        // what the preview callback receives.
        Camera.Size size = capture.camera.getParameters().getPreviewSize();

        // The frame goes to the preview callback that the activity registered. The loop then
        // sleeps and idles the main looper up to 300 rounds until the activity calls finish().
        shadowOf(capture.camera).invokePreviewCallback(nv21WithQr("6901234567892", size.width, size.height));
        for (int i = 0; i < 300 && !capture.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ShadowActivity shadow = shadowOf(capture);
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("6901234567892", shadow.getResultIntent().getStringExtra("result"));
        // from_where comes back unchanged from the intent that started the activity.
        assertEquals("baohuo", shadow.getResultIntent().getStringExtra("from_where"));
    }

    @Test
    public void cameraOpensOnceFirstUseIsAllowed() {
        // No permission is granted yet, and a default CameraInfo is enough for the activity to
        // start.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // 预览的 Surface 在询问相机权限时就建好了
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // The surface exists but the permission is missing, so no camera has been opened.
        assertNull(capture.camera);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission is granted in the shadow first, so any later permission check passes. The
        // result is then delivered as the system would deliver it.
        capture.onRequestPermissionsResult(13, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        assertNotNull(capture.camera);
    }
}
