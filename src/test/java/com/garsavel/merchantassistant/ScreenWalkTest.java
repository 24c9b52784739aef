/*
 * Walks the first screens by dispatching real touches under Robolectric. setUp starts a
 * MockWebServer and passes it, with the order name of every OrderKind, to SignedInState.seed. The
 * test then goes from login to the protocol dialog, the customer-id screen, the main tabs and one
 * home tile. The helpers share no state: usable checks that a view is shown, larger than 0 px and
 * inside its root view; touch runs usable and then sends a down/up pair at the view's centre
 * through the root; open turns the intent the previous activity started into a live activity.
 */
package com.garsavel.merchantassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CustIdSettingActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClsActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LoginActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MainActivity;
import com.garsavel.merchantassistant.util.ButtonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import prefs.SpHelper;

/**
 * The screens near the start on a phone of 360 by 740 dp, walked by touch: the first-use protocol dialog, the
 * customer-id set-up, the login form, and behind the licence check the main screen's tabs and a home tile's screen.
 * Each control on the way must be shown, more than 0 px, inside the screen, and reached by a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    /**
     * JUnit makes a new instance for each test, so this server is started once in setUp and shut
     * down once in stop.
     */
    private final MockWebServer backend = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        backend.start();
        // Gathers the name of every OrderKind, so the seeded state covers all order kinds at once.
        List<String> all = new ArrayList<>();
        for (OrderKind kind : OrderKind.values()) {
            all.add(kind.getOrderName());
        }
        SignedInState.seed(backend, all.toArray(new String[0]));
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void walksFromTheStartByTouch() {
        // Sets the first-use flag and clears the customer id before launch. The test relies on
        // this: login must show the protocol dialog, and accepting it must start the customer-id
        // screen.
        SpHelper.getInstance("FirstUse").put("isFirstUse", true);
        SpHelper.getInstance("").put("custId", "");
        // A launcher intent, the kind the system sends on app start, rather than a bare component
        // intent.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        for (int id : new int[]{R.id.ed_login_name, R.id.ed_login_pw, R.id.tv_login, R.id.tv_sys_set}) {
            usable(login.findViewById(id));
        }
        // The protocol dialog is the latest dialog Robolectric recorded. Touching its OK button
        // must start the activity that open checks next.
        Dialog protocol = ShadowDialog.getLatestDialog();
        touch(protocol.findViewById(R.id.tv_ok));
        Activity custId = open(login, CustIdSettingActivity.class);
        for (int id : new int[]{R.id.iv_back, R.id.ed_cust_id, R.id.iv_question, R.id.iv_scan, R.id.tv_next}) {
            usable(custId.findViewById(id));
        }

        // Main is built directly rather than reached from login, relying on the state seeded in
        // setUp.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[]{R.id.rb_chart, R.id.rb_mine, R.id.rb_settings, R.id.rb_main}) {
            CompoundButton tab = main.findViewById(id);
            touch(tab);
            assertTrue(tab.isChecked());
            // The system-settings and exit entries are checked only while the mine tab is
            // selected, because they sit on that tab's page.
            if (id == R.id.rb_mine) {
                usable(main.findViewById(R.id.tv_sys_set));
                usable(main.findViewById(R.id.tv_exit));
            }
        }
        // withText returns the matching tile's clickable parent if it has one. open then expects
        // that the touch started ItemClsActivity.
        touch(withText(main.findViewById(R.id.rv_list), "类别"));
        Activity tile = open(main, ItemClsActivity.class);
        usable(tile.findViewById(R.id.iv_back));
        usable(tile.findViewById(R.id.rv_list));
    }

    /** Shown, more than 0 px, and inside its window. */
    private static void usable(View view) {
        assertNotNull(view);
        String name = name(view);
        // Each message starts with the view's name, so a failure says which control broke which
        // rule.
        assertTrue(name + " shown", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // For example, a view 100 px wide at x = 300 in a 360 px wide root ends at 400, so it
        // fails as off the screen.
        assertTrue(name + " off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
    }

    /** A tap at the view's centre, dispatched from its window's root; the view itself must take it. */
    private static void touch(View view) {
        usable(view);
        // ButtonUtils keeps its last click times in static fields. Zeroing them before every tap
        // means each tap is timed as if no earlier click had happened.
        for (String last : new String[]{"lastShortClickTime", "lastLongClickTime", "lastDiyClickTime"}) {
            ReflectionHelpers.setStaticField(ButtonUtils.class, last, 0L);
        }
        boolean[] reached = {false};
        // The listener returns false, so it only records that the event arrived and the view still
        // handles the click. If another view on top takes the touch, reached stays false.
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return false;
        });
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a view at (20, 100) sized 200 by 48 gives (120, 124).
        // The root dispatches events in those same coordinates.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the click posted, such as starting an activity, before the assertion and
        // before open reads the started intent.
        ShadowLooper.idleMainLooper();
        assertTrue(name(view) + " not reached by a touch", reached[0]);
    }

    private static String name(View view) {
        // Views without an id are named by their class, so messages stay readable.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    private static Activity open(Activity from, Class<? extends Activity> expected) {
        // Reading the next started intent uses it up, so each open call checks a new start. A null
        // means nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The activity is built from the started intent itself, so any extras it carries reach the
        // new screen.
        Activity opened = Robolectric.buildActivity(expected, next).setup().get();
        ShadowLooper.idleMainLooper();
        return opened;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // When the label's parent is clickable, the parent is returned, so the touch goes to
            // the container rather than to the label.
            return view.getParent() instanceof View && ((View) view.getParent()).isClickable() ? (View) view.getParent() : view;
        }
        if (view instanceof ViewGroup) {
            // Searches depth-first and returns the first match in child order; returns null when
            // no view in the tree has the text.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
