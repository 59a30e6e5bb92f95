/*
 * Robolectric tests that start the app from launch and drive the user-centre screens by tapping,
 * typing and paging, then check on-screen text, toasts and the rows the stub server stores. Most
 * tests register or log in first, launch home, and reach each screen through open and centre. The
 * helpers at the end work in three groups: stored and add read and write server tables inside
 * StubServer.edit; open, tab, page and list find screens, pager pages and list views; rows,
 * rowText, listText and texts flatten the visible text into strings that the assertions search.
 */
package com.talretix.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talretix.media.activity.AddLabelActivity;
import com.talretix.media.activity.HelpCenterDetailActivity;
import com.talretix.media.activity.LoginRegisterActivity;
import com.talretix.media.activity.NewsDetailsActivity2;
import com.talretix.media.activity.UCentryGiftDetailActivity;
import com.talretix.media.activity.UserAgreementActivity;
import com.talretix.media.activity.UserFilmActivity;
import com.talretix.media.activity.WriteFilmCommentActivity;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.media.view.RefreshLayout;
import com.talretix.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * User-centre jobs, each reached from the program's start: home, its left title button,
 * the user centre and its rows. Tests that change data work on a user they register, so the
 * seeded users and the public lists stay as seeded.
 */
public class UserCentreTest extends AppTestCase {

    // ---- my film reviews ----

    @Test
    public void myFilmReviewsShowThreeStatusTabsWithCounts() {
        // Logging in before launch makes the centre load this user's reviews.
        login("13900000001", "abc123");
        Activity reviews = open(centre(StartTest.launchFirstTime()), R.id.film_ll);
        // Each tab title carries its status count, and the counts arrive asynchronously, so the
        // test waits on the first title and then reads the other two directly.
        waitUntil("the counts", () -> "通过(2)".equals(tabTitle(reviews, R.id.mRadioGroup_content, 0)));
        assertEquals("待审核(1)", tabTitle(reviews, R.id.mRadioGroup_content, 1));
        assertEquals("驳回(1)", tabTitle(reviews, R.id.mRadioGroup_content, 2));
        // There is one pair per tab, in tab order: the first text is waited for, and the second
        // must then be on the same list.
        String[][] shown = {{"星河远航：宇宙的浪漫", "评：小城故事"}, {"动物乐园观后感", "待审核"}, {"一篇被驳回的影评", "修改"}};
        for (int tab = 0; tab < 3; tab++) {
            tab(reviews, R.id.mRadioGroup_content, tab);
            ListView list = list(page(reviews, R.id.viewpager, tab));
            // The lambdas capture texts because the loop variable tab is not effectively final.
            String[] texts = shown[tab];
            waitUntil(texts[0], () -> listText(list).contains(texts[0]));
            assertTrue(listText(list), listText(list).contains(texts[1]));
        }
    }

    @Test
    public void myFilmReviewTabStopsItsFooterOnAnEmptyPageAndStartsAgainAtPageOne() {
        String mobile = register();
        // Adds 20 reviews with status 4, which the third tab lists. This gives a 10-row page 1, a
        // second page that brings the total to 20, and an empty page 3.
        add("reviews", "commentFilmId", 20, "userId", userId(mobile), "filmId", 1, "title", "被驳回的短评",
                "contentTxt", "太短", "dateStr", "2024-06-14 10:00", "status", 4);
        login(mobile, "abc123");
        Activity reviews = open(centre(StartTest.launchFirstTime()), R.id.film_ll);
        tab(reviews, R.id.mRadioGroup_content, 2);
        Fragment rejected = page(reviews, R.id.viewpager, 2);
        ListView list = list(rejected);
        waitUntil("page 1", () -> rows(list) == 10);
        // The title count covers all 20 rows, not just the first page.
        assertEquals("驳回(20)", tabTitle(reviews, R.id.mRadioGroup_content, 2));
        scrollToEnd(list);
        // When the second page arrives, the load-more footer is removed.
        waitUntil("page 2", () -> rows(list) == 20 && list.getFooterViewsCount() == 0);
        // A further scroll asks for page 3, which is empty, and txt_load reports that.
        scrollToEnd(list);
        TextView load = rejected.getView().findViewById(R.id.txt_load);
        waitUntil("the empty page 3", () -> "暂无数据".equals(load.getText().toString()));
        assertEquals("the load-more footer", 0, list.getFooterViewsCount());

        // Moving to another tab and back reloads from page one, so the list drops from 20 rows
        // back to 10.
        tab(reviews, R.id.mRadioGroup_content, 1);
        tab(reviews, R.id.mRadioGroup_content, 2);
        waitUntil("page 1 again", () -> rows(list) == 10);
    }

