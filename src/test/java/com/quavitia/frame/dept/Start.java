/*
 * Drives the app end to end in one Robolectric test. Before the test, startServer starts a
 * BusinessServer from a data file and puts its root in the api.root system property. The test then
 * starts the manifest's launcher activity and, if a user and password are given, logs in. It waits
 * until the screen stops changing, prints the visible text and writes a screenshot. settle and the
 * printout both use texts, so "stable" means that printed list has stopped changing. stopServer
 * shuts the server down after the class.
 */
package com.quavitia.frame.dept;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import server.BusinessServer;

/**
 * 启动程序：mvn -q test -Dtest=Start
 * 用数据文件（stubs/server/sample-data.json，或 -Dstart.data=FILE）起服务器替身，设 api.root，
 * 像 Android 那样启动应用（清单里的 Application，再是清单里的启动页），等画面稳定，
 * 打印屏幕上的文字并把画面存到 target/start.png。
 * 给了 -Dstart.user / -Dstart.password 时填入登录页并按登录按钮。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    private static BusinessServer server;

    @BeforeClass
    public static void startServer() {
        // The start.data system property overrides the default data file.
        server = BusinessServer.start(new File(System.getProperty("start.data", "stubs/server/sample-data.json")));
        // api.root is set here, before the test builds any activity.
        System.setProperty("api.root", server.root());
        System.out.println("服务器替身: " + server.root());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // 启动页：清单里 MAIN/LAUNCHER 的那个 Activity
        Context app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent is used, so the first activity is whichever one the
        // manifest marks as launcher; its class is loaded by name from the intent's component.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // settle runs.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle(activity);

        String user = System.getProperty("start.user");
        String password = System.getProperty("start.password");
        // Login is tried only when both properties are given. The fields and button are looked up
        // by id on the launcher activity, and settle runs again so the work started by the click
        // can finish or time out.
        if (user != null && password != null) {
            ((EditText) activity.findViewById(R.id.et_user)).setText(user);
            ((EditText) activity.findViewById(R.id.et_password)).setText(password);
            ((Button) activity.findViewById(R.id.btn_login)).performClick();
            settle(activity);
        }

        View decor = activity.getWindow().getDecorView();
        System.out.println("---- " + launcher.getSimpleName() + " ----");
        for (String text : texts(decor)) {
            System.out.println(text);
        }
        // The latest Toast is printed as well, since a toast does not appear in the activity's
        // view tree.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("提示: " + ShadowToast.getTextOfLatestToast());
        }

        File png = new File("target/start.png");
        // The bitmap takes the decor view's laid-out size, set by the w360dp-h640dp-xhdpi
        // qualifiers, where 360dp at xhdpi is 720 px wide. NATIVE graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("画面: " + png.getAbsolutePath());
    }

    /**
     * 跑主线程消息，直到屏幕上的文字 1 秒不变（最多 20 秒）
     */
    private static void settle(Activity activity) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        List<String> last = null;
        int still = 0;
        long end = System.currentTimeMillis() + 20000;
        // Stops after ten unchanged checks in a row, about one second at 100 ms apart, or after 20
        // seconds; e.g. text that last changes at 3 s settles near 4 s.
        while (still < 10 && System.currentTimeMillis() < end) {
            // idle runs every message already due on the main looper; the sleep between passes
            // gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            List<String> now = texts(decor);
            // The first pass compares against null, so at least eleven passes run before still
            // reaches 10, unless the deadline comes first.
            still = now.equals(last) ? still + 1 : 0;
            last = now;
            Thread.sleep(100);
        }
    }

    /**
     * 可见的文字（输入框没有内容时是提示语）和网页地址，按界面顺序
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is INVISIBLE or GONE hides its whole subtree, because its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            // Password fields are masked with one asterisk per character.
            String text = edit.getTransformationMethod() instanceof PasswordTransformationMethod
                    ? edit.getText().toString().replaceAll(".", "*") : edit.getText().toString();
            out.add(text.length() > 0 ? "[输入] " + text : "[输入] (" + edit.getHint() + ")");
        } else if (view instanceof Button) {
            out.add("[按钮] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof WebView) {
            out.add("[网页] " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        // Children are walked depth first in child order, so the list follows the order of the
        // view tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
