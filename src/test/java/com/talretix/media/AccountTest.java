/*
 * Tests the account screens from home, through the user centre, to login, register, forgotten
 * password and the agreement page, all against the stub server. The static helpers are shared with
 * AccountCentreTest. open builds the screen that a screen last asked for and keeps its controller,
 * back replays the lifecycle of a screen coming to the front, result hands a finished screen's
 * result to its caller, and tapForToast and serve wait for the UI or the server. register ties
 * these together: it gets an SMS code from StubServer and leaves the centre logged in. Each new
 * user gets a random mobile number.
 */
package com.talretix.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.talretix.media.activity.ApplyAccountActivity;
import com.talretix.media.activity.FooterPrintActivity;
import com.talretix.media.activity.LoginRegisterActivity;
import com.talretix.media.activity.MyFilmReviewActivity;
import com.talretix.media.activity.MyWalletActivity;
import com.talretix.media.activity.NormalTabFragmentActivity;
import com.talretix.media.activity.PersonalInfoActivity;
import com.talretix.media.activity.UserAgreementActivity;
import com.talretix.media.activity.UserCenterSettingActivity;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.SecureRandom;
import java.util.function.Consumer;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The account jobs from the program's start: home's left title button opens the user
 * centre, whose rows lead to login, register, forgotten password and the agreement page. Each test
 * registers its own user on the stub server, so the tests share no data.
 */
public class AccountTest extends AppTestCase {

    /**
     * The password for every registered user, typed again by the login tests.
     */
    static final String PWD = "abc123";
    /**
     * Feeds newMobile, so each test registers a number that is unlikely to be already taken on the
     * stub server.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    // ---- steps shared by the account tests ----

    /** Home, then its left title button: the user centre. */
    static ActivityController<? extends Activity> openCentre() {
        // Home comes from StartTest, and its left title image starts the user centre.
        Activity home = StartTest.launchFirstTime();
        click(home, R.id.title_left_img);
        return open(home);
    }

