/*
 * Robolectric tests that drive the wallet screens the way a user taps through them, against the
 * shared server. Each test registers and logs in its own user, launches home, and walks on to the
 * user centre and then the wallet. Each next screen is built by `open` only from the intent the
 * previous screen actually started. `waitUntil` polls until server answers show on screen. The
 * back-stack count in `pickers` tells whether a type or bank picker is open. Together they check
 * the wallet tabs, bill paging and filters, an Alipay recharge that comes back unpaid, and
 * withdrawal checks ending in a lower balance.
 */
package com.talretix.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.talretix.media.activity.BillDetailsActivity;
import com.talretix.media.activity.MyWalletActivity;
import com.talretix.media.activity.RechargeActivity;
import com.talretix.media.activity.UserCentryActivity;
import com.talretix.media.activity.WithDrawCashActivity;
import com.talretix.media.activity.WithDrawResultActivity;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.CashSubmitController;
import com.talretix.media.model.ApiResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Wallet jobs, from home's left title button through the user centre. Each test registers
 * a user of its own (100.00 balance, 20.00 red packet), so the shared server's seeded users keep
 * their balances.
 */
public class WalletTest extends AppTestCase {

    /** Registers a fresh user through the app's own controllers, then logs in as the user does. */
    static void newUser() {
        login(register(), "abc123");
    }

    /**
     * The one-slot array is a holder the anonymous listener can write into, since captured locals
     * must be effectively final. Callers poll box[0] != null to see that a call finished, so they
     * must reset it to null before each call.
     */
    static <T> UiDisplayListener<T> into(final Object[] box) {
        return new UiDisplayListener<T>() {
            @Override
            public void onSuccessDisplay(ApiResponse<T> data) {
                // String.valueOf keeps the failure message readable even when info is null.
                assertTrue(String.valueOf(data.info), data.flag.startsWith("success"));
                box[0] = data.info;
            }

            @Override
            public void onFailDisplay(String error) {
                fail(error);
            }
        };
    }

    /** Starts the screen {@code from} asked for last; the controller lets a test end it as Back would. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent can be opened only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() runs create, start, resume and makes the screen visible. Passing the intent lets
        // the screen read its extras.
        return Robolectric.buildActivity(type, next).setup();
    }

    /** A fresh user's centre, reached from home's left title button. */
    static UserCentryActivity userCentre() {
        newUser();
        Activity home = StartTest.launchFirstTime();
        click(home, R.id.title_left_img);
        return open(home, UserCentryActivity.class).get();
    }

    /** The centre's balance row, tapped at once: the wallet must get its numbers from the server. */
    static ActivityController<MyWalletActivity> wallet() {
        UserCentryActivity centre = userCentre();
        click(centre, R.id.balance_ll);
        ActivityController<MyWalletActivity> wallet = open(centre, MyWalletActivity.class);
        // The balance is exact because the user is new, so waiting for this text proves the wallet
        // loaded its numbers from the server.
        waitUntil("the balance", () -> text(wallet.get(), R.id.my_balance).equals("¥100.00"));
        return wallet;
    }

    static boolean shown(Activity a, int id) {
        // findViewById gives null for an id not in the current layout, so a missing view counts as
        // not shown. isShown is false if any ancestor is hidden too.
        return a.findViewById(id) != null && a.findViewById(id).isShown();
    }

