/*
 * Tests the home screen's seven tabs, each a page of MainActivity's ViewPager. A tab is reached by
 * clicking it in the strip, and its fragment is asked from the pager's adapter. List pages are
 * checked by counting rows without headers and footers. They are paged by scrolling to the end,
 * which triggers the RefreshLayout load-more and shows a toast on the last page. Row and banner
 * taps are checked through the intent the home activity records, read once by started or follow.
 * One test edits the stub server's review data and takes its additions out again in finally.
 */
package com.talretix.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talretix.media.activity.DetailsWebActivity;
import com.talretix.media.activity.NewsDetailsActivity2;
import com.talretix.media.activity.UserCentryActivity;
import com.talretix.media.activity.VideoPlayDetailsActivity;
import com.talretix.media.activity.WriteFilmCommentActivity;
import com.talretix.media.bean.FirePersonsItem;
import com.talretix.media.fragment.FireCommentFragment;
import com.talretix.media.fragment.FireFreeMediaFragment;
import com.talretix.media.fragment.FireGiftFragment;
import com.talretix.media.fragment.FireNewsFragment;
import com.talretix.media.fragment.FirePersonsFragment;
import com.talretix.media.fragment.FirePressFragment;
import com.talretix.media.fragment.VideoPlayFragment;
import com.talretix.media.view.AdGallery;
import com.talretix.media.view.RefreshLayout;
import com.talretix.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


/**
 * The home screen's tabs: each reached by a tab tap from the home screen, which
 * is started as the splash starts it, against the stub server.
 */
public class HomeTabsTest extends AppTestCase {

    /**
     * Tab labels in strip order. FRAGMENTS holds each page's fragment class at the same index.
     */
    static final String[] TABS = {"火新闻", "火新煤", "火评论", "火礼品", "火电视", "火百姓", "火票务"};
    static final Class<?>[] FRAGMENTS = {FireNewsFragment.class, FireFreeMediaFragment.class,
            FireCommentFragment.class, FireGiftFragment.class, VideoPlayFragment.class,
            FirePersonsFragment.class, FirePressFragment.class};

    /**
     * The home screen, started as the splash starts it, once its news tab shows. A page two tabs
     * away loses its view, and a reply that comes after that finds none, so each page is waited
     * for before leaving it.
     */
    static MainActivity home() {
        MainActivity home = start(MainActivity.class, null);
        ViewPager pager = home.findViewById(R.id.mViewPager);
        // Tab 0's list must hold 10 rows before any test leaves it.
        firstPage((Fragment) pager.getAdapter().instantiateItem(pager, 0), R.id.listview_news_, 10);
        return home;
    }

