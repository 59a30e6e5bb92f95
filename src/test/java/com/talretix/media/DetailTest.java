/*
 * Exercises the detail screens as a user reaches them from the home tabs, using AppTestCase's
 * start, follow and waitUntil. The helpers find views by the text they show rather than by id.
 * They tap a view as a touch would: an item click on its list row, or a click on the nearest
 * ancestor with a listener. Results are read back from Robolectric shadows: the WebView's last
 * loaded URL, an ImageView's source resource, toasts, dialogs and popups. Tests that change server
 * data first log in with the stub's fixed accounts. Read-only flows run logged out.
 */
package com.talretix.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talretix.media.activity.LoginRegisterActivity;
import com.talretix.media.activity.MoreCommentActivity;
import com.talretix.media.activity.NewsDetailsActivity2;
import com.talretix.media.activity.RecommendDetailsActivity;
import com.talretix.media.activity.ShareActivity;
import com.talretix.media.activity.UserFilmActivity;
import com.talretix.media.activity.UserMediaInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The detail screens as a user reaches them from home: the detail, the related-item detail, all
 * comments, liking a comment, and share and report.
 */
public class DetailTest extends AppTestCase {

    /**
     * Child indexes in home's tab strip.
     */
    static final int NEWS = 0, MEDIA = 1, REVIEWS = 2;
    /**
     * The exact URL the detail screens load into their WebView when left. A test compares the last
     * loaded URL with it to show that the video was paused on leaving.
     */
    static final String PAUSE = "javascript:(function pause(){$('video').trigger('pause');})()";

    /** From a fresh start, taps the row {@code title} in the home tab {@code tab}; returns the detail. */
    static Activity openFromHome(int tab, String title) {
        // StartTest.launchFirstTime supplies the home screen that the splash starts.
        return open(StartTest.launchFirstTime(), tab, title);
    }

    static Activity open(Activity home, int tab, String title) {
        ((ViewGroup) home.findViewById(R.id.mRadioGroup_content)).getChildAt(tab).performClick();
        tap(home, title);
        // The tapped row must have started a screen; follow builds it.
        return follow(home);
    }

