package com.quavitia.frame.dept.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.StoreSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * 新建消息（较早的页面，§8）：打开，选接收人打开人员列表，确定后带 RESULT_OK 回来。
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesManageAddActivityTest {

    private StoreSession session;

    @Before
    public void setUp() {
        // No stubbed services, because this flow needs no server answer.
        session = new StoreSession(new JsonObject());
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void selectPeopleOpensListAndConfirms() {
        MessagesManageAddActivity add = Robolectric.buildActivity(MessagesManageAddActivity.class).setup().get();

        add.findViewById(R.id.tv_select_people).performClick();
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MessagesManagePeopleListActivity.class.getName(), started.intent.getComponent().getClassName());
        // The people list is started for result with request code 100.
        assertEquals(100, started.requestCode);
        // Nobody is preselected on a new message, so the list is empty and not absent.
        assertTrue(started.intent.getStringArrayListExtra("SelectPeople").isEmpty());

        // Built from the exact intent that was started, extras included.
        MessagesManagePeopleListActivity people = Robolectric.buildActivity(MessagesManagePeopleListActivity.class, started.intent).setup().get();
        // Confirming with nobody chosen still returns RESULT_OK.
        people.findViewById(R.id.btn_enter).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(people).getResultCode());
        assertTrue(people.isFinishing());
    }
}
