package com.ralrobex.benefit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.benefit.app.BaseApp;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.network.BaseRetrofitFactory;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import stub.server.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Base of the app's tests: one API server stand-in on a free loopback port for the JVM sandbox, its state reset
 * before each test, and helpers to wait for the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Seeded user (stubs/server/data/stub-data.json). */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";
    protected static ApiServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            // Retrofit hands its callbacks to the main thread, as on a device, only when it finds a Dalvik VM; it
            // decides once, at first use.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform");
            System.setProperty("java.vm.name", vm);
            server = ApiServer.start(0);
            System.setProperty("benefit.server", server.baseUrl());
        }
        server.reset();
        // ButterKnife's click debounce is a static flag that a click re-enables through the looper; a test that
        // ends right after a click leaves it off for the next test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Runs the main looper, its clock going on, until the condition holds (requests finish on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** Runs the main looper for a second and a half, so that answers that show nothing have come by then. */
    protected static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits until a toast with this text was shown. */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Logs the seeded user in at the stand-in, as LoginActivity does. */
    protected static LoginBean login() throws Exception {
        LoginBean user = BaseRetrofitFactory.getInstance().getRetrofitService().onLogin(PASSWORD, PHONE).execute().body();
        BaseApp.gainContext().setUserInfo(user);
        return user;
    }

    /** All texts shown in a view tree. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
