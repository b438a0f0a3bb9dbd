/*
 * Lazily created singleton that loads images from URLs into ImageViews through the Volley image
 * loader. All calls share one request queue, taken from VolleyHttpUtil, and one in-memory bitmap
 * cache. Each setImage overload wraps those shared pieces in a new ImageLoader, attaches a
 * listener for the given default and error resources, and returns the loader's container for the
 * request.
 */
package com.quavitia.frame.dept.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.quavitia.frame.dept.network.volley.RequestQueue;
import com.quavitia.frame.dept.network.volley.toolbox.ImageLoader;

public class ImageLoaderUtil {

    private static volatile ImageLoaderUtil INSTANCE;
    private BitmapCache bitmapCache;
    private RequestQueue mQueue;

    private ImageLoaderUtil() {
        this.bitmapCache = new BitmapCache();
        // VolleyHttpUtil.init must have run first, because until then its getInstance returns null
        // and there is no queue to read.
        this.mQueue = VolleyHttpUtil.getInstance().getRequestQueue();
    }

    public static ImageLoaderUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (ImageLoaderUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ImageLoaderUtil();
                }
            }
        }
        return INSTANCE;
    }
    public ImageLoader.ImageContainer setImage(Context context,String url,  ImageView imageView,
                                               int maxWidth, int maxHeight, int defaultRes, int errorRes) {
        // The loader is rebuilt on every call, but it wraps the shared queue and cache fields, so
        // a bitmap cached by one call serves later calls for the same key.
        ImageLoader mImgLoader = new ImageLoader(mQueue, bitmapCache);
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, defaultRes, errorRes);
        return mImgLoader.get(url, listener, maxWidth, maxHeight);
    }

    public ImageLoader.ImageContainer setImage(Context context,String url,  ImageView imageView,
                                               int defaultRes, int errorRes){
        ImageLoader mImgLoader = new ImageLoader(mQueue, bitmapCache);
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, defaultRes, errorRes);
        return mImgLoader.get(url, listener);
    }


    public ImageLoader.ImageContainer setImage(Context context,String url,  ImageView imageView){
        ImageLoader mImgLoader = new ImageLoader(mQueue, bitmapCache);
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, 0, 0);
        return mImgLoader.get(url, listener);
    }

    private class BitmapCache implements ImageLoader.ImageCache {

        private LruCache<String, Bitmap> mCache;

        public BitmapCache() {
            // Capacity is in bytes because sizeOf below returns byte counts: 8 * 1024 * 1024 =
            // 8,388,608 bytes.
            int maxSize = 8 * 1024 * 1024;
            mCache = new LruCache<String, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Bytes per row times rows; for example, a 100x100 ARGB_8888 bitmap has
                    // 400-byte rows, giving 40,000 bytes.
                    return value.getRowBytes() * value.getHeight();
                }
            };
        }

        @Override
        public Bitmap getBitmap(String url) {
            return mCache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            mCache.put(url, bitmap);
        }
    }
}
