/*
 * Checks the new-message screen's choose-recipients path and the people list it opens, under
 * Robolectric with a StoreSession that is started for each test and stopped after it. The first
 * test follows the started intent into the people list and confirms. The second checks that
 * setting data on the list's adapter updates the row count seen on the next layout.
 */
package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;
import com.quavitia.frame.dept.adapter.MessagesManagePeopleListAdapter;
import com.quavitia.frame.dept.bean.GetDuiTouProduct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * 新建消息（较早的页面，§8）：打开，选接收人打开人员列表，确定后带 RESULT_OK 回来。
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesManageAddActivityTest {

    /**
     * A session is created before each test and stopped after it, so tests do not share state.
     */
    private StoreSession session;

    @Before
    public void setUp() {
        // An empty JsonObject is the session's starting data.
        session = new StoreSession(new JsonObject());
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void selectPeopleOpensListAndConfirms() {
        MessagesManageAddActivity add = Robolectric.buildActivity(MessagesManageAddActivity.class).setup().get();

        // Choosing recipients opens the people list for result with request code 100. It passes an
        // empty SelectPeople list because nobody has been chosen yet.
        add.findViewById(R.id.tv_select_people).performClick();
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MessagesManagePeopleListActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);
        assertTrue(started.intent.getStringArrayListExtra("SelectPeople").isEmpty());

        // The people list is built from the same intent the add screen started, so it receives
        // SelectPeople as sent.
        MessagesManagePeopleListActivity people = Robolectric.buildActivity(MessagesManagePeopleListActivity.class, started.intent).setup().get();
        people.findViewById(R.id.btn_enter).performClick();

        // Confirming with nobody selected still returns RESULT_OK and closes the list.
        assertEquals(Activity.RESULT_OK, shadowOf(people).getResultCode());
        assertTrue(people.isFinishing());
    }

    @Test
    public void peopleListRedrawsWhenItsDataIsSet() {
        MessagesManagePeopleListActivity people = Robolectric.buildActivity(MessagesManagePeopleListActivity.class).setup().get();
        ListView list = (ListView) people.findViewById(R.id.ListView);
        // An exact 480 by 800 measure and layout gives the ListView a real size before its adapter
        // data changes.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        ((MessagesManagePeopleListAdapter) list.getAdapter()).setData(Arrays.asList(new GetDuiTouProduct.ResultBean(), new GetDuiTouProduct.ResultBean()));
        // 下一次布局（滚动、触摸）时列表已知道新的行数
        list.layout(0, 0, 480, 800);

        // After setData with two rows and another layout pass, the ListView reports a count of 2.
        assertEquals(2, list.getCount());
    }
}
