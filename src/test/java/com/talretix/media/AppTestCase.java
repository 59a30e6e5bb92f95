/*
 * Drives the app's real screens under Robolectric against a stub HTTP server, so that subclasses
 * can test whole user flows. startServer runs before each test class and fills "media.server" once
 * per JVM. Every later step then talks to that server. Tests start screens with start or follow,
 * act through click and type, and then poll with waitUntil. waitUntil drains the main looper and
 * sleeps, so replies from background threads get delivered. login and register reach stored user
 * state through the app's own screen and controllers. screen flattens the visible texts so tests
 * can make contains checks.
 */
package com.talretix.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talretix.media.activity.LoginRegisterActivity;
import com.talretix.media.bean.MsgCode;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.MsgCodeController;
import com.talretix.media.controller.RegisterController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.media.view.RefreshLayout;
import com.talretix.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric, through its manifest and Application, against the stub server
 * of stubs/, which the setting "media.server" points every address at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * The null check means a second test class in the same JVM reuses the first server, and an
     * address set from outside is left as it is.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        if (System.getProperty("media.server") == null) {
            System.setProperty("media.server", StubServer.start(0).baseUrl());
        }
    }

    /** Lets the main looper and the app's background requests run until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Real 15 s deadline. The condition is checked before the deadline is, so a condition that
        // holds on the last pass still succeeds.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling runs everything posted to the main thread, including callbacks that
            // background requests post back with their replies, before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // A real sleep lets the network threads progress. It does not move the looper's
                // clock, which only idleFor does.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the main looper's clock on, for the screens' delayed steps. */
    protected static void idleFor(long millis) {
        // Runs tasks posted with delays up to this many milliseconds on the paused main looper,
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist and its first requests are sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that {@code from} asked for last, as the system would. */
    protected static Activity follow(Activity from) {
        // Taking the recorded intent removes it, so each start can be followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        try {
            // The target class is loaded from the intent's component name so the screen can be
            // built with the same intent and extras.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in through the login screen, as the user centre's login row opens it; returns once the
     * login is stored.
     */
    protected static void login(String mobile, String password) {
        // A null intent is passed, so the login screen starts without extras.
        Activity screen = start(LoginRegisterActivity.class, null);
        ((EditText) screen.findViewById(R.id.phone_et)).setText(mobile);
        ((EditText) screen.findViewById(R.id.password_et)).setText(password);
        click(screen, R.id.login_btn);
        // A stored "userId" is the sign that the login reply was handled. The screen is finished
        // so it does not stay open behind later screens.
        waitUntil("login", () -> SharedPreferencesHelper.getInstance().getString("userId") != null);
        screen.finish();
    }

    /** Registers a new user through the app's own controllers; returns the mobile (password abc123). */
    protected static String register() {
        // Builds an 11-digit mobile number with a zero-padded random tail. For example, nextInt
        // giving 42 yields "13600000042".
        String mobile = "136" + String.format("%08d", new Random().nextInt(100000000));
        // Slot 0 receives the SMS-code reply's info and slot 1 the registration's. The waits poll
        // these slots.
        Object[] got = {null, null};
        new MsgCodeController(mobile, into(got, 0)).MsgCode();
        waitUntil("the SMS code", () -> got[0] != null);
        // The code comes from the stub server's record for this mobile, and the name comes from
        // the code reply, so registering has to follow the code request.
        new RegisterController(mobile, StubServer.lastSmsCode(mobile), "abc123",
                ((MsgCode) got[0]).huoRegisterMobileRandomName, into(got, 1)).Register();
        waitUntil("the registration", () -> got[1] != null);
        return mobile;
    }

    /**
     * Turns a controller's callbacks into assertions: a success must carry flag "success" (the
     * info is the message otherwise) and is stored at the index; any failure fails the test.
     */
    private static <T> UiDisplayListener<T> into(Object[] box, int index) {
        return new UiDisplayListener<T>() {
            @Override
            public void onSuccessDisplay(ApiResponse<T> data) {
                assertEquals(String.valueOf(data.info), "success", data.flag);
                box[index] = data.info;
            }

            @Override
            public void onFailDisplay(String error) {
                fail(error);
            }
        };
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Scrolls the list to its end, which asks its RefreshLayout for the next page after 2 s. */
    protected static void scrollToEnd(ListView list) {
        // Selects the last item, then idles briefly so the list lays out before the scroll event.
        list.setSelection(list.getCount() - 1);
        idleFor(100);
        // Climbs the view parents and relies on a RefreshLayout being an ancestor of the list.
        View refresh = (View) list.getParent();
        while (!(refresh instanceof RefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        ((RefreshLayout) refresh).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // 2100 ms passes the 2 s delay, so the next-page request is actually sent.
        idleFor(2100);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The resource entry name is looked up only for the failure message.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the screen's visible text views, in layout order. */
    protected static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Buttons and edit fields count as TextViews. Texts are joined with " | ", giving "A |
            // B" with no leading separator.
            out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
