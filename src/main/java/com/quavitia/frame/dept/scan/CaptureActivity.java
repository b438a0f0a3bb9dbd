/*
 * Runs a scan loop driven by lifecycle and surface callbacks. The camera opens only once the
 * surface exists and camera permission is granted. Then one preview frame at a time goes to a
 * background decode thread, and each result returns to the main thread, which either requests the
 * next frame or finishes with the text. mDecoding keeps at most one frame in flight, and mDone
 * stops the loop after the first hit. onPause releases the camera, clears pending main-thread
 * posts and quits the decode thread; onResume rebuilds the thread.
 */
package com.quavitia.frame.dept.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.scan.camera.open.CameraFacing;

import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫：用后置相机的预览帧（NV21）解码二维码和商品条码（zxing）。
 * 结果：启动时的 extras 原样带回（Identifier、from_where），扫到的文字在 "result"。
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Matched in onRequestPermissionsResult; results with any other code are ignored there.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 13;
    /**
     * Milliseconds between focus cycles, used only when the camera runs FOCUS_MODE_AUTO.
     */
    private static final long AUTO_FOCUS_INTERVAL = 2000L;

    /**
     * null whenever no camera is open; openCamera and closeCamera test and reset it.
     */
    Camera camera;
    /**
     * -1 means no camera chosen, which is what findCameraId returns on a device with none.
     */
    private int mCameraId = -1;
    // 预览帧需要转多少度才和屏幕方向一致
    private int mFrameRotation;
    /**
     * Whether the preview surface currently exists; the preview can only be attached once it does.
     */
    private boolean hasSurface;
    private SurfaceHolder mSurfaceHolder;

    private HandlerThread mDecodeThread;
    /**
     * null between onPause and onResume; onPreviewFrame checks it, so a late frame is dropped.
     */
    private Handler mDecodeHandler;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * One reader shared by every decode and used only on the decode thread.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    // 同一时间只解一帧
    private boolean mDecoding;
    /**
     * Set on the first successful decode and checked by requestFrame and onPreviewFrame, so only
     * one result is delivered.
     */
    private boolean mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);

        SurfaceView surfaceView = findViewById(R.id.preview_view);
        mSurfaceHolder = surfaceView.getHolder();
        TextView statusView = findViewById(R.id.status_view);
        // Only the hint text depends on the caller; the decoded formats are the same.
        if ("baohuo".equals(getIntent().getStringExtra("from_where"))) {
            statusView.setText("将商品条码放入框内，即可自动扫描");
        } else {
            statusView.setText("将二维码/条码放入框内，即可自动扫描");
        }
        findViewById(R.id.capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only these formats are tried; a code in any other format is never returned.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.ITF));
        // Used when the code's bytes are turned into the result text.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread on each resume, since onPause quits the previous one.
        mDecodeThread = new HandlerThread("decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        // Reset because a decode result dropped in onPause never cleared the flag, which would
        // otherwise block every later frame.
        mDecoding = false;

        if (!hasSurface) {
            // Registered before the permission check, so surfaceCreated still sets hasSurface
            // while the permission dialog is open.
            mSurfaceHolder.addCallback(this);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
            // The camera then opens from onRequestPermissionsResult.
            return;
        }
        if (hasSurface) {
            openCamera();
        } else {
            mSurfaceHolder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        // Drops queued decode results and focus reposts so none of them reach a released camera.
        mMainHandler.removeCallbacksAndMessages(null);
        if (mDecodeThread != null) {
            // Stops the decode looper; decode tasks not yet started are discarded.
            mDecodeThread.quit();
            mDecodeThread = null;
            mDecodeHandler = null;
        }
        // While a surface exists, the callback stays registered so surfaceDestroyed can still
        // clear hasSurface.
        if (!hasSurface) {
            mSurfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION_CAMERA) {
            return;
        }
        // An empty result array counts as denial and closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (hasSurface) {
                openCamera();
            } else {
                mSurfaceHolder.addCallback(this);
            }
        } else {
            Toast.makeText(this, "没有使用相机的权限，无法扫描", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            // Permission is checked again because the surface can appear while the request dialog
            // is still pending.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not released here; onPause does that.
        hasSurface = false;
    }

    /**
     * 找朝向相符的相机，没有就用第一个
     */
    private static int findCameraId(CameraFacing facing) {
        int number = Camera.getNumberOfCameras();
        if (number == 0) {
            return -1;
        }
        int wanted = facing == CameraFacing.FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < number; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                return i;
            }
        }
        // For example, a device with only a front camera gets index 0 when BACK is asked for.
        return 0;
    }

    private void openCamera() {
        // Repeated calls from onResume, surfaceCreated and the permission result do nothing once a
        // camera is open.
        if (camera != null) {
            return;
        }
        mCameraId = findCameraId(CameraFacing.BACK);
        if (mCameraId < 0) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        try {
            // Camera.open throws RuntimeException when the camera is busy or unavailable; the
            // catch below then closes, tells the user and finishes.
            camera = Camera.open(mCameraId);
            setCameraParameters();
            camera.setPreviewDisplay(mSurfaceHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Releases a partly set-up camera so it is not left held.
            closeCamera();
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Starts the focus loop; it returns at once unless the mode set is FOCUS_MODE_AUTO.
        autoFocus();
        // Starts the one-shot frame chain; each later frame is requested only after the previous
        // decode finds nothing.
        requestFrame();
    }

    private void setCameraParameters() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        int degrees = 0;
        // Display rotation in degrees; ROTATION_0 leaves 0.
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int displayOrientation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: for example, sensor 270 on an unrotated display gives 270, and a
            // display orientation of 90 to undo the mirroring.
            mFrameRotation = (info.orientation + degrees) % 360;
            displayOrientation = (360 - mFrameRotation) % 360;
        } else {
            // Back camera: for example, sensor 90 gives 90 in portrait (0) and 0 in landscape
            // (90); the same value turns the preview display.
            mFrameRotation = (info.orientation - degrees + 360) % 360;
            displayOrientation = mFrameRotation;
        }
        camera.setDisplayOrientation(displayOrientation);

        Camera.Parameters parameters = camera.getParameters();
        // 预览尺寸取最接近 1280x720 的
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null && !sizes.isEmpty()) {
            Camera.Size best = sizes.get(0);
            for (Camera.Size size : sizes) {
                // Compares pixel areas, not shapes. With a target of 921600 (1280x720), 1280x960
                // (1228800, off by 307200) loses to 960x720 (691200, off by 230400). Aspect ratio
                // plays no part.
                if (Math.abs(size.width * size.height - 1280 * 720) < Math.abs(best.width * best.height - 1280 * 720)) {
                    best = size;
                }
            }
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null) {
            // Continuous focus is preferred. With AUTO, autoFocus runs a timed loop; with neither
            // mode, the default focus mode stays.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        camera.setParameters(parameters);
    }

    /**
     * 非连续对焦的相机每隔一会儿对一次焦
     */
    private void autoFocus() {
        // Reads the mode actually set, so cameras in continuous mode skip the loop.
        if (camera == null || !Camera.Parameters.FOCUS_MODE_AUTO.equals(camera.getParameters().getFocusMode())) {
            return;
        }
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera cam) {
                    // The next cycle is scheduled on the main thread after every focus attempt,
                    // successful or not; onPause removes it.
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            autoFocus();
                        }
                    }, AUTO_FOCUS_INTERVAL);
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopping so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void requestFrame() {
        if (camera != null && !mDone) {
            // One-shot, so the camera delivers a single frame per request and frames do not pile
            // up during decoding.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // A null mDecodeHandler means the activity is paused.
        if (mDone || mDecoding || mDecodeHandler == null || data == null || cam == null) {
            return;
        }
        // Read from the camera so the decode uses the actual preview dimensions.
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        // Copied now, so the decode uses the rotation in effect when the frame was taken.
        final int rotation = mFrameRotation;
        // Set before the post, so a frame arriving before this decode reports back is dropped.
        mDecoding = true;
        mDecodeHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the decode thread; the result is posted back so that flags and the
                // camera are touched only on the main thread.
                final String text = decode(data, width, height, rotation);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared on the main thread before the next frame is requested.
                        mDecoding = false;
                        if (text != null) {
                            onScanResult(text);
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    /**
     * 解一帧 NV21：只用前 width*height 字节的亮度；竖屏时先转正，条码才是横的
     */
    private String decode(byte[] data, int width, int height, int rotation) {
        byte[] y = data;
        int w = width;
        int h = height;
        if (rotation == 90 || rotation == 270) {
            // Copies only the luminance plane into a new buffer; the chroma bytes after
            // width*height are dropped.
            y = new byte[width * height];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int src = data[row * width + col];
                    if (rotation == 90) {
                        // Clockwise quarter turn: source (row, col) moves to row col, column
                        // height-1-row. For example, with width 4 and height 2, row 0 col 3 lands
                        // at index 3*2+1 = 7, the bottom-right of the 2-wide result.
                        y[col * height + (height - 1 - row)] = (byte) src;
                    } else {
                        // Counter-clockwise quarter turn: source (row, col) moves to row
                        // width-1-col, column row.
                        y[(width - 1 - col) * height + row] = (byte) src;
                    }
                }
            }
            // Width and height swap after a quarter turn.
            w = height;
            h = width;
        }
        // The whole frame is the crop area; false means no horizontal mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(y, w, h, 0, 0, w, h, false);
        try {
            // decodeWithState keeps the hints set in onCreate instead of resetting them.
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            // ReaderException covers not found, checksum and format failures; any of them means
            // trying the next frame.
            return null;
        } finally {
            // Clears the reader's state between frames, whether or not the decode succeeded.
            mReader.reset();
        }
    }

    private void onScanResult(String text) {
        // Set before finishing, so frames still in flight stop.
        mDone = true;
        Intent data = new Intent();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The caller's extras are copied first, so "result" then overwrites any extra of the
            // same name.
            data.putExtras(extras);
        }
        data.putExtra("result", text);
        setResult(RESULT_OK, data);
        finish();
    }
}
