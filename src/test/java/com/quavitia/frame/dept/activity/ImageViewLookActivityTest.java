/*
 * Opens the image viewer with one image URL and start position 0, then checks the pager's position
 * and page count, the index label and the view on the first page.
 */
package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavitia.frame.dept.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：商品详情弹窗点缩略图打开。
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewLookActivityTest {

    @Test
    public void openZoomViewOfImage() {
        // 与 ProduceDialog 相同的 extras
        Context context = RuntimeEnvironment.getApplication();
        List<String> images = new ArrayList<>();
        // A loopback address keeps the test from depending on any outside host.
        images.add("http://127.0.0.1:1/goods/6901234567892.jpg");
        Intent intent = new Intent(context, ImageViewLookActivity.class);
        // The list is cast to Serializable so putExtra takes it as one value under images.
        intent.putExtra("images", (Serializable) images);
        intent.putExtra("pos", 0);

        ImageViewLookActivity look = Robolectric.buildActivity(ImageViewLookActivity.class, intent).setup().get();

        ViewPager pager = (ViewPager) look.findViewById(R.id.vp_image);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1, pager.getAdapter().getCount());
        // With pos 0 and one image the label reads 1/1, a one-based index over the total.
        assertEquals("1/1", ((TextView) look.findViewById(R.id.tv_index)).getText().toString());
        ViewGroup page = (ViewGroup) pager.getChildAt(0);
        // An ImageView as the first child of page 0 shows the adapter built a page for the image.
        assertTrue(page.getChildAt(0) instanceof ImageView);
    }
}
