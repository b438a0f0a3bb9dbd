/*
 * Starts ImagePreviewActivity through its startPreview helper from a bare Robolectric host
 * activity, then builds the preview from the intent the host launched. It checks that the pager
 * opens at the given index and that the title follows the page as it changes. The title is
 * expected as the one-based position over the total.
 */
package com.is.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.is.model.Image;
import com.quavitia.frame.dept.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * 大图预览：从给定位置打开，前后切换。
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Test
    public void previewFromPositionAndMove() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            images.add(new Image("/data/local/tmp/p" + i + ".jpg", 0));
        }
        // 像下载后“查看大图”的调用方：只看
        ImagePreviewActivity.startPreview(true, host, images, images, images.size(), 2);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();

        ViewPager pager = (ViewPager) preview.findViewById(R.id.is_preview_pager);
        TextView title = (TextView) preview.findViewById(R.id.is_preview_title);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/4", title.getText().toString());

        // Setting the current item in code must also update the title, so jumping to index 3 and
        // then 0 gives 4/4 and 1/4.
        pager.setCurrentItem(3);
        assertEquals("4/4", title.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/4", title.getText().toString());
    }
}