    /** Taps the tab and returns its page's fragment. */
    static Fragment tab(MainActivity home, int index) {
        LinearLayout strip = home.findViewById(R.id.mRadioGroup_content);
        strip.getChildAt(index).performClick();
        // The 100 ms idle lets the pager finish switching before the current item is checked.
        idleFor(100);
        ViewPager pager = home.findViewById(R.id.mViewPager);
        assertEquals(index, pager.getCurrentItem());
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    static boolean highlighted(MainActivity home, int index) {
        LinearLayout strip = home.findViewById(R.id.mRadioGroup_content);
        // A tab counts as selected while its underline view is visible.
        return strip.getChildAt(index).findViewById(R.id.view_tab_color).getVisibility() == View.VISIBLE;
    }

    static int rows(ListView list) {
        // No adapter counts as 0 rows. Otherwise headers such as the banner and the loading footer
        // are left out: 13 items with 1 header and no footer give 12.
        return list.getAdapter() == null ? 0
                : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The texts of the list's row (counted after the headers). */
    static String row(ListView list, int row) {
        StringBuilder out = new StringBuilder();
        // The adapter builds a fresh row view (no convertView), so rows that are off screen can be
        // read too. Texts are joined by spaces, with a trailing space.
        texts(list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list), out);
        return out.toString();
    }

    static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Shows the first page of the tab's list and returns the list. */
    static ListView firstPage(Fragment tab, int listId, int rows) {
        ListView list = tab.getView().findViewById(listId);
        // Waits for exactly this count, so a list showing more rows than expected also times out.
        waitUntil(rows + " rows", () -> rows(list) == rows);
        return list;
    }

    /** Scrolls to the end twice: the first asks for the next page, the second is told it was the last. */
    static void pageToEnd(Fragment tab, ListView list, int rowsAfter) {
        // Clearing toasts first lets the assertNull below see only toasts from this paging.
        ShadowToast.reset();
        scrollToEnd(list);
        // A zero footer count means the loading footer is gone, so the page reply has landed.
        waitUntil("the next page", () -> rows(list) == rowsAfter && list.getFooterViewsCount() == 0);
        assertNull(ShadowToast.getTextOfLatestToast());
        scrollToEnd(list);
        // The second scroll must not add rows; it only shows the last-page toast.
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
    }

    static void tapRow(ListView list, int row) {
        int position = list.getHeaderViewsCount() + row;
        // The row view comes from the adapter rather than the screen, and the item id is passed as
        // 0.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        idleFor(100);
    }

    static Intent started(Activity activity, Class<?> type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Fails unless the next recorded start names this class. Reading the start also removes
        // it.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static void assertDetail(Activity activity, int newsId, int fromFlag) {
        Intent next = started(activity, NewsDetailsActivity2.class);
        // The -1 defaults make a missing extra fail. For example, news row 2 must carry newsId 3
        // and from_flag 31, media 32, reviews 33.
        assertEquals(newsId, next.getIntExtra("newsId", -1));
        assertEquals(fromFlag, next.getIntExtra("from_flag", -1));
    }

    /** Taps the banner at the index in the list's header. */
    static void tapBanner(ListView list, int index) {
        // Scrolling to the top makes the header with the gallery a laid-out child, since find
        // searches only attached children.
        list.setSelection(0);
        idleFor(100);
        AdGallery gallery = find(list, AdGallery.class);
        gallery.getChildAt(index).performClick();
        idleFor(100);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeHasSevenTabsEachWithItsPageAndTapOrSwipeSelects() {
        // Home is reached through the splash path here rather than by starting MainActivity
        // directly.
        MainActivity home = (MainActivity) StartTest.launchFirstTime();
        LinearLayout strip = home.findViewById(R.id.mRadioGroup_content);
        assertEquals(TABS.length, strip.getChildCount());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(TABS[i], ((TextView) strip.getChildAt(i).findViewById(R.id.txt_tab_name)).getText());
            Fragment page = tab(home, i);
            assertTrue(TABS[i], FRAGMENTS[i].isInstance(page));
            for (int j = 0; j < TABS.length; j++) {
                // Exactly the tapped tab is highlighted.
                assertEquals(TABS[j], i == j, highlighted(home, j));
            }
            ListView list = find(page.getView(), ListView.class);
            // Pages without a ListView skip the wait. Each page with a list shows rows before the
            // next tab is tapped, following the rule in home().
            if (list != null) {
                waitUntil(TABS[i] + " list", () -> rows(list) > 0);
            }
        }
        ViewPager pager = home.findViewById(R.id.mViewPager);
        // After the loop the pager is on the last tab (6). Dragging right by 70 % of its width
        // moves one page back, to 5.
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        idleFor(1000);
        assertEquals(5, pager.getCurrentItem());
        assertTrue(highlighted(home, 5));
        assertFalse(highlighted(home, 6));

        // The title bar's left image opens the user centre.
        click(home, R.id.title_left_img);
        started(home, UserCentryActivity.class);
    }

    @Test
    public void newsTabPagesOpensRowsAndBannersIncludingAWebLink() throws Exception {
        MainActivity home = home();
        Fragment news = tab(home, 0);
        ListView list = firstPage(news, R.id.listview_news_, 10);
        assertTrue(row(list, 0).contains("城市夜跑成为新风尚"));
        // Page two takes the news list from 10 to 12 rows.
        pageToEnd(news, list, 12);

        tapRow(list, 2);
        assertDetail(home, 3, 31);
        tapBanner(list, 0);
        assertDetail(home, 1, 31);

        tapBanner(list, 1);
        Activity web = follow(home);
        assertTrue(web instanceof DetailsWebActivity);
        // The second banner is a web link: the web screen loads the stub server's address plus
        // this path.
        String link = System.getProperty("media.server") + "/page/news.htm?id=7";
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void mediaTabPagesAndOpensArticles() {
        MainActivity home = home();
        Fragment media = tab(home, 1);
        ListView list = firstPage(media, R.id.listview_fire_media_, 4);
        pageToEnd(media, list, 4);
        tapRow(list, 0);
        assertDetail(home, 1, 32);
        tapBanner(list, 0);
        assertDetail(home, 2, 32);
    }

    @Test
    public void reviewTabPagesOpensReviewsAndTheReviewForm() {
        MainActivity home = home();
        Fragment reviews = tab(home, 2);
        ListView list = firstPage(reviews, R.id.listview_news_, 3);
        pageToEnd(reviews, list, 3);
        tapRow(list, 2);
        assertDetail(home, 3, 33);
        reviews.getView().findViewById(R.id.img_create_comment).performClick();
        idleFor(100);
        started(home, WriteFilmCommentActivity.class);
    }

    @Test
    public void reviewTabAsksAgainForThePageThatFoundNoNetworkAndOutlivesAPullUpItLeft() {
        List<JsonObject> added = new ArrayList<>();
        int[] approved = {0};
        // Copies the first review eight times with ids 100 to 107 and status 3, appends the
        // copies, and then counts the reviews with status 3. That count is the row total the list
        // must reach once paged.
        StubServer.edit(t -> {
            for (int i = 0; i < 8; i++) {
                JsonObject review = new JsonParser().parse(t.get("reviews").get(0).toString())
                        .getAsJsonObject();
                review.addProperty("commentFilmId", 100 + i);
                review.addProperty("status", 3);
                added.add(review);
            }
            t.get("reviews").addAll(added);
            for (JsonObject review : t.get("reviews")) {
                approved[0] += review.get("status").getAsInt() == 3 ? 1 : 0;
            }
        });
        try {
            MainActivity home = home();
            Fragment reviews = tab(home, 2);
            ListView list = firstPage(reviews, R.id.listview_news_, 10);
            ConnectivityManager manager =
                    (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo online = manager.getActiveNetworkInfo();
            ShadowConnectivityManager network = shadowOf(manager);
            // With no active network the app's load-more shows the no-network toast instead of
            // asking the server.
            network.setActiveNetworkInfo(null);
            scrollToEnd(list);
            assertEquals(home.getString(R.string.no_newwork), ShadowToast.getTextOfLatestToast());
            // With the network back, the next scroll to the end asks for the same page again. The
            // list then holds every counted review.
            network.setActiveNetworkInfo(online);
            scrollToEnd(list);
            waitUntil("page 2", () -> rows(list) == approved[0]);

            // A pull-up on the last page, then the tab is left before its delay ends.
            list.setSelection(list.getCount() - 1);
            idleFor(100);
            ((RefreshLayout) reviews.getView().findViewById(R.id.swipe_refresh_view))
                    .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            // Tab 0 is shown before the 2 s delay ends. After the delay, going back to tab 2 must
            // show the full list again.
            tab(home, 0);
            idleFor(2100);
            firstPage(tab(home, 2), R.id.listview_news_, approved[0]);
        } finally {
            // Removes the added copies even when the test fails, so other tests see the original
            // reviews.
            StubServer.edit(t -> t.get("reviews").removeAll(added));
        }
    }

    @Test
    public void giftTabShowsTwoGiftsARowUnderItsBanner() {
        MainActivity home = home();
        Fragment gifts = tab(home, 3);
        ListView list = firstPage(gifts, R.id.listview_fire_gift, 2);
        assertTrue(find(list, AdGallery.class) != null);
        String first = row(list, 0);
        // A single list row holds two gifts, so both names appear in row 0.
        assertTrue(first, first.contains("电影兑换券") && first.contains("定制水杯"));

        // Leaving the tab and coming back must rebuild the banner on the new view.
        tab(home, 0);
        ListView again = firstPage(tab(home, 3), R.id.listview_fire_gift, 2);
        waitUntil("the banner again", () -> find(again, AdGallery.class) != null);
    }

    @Test
    public void ticketTabLeadsBackToTheNewsTab() {
        MainActivity home = home();
        Fragment ticket = tab(home, 6);
        assertTrue(screen(home).contains("返回火新闻"));
        ticket.getView().findViewById(R.id.btn_fire_press_back).performClick();
        idleFor(100);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.mViewPager)).getCurrentItem());
        assertTrue(highlighted(home, 0));
        assertFalse(highlighted(home, 6));
    }