    /** Taps the list row or clickable view that shows {@code text}, scrolling lists down to it. */
    static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Each poll either taps the text or, failing that, scrolls every list about a screen down.
        // scrollLists always returns false, so polling goes on until a later pass finds the row or
        // the timeout fails the test.
        waitUntil(text, () -> tap(root, text) || scrollLists(root));
    }

    private static boolean scrollLists(View view) {
        if (view instanceof ListView) {
            ((ListView) view).setSelection(((ListView) view).getLastVisiblePosition());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
        return false;
    }

    private static boolean tap(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // From the matching TextView, walks up the parents. The first ListView met decides the
        // result. Before any ListView is reached, the first view with a click listener, the
        // TextView included, is clicked.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                ViewParent parent = v.getParent();
                if (parent instanceof ListView) {
                    ListView list = (ListView) parent;
                    int pos = list.getPositionForView(v);
                    // A text inside a header or footer gives false here. The caller then goes on
                    // searching the sibling views.
                    if (pos < list.getHeaderViewsCount() || pos >= list.getCount() - list.getFooterViewsCount()) {
                        return false;
                    }
                    // The item click passes the same view, position and id that a touch on the row
                    // would pass to onItemClick.
                    list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                    return true;
                }
                if (v.hasOnClickListeners()) {
                    // performClick reports whether a listener ran.
                    return v.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row around the shown {@code text} that holds a view {@code id}, e.g. a comment's like. */
    static View rowOf(Activity activity, String text, int id) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        // Climbs until an ancestor contains the id. The first such ancestor is the row holding
        // both views, so the like control returned belongs to this comment and not to another row.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    private static View find(View view, String text) {
        // Depth-first search in layout order. Unlike tap, it also finds hidden views.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int icon(Activity activity, int id) {
        // The resource the drawable was created from tells which icon is shown, for example the
        // collected or the uncollected one.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String loaded(Activity activity) {
        // This is the last URL the WebView was given, including javascript: URLs.
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    static void waitForToast(String text) {
        // Only the latest toast is compared, so an older matching toast does not count once
        // another toast has been shown.
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Likes the comment {@code comment} shown on the screen with two quick taps: its count rises
     * by one, once.
     */
    static void likeComment(Activity activity, String comment) {
        View like = rowOf(activity, comment, R.id.linear_right_dz);
        // Two quick taps must raise the count by exactly one. For example, "3" must become "4",
        // not "5".
        int before = Integer.parseInt(text(like, R.id.txt_dianzan_number));
        like.performClick();
        like.performClick();
        String after = String.valueOf(before + 1);
        waitUntil("comment liked", () -> after.equals(text(like, R.id.txt_dianzan_number)));
        // A third tap after the update, with 500 ms passing, must leave the raised count
        // unchanged.
        like.performClick();
        idleFor(500);
        assertEquals(after, text(like, R.id.txt_dianzan_number));
    }

    /** Writes a comment through the comment popup the tapped view opens. */
    static void writeComment(Activity activity, int opener, String comment) {
        click(activity, opener);
        // The popup is taken from the application shadow's latest shown popup, which is the one
        // the click opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.edit_send)).setText(comment);
        // Counting toasts, rather than comparing text, catches the reply's toast even when its
        // text repeats an earlier one.
        int toasts = ShadowToast.shownToastCount();
        popup.getContentView().findViewById(R.id.txt_send).performClick();
        waitUntil("comment sent", () -> ShadowToast.shownToastCount() > toasts);
        // A successful send shows this text and closes the popup.
        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    /** A logged-out tap on {@code id} shows the login prompt, whose OK opens the login screen. */
    static void asksToLogIn(Activity activity, int id) {
        click(activity, id);
        // The prompt is the latest dialog. Its OK must start the login screen, read from the
        // detail's recorded starts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Collects the shown item and uncollects it again (or the reverse); the icon follows the server. */
    static void collectAndUncollect(Activity detail) {
        int start = icon(detail, R.id.img_collect);
        // Whichever icon shows first, one tap must show the other and a second tap the first
        // again. Each wait passes only once the server's reply has switched the icon.
        int other = start == R.mipmap.news_details_sc ? R.mipmap.news_details_sc_down : R.mipmap.news_details_sc;
        click(detail, R.id.img_collect);
        waitUntil("collect toggled", () -> icon(detail, R.id.img_collect) == other);
        click(detail, R.id.img_collect);
        waitUntil("collect toggled back", () -> icon(detail, R.id.img_collect) == start);
    }

    /** The detail's comment count badge; 0 while it is hidden. */
    static int badge(Activity detail) {
        TextView badge = detail.findViewById(R.id.txt_top_right_comm_number);
        // A hidden badge reads as 0, so a first comment is counted as going from 0 to 1.
        return badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;
    }

    @Test
    public void newsRowOpensDetailWithBodyHotCommentsRelatedLikesAndPausesOnLeaving() {
        Activity detail = openFromHome(NEWS, "城市夜跑成为新风尚");
        assertTrue(detail instanceof NewsDetailsActivity2);
        waitUntil("hot comments", () -> screen(detail).contains("我也爱夜跑！"));
        assertTrue(screen(detail).contains("独家：一部新片的幕后故事"));
        assertTrue(loaded(detail).endsWith("/page/news.htm?id=1"));
        assertEquals("25", text(detail, R.id.txt_dz_number_details));
        // Two quick taps on the detail's like raise 25 to 26, not 27.
        click(detail, R.id.linear_details_dz);
        click(detail, R.id.linear_details_dz);
        assertEquals("26", text(detail, R.id.txt_dz_number_details));
        likeComment(detail, "我也爱夜跑！");
        // Leaving must finish the screen and make the pause script the last URL loaded.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertEquals(PAUSE, loaded(detail));
    }

    @Test
    public void lockedArticleShowsHeaderAndFullTextButtonAndLoggedOutActionsAskToLogIn() {
        Activity detail = openFromHome(NEWS, "独家：一部新片的幕后故事");
        waitUntil("header", () -> screen(detail).contains("导演首次讲述拍摄中的波折。"));
        assertTrue(screen(detail).contains("独家：一部新片的幕后故事"));
        assertTrue(screen(detail).contains("查看全文"));
        // A logged-out user's comment field and collect icon each lead to the login prompt.
        asksToLogIn(detail, R.id.edit_hflz);
        asksToLogIn(detail, R.id.img_collect);
    }

    @Test
    public void loggedInUserCollectsUncollectsWritesACommentAndSeesItInAllComments() {
        // The stub's fixed account is logged in before opening, so collecting and commenting reach
        // the server.
        login("13900000001", "abc123");
        Activity detail = openFromHome(NEWS, "夏季养生小贴士");
        waitUntil("the body", () -> loaded(detail) != null);
        collectAndUncollect(detail);
        int comments = badge(detail);
        writeComment(detail, R.id.edit_hflz, "多喝水说得对");
        // The posted comment raises the badge by one.
        assertEquals(comments + 1, badge(detail));
        click(detail, R.id.relative_comment_);
        Activity all = follow(detail);
        assertTrue(all instanceof MoreCommentActivity);
        waitUntil("the new comment", () -> screen(all).contains("多喝水说得对"));
    }

    @Test
    public void authorTapOpensTheCreatorsMediaPageOrTheReviewersFilmPage() {
        Activity home = StartTest.launchFirstTime();
        // One home screen serves both opens. Each open switches the tab, and follow takes the
        // intent the newest tap recorded.
        Activity media = open(home, MEDIA, "胡同里的早餐铺");
        waitUntil("media header", () -> screen(media).contains("老李看世界"));
        click(media, R.id.iv_author_header);
        assertTrue(follow(media) instanceof UserMediaInfoActivity);

        Activity review = open(home, REVIEWS, "星河远航：宇宙的浪漫");
        waitUntil("review header", () -> screen(review).contains("影迷小王"));
        assertTrue(screen(review).contains("星河远航"));
        click(review, R.id.iv_author_header);
        assertTrue(follow(review) instanceof UserFilmActivity);
    }

    @Test
    public void relatedItemOpensItsDetailWithTheSameJobsOnOneScreen() {
        Activity media = openFromHome(MEDIA, "胡同里的早餐铺");
        // The related item is found on the media detail by its text and opens a second detail.
        tap(media, "十分钟做好番茄炒蛋");
        Activity detail = follow(media);
        assertTrue(detail instanceof RecommendDetailsActivity);
        waitUntil("hot comments", () -> screen(detail).contains("学会了！"));
        String shown = screen(detail);
        assertTrue(shown, shown.contains("美食日记"));
        assertTrue(shown, shown.contains("胡同里的早餐铺"));
        // The related item's body page carries its own id.
        assertTrue(loaded(detail).endsWith("/page/media.htm?id=2"));
        assertEquals("28", text(detail, R.id.txt_dz_number_details));
        click(detail, R.id.linear_details_dz);
        click(detail, R.id.linear_details_dz);
        assertEquals("29", text(detail, R.id.txt_dz_number_details));
        likeComment(detail, "学会了！");
        asksToLogIn(detail, R.id.edit_hflz);
        click(detail, R.id.iv_author_header);
        assertTrue(follow(detail) instanceof UserMediaInfoActivity);
        click(detail, R.id.relative_comment_);
        assertTrue(follow(detail) instanceof MoreCommentActivity);
        click(detail, R.id.img_share);
        assertTrue(follow(detail) instanceof ShareActivity);
        detail.onBackPressed();
        assertEquals(PAUSE, loaded(detail));
    }

    @Test
    public void relatedDetailCollectsAndTakesAComment() {
        login("13900000002", "abc123");
        Activity news = openFromHome(NEWS, "独家：一部新片的幕后故事");
        tap(news, "周末去哪儿：郊野公园推荐");
        Activity detail = follow(news);
        waitUntil("the body", () -> loaded(detail) != null);
        collectAndUncollect(detail);
        int comments = badge(detail);
        writeComment(detail, R.id.edit_hflz, "周末就去");
        assertEquals(comments + 1, badge(detail));
    }

    @Test
    public void allCommentsPagesLikesAndWrites() {
        login("13900000001", "abc123");
        Activity detail = openFromHome(NEWS, "老街区的新咖啡馆");
        waitUntil("the body", () -> loaded(detail) != null);
        click(detail, R.id.relative_comment_);
        MoreCommentActivity all = (MoreCommentActivity) follow(detail);
        // Eleven comments are one more than the ten rows page one holds, so a second page exists.
        for (int i = 1; i <= 11; i++) {
            writeComment(all, R.id.txt_more_comment_xiepl, "第" + i + "条");
        }
        // Refreshing reloads from page one with the new comments. The 2000 ms idle runs the
        // refresh's delayed steps.
        all.onRefresh();
        idleFor(2000);
        ListView list = all.findViewById(R.id.list_view_more_comment);
        waitUntil("page 1", () -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // Scrolling to row 10 asks for the next page. The 3000 ms idle passes the load delay.
        list.smoothScrollToPosition(9);
        idleFor(3000);
        // Footers are excluded, so more than 10 rows means page two arrived.
        waitUntil("page 2", () -> list.getAdapter().getCount() - list.getFooterViewsCount() > 10);
        likeComment(all, "第11条");
        // Scrolling past row 11 asks again, and the reply is the last-page toast.
        list.smoothScrollToPosition(10);
        idleFor(3000);
        waitForToast("已经是最后一页了");
    }

    @Test
    public void shareShowsTheStandInsFailureAndReportReachesTheServer() {
        Activity detail = openFromHome(NEWS, "城市夜跑成为新风尚");
        waitUntil("the body", () -> loaded(detail) != null);
        click(detail, R.id.img_share);
        Activity share = follow(detail);
        assertTrue(share instanceof ShareActivity);
        click(share, R.id.linear_sina);
        // The toast text begins with a space, and the share screen stays open.
        assertEquals(" 分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
        click(share, R.id.linear_inform);
        // Confirming the report dialog sends the report. Its reply shows the success toast and
        // closes the share screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitForToast("举报成功");
        assertTrue(share.isFinishing());
    }
}
