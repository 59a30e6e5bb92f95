/*
 * Tests that open the locked article's pay sheet from home and try each payment route, checking
 * toasts, whether the sheet stays open, and whether the full text appears. lockedArticle finds the
 * article's row by title and opens its detail, paySheet taps the full-text button and checks the
 * price, confirm answers the latest dialog, and unpaid wraps one route and expects the unpaid
 * toast. The second test opens a PaymentGate for one request and always clears it in a finally
 * block.
 */
package com.talretix.media;

import static com.talretix.media.WalletTest.newUser;
import static com.talretix.media.WalletTest.open;
import static com.talretix.media.WalletTest.shown;
import static com.talretix.media.WalletTest.tapRow;
import static com.talretix.media.WalletTest.text;
import static com.talretix.media.WalletTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.AlipayActivity;
import com.talretix.media.activity.NewsDetailsActivity2;
import com.talretix.media.activity.PayDetailActivity;
import com.talretix.media.activity.SettingActivity;
import com.talretix.media.activity.UserCenterSettingActivity;
import com.talretix.media.activity.UserCentryActivity;
import com.talretix.media.bean.FireNewsItem;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.stubserver.PaymentGate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A locked article's "查看全文" opens the pay sheet (PayDetailActivity with
 * PayPasswordFragment). Billing answers unpaid on every path that passes its checks; only a test's
 * PaymentGate pays.
 */
public class WalletPayTest extends AppTestCase {

    /**
     * Title of the locked article; row() matches it exactly against the news items.
     */
    static final String LOCKED = "独家：一部新片的幕后故事";

    /** Home's news tab: the locked article's row opens its detail, which offers 查看全文. */
    static NewsDetailsActivity2 lockedArticle(Activity home) {
        ListView list = home.findViewById(R.id.listview_news_);
        // Waits until the list has an adapter that holds the locked article.
        waitUntil("the news list", () -> row(list) >= 0);
        int row = row(list);
        tapRow(list, row);
        NewsDetailsActivity2 detail = open(home, NewsDetailsActivity2.class).get();
        // The detail shows the full-text button, while the full-text view stays hidden until
        // payment.
        waitUntil("查看全文", () -> shown(detail, R.id.btn_look_full_text));
        assertFalse(shown(detail, R.id.linear_web_full_text));
        return detail;
    }

