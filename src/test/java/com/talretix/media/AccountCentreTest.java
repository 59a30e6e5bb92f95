/*
 * Exercises the user-centre screens end to end under Robolectric against the stub server, and each
 * test starts by registering a fresh user through registeredCentre. The steps come from
 * AccountTest: open builds the screen that was last asked for, result hands a finished screen's
 * result back to its caller, and back brings an earlier screen to the front again. Lists are read
 * through row and rowText, which flatten a row's text views into one string. What the server kept
 * is checked by opening a screen again and reading what it loads, and some data is seeded first by
 * calling the app's own services through serve.
 */
package com.talretix.media;

import static com.talretix.media.AccountTest.back;
import static com.talretix.media.AccountTest.open;
import static com.talretix.media.AccountTest.openCentre;
import static com.talretix.media.AccountTest.pref;
import static com.talretix.media.AccountTest.result;
import static com.talretix.media.AccountTest.serve;
import static com.talretix.media.AccountTest.tapForToast;
import static com.talretix.media.AccountTest.text;
import static com.talretix.media.AccountTest.type;
import static com.talretix.media.AccountTest.waitClosed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talretix.media.view.sponnerwheel.WheelVerticalView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The user-centre jobs, each reached from home through the user centre by a user who has
 * just registered: profile and avatar, addresses, messages, my comments and footprints.
 */
public class AccountCentreTest extends AppTestCase {

    /** The row at {@code position} of a list on screen. */
    static View row(ListView list, int position) {
        // getChildAt counts only the children on screen, so the adapter position is shifted by the
        // first visible one. A row that is scrolled away gives null and fails here with its
        // position, instead of failing later on a null view.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("no row " + position, row != null);
        return row;
    }

    /**
     * Joins the text of every text view in the row in depth-first child order, each followed by a
     * space. For example, a row holding "A" and then "B" gives "A B ", so a string passed to
     * contains must lie inside a single view.
     */
    static String rowText(ListView list, int position) {
        StringBuilder out = new StringBuilder();
        collectTexts(row(list, position), out);
        return out.toString();
    }

    /**
     * TextView is tested before ViewGroup. Buttons and edit boxes are text views too, so their
     * text is included, while images and other leaves add nothing.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The user centre of a newly registered user. */
    static ActivityController<? extends Activity> registeredCentre() {
        // openCentre starts from a fresh home screen, and register leaves the centre resumed and
        // logged in as the new user.
        ActivityController<? extends Activity> centre = openCentre();
        AccountTest.register(centre);
        return centre;
    }