    @Test
    public void filmTabPagesAndOpensTheDetailScreen() {
        MainActivity home = home();
        Fragment films = tab(home, 4);
        ListView list = firstPage(films, R.id.listview_news_, 4);
        assertTrue(row(list, 0).contains("星河远航"));
        pageToEnd(films, list, 4);
        tapRow(list, 0);
        started(home, NewsDetailsActivity2.class);

        tab(home, 0);
        ListView again = firstPage(tab(home, 4), R.id.listview_news_, 4);
        waitUntil("the banner again", () -> {
            // Each poll scrolls back to the top, because the header banner is a child only while
            // it is on screen.
            again.setSelection(0);
            return find(again, AdGallery.class) != null;
        });
    }

    @Test
    public void peopleTabSwitchesListsFromPageOneAndOpensTheVideoDetail() {
        MainActivity home = home();
        Fragment people = tab(home, 5);
        ListView list = firstPage(people, R.id.listview_news_, 3);
        people.getView().findViewById(R.id.ll_firest_video).performClick();
        // Choosing the hottest order changes which video heads the list. Each order then pages to
        // its end separately.
        waitUntil("the hottest first", () -> row(list, 0).contains("山村女教师"));
        pageToEnd(people, list, 3);
        people.getView().findViewById(R.id.ll_newest_video).performClick();
        waitUntil("the newest first", () -> row(list, 0).contains("手艺人的一天"));
        pageToEnd(people, list, 3);

        // Leaving and coming back must keep both order switches and paging working on the new
        // view.
        tab(home, 0);
        people = tab(home, 5);
        ListView again = firstPage(people, R.id.listview_news_, 3);
        people.getView().findViewById(R.id.ll_firest_video).performClick();
        waitUntil("the hottest first again", () -> row(again, 0).contains("山村女教师"));
        pageToEnd(people, again, 3);

        // The tapped item's hits plus one is the play count the video detail is expected to show.
        int plays = ((FirePersonsItem) again.getAdapter().getItem(again.getHeaderViewsCount())).hits + 1;
        tapRow(again, 0);
        Activity detail = follow(home);
        assertTrue(detail instanceof VideoPlayDetailsActivity);
        waitUntil("the video detail", () -> screen(detail).contains("山村女教师"));
        String shown = screen(detail);
        // The detail's text must hold the play count, the "(77)" figure and the description.
        assertTrue(shown, shown.contains("播放量：" + plays) && shown.contains("(77)")
                && shown.contains("简介：二十年守护一所学校。"));
    }
}
