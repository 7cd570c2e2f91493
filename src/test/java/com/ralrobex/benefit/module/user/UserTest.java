/*
 * Static helpers shared by the user-area tests, built on AppTest: they click views and run the
 * main looper, type into and read TextViews by id, build activities through Robolectric, check
 * which screen an activity started, and call the login API directly. They keep no state and act
 * only on the activity or view passed in.
 */
package com.ralrobex.benefit.module.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.benefit.AppTest;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.network.BaseRetrofitFactory;

import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the user area's tests. */
public abstract class UserTest extends AppTest {

    /** Clicks and lets the main looper turn (ButterKnife takes one click per turn). */
    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * setText fires the field's text watchers as typing would, but sends no key events.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen the activity started last, checked to be of the class. */
    static Intent started(Activity a, Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // the following start, or null when there is none.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned activity
        // already shows its layout and has begun any loading it starts there.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }


    static LoginBean logIn(String password, String phone) throws Exception {
        // execute() makes the call on the test's thread; body() is null when the answer is not a
        // success. The arguments go in onLogin's order, password before phone.
        return BaseRetrofitFactory.getInstance().getRetrofitService().onLogin(password, phone).execute().body();
    }
}