    /** Starts the screen {@code from} asked for last, keeping its controller for returns to it. */
    static ActivityController<? extends Activity> open(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be opened only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        try {
            // A new activity of the intent's component class is built with that same intent, and
            // setup takes it through create, start and resume. The controller is kept so back can
            // later bring it to the front.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen above {@code screen} has closed: it comes to the front again. */
    static void back(ActivityController<?> screen) {
        // Replays the lifecycle a screen goes through when the one above it closes, so any
        // reloading it does on resume happens. idleFor(0) then runs the posted work.
        screen.pause().stop().restart().start().resume();
        idleFor(0);
    }

    /** Hands a closed screen's result to the screen that started it for one. */
    static void result(Activity to, Activity closed) {
        // The closed screen's own intent is given as the request. open built that screen from the
        // intent its caller started, so the caller can match the result to its request.
        assertTrue(closed.getClass().getSimpleName() + " is still open", closed.isFinishing());
        shadowOf(to).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(),
                shadowOf(closed).getResultIntent());
        idleFor(0);
    }

    /** Taps the view and waits for the toast that follows, maybe after the server answers. */
    static String tapForToast(Activity screen, int id) {
        // The count is taken before the click, so an earlier toast is never mistaken for this one.
        int before = ShadowToast.shownToastCount();
        click(screen, id);
        waitUntil("a toast", () -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitClosed(Activity screen) {
        // The screen closes itself, often only after a server reply, so the test polls for it.
        waitUntil(screen.getClass().getSimpleName() + " to close", screen::isFinishing);
    }

    static String pref(String key) {
        return SharedPreferencesHelper.getInstance().getString(key);
    }

    static String newMobile() {
        // "137" followed by 8 zero-padded digits makes 11 digits. For example, a random 42 gives
        // 13700000042.
        return "137" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /**
     * Registers a new user through the centre's login row and the register page, with the code
     * the server sent; back on the centre, logged in. Returns the mobile number.
     */
    static String register(ActivityController<?> centre) {
        String mobile = newMobile();
        click(centre.get(), R.id.login_ll);
        Activity login = open(centre.get()).get();
        click(login, R.id.register_tv);
        type(login, R.id.phone_et, mobile);
        // Asking for a code must toast the sent-code message, and only then does StubServer hold
        // the code for this number.
        assertEquals(login.getString(R.string.code_s), tapForToast(login, R.id.code_btn));
        // The code is read from what the stub server recorded as sent to this number.
        type(login, R.id.code_et, StubServer.lastSmsCode(mobile));
        type(login, R.id.password_et, PWD);
        assertEquals(login.getString(R.string.register_s), tapForToast(login, R.id.register_btn));
        // A successful register closes the login screen, and back then makes the centre show the
        // logged-in user.
        waitClosed(login);
        back(centre);
        return mobile;
    }

    /** Settings, then log out: back on the centre, logged out. */
    static void logout(ActivityController<?> centre) {
        click(centre.get(), R.id.rl_setting);
        Activity settings = open(centre.get()).get();
        click(settings, R.id.edit_account_btn);
        // Logging out finishes the settings screen at once, without waiting for the server.
        assertTrue(settings.isFinishing());
        back(centre);
    }

    /** Runs one of the app's own service calls and waits for the server's answer. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void serve(Consumer<Callback> call) {
        // A one-element array is used because the anonymous callback can only write to a captured
        // final reference. Success stores the body and failure stores the error.
        Object[] got = new Object[1];
        call.accept(new Callback() {
            @Override
            public void success(Object o, Response response) {
                got[0] = o;
            }

            @Override
            public void failure(RetrofitError error) {
                got[0] = error;
            }
        });
        waitUntil("the server's answer", () -> got[0] != null);
        // The server answered with an error, and its text becomes the failure message.
        assertFalse(String.valueOf(got[0]), got[0] instanceof RetrofitError);
    }

    /** The screen {@code from} asked for last, or null. */
    static Class<?> next(Activity from) {
        // Consumes the queued intent, so a later next or open on the same screen sees the
        // following one, or null.
        return classOf(shadowOf(from).getNextStartedActivity());
    }

    private static Class<?> classOf(Intent intent) {
        if (intent == null) {
            return null;
        }
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void userCentreLoggedOutGatesRowsThenShowsTheUsersCounters() {
        ActivityController<? extends Activity> ctl = openCentre();
        Activity centre = ctl.get();
        // Logged out, the centre's text begins with the log-in prompt.
        assertTrue(screen(centre).startsWith(centre.getString(R.string.login_to)));
        assertEquals("0.00", text(centre, R.id.balance_num));
        // Logged out, a gated row asks the user to log in; its OK opens the login screen.
        click(centre, R.id.rl_message);
        // A gated row starts nothing and shows a dialog instead.
        assertNull(next(centre));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        gate.findViewById(R.id.dialog_ok).performClick();
        assertEquals(LoginRegisterActivity.class, next(centre));
        click(centre, R.id.rl_setting);
        // Settings is not gated and opens while logged out.
        assertEquals(UserCenterSettingActivity.class, next(centre));

        String mobile = register(ctl);
        // The stub server gives a new user these counters, and the balance shows once the server
        // has answered.
        waitUntil("the counters", () -> text(centre, R.id.balance_num).equals("￥100.00"));
        // The default name is the prefix plus the last four digits: substring(7) of 13700000042
        // gives 0042.
        assertEquals("用户" + mobile.substring(7), text(centre, R.id.login_now_tv));
        assertEquals("0", text(centre, R.id.fire_film_num));
        assertEquals("0", text(centre, R.id.fire_media_num));
        assertEquals("2", text(centre, R.id.gift_num));
        assertEquals("￥20.00", text(centre, R.id.wallet_num));
        // rows and screens are parallel: each row at index i must start the screen at the same
        // index.
        int[] rows = {R.id.login_ll, R.id.film_ll, R.id.gift_ll, R.id.rl_footprints, R.id.media_ll};
        Class<?>[] screens = {PersonalInfoActivity.class, MyFilmReviewActivity.class,
                NormalTabFragmentActivity.class, FooterPrintActivity.class, ApplyAccountActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(centre, rows[i]);
            assertEquals(screens[i], next(centre));
        }
        click(centre, R.id.rl_message);
        // Messages and comments start the same screen, told apart by the "class" extra, 1 and 2.
        assertEquals(1, shadowOf(centre).getNextStartedActivity().getIntExtra("class", 0));
        click(centre, R.id.rl_comment);
        assertEquals(2, shadowOf(centre).getNextStartedActivity().getIntExtra("class", 0));
        click(centre, R.id.balance_ll);
        Intent wallet = shadowOf(centre).getNextStartedActivity();
        assertEquals(MyWalletActivity.class, classOf(wallet));
        // The wallet gets the balance as plain text without the currency sign.
        assertEquals("100.00", wallet.getStringExtra("moneyBalance"));
    }

    @Test
    public void logInRejectsABadNumberAndAWrongPasswordThenLogsIn() {
        ActivityController<? extends Activity> centre = openCentre();
        String mobile = register(centre);
        logout(centre);
        assertNull(pref("userId"));
        click(centre.get(), R.id.login_ll);
        Activity login = open(centre.get()).get();
        // A 7-digit number fails locally: the error text is set and no toast is shown.
        type(login, R.id.phone_et, "1370000");
        type(login, R.id.password_et, PWD);
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.phone1), text(login, R.id.error_tv));
        type(login, R.id.phone_et, mobile);
        type(login, R.id.password_et, "wrong1");
        // A wrong password toasts, keeps the login screen open and stores no user id.
        assertEquals(login.getString(R.string.login_f), tapForToast(login, R.id.login_btn));
        assertFalse(login.isFinishing());
        assertNull(pref("userId"));

        type(login, R.id.password_et, PWD);
        assertEquals(login.getString(R.string.login_s), tapForToast(login, R.id.login_btn));
        waitClosed(login);
        // A successful login stores the phone number and the pay-password flag in the preferences.
        assertEquals(mobile, pref("userPhoneNumber"));
        assertEquals("0", pref("payPwdFlag"));
        back(centre);
        assertEquals("用户" + mobile.substring(7), text(centre.get(), R.id.login_now_tv));
    }

    @Test
    public void registerWithTheServersCodeKeepsThePhoneForThePayPasswordCode() {
        ActivityController<? extends Activity> centre = openCentre();
        click(centre.get(), R.id.login_ll);
        Activity login = open(centre.get()).get();
        click(login, R.id.register_tv);
        // A 10-digit number starting with 2 is refused before any code is sent.
        type(login, R.id.phone_et, "2370000000");
        assertEquals(login.getString(R.string.phone1), tapForToast(login, R.id.code_btn));
        // The first login screen is closed, so register opens a new one from the centre.
        login.finish();

        String mobile = register(centre);
        assertNotNull(pref("userId"));
        assertEquals(mobile, pref("userPhoneNumber"));
        // The pay-password page sends its code to the number stored at register.
        String registerCode = StubServer.lastSmsCode(mobile);
        click(centre.get(), R.id.rl_setting);
        Activity settings = open(centre.get()).get();
        click(settings, R.id.pay_pwd_set_relayout);
        Activity verify = open(settings).get();
        click(verify, R.id.get_verify_code_tv);
        // The verify page shows the number masked: the first three digits, four stars, then the
        // last four. For example, 13700000042 becomes 137****0042.
        String masked = mobile.substring(0, 3) + "****" + mobile.substring(7);
        waitUntil("the code to the registered number", () -> screen(verify).contains(masked));
        // The stub server recorded a different code for this number, so asking for the
        // pay-password code sent a new one.
        assertFalse(registerCode.equals(StubServer.lastSmsCode(mobile)));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeThenLogsIn() {
        ActivityController<? extends Activity> centre = openCentre();
        String mobile = register(centre);
        logout(centre);
        click(centre.get(), R.id.login_ll);
        Activity login = open(centre.get()).get();
        click(login, R.id.forget_pwd_tv);
        type(login, R.id.for_phone_et, "1370000");
        assertEquals(login.getString(R.string.phone1), tapForToast(login, R.id.for_code_btn));
        type(login, R.id.for_phone_et, mobile);
        // The code from register, which the reset code must replace.
        String old = StubServer.lastSmsCode(mobile);
        assertEquals(login.getString(R.string.code_s), tapForToast(login, R.id.for_code_btn));
        assertFalse(old.equals(StubServer.lastSmsCode(mobile)));
        type(login, R.id.for_code_et, StubServer.lastSmsCode(mobile));
        // A correct code moves the same screen on to the reset step.
        assertEquals(login.getString(R.string.true_code), tapForToast(login, R.id.forgot_nextstep_btn));

        type(login, R.id.new_password_et, "newpw7");
        type(login, R.id.reset_password_et, "newpw7");
        assertEquals(login.getString(R.string.new_pwd_s), tapForToast(login, R.id.reset_btn));
        // After the reset, login happens on the same screen with the new password.
        type(login, R.id.phone_et, mobile);
        type(login, R.id.password_et, "newpw7");
        assertEquals(login.getString(R.string.login_s), tapForToast(login, R.id.login_btn));
        waitClosed(login);
        assertNotNull(pref("userId"));
    }

    @Test
    public void agreementPageFromRegisterAndFromAboutsPrivacyRow() {
        // Both ways to the agreement must load this page from the stub server.
        String page = System.getProperty("media.server") + "/uc/appReg/goRegister.htm";
        ActivityController<? extends Activity> centre = openCentre();
        click(centre.get(), R.id.login_ll);
        Activity login = open(centre.get()).get();
        click(login, R.id.register_tv);
        click(login, R.id.agreement_tv);
        Activity agreement = open(login).get();
        assertTrue(agreement instanceof UserAgreementActivity);
        // The WebView shadow records the last URL it was asked to load.
        assertEquals(page, shadowOf(agreement.<android.webkit.WebView>findViewById(R.id.user_web_view))
                .getLastLoadedUrl());

        // The centre stays under the login screen, so its settings row can still be tapped.
        click(centre.get(), R.id.rl_setting);
        Activity settings = open(centre.get()).get();
        click(settings, R.id.about_our_rl);
        Activity about = open(settings).get();
        click(about, R.id.rl_privacy_policy);
        Activity privacy = open(about).get();
        assertTrue(privacy instanceof UserAgreementActivity);
        assertEquals(page, shadowOf(privacy.<android.webkit.WebView>findViewById(R.id.user_web_view))
                .getLastLoadedUrl());
    }
}
