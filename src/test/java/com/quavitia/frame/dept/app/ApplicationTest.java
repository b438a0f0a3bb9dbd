/*
 * Checks process startup and the foreground/background events it wires up. The first test reads
 * the Application that Robolectric created from the manifest and checks that onCreate set the
 * static reference and that the listed singletons can be obtained. The second test registers a
 * subscriber on the default EventBus, takes a plain Activity through resume and then pause/stop,
 * and expects IfShopBean start flags 1 and then 0.
 */
package com.quavitia.frame.dept.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.quavitia.frame.dept.bean.IfShopBean;
import com.quavitia.frame.dept.internet.APIFactory;
import com.quavitia.frame.dept.network.OkHttpUtil;
import com.quavitia.frame.dept.network.VolleyHttpUtil;
import com.quavitia.frame.dept.webkit.WebViewManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 进程启动：Robolectric 按清单创建 app.Application 并运行 onCreate；
 * 之后应用进入前台/后台时 UtilsActivityLifecycleImpl 发出 IfShopBean 1/0。
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void onCreateRunsFromManifest() {
        Application app = (Application) RuntimeEnvironment.getApplication();

        // assertSame proves that onCreate stored this exact instance in the static field, not a
        // different one.
        assertSame(app, Application.application);
        assertNotNull(WebViewManage.getInstance());
        assertNotNull(APIFactory.getInstance().apiService);
        assertNotNull(AppManager.getInstance());
        assertNotNull(OkHttpUtil.getInstance());
        assertNotNull(VolleyHttpUtil.getInstance());
    }

    @Test
    public void foregroundAndBackgroundPostIfShopBean() {
        FlagRecorder recorder = new FlagRecorder();
        // Unregistering in finally keeps the recorder off the process-wide default bus for later
        // tests, even when the lifecycle calls throw.
        EventBus.getDefault().register(recorder);
        try {
            ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
            // setup brings the activity to resumed, which should post flag 1; pause and stop send
            // it to the background, which should post flag 0.
            controller.pause().stop();
        } finally {
            EventBus.getDefault().unregister(recorder);
        }

        assertEquals(Arrays.asList(1, 0), recorder.flags);
    }

    /**
     * EventBus finds subscriber methods by reflection, and it requires them to be public.
     */
    public static class FlagRecorder {
        final List<Integer> flags = new ArrayList<>();

        @Subscribe
        public void onEvent(IfShopBean bean) {
            flags.add(bean.getStartFlag());
        }
    }
}