    // ---- another user's film page ----

    @Test
    public void reviewAuthorsFilmPageShowsTheirReviewsAndReplies() {
        // Counts the replies stored for user 2 before launch, so the expected tab title follows
        // the stored data rather than a fixed number.
        int replies = stored("comments", "userId", "2").size();
        Activity home = StartTest.launchFirstTime();
        tab(home, R.id.mRadioGroup_content, 2);
        tapRow(list(page(home, R.id.mViewPager, 2)), "疾速追击：爽快但单薄");
        Activity detail = follow(home);
        assertTrue(detail instanceof NewsDetailsActivity2);
        // The detail records the flag its opener passed, 33 for this list.
        assertEquals(33, detail.getIntent().getIntExtra("from_flag", 0));
        waitUntil("the author", () -> screen(detail).contains("媒体人老李"));
        Activity author = open(detail, R.id.iv_author_header);
        assertTrue(author instanceof UserFilmActivity);
        assertTrue(screen(author).contains("媒体人老李"));
        ListView films = list(page(author, R.id.viewpager, 0));
        waitUntil("the reviews", () -> listText(films).contains("疾速追击：爽快但单薄"));
        assertEquals("TA的影评（1）", tabTitle(author, R.id.linear_content_title, 0));
        // The replies tab title is built from the count read at the start.
        assertEquals("TA的回复（" + replies + "）", tabTitle(author, R.id.linear_content_title, 1));
        tab(author, R.id.linear_content_title, 1);
        ListView said = list(page(author, R.id.viewpager, 1));
        waitUntil("the replies", () -> listText(said).contains("注意安全。"));
    }

    // ---- write a film review ----

