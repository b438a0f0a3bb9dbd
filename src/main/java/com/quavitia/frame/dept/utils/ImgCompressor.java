/*
 * Compresses one image file into a JPEG in the cache directory and reports the result through a
 * listener. A single instance holds the application context and the most recent listener.
 * starCompress takes a snapshot of that listener and calls onCompressStart on the calling thread.
 * It then runs compress on a new thread and posts onCompressEnd to the main looper. compress reads
 * the bounds, decodes at a power-of-two sample size, scales to exactly the requested size, and
 * lowers JPEG quality in steps of 10 from 90 until the size limit is met. Because the listener is
 * shared, withListener changes it for every later call, but a job already running keeps the one it
 * captured.
 */
package com.quavitia.frame.dept.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩：把图片缩放到给定宽高，再降低 JPEG 质量直到不超过给定大小（KB），
 * 结果写到缓存目录，通过 CompressListener 在主线程回调
 */
public class ImgCompressor {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ImgCompressor instance = null;

    private Context context;
    private CompressListener compressListener;

    private ImgCompressor(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static ImgCompressor getInstance(Context context) {
        if (instance == null) {
            synchronized (ImgCompressor.class) {
                if (instance == null) {
                    instance = new ImgCompressor(context);
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the listener for all later starCompress calls and returns this for chaining.
     */
    public ImgCompressor withListener(CompressListener compressListener) {
        this.compressListener = compressListener;
        return this;
    }

    /**
     * 开始压缩
     *
     * @param path      原图路径
     * @param reqWidth  目标宽
     * @param reqHeight 目标高
     * @param maxSize   最大大小，单位 KB
     */
    public void starCompress(final String path, final int reqWidth, final int reqHeight, final int maxSize) {
        // Snapshot: a withListener call during compression cannot redirect this job's end
        // callback.
        final CompressListener listener = compressListener;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (listener != null) {
            // onCompressStart runs synchronously on the calling thread, before the worker starts.
            listener.onCompressStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the new worker thread; CompressResult is always non-null, with the
                // outcome in its status.
                final CompressResult result = compress(path, reqWidth, reqHeight, maxSize);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCompressEnd(result);
                        }
                    }
                });
            }
        }).start();
    }

    private CompressResult compress(String path, int reqWidth, int reqHeight, int maxSize) {
        CompressResult result = new CompressResult();
        try {
            // 先按整数倍采样读入，省内存
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without loading pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // outWidth and outHeight stay at or below 0 when the file is missing or not a
            // decodable image; non-positive targets are rejected too.
            if (options.outWidth <= 0 || options.outHeight <= 0 || reqWidth <= 0 || reqHeight <= 0) {
                result.setStatus(CompressResult.RESULT_ERROR);
                return result;
            }
            int inSampleSize = 1;
            // The sample size doubles while the halved image still covers the target. Example:
            // 4000x3000 with a 800x600 target tries 2 (2000x1500, fits), then 4 (1000x750, fits),
            // then 8 (500x375, too small), and stays at 4.
            while (options.outWidth / (inSampleSize * 2) >= reqWidth
                    && options.outHeight / (inSampleSize * 2) >= reqHeight) {
                inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                result.setStatus(CompressResult.RESULT_ERROR);
                return result;
            }
            // 再缩放到目标宽高
            if (bitmap.getWidth() != reqWidth || bitmap.getHeight() != reqHeight) {
                // Scaling is to the exact target size, so the aspect ratio is not preserved.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
                // createScaledBitmap can return the same bitmap; only a separate original is
                // recycled.
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            // 逐步降低质量，直到不超过 maxSize KB（质量最低 10）
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Integer KB: with maxSize 100, 102,399 bytes gives 99 and passes. Quality stops at 10
            // even if the output is still too large, and the result is still marked OK; a maxSize
            // of 0 or less always drives quality to 10.
            while (baos.size() / 1024 > maxSize && quality > 10) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The encoded bytes are already in baos, so the bitmap can be freed before the file
            // write.
            bitmap.recycle();

            // Uses the external cache when it is available, otherwise the internal cache.
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            // Timestamped names keep outputs from overwriting each other; this class never deletes
            // them.
            File outFile = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(outFile);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
            result.setOutPath(outFile.getAbsolutePath());
            result.setStatus(CompressResult.RESULT_OK);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            result.setStatus(CompressResult.RESULT_ERROR);
        }
        return result;
    }

    /**
     * 压缩过程回调
     */
    public interface CompressListener {
        void onCompressStart();

        /**
         * outPath is null whenever the status is RESULT_ERROR.
         */
        void onCompressEnd(CompressResult imageOutPath);
    }

    /**
     * 压缩结果：status 为 0 表示成功，outPath 是压缩后的文件
     */
    public static class CompressResult {
        public static final int RESULT_OK = 0;
        public static final int RESULT_ERROR = 1;

        /**
         * Starts as OK; every failure path in compress sets RESULT_ERROR explicitly.
         */
        private int status = RESULT_OK;
        private String outPath;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOutPath() {
            return outPath;
        }

        public void setOutPath(String outPath) {
            this.outPath = outPath;
        }
    }
}