    static void tapRow(ListView list, int position) {
        // performItemClick needs a row view, so a fresh one is built from the adapter, with the
        // position doubling as the id. Idling the main looper lets posted work, such as closing
        // the picker, finish before the caller asserts.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Back key, pressed and released. */
    static void back(Activity a) {
        // Activity's default Back handling acts on a key-up that follows a tracked key-down, so
        // both events are sent.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int pickers(Activity a) {
        // Each picker opens as a back-stack entry, so 1 means a picker is open and 0 means none
        // is. An activity that is not a FragmentActivity throws ClassCastException here.
        return ((FragmentActivity) a).getSupportFragmentManager().getBackStackEntryCount();
    }

    static void toast(String text) {
        // showedToast looks at every toast shown so far, not only the latest, so a toast that
        // appeared before the wait began still passes.
        waitUntil("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    @Test
    public void walletShowsBalanceAndRedPacketFromServer() {
        UserCentryActivity centre = userCentre();
        click(centre, R.id.wallet_ll);
        MyWalletActivity wallet = open(centre, MyWalletActivity.class).get();
        waitUntil("the red packet", () -> text(wallet, R.id.red_envelope).equals("¥20.00"));
        assertTrue(shown(wallet, R.id.layout_my_red_envelope));
        // The wallet opens on the red packet tab; the balance layout appears only after rb_balance
        // is chosen.
        assertFalse(shown(wallet, R.id.layout_my_balance));
        click(wallet, R.id.rb_balance);
        assertTrue(shown(wallet, R.id.layout_my_balance));
        assertEquals("¥100.00", text(wallet, R.id.my_balance));
        assertTrue(shown(wallet, R.id.tv_right_title));
    }

    /** The list's rows, without the load-more footer. */
    static int rows(ListView list) {
        // A hidden list counts as 0 rows, and the footer is subtracted; for example, 11 items plus
        // the footer gives 11.
        return list.isShown() ? list.getCount() - list.getFooterViewsCount() : 0;
    }

    /** Picks a type in the title's picker and waits for that list (0 rows: the no-data text). */
    static void pick(Activity bills, int type, String title, int count) {
        click(bills, R.id.ll_mid_title);
        assertEquals(1, pickers(bills));
        tapRow((ListView) bills.findViewById(R.id.type_list), type);
        assertEquals(0, pickers(bills));
        assertEquals(title, text(bills, R.id.tv_mid_title));
        ListView list = bills.findViewById(R.id.listview_details);
        // With count 0 a hidden list would already give 0 rows, so the wait looks for the no-data
        // text instead.
        waitUntil(title + " rows", () -> count == 0 ? shown(bills, R.id.tv_nodata) : rows(list) == count);
    }

    @Test
    public void billsOfEachKindWithTypePickerAndPaging() {
        MyWalletActivity wallet = wallet().get();
        Object[] done = new Object[1];
        // Ten withdrawals of 1.00 plus the starting charge make 11 bills, one more than a page of
        // 10, so a second page exists.
        for (int i = 0; i < 10; i++) {
            // Cleared each time so the wait sees this call's answer, not the previous one's.
            done[0] = null;
            new CashSubmitController("1", "1", "支行", "户主", "6222000011112222", into(done)).cashSubmit();
            waitUntil("withdrawal " + i, () -> done[0] != null);
        }
        click(wallet, R.id.tv_right_title);
        ActivityController<BillDetailsActivity> billsC = open(wallet, BillDetailsActivity.class);
        BillDetailsActivity bills = billsC.get();
        ListView list = bills.findViewById(R.id.listview_details);
        assertEquals("账单", text(bills, R.id.tv_mid_title));
        waitUntil("the first page", () -> rows(list) == 10);
        scrollToEnd(bills.findViewById(R.id.listview_details));
        // Scrolling to the end loads page two, which holds the one remaining bill: 10 + 1 = 11.
        waitUntil("the second page", () -> rows(list) == 11);
        scrollToEnd(bills.findViewById(R.id.listview_details));
        // A further scroll finds no more pages: it shows this toast and the row count stays at 11.
        toast("已经是最后一页了");
        assertEquals(11, rows(list));
        // The ten withdrawals, newest first, then the starting charge; only plus amounts are red.
        int red = bills.getResources().getColor(R.color.red);
        StringBuilder moneys = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            TextView money = list.getAdapter().getView(i, null, list).findViewById(R.id.money);
            moneys.append(money.getText()).append(money.getCurrentTextColor() == red ? "(red) " : " ");
        }
        assertEquals("-1.00 ".repeat(10) + "+100.00(red) ", moneys.toString());

        click(bills, R.id.ll_mid_title);
        String picker = screen(bills);
        assertTrue(picker, picker.contains("全部 | 充值 | 消费 | 提现 | 收益"));
        // Back with the picker open must only pop the picker, leaving the bills screen running.
        back(bills);
        assertFalse("Back with the picker open closed the bills", bills.isFinishing());
        assertEquals(0, pickers(bills));
        assertFalse(shown(bills, R.id.fl_fragment));
        click(bills, R.id.ll_mid_title);
        // Tapping the area around the picker closes it as well.
        click(bills, R.id.fl_fragment);
        assertEquals(0, pickers(bills));
        assertFalse(shown(bills, R.id.fl_fragment));
        // Row indexes follow the picker's order: 0 all, 1 recharge, 2 consume, 3 withdraw, 4
        // income. The expected counts are 0 consumes, 10 withdrawals, 0 income and 1 recharge.
        pick(bills, 2, "消费", 0);
        pick(bills, 3, "提现", 10);
        assertFalse(screen(bills).contains("+"));
        pick(bills, 4, "收益", 0);
        pick(bills, 1, "充值", 1);
        // With no picker open, Back finishes the screen.
        back(bills);
        assertTrue(bills.isFinishing());
        billsC.pause().stop().destroy();

        click(wallet, R.id.btn_view_details);
        ActivityController<BillDetailsActivity> packetsC = open(wallet, BillDetailsActivity.class);
        BillDetailsActivity packets = packetsC.get();
        assertEquals("红包明细", text(packets, R.id.tv_mid_title));
        ListView packetList = packets.findViewById(R.id.listview_details);
        // The only red packet row is the registration packet.
        waitUntil("the red packets", () -> rows(packetList) == 1);
        assertTrue(screen(packets).contains("注册红包 | "));
        click(packets, R.id.ll_mid_title);
        assertTrue(screen(packets).contains("全部 | 消费 | 获得"));
        // Closes the picker just opened, so `pick` starts from a closed picker.
        back(packets);
        pick(packets, 1, "消费", 0);
        pick(packets, 2, "获得", 1);
        packetsC.pause().stop().destroy();
    }

    @Test
    public void rechargeGoesToAlipayAndComesBackUnpaid() {
        MyWalletActivity wallet = wallet().get();
        click(wallet, R.id.btn_recharge);
        RechargeActivity recharge = open(wallet, RechargeActivity.class).get();
        click(recharge, R.id.cb_alipay);
        // Unticking Alipay disables the recharge button, and ticking it again enables it.
        assertFalse(recharge.findViewById(R.id.btn_agree_recharge).isEnabled());
        click(recharge, R.id.cb_alipay);
        assertTrue(recharge.findViewById(R.id.btn_agree_recharge).isEnabled());
        click(recharge, R.id.btn_agree_recharge);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // An empty amount gives the toast and starts no screen.
        assertNull(shadowOf(recharge).getNextStartedActivity());

        type(recharge, R.id.et_recharge, "12.345");
        // The amount field keeps at most two decimals, so 12.345 becomes 12.34.
        assertEquals("12.34", text(recharge, R.id.et_recharge));
        click(recharge, R.id.btn_agree_recharge);
        // peek leaves the intent queued, so `open` can still take it after the extras are checked.
        Intent pay = shadowOf(recharge).peekNextStartedActivity();
        assertEquals("12.34", pay.getStringExtra("money"));
        assertEquals("1", pay.getStringExtra("from"));
        Activity alipay = open(recharge, com.alipay.AlipayActivity.class).get();
        // The Alipay screen loads the order, then finishes unpaid with this toast while the
        // recharge screen stays open.
        waitUntil("Alipay to give up", alipay::isFinishing);
        toast("支付宝不可用，支付未完成");
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void withdrawWithBankPickerChecksAndResultBackToWallet() {
        ActivityController<MyWalletActivity> walletC = wallet();
        MyWalletActivity wallet = walletC.get();
        click(wallet, R.id.btn_withdraw_cash);
        WithDrawCashActivity cash = open(wallet, WithDrawCashActivity.class).get();
        assertEquals("100.00元", text(cash, R.id.txtBalanceMoney));
        type(cash, R.id.editBalanceMoney, "30");
        click(cash, R.id.btnSubmit);
        // The missing bank is reported even though an amount is already typed.
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        waitUntil("the bank picker", () -> {
            // The click is repeated inside the wait until the picker sits on the back stack, since
            // one click may not open it at first.
            click(cash, R.id.txtSelectBank);
            return pickers(cash) == 1;
        });
        back(cash);
        assertFalse("Back with the bank picker open closed the screen", cash.isFinishing());
        assertEquals(0, pickers(cash));
        click(cash, R.id.txtSelectBank);
        ListView banks = cash.findViewById(R.id.listBank);
        assertEquals(3, banks.getCount());
        tapRow(banks, 1);
        assertEquals(0, pickers(cash));
        // Row 1 of the three banks.
        assertEquals("中国建设银行", text(cash, R.id.txtSelectBank));

        type(cash, R.id.editBalanceMoney, "100.01");
        type(cash, R.id.editBankBranch, "朝阳支行");
        type(cash, R.id.editCustomersName, "王小明");
        type(cash, R.id.editBankCardNumber, "6222000011112222");
        type(cash, R.id.editConfirmBankCardNumber, "6222000011113333");
        click(cash, R.id.btnSubmit);
        // The card number mismatch is reported before the amount, even though 100.01 also exceeds
        // the 100.00 balance.
        assertEquals("请检查两次卡号是否一致", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.editConfirmBankCardNumber, "6222000011112222");
        click(cash, R.id.btnSubmit);
        // 100.01 is more than the 100.00 that can be withdrawn.
        assertEquals("输入的金额必须小于可提现的金额", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.editBalanceMoney, "30");
        // Ticking save makes the bank details come back prefilled on the next withdrawal, as the
        // last checks assert.
        click(cash, R.id.checkSaveBankCardInfo);
        click(cash, R.id.btnSubmit);
        // Submitting goes to the server, so the test waits for the result screen's intent; peek
        // leaves it for `open`.
        waitUntil("the result page", () -> shadowOf(cash).peekNextStartedActivity() != null);

        WithDrawResultActivity result = open(cash, WithDrawResultActivity.class).get();
        // Going back to the wallet finishes both the result and the cash screens, while the wallet
        // stays open.
        click(result, R.id.btnBackWallet);
        assertTrue(result.isFinishing());
        assertTrue(cash.isFinishing());
        assertFalse(wallet.isFinishing());
        // Pausing and resuming runs the wallet's resume path as returning to it would, and the
        // wait expects 100.00 − 30 = 70.00.
        walletC.pause().resume();
        waitUntil("the wallet's new balance", () -> text(wallet, R.id.my_balance).equals("¥70.00"));

        click(wallet, R.id.btn_withdraw_cash);
        WithDrawCashActivity again = open(wallet, WithDrawCashActivity.class).get();
        assertEquals("70.00元", text(again, R.id.txtBalanceMoney));
        assertEquals("中国建设银行", text(again, R.id.txtSelectBank));
        assertEquals("朝阳支行", text(again, R.id.editBankBranch));
        assertEquals("王小明", text(again, R.id.editCustomersName));
        // The confirm field is refilled too, so a repeat withdrawal passes the card number check
        // without retyping.
        assertEquals("6222000011112222", text(again, R.id.editConfirmBankCardNumber));
    }
}