    static int row(ListView list) {
        // Scans adapter positions and returns the first FireNewsItem whose title matches. It
        // returns -1 when there is no adapter or no match, which is the condition lockedArticle
        // waits on.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof FireNewsItem && LOCKED.equals(((FireNewsItem) item).title)) {
                return i;
            }
        }
        return -1;
    }

    static PayDetailActivity paySheet(NewsDetailsActivity2 detail) {
        click(detail, R.id.btn_look_full_text);
        PayDetailActivity sheet = open(detail, PayDetailActivity.class).get();
        // Every sheet here must be for the 2.00 price.
        assertEquals("￥2.00", text(sheet, R.id.tv_pay_money));
        return sheet;
    }

    static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.base_dialog_msg)).getText().toString());
        // After confirming, the main looper is idled so the confirmation's work runs before the
        // caller checks anything.
        dialog.findViewById(R.id.dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs one payment; the server answers unpaid, the sheet says so and stays open. */
    static void unpaid(Activity sheet, Runnable pay) {
        // Resetting toasts makes the expected toast come from this payment.
        ShadowToast.reset();
        pay.run();
        toast("未支付");
        assertFalse(sheet.isFinishing());
    }

    @Test
    public void everyPaymentAnswersUnpaidAndTheArticleStaysLocked() {
        newUser();
        Activity home = StartTest.launchFirstTime();
        NewsDetailsActivity2 detail = lockedArticle(home);
        PayDetailActivity sheet = paySheet(detail);

        click(sheet, R.id.btn_three_pay);
        assertTrue(shown(sheet, R.id.linear_bottom_thred_view));
        click(sheet, R.id.btn_ok);
        // Confirming with no platform chosen only gives a prompt.
        assertEquals("请选择一个支付平台", ShadowToast.getTextOfLatestToast());
        unpaid(sheet, () -> {
            tapRow(sheet.findViewById(R.id.list_third_pay), 0);
            click(sheet, R.id.btn_ok);
        });
        click(sheet, R.id.img_thred_back);

        click(sheet, R.id.btn_own_pay);
        assertTrue(shown(sheet, R.id.linear_bottom_selfpay_view));
        // The self-pay view lists a red packet of 20.00 and a balance of 100.00.
        assertTrue(screen(sheet).contains("红包(可用20.00元) | 余额(可用100.00元)"));
        click(sheet, R.id.tv_pay_account);
        ShadowToast.reset();
        for (int id : new int[]{R.id.digit_keypad_1, R.id.digit_keypad_2, R.id.digit_keypad_3,
                R.id.digit_keypad_4, R.id.digit_keypad_5, R.id.digit_keypad_6}) {
            click(sheet, id);
        }
        // The new user has set no pay password: the server's check answers before its payment gate.
        toast("支付密码错误");
        assertFalse(sheet.isFinishing());
        // After the refusal, the sixth box still shows its mask.
        assertEquals("*", text(sheet, R.id.val_tv6));
        click(sheet, R.id.tv_forget_paypwd);
        // The recovery intent is peeked first so that open can still consume it below.
        Intent forgot = shadowOf(sheet).peekNextStartedActivity();
        assertTrue(forgot.getBooleanExtra("is_find", false));
        assertTrue(screen(open(sheet, SettingActivity.class).get()).contains("设置支付密码"));
        click(sheet, R.id.img_pay_back);
        // Backing out of the password view hides the digit boxes.
        assertFalse(shown(sheet, R.id.val_tv6));

        unpaid(sheet, () -> {
            click(sheet, R.id.tv_pay_redpacket);
            confirm("确定用红包支付吗？");
        });

        ShadowToast.reset();
        click(sheet, R.id.tv_pay_alipay);
        Activity alipay = open(sheet, AlipayActivity.class).get();
        // The Alipay screen finishes by itself, and the sheet then reports that the payment is
        // incomplete.
        waitUntil("Alipay to give up", alipay::isFinishing);
        toast("支付宝不可用，支付未完成");
        assertFalse(sheet.isFinishing());
        // The article stays locked after every refused route.
        assertTrue(shown(detail, R.id.btn_look_full_text));

        // Auto-deduct is offered once the user turns on automatic payment in the settings.
        click(home, R.id.title_left_img);
        UserCentryActivity centre = open(home, UserCentryActivity.class).get();
        click(centre, R.id.rl_setting);
        UserCenterSettingActivity settings = open(centre, UserCenterSettingActivity.class).get();
        click(settings, R.id.auto_pay_switch);
        waitUntil("automatic payment on", () -> SharedPreferencesHelper.getInstance().getBoolean("auto_pay", false));
        // A fresh detail and sheet are opened so that they read the auto-pay setting.
        PayDetailActivity auto = paySheet(lockedArticle(home));
        unpaid(auto, () -> {
            click(auto, R.id.btn_own_pay);
            confirm("确定要自动扣款吗？");
        });
        // After the refused auto-deduct, the self-pay view is shown.
        assertTrue(shown(auto, R.id.linear_bottom_selfpay_view));
    }

    @Test
    public void aPaymentTheTestLetsThroughUnlocksTheArticle() {
        newUser();
        NewsDetailsActivity2 detail = lockedArticle(StartTest.launchFirstTime());
        PayDetailActivity sheet = paySheet(detail);
        // Only /pay/fee.htm with payMode "2" is let through; the red-packet payment below is
        // expected to be that request.
        PaymentGate.set((route, fields) -> route.equals("/pay/fee.htm") && "2".equals(fields.get("payMode")));
        try {
            click(sheet, R.id.btn_own_pay);
            click(sheet, R.id.tv_pay_redpacket);
            confirm("确定用红包支付吗？");
            waitUntil("the sheet to close", sheet::isFinishing);
            // showedToast searches all toasts, since the sheet closes right after showing it.
            assertTrue(ShadowToast.showedToast("支付成功"));
            // Once paid, the detail shows the full text and hides its button.
            waitUntil("the full text", () -> shown(detail, R.id.linear_web_full_text));
            assertFalse(shown(detail, R.id.btn_look_full_text));
        } finally {
            // Clearing the gate restores the unpaid answer for later tests, even if this one
            // fails.
            PaymentGate.set(null);
        }
    }
}
