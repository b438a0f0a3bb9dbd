/*
 * Tests ImageLoaderUtil.setImage against a local server that has one route, /img/shop.png, holding
 * a small PNG. The request must reach that server through api.root, so only the URL path decides
 * what is served. Each test polls the main looper until the ImageView gets a drawable or 10
 * seconds pass. The download finishes off the main thread and its result has to be dispatched back
 * to it.
 */
package com.quavitia.frame.dept.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.quavitia.frame.dept.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BusinessServer;

/**
 * ImageLoaderUtil.setImage 经 Volley 的 ImageLoader 从服务器替身下载图片放进 ImageView；
 * 地址取不到（404）时显示出错图。
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderUtilTest {

    /** 4x3 的红色 PNG */
    private static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAYAAAC09K7GAAAAEklEQVR42mP4z8DwHxkzEBQAAGHtF+lrHsH4AAAAAElFTkSuQmCC";

    private BusinessServer server;

    @Before
    public void setUp() {
        // The route's value is a data: URL that carries the PNG bytes the first test expects to
        // decode.
        server = BusinessServer.start("{\"/img/shop.png\": \"" + PNG + "\"}");
        System.setProperty("api.root", server.root());
    }

    @After
    public void tearDown() {
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void setImageShowsDownloadedBitmap() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageView imageView = new ImageView(context);

        // The second test shows that R.drawable.ic_launcher is what the view shows when the load
        // fails.
        ImageLoaderUtil.getInstance().setImage(context, "https://img.example/img/shop.png", imageView,
                0, R.drawable.ic_launcher);
        // Each round runs the tasks posted to the main looper, then sleeps so the network thread
        // can progress. The deadline keeps a lost response from hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (imageView.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        assertNotNull(bitmap);
        // Width 4 and height 3 match the served PNG, which shows the downloaded bitmap itself was
        // set.
        assertEquals(4, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
    }

    @Test
    public void missingImageShowsErrorImage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageView imageView = new ImageView(context);

        // No route exists for none.png, so this request fails.
        ImageLoaderUtil.getInstance().setImage(context, "https://img.example/img/none.png", imageView,
                0, R.drawable.ic_launcher);
        long end = System.currentTimeMillis() + 10000;
        while (imageView.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // getCreatedFromResId identifies the drawable by the resource it was built from.
        assertEquals(R.drawable.ic_launcher, shadowOf(imageView.getDrawable()).getCreatedFromResId());
    }
}
