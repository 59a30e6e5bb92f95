/*
 * Drives the self-media screens end to end under Robolectric against StubServer, seeding or
 * changing its "users", "accounts" and "media" tables through StubServer.edit and then checking
 * both what the screens show and what the server stored. Each test enters through the user centre
 * or StartTest's launch sequence, follows each started activity with follow, and waits on
 * asynchronous loads with waitUntil. Articles a test inserts are kept in added, and
 * removeAddedArticles takes them back out after every test, so ids and per-status counts stay as
 * seeded. The static helpers are steps shared by the tests, such as picking photos and areas and
 * reading list rows.
 */
package com.talretix.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Spinner;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talretix.media.activity.ApplyAccountActivity;
import com.talretix.media.activity.ApplyActSuccessActivity;
import com.talretix.media.activity.DetailsWebActivity;
import com.talretix.media.activity.FreeMediaAccountActivity;
import com.talretix.media.activity.FreeMediaInfoActivity;
import com.talretix.media.activity.NewsDetailsActivity2;
import com.talretix.media.activity.TakePhotoActivity;
import com.talretix.media.activity.UserMediaInfoActivity;
import com.talretix.media.bean.FireFreeMediaItem;
import com.talretix.media.bean.FreeMediaArticle;
import com.talretix.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Self-media jobs: the account home by status, my articles, account info, applying for or
 * updating an account, and a creator's page, each reached from the program's start.
 */
public class SelfMediaTest extends AppTestCase {

    /**
     * Holds the very objects addArticles put into the server's media table, so that removeAll
     * after the test matches them; JUnit makes a new instance per test, so the list starts empty
     * each time.
     */
    private final List<JsonObject> added = new ArrayList<>();

    @After
    public void removeAddedArticles() {
        // Runs after every test; when a test added nothing the list is empty and the table is left
        // unchanged.
        StubServer.edit(t -> t.get("media").removeAll(added));
    }

