/*
 * Starts eight Activity classes one after another under Robolectric and checks that each shows its
 * R.id.rlv list and a visible R.id.btn_save button. setUp points the app at a BusinessServer with
 * no answers through the api.root system property and resets the token fields in AppManager;
 * tearDown clears the property and stops the server.
 */
package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.app.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.BusinessServer;

/**
 * 异常处理与配货退货单的旧版 Activity：清单里有，启动后显示各自的布局。
 */
@RunWith(RobolectricTestRunner.class)
public class AbnormalActivityCopiesTest {

    private BusinessServer server;

    @Before
    public void setUp() {
        // "{}" registers no answers, so the test depends on the layouts only, not on any server
        // data.
        server = BusinessServer.start("{}");
        System.setProperty("api.root", server.root());
        // AppManager is a process-wide singleton; blanking the token and its expiry stops state
        // left by another test from carrying over.
        AppManager.getInstance().mToken = "";
        AppManager.getInstance().mTokenExpiresTime = 0;
    }

    @After
    public void tearDown() {
        System.clearProperty("api.root");
        server.stop();
    }

    @Test
    public void eachOpensWithItsLayout() {
        List<Class<? extends Activity>> copies = Arrays.asList(AbnormalStockActivity.class,
                AbnormalPriceActivity.class, AbnormalUpDownActivity.class, AbnormalNoAccessActivity.class,
                AbnormalNoSaleActivity.class, AbnormalOutBuyActivity.class, ReturnSalesAddActivity.class,
                ReturnSalesUpdateActivity.class);
        for (Class<? extends Activity> copy : copies) {
            // setup() takes the activity through create, start and resume, and makes it visible;
            // the activities are never destroyed afterwards.
            Activity activity = Robolectric.buildActivity(copy).setup().get();
            View list = activity.findViewById(R.id.rlv);
            // isShown also requires every ancestor to be visible and attached; the class name
            // labels which activity failed.
            assertTrue(copy.getSimpleName(), list != null && list.isShown());
            assertEquals(copy.getSimpleName(), View.VISIBLE, activity.findViewById(R.id.btn_save).getVisibility());
        }
    }
}
