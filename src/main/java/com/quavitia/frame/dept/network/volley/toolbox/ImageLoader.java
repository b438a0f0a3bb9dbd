/*
 * get builds a cache key from the size limits and the URL. On a hit it answers synchronously from
 * ImageCache. Otherwise it reports an empty container at once and queues an ImageRequest, whose
 * parse decodes on a worker thread. Its deliverResponse, on the main thread, stores the bitmap,
 * fills that same container and reports again. Two gets for the same uncached key start two
 * separate downloads.
 */
package com.quavitia.frame.dept.network.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.quavitia.frame.dept.network.volley.NetworkResponse;
import com.quavitia.frame.dept.network.volley.Request;
import com.quavitia.frame.dept.network.volley.RequestQueue;
import com.quavitia.frame.dept.network.volley.Response;
import com.quavitia.frame.dept.network.volley.VolleyError;

/**
 * 图片加载：先查内存缓存，没有时经请求队列下载、按最大宽高缩小解码，再放入缓存。
 * get 要在主线程调用；回调都在主线程。
 */
public class ImageLoader {

    /** 内存缓存，由调用者提供 */
    public interface ImageCache {
        /**
         * The key passed here is the size-prefixed cache key built in get, not the plain URL.
         */
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    /**
     * onResponse 先以 isImmediate=true 调用一次（有缓存时带图片，否则图片为 null），
     * 下载完成后再以 false 调用；失败时调用 onErrorResponse。
     */
    public interface ImageListener extends Response.ErrorListener {
        /**
         * Both calls receive the same container object, so a caller may hold on to the container
         * from the first call.
         */
        void onResponse(ImageContainer response, boolean isImmediate);
    }

    /** 一次加载的结果 */
    public class ImageContainer {
        /**
         * Not final: it is filled in on the main thread when the download completes, so a
         * container returned by get can gain its bitmap later.
         */
        private Bitmap mBitmap;
        private final String mRequestUrl;

        ImageContainer(Bitmap bitmap, String requestUrl) {
            mBitmap = bitmap;
            mRequestUrl = requestUrl;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        public String getRequestUrl() {
            return mRequestUrl;
        }
    }

    private final RequestQueue mRequestQueue;
    private final ImageCache mCache;

    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        mRequestQueue = queue;
        mCache = imageCache;
    }

    /**
     * 加载中和没有图片时显示 defaultImageResId，失败时显示 errorImageResId；0 表示不设置。
     */
    public static ImageListener getImageListener(final ImageView view, final int defaultImageResId,
                                                 final int errorImageResId) {
        return new ImageListener() {
            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                // A null bitmap with defaultImageResId 0 leaves the view unchanged.
                if (response.getBitmap() != null) {
                    view.setImageBitmap(response.getBitmap());
                } else if (defaultImageResId != 0) {
                    view.setImageResource(defaultImageResId);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The error image is set only when errorImageResId is non-zero; otherwise the view
                // keeps what it showed.
                if (errorImageResId != 0) {
                    view.setImageResource(errorImageResId);
                }
            }
        };
    }

    public ImageContainer get(String requestUrl, ImageListener listener) {
        // Limits of 0, 0 mean the image decodes at full size.
        return get(requestUrl, listener, 0, 0);
    }

    /**
     * @param maxWidth  最大宽度，0 表示不限
     * @param maxHeight 最大高度，0 表示不限
     */
    public ImageContainer get(String requestUrl, final ImageListener listener, int maxWidth, int maxHeight) {
        // The same URL at different sizes gets separate entries; for example, a width limit of 200
        // and no height limit gives "#W200#H0" followed by the URL.
        final String cacheKey = "#W" + maxWidth + "#H" + maxHeight + requestUrl;
        Bitmap cached = mCache.getBitmap(cacheKey);
        // A hit never touches the network and calls back only once, with isImmediate true.
        if (cached != null) {
            ImageContainer container = new ImageContainer(cached, requestUrl);
            listener.onResponse(container, true);
            return container;
        }
        final ImageContainer container = new ImageContainer(null, requestUrl);
        // The empty immediate callback lets the view show its placeholder before the download.
        listener.onResponse(container, true);
        // The anonymous subclass keeps cacheKey, container and listener for the main-thread
        // delivery.
        mRequestQueue.add(new ImageRequest(requestUrl, maxWidth, maxHeight, listener) {
            @Override
            protected void deliverResponse(Bitmap bitmap) {
                // Stored under the size-specific key, so the next get with the same limits is a
                // hit.
                mCache.putBitmap(cacheKey, bitmap);
                container.mBitmap = bitmap;
                listener.onResponse(container, false);
            }
        });
        return container;
    }

    /**
     * 下载并解码图片；解码失败作为错误交付。
     */
    private abstract static class ImageRequest extends Request<Bitmap> {
        private final int mMaxWidth;
        private final int mMaxHeight;

        ImageRequest(String url, int maxWidth, int maxHeight, Response.ErrorListener listener) {
            super(Method.GET, url, listener);
            mMaxWidth = maxWidth;
            mMaxHeight = maxHeight;
        }

        @Override
        protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
            byte[] data = response.data;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // Worked example: a 1000x800 image with maxWidth 300 and no height limit. 1000/2 = 500
            // is at least 300, so the sample size becomes 2. 1000/4 = 250 is below 300, so the
            // loop stops there. The decoded image is 500x400, still above the limit, because the
            // loop stops before the size would fall below it. Zero or negative dimensions stop the
            // loop at 1.
            int sampleSize = 1;
            // 按 2 的幂缩小，直到不超过最大宽高
            while ((mMaxWidth > 0 && options.outWidth / (sampleSize * 2) >= mMaxWidth)
                    || (mMaxHeight > 0 && options.outHeight / (sampleSize * 2) >= mMaxHeight)) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // The decoder shrinks each dimension by this factor.
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // A null bitmap becomes an error response, which reaches the listener's
            // onErrorResponse.
            if (bitmap == null) {
                return Response.error(new VolleyError("图片解码失败: " + getUrl()));
            }
            return Response.success(bitmap, null);
        }
    }
}