    @Test
    public void applyFromUserCentreThenPendingHome() throws Exception {
        // A freshly registered user has no account yet, so the media row in the user centre leads
        // to the application form.
        String mobile = register();
        Activity centre = userCentre(mobile);
        click(centre, R.id.media_ll);
        Activity apply = follow(centre);
        assertTrue(apply instanceof ApplyAccountActivity);
        fillForm(apply);
        // Submitting before an area is chosen only shows the no_address toast.
        click(apply, R.id.tv_right_title);
        assertEquals(apply.getString(R.string.no_address), ShadowToast.getTextOfLatestToast());
        // Positions 2, 1 and 3 in the province, city and area lists give the address asserted next
        // and the areaCode asserted after the submission succeeds.
        pickArea(apply, 2, 1, 3);
        assertEquals("广东省深圳市南山区", text(apply, R.id.tv_address));
        // An account made meanwhile elsewhere: the server refuses; the form stays, its dialog closed.
        JsonObject stray = new JsonParser().parse("{\"accountId\":-1,\"status\":2}").getAsJsonObject();
        // The stray account is owned by the new user, so the server refuses the application and
        // the app shows "上传失败".
        StubServer.edit(t -> t.get("accounts").add(with(stray, "userId", user(t, mobile).get("id"))));
        click(apply, R.id.tv_right_title);
        waitUntil("the refusal", () -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the progress dialog is closed and the form stays open, so the same
        // submission can be retried.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(apply.isFinishing());
        // with() changed stray in place, so the object in the table is stray itself and remove
        // finds it.
        StubServer.edit(t -> t.get("accounts").remove(stray));
        click(apply, R.id.tv_right_title);
        waitUntil("the success page", () -> apply.isFinishing());
        Activity done = follow(apply);
        assertTrue(done instanceof ApplyActSuccessActivity);
        assertTrue(screen(done), screen(done).contains("提交成功"));
        click(done, R.id.btn_go_back);
        assertTrue(done.isFinishing());
        // The stored account has status 2 and industryId 2; the industry comes from spinner
        // position 1 chosen in fillForm.
        JsonObject acc = account(mobile);
        assertEquals("2", acc.get("status").getAsString());
        assertEquals("440000440300440305", acc.get("areaCode").getAsString());
        assertEquals("2", acc.get("industryId").getAsString());

        // Pausing and resuming the centre makes it load its data again; after that, the media row
        // is expected to open the account home instead of the form.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(centre);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(centre);
        Activity home = mediaRow(centre);
        assertTrue(home instanceof FreeMediaAccountActivity);
        waitUntil("the header", () -> screen(home).contains("火星观察"));
        assertTrue(screen(home).contains("待审核"));
        assertTrue(screen(home).contains("账号正在审核中"));
    }

    @Test
    public void rejectedHomeUpdatesTheAccount() throws Exception {
        String mobile = register();
        // The rejected account keeps a head image on the stub server, so the test can later check
        // that uploading a new header changed it.
        String oldHead = System.getProperty("media.server") + "/img/blue.png";
        StubServer.edit(t -> {
            JsonObject a = null;
            int id = 0;
            // The largest accountId found gives the copy an id no seeded account uses.
            for (JsonObject o : t.get("accounts")) {
                id = Math.max(id, o.get("accountId").getAsInt());
                // Parsing the printed JSON makes a deep copy, so the changes below leave account 1
                // untouched; the test relies on account 1 being seeded.
                if (o.get("accountId").getAsInt() == 1) a = new JsonParser().parse(o.toString()).getAsJsonObject();
            }
            a.addProperty("accountId", id + 1);
            a.addProperty("userId", user(t, mobile).get("id").getAsInt());
            a.addProperty("name", "被驳回的号");
            a.addProperty("headImgPath", oldHead);
            // Status 4 is the rejected state that the home shows as "驳回".
            a.addProperty("status", 4);
            t.get("accounts").add(a);
        });
        Activity home = mediaRow(userCentre(mobile));
        waitUntil("the header", () -> screen(home).contains("被驳回的号"));
        assertTrue(screen(home), screen(home).contains("驳回"));
        // A rejected account's home has no article tabs.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.mRadioGroup_content)).getChildCount());

        click(home, R.id.btn_update);
        Activity form = follow(home);
        // The update form is filled from the stored account; waiting on the name field means the
        // load has finished.
        waitUntil("the account's data in the form", () -> text(form, R.id.et_fire_account).equals("被驳回的号"));
        assertEquals("110101198510120011", text(form, R.id.et_id_card));
        type(form, R.id.et_fire_introduction, "记录身边的新鲜事，每天一篇。");
        type(form, R.id.et_assist_material, material());
        photo(form, R.id.iv_fire_header);
        photo(form, R.id.iv_id_card_img);
        pickArea(form, 0, 0, 1);
        assertEquals("北京市东城区", text(form, R.id.tv_address));
        click(form, R.id.cb_info);
        click(form, R.id.btn_agree);
        waitUntil("the success page", () -> form.isFinishing());
        assertTrue(follow(form) instanceof ApplyActSuccessActivity);
        JsonObject acc = account(mobile);
        assertEquals("2", acc.get("status").getAsString());
        // Picking positions 0, 0 and 1 gives "北京市东城区" and this stored areaCode.
        assertEquals("110100110101", acc.get("areaCode").getAsString());
        // A new header photo was uploaded in place of the old head image.
        assertNotEquals(oldHead, acc.get("headImgPath").getAsString());
    }

    @Test
    public void approvedHomeShowsTabsWithCountsAndMyArticles() {
        // Eleven extra approved articles push the approved tab past one ten-row page, so its
        // second page is also loaded.
        addArticles(11);
        // n is indexed by status: n[2] pending, n[3] approved and n[4] refused, matching the tab
        // labels.
        int[] n = counts();
        // The seeded user 13900000002 owns account 1, which is approved and shows the article
        // tabs.
        Activity home = mediaRow(userCentre("13900000002"));
        assertTrue(home instanceof FreeMediaAccountActivity);
        waitUntil("the tab counts", () -> screen(home).contains("通过(" + n[3] + ")"));
        assertTrue(screen(home), screen(home).contains("不通过(" + n[4] + ") | 待审核(" + n[2] + ")"));
        assertTrue(screen(home).contains("老李看世界"));

        ListView passed = articles(home, "通过");
        waitUntil("the first page", () -> passed.getAdapter() != null && rows(passed) == 10);
        // Scrolling to the end of the list loads the next page.
        scrollToEnd(passed);
        waitUntil("the second page", () -> rows(passed) == n[3]);
        // Row 0 is the seeded article with mediaId 1. The added articles have higher ids and fill
        // the last rows.
        assertEquals("审核通过", status(passed, 0));
        JsonObject last = added.get(added.size() - 1);
        assertEquals(last.get("title").getAsString(), title(passed, n[3] - 1));
        // Binds a fresh view for the last row and taps its delete button, which removes the
        // article from the server and the list.
        passed.getAdapter().getView(n[3] - 1, null, passed).findViewById(R.id.btn_delete).performClick();
        waitUntil("the deleted row to go", () -> rows(passed) == n[3] - 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The deleted article is no longer in the server's table, so removeAddedArticles has
        // nothing left to remove for it.
        StubServer.edit(t -> assertFalse(t.get("media").contains(last)));

        // Tapping the seeded article opens the web detail page, which carries mediaId 1 and loads
        // the detail URL for that id.
        tapRow(passed, 0);
        Activity page = follow(home);
        assertTrue(page instanceof DetailsWebActivity);
        assertEquals(1, page.getIntent().getIntExtra("mediaId", 0));
        WebView web = page.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/appOwnMedia/getMediaDetail.htm?mediaId=1"));

        ((ViewGroup) home.findViewById(R.id.mRadioGroup_content)).getChildAt(1).performClick();
        // Gives the tab switch time to create the refused tab's fragment before it is looked up by
        // its label.
        idleFor(100);
        ListView refused = articles(home, "不通过");
        waitUntil("the refused articles", () -> refused.getAdapter() != null && rows(refused) == n[4]);
        assertEquals("未通过：一篇草稿", title(refused, 0));
        assertEquals("未通过", status(refused, 0));
        ((ViewGroup) home.findViewById(R.id.mRadioGroup_content)).getChildAt(2).performClick();
        idleFor(100);
        ListView pending = articles(home, "待审核");
        waitUntil("the pending articles", () -> pending.getAdapter() != null && rows(pending) == n[2]);
        assertEquals("待审核：周末市集见闻", title(pending, 0));
        assertEquals("待审核", status(pending, 0));
    }

    @Test
    public void accountInfoFromTheHomeAvatar() {
        // The seeded owner of account 1, whose home header shows its name once its data has
        // loaded.
        Activity home = mediaRow(userCentre("13900000002"));
        waitUntil("the header", () -> screen(home).contains("老李看世界"));
        click(home, R.id.iv_header);
        Activity info = follow(home);
        assertTrue(info instanceof FreeMediaInfoActivity);
        // The assist text is checked first because it shows the details have arrived; the fields
        // after it show contact data partly masked with asterisks.
        waitUntil("the details", () -> text(info, R.id.tv_assist).equals("从业十年"));
        assertEquals("老李看世界", text(info, R.id.tv_name));
        assertEquals("新闻资讯", text(info, R.id.tv_filed));
        assertEquals("记录身边的新鲜事。", text(info, R.id.tv_introduction));
        assertEquals("老*", text(info, R.id.tv_realname));
        assertEquals("11******01", text(info, R.id.tv_idcardnum));
        assertEquals("13******00", text(info, R.id.tv_operators_phone));
        assertEquals("li@example.com", text(info, R.id.tv_operators_mail));
        assertEquals("微信******", text(info, R.id.tv_other_contact));
    }

    @Test
    public void creatorPageFromAnArticleAuthor() {
        addArticles(11);
        // The approved count of account 1 includes the eleven added articles, which the creator
        // page lists too.
        int approved = counts()[3];
        Activity home = StartTest.launchFirstTime();
        ((ViewGroup) home.findViewById(R.id.mRadioGroup_content)).getChildAt(1).performClick();
        idleFor(100);
        ViewPager pager = home.findViewById(R.id.mViewPager);
        // instantiateItem returns the fragment the adapter holds for page 1, so its list can be
        // read.
        Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        ListView feed = tab.getView().findViewById(R.id.listview_fire_media_);
        // Waits until the seeded article with mediaId 1 is in the feed, then taps its own
        // position.
        waitUntil("the media feed", () -> position(feed, 1) >= 0);
        tapRow(feed, position(feed, 1));
        Activity detail = follow(home);
        assertTrue(detail instanceof NewsDetailsActivity2);
        // The test expects from_flag 32 both here and on the intent that the creator page starts.
        assertEquals(32, detail.getIntent().getIntExtra("from_flag", 0));
        waitUntil("the article", () -> screen(detail).contains("胡同里的早餐铺"));
        click(detail, R.id.iv_author_header);
        Activity page = follow(detail);
        assertTrue(page instanceof UserMediaInfoActivity);
        ListView list = page.findViewById(R.id.listview_news_);
        // The creator page also loads ten articles per page.
        waitUntil("the first page", () -> list.getAdapter() != null && rows(list) == 10);
        assertTrue(screen(page).contains("老李看世界 | 记录身边的新鲜事。"));
        scrollToEnd(list);
        waitUntil("the second page", () -> rows(list) == approved);

        // Position 0 is the profile header, so tapping it starts nothing.
        tapRow(list, 0);
        assertNull(shadowOf(page).getNextStartedActivity());
        // Header count plus approved minus 1 is the last article. For example, with one header and
        // 12 approved articles the tap goes to position 12, which is the last added article.
        tapRow(list, list.getHeaderViewsCount() + approved - 1);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(NewsDetailsActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(added.get(added.size() - 1).get("mediaId").getAsInt(), next.getIntExtra("newsId", 0));
        assertEquals(32, next.getIntExtra("from_flag", 0));
    }

    // ---- steps ----

    /** Registers a new user through the server's own routes; returns the mobile number. */

    /** A copy of the stored account of the user with this mobile, or null. */
    static JsonObject account(String mobile) {
        // A one-element array lets the lambda hand back its result, since a lambda cannot assign a
        // local variable.
        JsonObject[] out = new JsonObject[1];
        StubServer.edit(t -> {
            String id = user(t, mobile).get("id").getAsString();
            for (JsonObject a : t.get("accounts")) {
                // Copies the match so callers cannot change the server's data; if several accounts
                // match, the last wins, and null is returned when none does.
                if (a.get("userId").getAsString().equals(id)) out[0] = new JsonParser().parse(a.toString()).getAsJsonObject();
            }
        });
        return out[0];
    }

    /** Logs in, starts the program and opens the user centre from home's left title button. */
    static Activity userCentre(String mobile) {
        // Every test user shares this password.
        login(mobile, "abc123");
        Activity home = StartTest.launchFirstTime();
        click(home, R.id.title_left_img);
        Activity centre = follow(home);
        // The centre's loading dialog closing means its user data has arrived.
        waitUntil("the user centre's data", () -> !ShadowDialog.getLatestDialog().isShowing());
        return centre;
    }

    /**
     * Opens whatever the media row leads to: the application form for a user without an account,
     * else the account home.
     */
    static Activity mediaRow(Activity centre) {
        waitUntil("the user centre's data", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(centre, R.id.media_ll);
        return follow(centre);
    }

    /** Fills every field but the area: texts, both photos, the second field in the picker, agree. */
    static void fillForm(Activity apply) throws Exception {
        type(apply, R.id.et_fire_account, "火星观察");
        type(apply, R.id.et_fire_introduction, "每天带你看一看火星上的新鲜事。");
        type(apply, R.id.et_assist_material, material());
        photo(apply, R.id.iv_fire_header);
        photo(apply, R.id.iv_id_card_img);
        Spinner field = apply.findViewById(R.id.sp_field);
        // The field list comes from the server, so the test waits until it has more than one entry
        // before picking position 1.
        waitUntil("the fields", () -> field.getAdapter().getCount() > 1);
        field.setSelection(1);
        idleFor(100);
        type(apply, R.id.et_operators_name, "张火星");
        type(apply, R.id.et_id_card, "440305199001011234");
        type(apply, R.id.et_operators_phone, "13712345678");
        type(apply, R.id.et_operators_mail, "mars@example.com");
        type(apply, R.id.et_other_contact, "微信mars");
        click(apply, R.id.cb_info);
    }

    /**
     * Repeats an 18-character sentence until the text has at least 100 characters: 18, 36, 54, 72,
     * 90, then 108, which is six copies.
     */
    static String material() {
        StringBuilder material = new StringBuilder();
        while (material.length() < 100) material.append("十年写作经验，曾在多家媒体发表文章。");
        return material.toString();
    }

    /** Taps the photo, picks a picture in TakePhotoActivity's album and hands its result back. */
    static void photo(Activity apply, int id) throws Exception {
        click(apply, id);
        // The photo tap starts TakePhotoActivity for a result; the shadow records that request.
        ShadowActivity.IntentForResult ask = shadowOf(apply).getNextStartedActivityForResult();
        // Robolectric does not launch started activities itself, so the photo screen is started by
        // hand with the form's intent.
        TakePhotoActivity take = start(TakePhotoActivity.class, ask.intent);
        click(take, R.id.btn_take_photo_album);
        Intent pick = shadowOf(take).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // Copies the red.png resource stored next to StubServer into the cache directory, so the
        // album result points to a real file.
        try (InputStream in = StubServer.class.getResourceAsStream("red.png");
             OutputStream out = new FileOutputStream(picture)) {
            byte[] b = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        }
        // Hands back the album pick as a file URI; the photo screen then finishes with its own
        // result.
        shadowOf(take).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(take.isFinishing());
        // Passes the photo screen's result code and data back to the form, as if that screen had
        // returned normally.
        shadowOf(apply).receiveResult(ask.intent, shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
    }

    /** Opens the area popup and taps a province, a city and an area, by position. */
    static void pickArea(Activity apply, int province, int city, int area) {
        click(apply, R.id.ll_chose_address);
        // The area picker is a popup window, so its lists are reached through the latest popup's
        // content view.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapArea(popup.findViewById(R.id.left_list), province);
        tapArea(popup.findViewById(R.id.middle_list), city);
        tapArea(popup.findViewById(R.id.right_list), area);
    }

    private static void tapArea(ListView list, int position) {
        // Binds a fresh view for the position and clicks its txtArea text view, not the list item.
        list.getAdapter().getView(position, null, list).findViewById(R.id.txtArea).performClick();
    }

    /** Adds approved articles to the seeded account 1, after its own; removed after the test. */
    void addArticles(int count) {
        StubServer.edit(t -> {
            int id = 0;
            // The highest existing mediaId; new articles count up from it, so their ids never
            // clash and they sort after account 1's own.
            for (JsonObject m : t.get("media")) id = Math.max(id, m.get("mediaId").getAsInt());
            for (int k = 1; k <= count; k++) {
                // Status 3 is approved, in account 1.
                JsonObject m = new JsonParser().parse("{\"accountId\":1,\"status\":3,\"hits\":1,\"hitsGood\":0,"
                        + "\"price\":0,\"dataStr\":\"2024-06-01 08:00\",\"contentTxt\":\"正文\",\"imgPaths\":[]}").getAsJsonObject();
                m.addProperty("mediaId", id + k);
                m.addProperty("title", "测试文章" + k);
                t.get("media").add(m);
                // The same object goes into added, so removeAll later matches the stored one.
                added.add(m);
            }
        });
    }

    /** The seeded account 1's articles, counted by status. */
    static int[] counts() {
        // Status values 0 to 4 index the array directly.
        int[] n = new int[5];
        StubServer.edit(t -> {
            for (JsonObject m : t.get("media")) if (m.get("accountId").getAsInt() == 1) n[m.get("status").getAsInt()]++;
        });
        return n;
    }

    /**
     * Adds the member to o itself and returns o, so a call can be nested in an add.
     */
    static JsonObject with(JsonObject o, String name, JsonElement value) {
        o.add(name, value);
        return o;
    }

    /**
     * Linear search of the users table; null when no user has this mobile.
     */
    static JsonObject user(Map<String, List<JsonObject>> t, String mobile) {
        for (JsonObject u : t.get("users")) {
            if (u.get("mobile").getAsString().equals(mobile)) return u;
        }
        return null;
    }

    /** The article list of the account home's tab with this label. */
    static ListView articles(Activity home, String tab) {
        // Each tab's fragment is tagged with its label, such as "通过".
        Fragment f = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tab);
        return f.getView().findViewById(R.id.swipelistview);
    }

    static int rows(ListView list) {
        // Counts only article rows. For example, 12 items with one header and one footer give 10;
        // before an adapter is set the count is 0.
        return list.getAdapter() == null ? 0
                : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static String title(ListView list, int row) {
        Object item = list.getAdapter().getItem(list.getHeaderViewsCount() + row);
        // Items that are not articles are compared by their string form.
        return item instanceof FreeMediaArticle ? ((FreeMediaArticle) item).title : String.valueOf(item);
    }

    /** The review status that the row shows. */
    static String status(ListView list, int row) {
        // Binds a fresh view, which works for rows that are off screen as well.
        View view = list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
        return ((TextView) view.findViewById(R.id.tv_freemedia_status)).getText().toString();
    }

    /** The list position of the feed item with this mediaId, or -1. */
    static int position(ListView list, int mediaId) {
        // Returns -1 when the adapter is missing or no item has this id.
        for (int p = 0; list.getAdapter() != null && p < list.getCount(); p++) {
            Object item = list.getAdapter().getItem(p);
            if (item instanceof FireFreeMediaItem && ((FireFreeMediaItem) item).mediaId == mediaId) return p;
        }
        return -1;
    }

    /** Taps a list row as the user does: its own view when laid out, else a freshly bound one. */
    static void tapRow(ListView list, int position) {
        // getChildAt returns null for a row that is off screen, and then a freshly bound view
        // stands in.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        // Lets the click's handlers run before the caller checks what was started.
        idleFor(10);
    }

}