    @Test
    public void profileShowsAndSavesNicknameRealNameSexAndBirthday() {
        // The centre's display name is read first so the profile counts as loaded once its
        // nickname matches.
        ActivityController<? extends Activity> centre = registeredCentre();
        String name = text(centre.get(), R.id.login_now_tv);
        click(centre.get(), R.id.login_ll);
        ActivityController<? extends Activity> profile = open(centre.get());
        Activity info = profile.get();
        waitUntil("the profile", () -> text(info, R.id.nick_name_tv).equals(name));

        click(info, R.id.nick_enter_ll);
        Activity nick = open(info).get();
        // An empty nickname must be refused with a toast before anything is saved.
        type(nick, R.id.upd_nick_name_edit, "");
        assertEquals("请输入昵称", tapForToast(nick, R.id.text_right_item));
        type(nick, R.id.upd_nick_name_edit, "夜跑达人");
        assertEquals("修改成功", tapForToast(nick, R.id.text_right_item));
        // result asserts that the nickname page has finished, so a successful save must close that
        // page before its result goes back to the profile.
        result(info, nick);
        click(info, R.id.name_enter_ll);
        Activity real = open(info).get();
        type(real, R.id.upd_nick_name_edit, "张三");
        assertEquals("修改成功", tapForToast(real, R.id.text_right_item));
        result(info, real);
        click(info, R.id.sex_enter_ll);
        Activity sex = open(info).get();
        click(sex, R.id.sex_woman_ll);
        // The toast count is taken before result because the sex is saved only after the profile
        // receives the picker's result.
        int toasts = ShadowToast.shownToastCount();
        result(info, sex);
        waitUntil("the sex saved", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        click(info, R.id.birthday_enter_ll);
        Activity date = open(info).get();
        // The year wheel counts from 1970, so index 25 is 1995. The month index 5 and day index 14
        // are zero-based and give June 15, which the reopened profile shows as 1995-06-15.
        date.<WheelVerticalView>findViewById(R.id.wvv_year).setCurrentItem(1995 - 1970);
        date.<WheelVerticalView>findViewById(R.id.wvv_month).setCurrentItem(5);
        date.<WheelVerticalView>findViewById(R.id.wvv_day).setCurrentItem(14);
        click(date, R.id.confirm_date_tv);
        int before = ShadowToast.shownToastCount();
        result(info, date);
        waitUntil("the birthday saved", () -> ShadowToast.shownToastCount() > before);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // What the server kept: the profile opened again, and the centre's name.
        info.finish();
        // back makes the centre resume, so it reads the new nickname again.
        back(centre);
        assertEquals("夜跑达人", text(centre.get(), R.id.login_now_tv));
        click(centre.get(), R.id.login_ll);
        // A new profile instance is built, so every value below comes from what the server stored.
        Activity again = open(centre.get()).get();
        waitUntil("the profile", () -> text(again, R.id.nick_name_tv).equals("夜跑达人"));
        assertEquals("张三", text(again, R.id.real_name_tv));
        assertEquals("女", text(again, R.id.gender_tv));
        assertEquals("1995-06-15", text(again, R.id.birthday_tv));
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws IOException {
        ActivityController<? extends Activity> centre = registeredCentre();
        click(centre.get(), R.id.login_ll);
        Activity info = open(centre.get()).get();
        click(info, R.id.head_enter_ll);
        Activity take = open(info).get();
        click(take, R.id.btn_take_photo_album);
        // Choosing the album must start a pick intent, and the shadow hands that intent back so it
        // can be answered.
        Intent pick = shadowOf(take).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 80x80 PNG is written to the cache so the returned file Uri points at an image
        // that can be read.
        File photo = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Plays the gallery's reply: OK, with the file's Uri as data.
        shadowOf(take).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload runs only after the profile receives the take-photo screen's result, so the
        // toast count is taken first.
        int before = ShadowToast.shownToastCount();
        result(info, take);
        waitUntil("the upload", () -> ShadowToast.shownToastCount() > before);
        assertEquals("修改头像成功", ShadowToast.getTextOfLatestToast());
        // media.server holds the stub server's base address, and the stored avatar URL must sit
        // under its /img/up path.
        assertTrue(pref("imgUrl"), pref("imgUrl").startsWith(System.getProperty("media.server") + "/img/up"));
    }

    @Test
    public void addressesAddWithTheAreaPickerModifyAndDelete() {
        ActivityController<? extends Activity> centre = registeredCentre();
        click(centre.get(), R.id.login_ll);
        Activity info = open(centre.get()).get();
        // The profile's data is awaited before the address screen is opened from it.
        waitUntil("the profile", () -> text(info, R.id.nick_name_tv).length() > 0);
        click(info, R.id.my_address_ll);
        ActivityController<? extends Activity> addresses = open(info);
        Activity list = addresses.get();
        // For a new user the empty-list hint is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.my_address_info_tv).getVisibility());

        click(list, R.id.text_right_item);
        Activity add = open(list).get();
        type(add, R.id.consignee_name_edit, "王小明");
        type(add, R.id.phone_number_edit, "12345678901");
        type(add, R.id.postcode_edit, "518000");
        type(add, R.id.detail_address_edit, "科技园1号");
        // This 11-digit number must fail the phone check. That check runs before the area check,
        // because the area is still empty here.
        assertEquals("请输入合法的手机号", tapForToast(add, R.id.text_right_item));
        type(add, R.id.phone_number_edit, "13800000000");
        assertEquals("请选择省市区", tapForToast(add, R.id.text_right_item));
        click(add, R.id.province_city_area_ll);
        // The area picker is a PopupWindow, so it is reached through the application shadow and
        // not through a view id.
        PopupWindow picker = shadowOf(add.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        View pop = picker.getContentView();
        pickRow(pop, R.id.left_list, "广东省");
        pickRow(pop, R.id.middle_list, "深圳市");
        pickRow(pop, R.id.right_list, "福田区");
        // Choosing a district closes the picker and fills the prefix field with province, city and
        // district joined together.
        assertFalse(picker.isShowing());
        assertEquals("广东省深圳市福田区", text(add, R.id.preffix_address_tv));
        // Ticking the default box is what puts the default marker at the front of the row's
        // address.
        click(add, R.id.default_address_box);
        assertEquals("增加成功", tapForToast(add, R.id.text_right_item));
        waitClosed(add);
        back(addresses);
        ListView rows = list.findViewById(R.id.address_swipelistview);
        // The marker, the area and the detail must sit in one text view of the row, because
        // rowText separates views with spaces.
        waitUntil("the new address", () -> rows.getChildCount() > 0
                && rowText(rows, 0).contains("[默认]广东省深圳市福田区科技园1号"));

        // Tapping the row's body opens the modify screen, already filled with the saved area.
        row(rows, 0).findViewById(R.id.address_item_linear).performClick();
        Activity modify = open(list).get();
        assertEquals("广东省深圳市福田区", text(modify, R.id.preffix_address_tv));
        type(modify, R.id.detail_address_edit, "科技园2号");
        assertEquals("修改成功", tapForToast(modify, R.id.text_right_item));
        waitClosed(modify);
        back(addresses);
        waitUntil("the changed address", () -> rowText(rows, 0).contains("福田区科技园2号"));

        // Deleting the only row shows the empty hint again at once.
        assertEquals("删除成功", tapRowForToast(row(rows, 0), R.id.btn_delete));
        assertEquals(View.VISIBLE, list.findViewById(R.id.my_address_info_tv).getVisibility());
        // Pausing and resuming the screen is meant to load the list again, and an empty adapter
        // shows the server dropped the address.
        addresses.pause().resume();
        waitUntil("the list from the server", () -> rows.getAdapter().getCount() == 0);
    }

    @Test
    public void messagesListLoadMoreAndDelete() {
        ActivityController<? extends Activity> centre = registeredCentre();
        click(centre.get(), R.id.rl_message);
        Activity messages = open(centre.get()).get();
        // A new user has two messages, a welcome and a gift notice.
        waitUntil("the messages", () -> screen(messages).contains("欢迎加入") && screen(messages).contains("礼物到账"));
        // With two messages there is no next page, so the footer reports the last page and shows
        // the loaded-all text.
        assertEquals("已经是最后一页了", tapForToast(messages, R.id.swipelist_footer));
        assertTrue(screen(messages).contains("加载完毕,无更多数据"));
        ListView list = messages.findViewById(R.id.swipelistview);
        // The two messages may come in either order, so the welcome row is found by its text.
        int welcome = rowText(list, 0).contains("欢迎加入") ? 0 : 1;
        row(list, welcome).findViewById(R.id.btn_delete).performClick();
        waitUntil("the message gone", () -> !screen(messages).contains("欢迎加入"));

        messages.finish();
        // Reopening reads the list from the server, proving the delete was kept.
        click(centre.get(), R.id.rl_message);
        Activity again = open(centre.get()).get();
        waitUntil("the messages", () -> screen(again).contains("礼物到账"));
        assertFalse(screen(again).contains("欢迎加入"));
    }

    @Test
    public void myCommentsListAndDelete() {
        ActivityController<? extends Activity> centre = registeredCentre();
        String name = text(centre.get(), R.id.login_now_tv);
        // The user comments on two news items, through the app's own service.
        serve(cb -> AppApplication.getAppApiService().sendComment(pref("userId"), 1, "1", "跑了十公里", cb));
        // The first comment goes on news item "1" and this one on item "3".
        serve(cb -> AppApplication.getAppApiService().sendComment(pref("userId"), 1, "3", "记下了", cb));
        click(centre.get(), R.id.rl_comment);
        Activity comments = open(centre.get()).get();
        ListView list = comments.findViewById(R.id.swipelistview);
        waitUntil("my comments", () -> screen(comments).contains("跑了十公里") && screen(comments).contains("记下了"));
        // The later comment is expected on top, showing the user's name and the title of the news
        // item it was made on.
        String first = rowText(list, 0);
        assertTrue(first, first.contains(name) && first.contains("记下了") && first.contains("夏季养生小贴士"));
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        waitUntil("the comment gone", () -> !screen(comments).contains("记下了"));

        comments.finish();
        click(centre.get(), R.id.rl_comment);
        Activity again = open(centre.get()).get();
        waitUntil("my comments", () -> screen(again).contains("跑了十公里"));
        assertFalse(screen(again).contains("记下了"));
    }

    @Test
    public void footprintsTickUntickDeleteAndEditModeAfterDeleteAndTabSwitch() {
        ActivityController<? extends Activity> centre = registeredCentre();
        // The user reads three news items and collects two, through the app's own services.
        for (int news = 1; news <= 3; news++) {
            // A fresh variable per pass is needed because the lambda can capture only an
            // effectively final value.
            int id = news;
            // Loading a news item's details for the user is what records it in the history.
            serve(cb -> AppApplication.getAppApiService().getNewsDetails(id, pref("userId"), cb));
        }
        // Items "1" and "2" are collected, so the collections page shows two rows.
        serve(cb -> AppApplication.getAppPersonService().upateCollect(pref("userId"), 1, "1", 0, cb));
        serve(cb -> AppApplication.getAppPersonService().upateCollect(pref("userId"), 1, "2", 0, cb));
        click(centre.get(), R.id.rl_footprints);
        AppCompatActivity prints = (AppCompatActivity) open(centre.get()).get();
        View history = page(prints, 0);
        ListView rows = history.findViewById(R.id.listview_news_);
        // All three reads appear on the history page (page 0).
        waitUntil("the history", () -> rows.getChildCount() == 3);
        assertTrue(rowText(rows, 0).contains("夏季养生小贴士"));

        // Entering edit mode turns the title button into the cancel label.
        click(prints, R.id.tv_right_title);
        assertEquals("取消", text(prints, R.id.tv_right_title));
        // Deleting with nothing ticked only shows a toast.
        assertEquals("请先选择要删除的足迹", tapRowForToast(history, R.id.btn_delete));
        // Row 1 is ticked and then unticked, so only row 0 is deleted.
        tick(rows, 0);
        tick(rows, 1);
        tick(rows, 1);
        deleteTicked(history);
        assertEquals("the unticked row stays", 2, rows.getChildCount());
        assertTrue(rowText(rows, 0).contains("独家：一部新片的幕后故事"));
        assertTrue(rowText(rows, 1).contains("城市夜跑成为新风尚"));
        // After a delete the screen leaves edit mode, and the title reads edit again.
        assertEquals("编辑", text(prints, R.id.tv_right_title));
        click(prints, R.id.tv_right_title);
        assertEquals("取消", text(prints, R.id.tv_right_title));
        assertEquals(View.VISIBLE, history.findViewById(R.id.btn_delete).getVisibility());
        // A fresh edit mode carries no ticks over from before the delete.
        assertEquals("请先选择要删除的足迹", tapRowForToast(history, R.id.btn_delete));

        // Switching tabs leaves edit mode; one tap enters it again on the collections.
        click(prints, R.id.rb_collect);
        // Page 1 holds the collections, and its fragment exists once its tab has been chosen.
        View collect = page(prints, 1);
        ListView saved = collect.findViewById(R.id.listview_news_);
        waitUntil("the collections", () -> saved.getChildCount() == 2);
        // Switching tabs dropped edit mode, so one tap is enough to enter it here.
        assertEquals("编辑", text(prints, R.id.tv_right_title));
        click(prints, R.id.tv_right_title);
        assertEquals(View.VISIBLE, collect.findViewById(R.id.btn_delete).getVisibility());
        tick(saved, 0);
        deleteTicked(collect);
        assertEquals(1, saved.getChildCount());
        assertTrue(rowText(saved, 0).contains("城市夜跑成为新风尚"));
    }

    /** The view of the footprint screen's page: 0 history, 1 collections. */
    private static View page(AppCompatActivity prints, int position) {
        // The tag is the one FragmentPagerAdapter gives its pages: the pager's id and the
        // position. A page whose fragment has not been created yet yields null here.
        return prints.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_container + ":" + position).getView();
    }

    /** Taps the page's delete button and waits for the list the server sends after the delete. */
    private static void deleteTicked(View page) {
        page.findViewById(R.id.btn_delete).performClick();
        // The delete must show a dialog while it waits for the server, and its closing marks the
        // reply. If no new dialog were shown, an older dialog would be taken instead.
        Dialog deleting = ShadowDialog.getLatestDialog();
        waitUntil("the list after the delete", () -> !deleting.isShowing());
        // Runs the UI work posted after the dialog closes, so the list shows the refreshed rows.
        idleFor(0);
    }

    private static void tick(ListView rows, int position) {
        row(rows, position).findViewById(R.id.cb_delete).performClick();
        // Lets the adapter act on the checkbox click before the next tick or the delete.
        idleFor(0);
    }

    /** Taps the row of one of the area picker's lists that shows {@code name}. */
    private static void pickRow(View pop, int listId, String name) {
        ListView list = pop.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built from the adapter and not read from the screen, so a row that is
            // scrolled off is still found.
            View row = list.getAdapter().getView(i, null, list);
            View text = row.findViewById(R.id.txtArea);
            if (name.equals(((TextView) text).getText().toString())) {
                // The click goes on the area's text view, not on the row, and it moves the picker
                // to its next list or closes it.
                text.performClick();
                idleFor(0);
                return;
            }
        }
        // A name with no matching row fails the test.
        throw new AssertionError(name + " is not in the picker");
    }

    /**
     * Works like tapForToast, but for a view inside a row or a page instead of an id on an
     * activity.
     */
    static String tapRowForToast(View row, int id) {
        int before = ShadowToast.shownToastCount();
        row.findViewById(id).performClick();
        waitUntil("a toast", () -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }
}