    @Test
    public void writtenReviewReachesTheServerWithTitleTextAndScoreAndLabelsCanBeAdded() {
        String mobile = register();
        login(mobile, "abc123");
        Activity home = StartTest.launchFirstTime();
        tab(home, R.id.mRadioGroup_content, 2);
        page(home, R.id.mViewPager, 2).getView().findViewById(R.id.img_create_comment).performClick();
        Activity write = follow(home);
        assertTrue(write instanceof WriteFilmCommentActivity);
        ViewGroup films = write.findViewById(R.id.id_gallery);
        // The film gallery fills with four entries once its load ends.
        waitUntil("the films", () -> films.getChildCount() == 4);
        // Toasts are reset first, so a null latest toast after the tap proves that the tap showed
        // none.
        ShadowToast.reset();
        click(write, R.id.text_right_item);
        // Waits 300 ms of wall time so that a reply, if one had been sent, could arrive.
        long later = System.currentTimeMillis() + 300;
        waitUntil("a moment", () -> System.currentTimeMillis() > later);
        assertNull("nothing is sent without a title", ShadowToast.getTextOfLatestToast());

        // Picking the second gallery film shows its name and, below, gives the labels screen film
        // id 2.
        films.getChildAt(1).performClick();
        assertEquals("小城故事", text(write, R.id.movie_comment_film_tv));
        ((RatingBar) write.findViewById(R.id.comment_score_rating)).setRating(3.5f);
        // A rating of 3.5 is displayed as 7.0, while the server receives 3.5 (checked at the end).
        assertEquals("7.0", text(write, R.id.txt_rating_number));

        Activity labels = open(write, R.id.txt_firend_img);
        assertTrue(labels instanceof AddLabelActivity);
        assertEquals(2, labels.getIntent().getIntExtra("filmid", 0));
        // The labels screen loads the chosen film's own labels.
        waitUntil("the film's labels", () -> screen(labels).contains("温情") && screen(labels).contains("催泪"));
        // Tapping the same label twice leaves it listed once in the title row, as the string
        // checked below shows.
        tapText(labels.findViewById(R.id.flow_bottom_view), "给你个赞");
        tapText(labels.findViewById(R.id.flow_bottom_view), "给你个赞");
        tapText(labels.findViewById(R.id.flow_title_view), "自定义字段");
        Dialog custom = ShadowDialog.getLatestDialog();
        custom.findViewById(R.id.dialog_ok).performClick();
        // Confirming an empty custom field gives a toast and keeps the dialog open.
        assertEquals("自定义字段不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) custom.findViewById(R.id.dialog_editor)).setText("配乐好");
        custom.findViewById(R.id.dialog_ok).performClick();
        idleFor(100);
        assertFalse(custom.isShowing());
        // The typed label is placed after the tapped one and before the custom-field entry; each
        // text ends with a space from texts.
        assertEquals("添加标签： 给你个赞 配乐好 自定义字段 ", texts(labels.findViewById(R.id.flow_title_view)));
        // Finishing the labels screen returns to the write screen for the remaining steps.
        labels.finish();

        type(write, R.id.edit_title, "小城里的温情");
        type(write, R.id.edit_content, "细节真实，演员自然。");
        click(write, R.id.text_right_item);
        waitUntil("the success toast", () -> "发布成功!".equals(ShadowToast.getTextOfLatestToast()));
        // stored lists newest first, so get(0) is the review just published.
        JsonObject sent = stored("reviews", "userId", userId(mobile)).get(0);
        assertEquals("小城里的温情", sent.get("title").getAsString());
        assertEquals("细节真实，演员自然。", sent.get("contentTxt").getAsString());
        assertEquals(3.5, sent.get("score").getAsDouble(), 0);
        assertEquals(2, sent.get("filmId").getAsInt());
    }

    // ---- my gifts ----

    @Test
    public void myGiftsTabsDetailAndClaim() {
        String mobile = register();
        login(mobile, "abc123");
        Activity home = StartTest.launchFirstTime();
        Activity gifts = open(centre(home), R.id.gift_ll);
        // Expected gift names for tabs 0 to 3. Rows must match the count exactly, so tab 2 must
        // stay empty.
        String[][] shown = {{"电影兑换券", "定制水杯"}, {"定制水杯"}, {}, {"电影兑换券"}};
        for (int tab = 0; tab < 4; tab++) {
            tab(gifts, R.id.mRadioGroup_content, tab);
            Fragment page = page(gifts, R.id.mViewPager, tab);
            RefreshLayout refresh = page.getView().findViewById(R.id.swipe_refresh_view);
            ListView list = list(page);
            String[] names = shown[tab];
            // Also waiting for the refresh to end stops an empty tab from passing on its zero rows
            // before its load has run.
            waitUntil("tab " + tab, () -> !refresh.isRefreshing() && rows(list) == names.length);
            for (String gift : names) assertTrue(listText(list), listText(list).contains(gift));
        }
        // The unclaimed list is kept so it can be tapped again after the address is added.
        ListView unclaimed = list(page(gifts, R.id.mViewPager, 3));
        tapRow(unclaimed, "电影兑换券");
        Activity detail = follow(gifts);
        assertTrue(detail instanceof UCentryGiftDetailActivity);
        waitUntil("the detail", () -> screen(detail).contains("未领取"));
        assertTrue(screen(detail), screen(detail).contains("数量：1"));
        click(detail, R.id.btn_receive_gift);
        waitUntil("the refusal", () -> "领取失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed claim must still close its busy dialog.
        assertFalse("claimed without an address", ShadowDialog.getLatestDialog().isShowing());

        // Writes the address straight to the server, then reopens the detail so that it reads the
        // address.
        addAddress(mobile);
        tapRow(unclaimed, "电影兑换券");
        Activity again = follow(gifts);
        waitUntil("the address", () -> screen(again).contains("收件人甲"));
        click(again, R.id.btn_receive_gift);
        // A successful claim shows the shipping status, hides the claim button, and shows the area
        // name joined with the street address.
        waitUntil("the claimed gift", () -> screen(again).contains("未发货"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, again.findViewById(R.id.btn_receive_gift).getVisibility());
        assertTrue(screen(again), screen(again).contains("北京市东城区和平里1号"));

        // Leaving tab 3 and coming back reloads it, and the claimed gift no longer appears there.
        tab(gifts, R.id.mRadioGroup_content, 0);
        tab(gifts, R.id.mRadioGroup_content, 3);
        RefreshLayout refresh = page(gifts, R.id.mViewPager, 3).getView().findViewById(R.id.swipe_refresh_view);
        ListView none = list(page(gifts, R.id.mViewPager, 3));
        waitUntil("no unclaimed gift", () -> !refresh.isRefreshing() && rows(none) == 0);
    }

    @Test
    public void giftTabShownAgainStartsAtPageOne() {
        String mobile = register();
        // Twelve orders fill the 10-row first page and spill onto a second.
        add("giftOrders", "giftOrderId", 12, "userId", userId(mobile), "giftId", 4, "giftNum", 1, "status", 3);
        login(mobile, "abc123");
        Activity gifts = open(centre(StartTest.launchFirstTime()), R.id.gift_ll);
        ListView all = list(page(gifts, R.id.mViewPager, 0));
        waitUntil("page 1", () -> rows(all) == 10);
        // Here the 1 is the count, not the id: add gives the order the next free giftOrderId and
        // puts it at the head of the table.
        add("giftOrders", "giftOrderId", 1, "userId", userId(mobile), "giftId", 3, "giftNum", 1, "status", 3);
        tab(gifts, R.id.mRadioGroup_content, 1);
        tab(gifts, R.id.mRadioGroup_content, 0);
        // The reload starts again at page one, so the newer order's gift is in the top row.
        waitUntil("page 1 again, newest first", () -> rows(all) == 10 && rowText(all, 0).contains("蓝牙耳机"));
    }

    @Test
    public void claimWhoseReloadFailsStillClosesItsDialog() throws InterruptedException {
        String mobile = register();
        // The address is stored first so that the claim itself can succeed on the server.
        addAddress(mobile);
        login(mobile, "abc123");
        Activity gifts = open(centre(StartTest.launchFirstTime()), R.id.gift_ll);
        tab(gifts, R.id.mRadioGroup_content, 3);
        tapRow(list(page(gifts, R.id.mViewPager, 3)), "电影兑换券");
        Activity detail = follow(gifts);
        waitUntil("the address", () -> screen(detail).contains("收件人甲"));
        // performClick is used instead of click, so the busy dialog is still showing when it is
        // read on the next line.
        detail.findViewById(R.id.btn_receive_gift).performClick();
        Dialog busy = ShadowDialog.getLatestDialog();
        assertTrue(busy.isShowing());
        String id = userId(mobile);
        // The test gives up if the claim has not reached the server within 15 seconds of wall
        // time.
        long end = System.currentTimeMillis() + 15000;
        // The main looper stays still, so the claim's reply waits until the orders are unavailable.
        while (stored("giftOrders", "userId", id).stream().noneMatch(o -> o.get("status").getAsInt() == 1)) {
            assertTrue("the claim", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // kept holds the original orders list so that it can be put back afterwards.
        List<List<JsonObject>> kept = new ArrayList<>();
        StubServer.edit(t -> {
            kept.add(t.get("giftOrders"));
            // The replacement copies the rows but throws on iteration, so any server work that
            // walks the orders during the reload fails.
            t.put("giftOrders", new ArrayList<JsonObject>(kept.get(0)) {
                @Override
                public Iterator<JsonObject> iterator() {
                    throw new IllegalStateException("gift orders unavailable (test)");
                }
            });
        });
        try {
            // The dialog must close even though the reload after the claim fails.
            waitUntil("the dialog to close", () -> !busy.isShowing());
        } finally {
            // The original list is restored even if the wait fails, so later tests see the table
            // intact.
            StubServer.edit(t -> t.put("giftOrders", kept.get(0)));
        }
    }

    // ---- settings ----

    @Test
    public void settingsSwitchAutoPayClearCacheAndLogOutWithThePayPasswordFlag() {
        String mobile = register();
        String id = userId(mobile);
        // Gives the new user a pay password on the server, so settings offer to change it rather
        // than set it.
        StubServer.edit(t -> {
            for (JsonObject u : t.get("users")) if (id.equals(u.get("id").getAsString())) u.addProperty("payPwd", "246810");
        });
        login(mobile, "abc123");
        Activity home = StartTest.launchFirstTime();
        Activity settings = open(centre(home), R.id.rl_setting);
        assertEquals("修改支付密码", text(settings, R.id.pay_pwd_set_tv));
        CompoundButton autoPay = settings.findViewById(R.id.auto_pay_switch);
        autoPay.performClick();
        waitUntil("auto-pay on", () -> SharedPreferencesHelper.getInstance().getBoolean("auto_pay", false));
        // Turning on the auto-pay switch sets the preference locally and isAutoPay "1" on the
        // server.
        assertEquals("1", stored("users", "id", id).get(0).get("isAutoPay").getAsString());
        click(settings, R.id.clean_cache_rl);
        assertEquals("很干净，无缓存数据^_^", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0M", text(settings, R.id.cache_nub_tv));

        // Logging out finishes settings and clears the four user keys, including the pay-password
        // flag.
        click(settings, R.id.edit_account_btn);
        assertTrue(settings.isFinishing());
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();
        for (String key : new String[]{"userId", "nickName", "userPhoneNumber", "payPwdFlag"}) {
            assertNull(key, prefs.getString(key));
        }
        // After logout the centre shows the login prompt, and its settings show the set-password
        // wording and auto-pay off.
        Activity centre = centre(home);
        assertEquals("立即登录", text(centre, R.id.login_now_tv));
        Activity after = open(centre, R.id.rl_setting);
        assertEquals("设置支付密码", text(after, R.id.pay_pwd_set_tv));
        assertFalse(((CompoundButton) after.findViewById(R.id.auto_pay_switch)).isChecked());
    }

    // ---- change the login password ----

    @Test
    public void changedLoginPasswordLogsIn() {
        String mobile = register();
        login(mobile, "abc123");
        Activity settings = open(centre(StartTest.launchFirstTime()), R.id.rl_setting);
        Activity change = open(settings, R.id.login_pwd_change_relayout);
        // Opening the change screen finishes settings.
        assertTrue(settings.isFinishing());
        assertEquals("修改登录密码", text(change, R.id.title_mid_txt));
        fillPasswords(change, "abc123", "abc456", "abc457");
        // The mismatch toast is checked straight after the tap, without waiting for a reply.
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        fillPasswords(change, "abc999", "abc456", "abc456");
        // A wrong old password is refused only after a reply, so this step waits.
        waitUntil("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        fillPasswords(change, "abc123", "abc456", "abc456");
        waitUntil("the change", change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // After a successful change, the next screen is login, where only the new password is
        // used.
        Activity login = follow(change);
        assertTrue(login instanceof LoginRegisterActivity);
        type(login, R.id.phone_et, mobile);
        type(login, R.id.password_et, "abc456");
        click(login, R.id.login_btn);
        waitUntil("the login", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- pay password ----

    @Test
    public void payPasswordIsSetAfterTheSmsCheckThenChangedThenReset() {
        String mobile = register();
        String id = userId(mobile);
        login(mobile, "abc123");
        Activity home = StartTest.launchFirstTime();
        Activity set = open(open(centre(home), R.id.rl_setting), R.id.pay_pwd_set_relayout);
        assertEquals("设置支付密码", text(set, R.id.title_mid_txt));
        click(set, R.id.check_verify_code_btn);
        // Checking before any code is typed only gives a prompt.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        smsCheck(set, mobile);
        assertEquals("请输入支付密码", text(set, R.id.title_tv));
        keys(set, "111111");
        // Six equal digits are refused.
        assertEquals("支付密码不能用相同数字", ShadowToast.getTextOfLatestToast());
        // Six deletes empty the entry before the real password is typed.
        keys(set, "dddddd");
        confirm(set, "123456", "请再次输入支付密码");
        // Success sets the flag to "1" and stores the password on the server.
        assertEquals("1", SharedPreferencesHelper.getInstance().getString("payPwdFlag"));
        assertEquals("123456", payPwd(id));

        Activity settings = open(centre(home), R.id.rl_setting);
        assertEquals("修改支付密码", text(settings, R.id.pay_pwd_set_tv));
        Activity change = open(settings, R.id.pay_pwd_set_relayout);
        assertEquals("请输入原支付密码", text(change, R.id.title_tv));
        // Typing two digits and clearing them leaves an empty entry, so the next six keys are the
        // whole old password.
        keys(change, "12c");
        keys(change, "123456");
        assertEquals("请输入新的支付密码", text(change, R.id.title_tv));
        confirm(change, "654321", "请再次输入新的支付密码");
        assertEquals("654321", payPwd(id));

        Activity reset = open(open(centre(home), R.id.rl_setting), R.id.pay_pwd_set_relayout);
        // With a pay password set, the title bar offers recovery, which again needs the SMS check.
        assertEquals("找回密码?", text(reset, R.id.text_right_item));
        click(reset, R.id.text_right_item);
        assertEquals("找回支付密码", text(reset, R.id.title_mid_txt));
        smsCheck(reset, mobile);
        assertEquals("请输入新的支付密码", text(reset, R.id.title_tv));
        confirm(reset, "135790", "请再次输入新的支付密码");
        assertEquals("135790", payPwd(id));
    }

    // ---- feedback ----

    @Test
    public void feedbackNeedsContentAndContactThenReachesTheServer() {
        String mobile = register();
        login(mobile, "abc123");
        Activity settings = open(centre(StartTest.launchFirstTime()), R.id.rl_setting);
        // The label inside the row also opens a screen titled for feedback.
        assertEquals("意见反馈", text(open(settings, R.id.idea_tickling_tv), R.id.title_mid_txt));
        Activity feedback = open(settings, R.id.idea_tickling_relayout);
        assertEquals("意见反馈", text(feedback, R.id.title_mid_txt));
        // Content is checked before contact, so each toast names the first empty field.
        click(feedback, R.id.text_right_item);
        assertEquals("反馈内容不能为空..", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_content_edit, "希望增加夜间模式");
        click(feedback, R.id.text_right_item);
        assertEquals("联系方式不能为空..", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.contact_edit, mobile);
        click(feedback, R.id.text_right_item);
        waitUntil("the thanks", () -> "提交成功,感谢您宝贵的意见..".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send clears the content box.
        assertEquals("", text(feedback, R.id.feedback_content_edit));
        JsonObject sent = stored("feedback", "userId", userId(mobile)).get(0);
        assertEquals("希望增加夜间模式", sent.get("content").getAsString());
        assertEquals(mobile, sent.get("contact").getAsString());
    }

    // ---- about ----

    @Test
    public void aboutShowsTheVersionFindsNoUpdateOpensThePrivacyPageAndCallsService() {
        // Runs logged out, since the about page does not need a user.
        Activity about = open(open(centre(StartTest.launchFirstTime()), R.id.rl_setting), R.id.about_our_rl);
        assertEquals("关于我们", text(about, R.id.title_mid_txt));
        assertEquals("V1.0", text(about, R.id.tv_version_code));
        assertEquals(View.GONE, about.findViewById(R.id.img_new_version).getVisibility());
        click(about, R.id.rl_new_version);
        // With no newer version, the check starts no screen.
        assertNull(shadowOf(about).getNextStartedActivity());

        Activity privacy = open(about, R.id.rl_privacy_policy);
        assertTrue(privacy instanceof UserAgreementActivity);
        WebView page = privacy.findViewById(R.id.user_web_view);
        // The privacy page URL is the server base from the media.server system property plus a
        // fixed path.
        assertEquals(System.getProperty("media.server") + "/uc/appReg/goRegister.htm", shadowOf(page).getLastLoadedUrl());

        click(about, R.id.rl_service_tel);
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The service row starts a direct call intent to the number shown.
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    // ---- help centre ----

    @Test
    public void helpCentreListsTheAssetsQuestionsAndOpensEachAnswer() {
        Activity help = open(open(centre(StartTest.launchFirstTime()), R.id.rl_setting), R.id.help_center_rl);
        assertEquals("帮助中心", text(help, R.id.title_mid_txt));
        Activity pay4 = open(help, R.id.help_pay_tv4);
        assertTrue(pay4 instanceof HelpCenterDetailActivity);
        // Each fixed help row opens the detail screen with its matching string resource.
        assertEquals(help.getString(R.string.help_pay_4), text(pay4, R.id.detail_tv));

        ListView list = help.findViewById(R.id.help_list);
        // The list holds four rows, and the first one is a heading.
        assertEquals(4, rows(list));
        assertTrue(listText(list), listText(list).startsWith("其他问题"));
        tapRow(list, "其他问题");
        // Tapping a heading row starts nothing.
        assertNull("a heading opens nothing", shadowOf(help).getNextStartedActivity());
        tapRow(list, "如何领取礼品？");
        assertEquals("在火礼品页选择礼品进入详情，点击领取即可；已领取的礼品可在“我的礼品”中查看。",
                text(follow(help), R.id.detail_tv));
    }

    // ---- steps ----

    /** Copies of the server's rows whose field has the value, newest first. */
    static List<JsonObject> stored(String table, String field, String value) {
        // Rows missing the field are skipped, and an unknown table gives an empty list.
        // getAsString lets a numeric field match its string form, so userId 2 matches "2". The
        // re-parse copies each row, so callers cannot change the server's data.
        List<JsonObject> out = new ArrayList<>();
        StubServer.edit(t -> {
            for (JsonObject o : t.getOrDefault(table, new ArrayList<>())) {
                if (o.has(field) && value.equals(o.get(field).getAsString())) out.add(new JsonParser().parse(o.toString()).getAsJsonObject());
            }
        });
        return out;
    }

    static String userId(String mobile) {
        // Takes the first user with that mobile; it throws if there is none.
        return stored("users", "mobile", mobile).get(0).get("id").getAsString();
    }

    static String payPwd(String id) {
        return stored("users", "id", id).get(0).get("payPwd").getAsString();
    }

    /** Adds rows to a server table under the next free ids, newest first as the server adds them. */
    static void add(String table, String idField, int count, Object... fields) {
        // Table names that do not exist yet get a new list.
        StubServer.edit(t -> {
            List<JsonObject> rows = t.computeIfAbsent(table, k -> new ArrayList<>());
            for (int n = 0; n < count; n++) {
                // The maximum is recomputed on each pass, over the rows just added too. If the
                // current maximum id is 5 and count is 3, the new ids are 6, 7 and 8, and 8 ends
                // up at index 0.
                int max = 0;
                for (JsonObject o : rows) max = Math.max(max, o.get(idField).getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty(idField, max + 1);
                // fields alternates names and values; Gson turns numbers into JSON numbers and
                // strings into JSON strings.
                for (int i = 0; i < fields.length; i += 2) row.add((String) fields[i], new Gson().toJsonTree(fields[i + 1]));
                rows.add(0, row);
            }
        });
    }

    /** The user's default address, as the address screen would have stored it. */
    static void addAddress(String mobile) {
        // The address is added once, under the next free id in the addresses table.
        add("addresses", "id", 1, "userId", userId(mobile), "reciverName", "收件人甲", "reciverMobile", "13911112222",
                "areaCode", "110101", "areaName", "北京市东城区", "address", "和平里1号", "zip", "100010", "isFirst", "1");
    }

    /** The user centre, opened from home's left title button. */
    static Activity centre(Activity home) {
        return open(home, R.id.title_left_img);
    }

    /** Taps the view and returns the screen it started. */
    static Activity open(Activity from, int id) {
        click(from, id);
        return follow(from);
    }

    static void tab(Activity activity, int strip, int index) {
        ((ViewGroup) activity.findViewById(strip)).getChildAt(index).performClick();
        idleFor(100);
    }

    static String tabTitle(Activity activity, int strip, int index) {
        View tab = ((ViewGroup) activity.findViewById(strip)).getChildAt(index);
        return ((TextView) tab.findViewById(R.id.txt_tab_name)).getText().toString();
    }

    static Fragment page(Activity activity, int pager, int index) {
        // Returns the adapter's fragment at that index; callers use its view, so that page must
        // already have built it.
        return ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(pager)).getAdapter()).getItem(index);
    }

    static ListView list(Fragment page) {
        return page.getView().findViewById(R.id.listview_news_);
    }

    static int rows(ListView list) {
        // Headers and footers are left out. A list with 10 data rows and a load-more footer counts
        // 11, so this gives 10. With no adapter yet it returns 0 instead of throwing.
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static String rowText(ListView list, int row) {
        // Builds a fresh row view from the adapter, shifted past the headers, so rows that are off
        // screen can still be read.
        return texts(list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list));
    }

    static String listText(ListView list) {
        StringBuilder out = new StringBuilder();
        // Rows are joined with "| " so the text of one row cannot run into the next.
        for (int i = 0; i < rows(list); i++) out.append(rowText(list, i)).append("| ");
        return out.toString();
    }

    static String texts(View view) {
        // Views that are not visible, whether GONE or INVISIBLE, add no text, and neither do their
        // children.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Any TextView, EditText included, adds its text and a space; groups add their children's
        // text in child order.
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps the list row that shows the text, once it is there. */
    static void tapRow(ListView list, String text) {
        // The index is kept in a one-element array because the lambda cannot assign a local; the
        // search stops at the first match.
        int[] row = {-1};
        waitUntil(text, () -> {
            for (int i = 0; i < rows(list) && row[0] < 0; i++) if (rowText(list, i).contains(text)) row[0] = i;
            return row[0] >= 0;
        });
        int position = list.getHeaderViewsCount() + row[0];
        // Clicks the adapter position, which includes the headers, with a freshly built row view
        // and an id of 0.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        idleFor(100);
    }

    /** Taps the first child of the group that shows the text. */
    static void tapText(View group, String text) {
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            View child = ((ViewGroup) group).getChildAt(i);
            // The match is exact once trimmed, so a label that only contains the text does not
            // count.
            if (texts(child).trim().equals(text)) {
                // Children with no click listener of their own are tapped through their else_text
                // view.
                View tap = child.hasOnClickListeners() ? child : child.findViewById(R.id.else_text);
                tap.performClick();
                idleFor(100);
                return;
            }
        }
        // The test fails when no child matches.
        fail("no " + text);
    }

    static void fillPasswords(Activity change, String old, String changed, String repeat) {
        // Resetting toasts first ties the next toast check to this attempt.
        ShadowToast.reset();
        type(change, R.id.old_pwd_edit, old);
        type(change, R.id.new_pwd_edit, changed);
        type(change, R.id.new_pwd_repeat_edit, repeat);
        click(change, R.id.modify_pwd_btn);
    }

    /** Asks for the SMS code sent to the logged-in phone and passes the check with it. */
    static void smsCheck(Activity screen, String mobile) {
        click(screen, R.id.get_verify_code_tv);
        // Masks the middle four digits, so 13900000001 becomes 139****0001, matching the sent-code
        // message.
        String masked = mobile.substring(0, 3) + "****" + mobile.substring(7);
        waitUntil("the code sent", () -> text(screen, R.id.verify_msg_tv).contains(masked));
        // The user reads the SMS in another app and comes back.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        idleFor(100);
        // The code is read from the stub server's record of the last SMS sent to that number.
        type(screen, R.id.verify_code_edit, StubServer.lastSmsCode(mobile));
        click(screen, R.id.check_verify_code_btn);
        // The check has passed once the pay-password page, which has a title_tv, is in place.
        waitUntil("the check", () -> screen.findViewById(R.id.title_tv) != null);
    }

    /** Taps keypad digits; 'd' deletes, 'c' clears. */
    static void keys(Activity screen, String keys) {
        for (char c : keys.toCharArray()) {
            // Each character names a key id: 'd' maps to digit_keypad_del, and any other character
            // is used as is. So "12c" taps digit_keypad_1, digit_keypad_2 and digit_keypad_c.
            click(screen, screen.getResources().getIdentifier("digit_keypad_" + (c == 'd' ? "del" : c), "id", screen.getPackageName()));
        }
    }

    /** Types the new pay password, again on the next page, and confirms it. */
    static void confirm(Activity screen, String pwd, String againTitle) {
        keys(screen, pwd);
        // The first six digits move the screen to the confirmation page with the given title.
        assertEquals(againTitle, text(screen, R.id.title_tv));
        // Typing a digit and clearing it checks that clear also works on the confirmation page
        // before the real entry.
        keys(screen, "9c");
        keys(screen, pwd);
        click(screen, R.id.pay_pwd_sure_btn);
        // The screen finishes on success and shows the success toast.
        waitUntil("the pay password", screen::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}
