/*
 * Shows AddressDialog over a bare Robolectric Activity and records each type its ButtonOnClick
 * receives. It clicks amend, then giveUp, and checks the recorded codes in click order and that
 * the dialog is still showing.
 */
package com.quavitia.frame.dept.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quavitia.frame.dept.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址对话框：打开后两个按钮各报自己的代码（修改 100，放弃 200），对话框不自己关。
 */
@RunWith(RobolectricTestRunner.class)
public class AddressDialogTest {

    @Test
    public void opensAndReportsButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicks = new ArrayList<>();
        new AddressDialog(activity, new AddressDialog.ButtonOnClick() {
            @Override
            public void click(int type) {
                clicks.add(type);
            }
        }).show();

        // The dialog is taken back from ShadowDialog as the last one shown.
        AddressDialog shown = (AddressDialog) ShadowDialog.getLatestDialog();
        shown.findViewById(R.id.btn_amend).performClick();
        shown.findViewById(R.id.btn_giveUp).performClick();

        assertEquals(List.of(100, 200), clicks);
        assertTrue(shown.isShowing());
    }
}
