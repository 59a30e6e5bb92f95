/*
 * Hosts the main screen, a horizontally scrolling strip of channel tabs above a ViewPager that has
 * one fragment page per channel. onCreate reads the window width, sizes each tab to a fifth of it
 * and binds the views. It then builds the pager, the channel list, the tabs and the fragments, in
 * that order. Tabs and pages are both built from userChannelList in the same order, and each tab's
 * view id is its index. A tab click and a page swipe therefore resolve to the same index, and both
 * go through selectTab, which centres and highlights that tab. The toolbar buttons open the user
 * centre and a details screen.
 */
package com.talretix.media;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.activity.NewsDetailsActivity;
import com.talretix.media.activity.UserCentryActivity;
import com.talretix.media.adapter.NewsFragmentPagerAdapter;
import com.talretix.media.bean.ChannelItem;
import com.talretix.media.bean.FirstEventBus;
import com.talretix.media.fragment.FireCommentFragment;
import com.talretix.media.fragment.FireFreeMediaFragment;
import com.talretix.media.fragment.FireGiftFragment;
import com.talretix.media.fragment.FireNewsFragment;
import com.talretix.media.fragment.FirePersonsFragment;
import com.talretix.media.fragment.FirePressFragment;
import com.talretix.media.fragment.VideoPlayFragment;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.ColumnHorizontalScrollView;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each name is both a tab title and the key that setFragment matches to choose a page's
     * fragment class.
     */
    private static final String ItemName = "\u706b\u65b0\u95fb";
    private static final String ItemName1 = "\u706b\u7535\u89c6";
    private static final String ItemName4 = "\u706b\u65b0\u7164";
    private static final String ItemName5 = "\u706b\u767e\u59d3";
    private static final String ItemName7 = "\u706b\u793c\u54c1";
    private static final String ItemName8 = "\u706b\u8bc4\u8bba";
    @InjectView(R.id.mRadioGroup_content)
    LinearLayout mRadioGroupContent;
    @InjectView(R.id.mColumnHorizontalScrollView)
    ColumnHorizontalScrollView mColumnHorizontalScrollView;
    @InjectView(R.id.shade_left)
    ImageView shadeLeft;
    @InjectView(R.id.shade_right)
    ImageView shadeRight;
    @InjectView(R.id.rl_column)
    RelativeLayout rlColumn;
    @InjectView(R.id.button_more_columns)
    ImageView buttonMoreColumns;
    @InjectView(R.id.ll_more_columns)
    LinearLayout llMoreColumns;
    @InjectView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Filled by initColumnData. Its order fixes both the tab order and the page order.
     */
    private ArrayList<ChannelItem> userChannelList = new ArrayList<ChannelItem>();
    public static final int CHANNELREQUEST = 1;
    private ArrayList<View> mViewList = new ArrayList<View>();
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is marked when the tabs are
     * built.
     */
    private int columnSelectIndex = 0;
    public static final int CHANNELRESULT = 10;
    private int mScreenWidth = 0;
    private int mItemWidth = 0;

    private NewsFragmentPagerAdapter mAdapetr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mScreenWidth = Utily.getWindowsWidth(this);
        // Tab width is one fifth of the screen. For example, a 1080 px screen gives 216 px per
        // tab, so five tabs fit and the rest scroll.
        mItemWidth = mScreenWidth / 5;
        setMidTxt(getResources().getString(R.string.app_name));
        // The views must be bound before setChangelView runs, because it uses mViewPager and the
        // tab strip, which are null until then.
        ButterKnife.inject(this);
        setChangelView();
        umengUpdateAgent();
    }

    /**
     * 友盟更新
     */
    private void umengUpdateAgent() {
        UmengUpdateAgent.update(this);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
    }

    /**
     * 设置页面顶部导航数据和Fragment
     */
    private void setChangelView() {
        // initFragment hands its pages to the adapter created here. initColumnData must fill
        // userChannelList before initTabColumn and initFragment read it. This order is therefore
        // required.
        initViewPager();
        initColumnData();
        initTabColumn();
        initFragment();
    }

    private BaseFragment baseFragment;
    private Fragment firefragment;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Seven names in tab order. The last is a literal that matches none of the constants, so
     * setFragment reaches its final else branch for it.
     */
    private ArrayList<String> myList = new ArrayList<String>(Arrays.asList(ItemName, ItemName4,
            ItemName8, ItemName7, ItemName1, ItemName5, "\u706b\u7968\u52a1"));

    /**
     * 获取Column栏目 数据
     */
    private void initColumnData() {
        // Both the id and the order id are the list index, 0 to 6.
        for (int i = 0; i < myList.size(); i++) {
            ChannelItem channel = new ChannelItem();
            channel.setName(myList.get(i));
            channel.setId(i);
            channel.setOrderId(i);
            userChannelList.add(channel);
        }
    }

    /**
     * 初始化Column栏目项
     */
    private void initTabColumn() {

        // Clearing first keeps a rebuild from adding a second set of tabs.
        mRadioGroupContent.removeAllViews();
        int count = userChannelList.size();
        mColumnHorizontalScrollView.setParam(this, mScreenWidth, mRadioGroupContent, shadeLeft, shadeRight,
                llMoreColumns, rlColumn);
        for (int i = 0; i < count; i++) {
            // Each tab is mItemWidth wide plus 5 px on each side, so it takes mItemWidth + 10 px
            // in the strip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 5;
            params.rightMargin = 5;

            View tabview = LayoutInflater.from(this).inflate(R.layout.main_head_item_view, mRadioGroupContent, false);
            TextView columnTextView = (TextView) tabview.findViewById(R.id.txt_tab_name);
            ImageView columnView = (ImageView) tabview.findViewById(R.id.view_tab_color);
            // The view id is the tab index. onClick uses it as both the page index and the tab
            // index.
            tabview.setId(i);
            columnTextView.setText(userChannelList.get(i).getName());
            // Only the tab at columnSelectIndex is styled as selected here. selectTab restyles all
            // tabs on later changes.
            if (columnSelectIndex == i) {
                columnTextView.setTextColor(getResources().getColor(R.color.white));
                columnView.setVisibility(View.VISIBLE);
            }
            mRadioGroupContent.addView(tabview, i, params);
            tabview.setOnClickListener(this);
        }
    }

    /**
     * 初始化ViewPager布局
     */
    private void initViewPager() {

        mAdapetr = new NewsFragmentPagerAdapter(getSupportFragmentManager());

        // Keeps one page on each side of the current page attached to the pager.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapetr);
        mViewPager.setOnPageChangeListener(pageListener); // 滑动切换事件监听
    }

    /**
     * ViewPager页面切换事件
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            mViewPager.setCurrentItem(index);
            selectTab(index);
        }
    };

    /**
     * Records tab_postion as selected and scrolls the strip so that tab sits in the middle. It
     * then restyles every tab: the selected one gets white text and a visible indicator, and the
     * others get ban_white text and a hidden indicator.
     */
    private void selectTab(int tab_postion) {
        columnSelectIndex = tab_postion;
        for (int i = 0; i < mRadioGroupContent.getChildCount(); i++) {// 滑动实现tab跟随
            View checkView = mRadioGroupContent.getChildAt(tab_postion);
            // An index with no tab returns before any restyling. columnSelectIndex has already
            // been set to it by then.
            if (checkView == null) {
                return;
            }
            int width = checkView.getMeasuredWidth();
            int left = checkView.getLeft();
            // Centres the tab on screen. For example, left 909, width 216 and screen 1080 give 909
            // + 108 − 540 = 477.
            int scrollX = left + width / 2 - mScreenWidth / 2;
            mColumnHorizontalScrollView.smoothScrollTo(scrollX, 0);
        }
        // 小圆点
        for (int j = 0; j < mRadioGroupContent.getChildCount(); j++) {
            ImageView viewcheck = (ImageView) mRadioGroupContent.getChildAt(j).findViewById(R.id.view_tab_color);
            TextView checkTabView = (TextView) mRadioGroupContent.getChildAt(j).findViewById(R.id.txt_tab_name);
            boolean ischeck;
            if (j == tab_postion) {
                ischeck = true;
                checkTabView.setTextColor(getResources().getColor(R.color.white));
                viewcheck.setVisibility(View.VISIBLE);
            } else {
                ischeck = false;
                checkTabView.setTextColor(getResources().getColor(R.color.ban_white));
                viewcheck.setVisibility(View.INVISIBLE);

            }
            checkTabView.setSelected(ischeck);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLeftImgView();
    }

    /**
     * 设置Fragment
     */
    private void initFragment() {
        // Cleared so that a rerun does not duplicate pages. The whole list then goes to the
        // adapter in one call.
        fragments.clear();
        int count = userChannelList.size();
        for (int i = 0; i < count; i++) {
            String nameString = userChannelList.get(i).getName();
            fragments.add(setFragment(nameString));
        }
        mAdapetr.appendList(fragments);
    }

    /**
     * Picks a page fragment class by comparing the channel name with the name constants. A name
     * that matches none of them, such as the seventh entry of myList, gets a FirePressFragment.
     * Each call makes a new instance and also keeps it in firefragment.
     */
    private Fragment setFragment(String name) {

        if (name.equals(ItemName)) {
            FireNewsFragment newsFragment = new FireNewsFragment();
            firefragment = newsFragment;

        } else if (name.equals(ItemName4)) {
            FireFreeMediaFragment freeMediaFragment = new FireFreeMediaFragment();
            firefragment = freeMediaFragment;
        } else if (name.equals(ItemName7)) {
            FireGiftFragment fireGiftFragment = new FireGiftFragment();
            firefragment = fireGiftFragment;
        } else if (name.equals(ItemName8)) {
            FireCommentFragment fireCommentFragment = new FireCommentFragment();
            firefragment = fireCommentFragment;
        } else if (name.equals(ItemName1)) {
            firefragment = new VideoPlayFragment();
        } else if (name.equals(ItemName5)) {
            firefragment = new FirePersonsFragment();
        } else {
            FirePressFragment pressFragment = new FirePressFragment();
            firefragment = pressFragment;
        }
        return firefragment;
    }

    @Override
    protected void onClickLeftBtn() {
        // The left toolbar button opens the user centre screen.
        startActivity(new Intent(this, UserCentryActivity.class));
    }

    /**
     * Returns to the first channel by moving the pager to page 0 and highlighting tab 0.
     */
    public void fireTicketGoBack() {
        mViewPager.setCurrentItem(0);
        selectTab(0);
    }

    /**
     * Replaces the middle title with the text of the event's Data. The method name follows
     * EventBus's convention for main-thread delivery.
     */
    public void onEventMainThread(FirstEventBus eventBus) {
        setMidTxt(eventBus.Data.toString());
    }

    @Override
    protected void onClickRigthBtn() {

        // The right toolbar button opens NewsDetailsActivity with no extras.
        Intent intent = new Intent(this, NewsDetailsActivity.class);
        this.startActivity(intent);
    }

    @Override
    protected void goMorecommentActivity() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The clicked tab's id is its index, so this selects both that tab and that page. If the
        // page changes, setCurrentItem also fires onPageSelected, which calls selectTab again with
        // the same index.
        selectTab(v.getId());
        mViewPager.setCurrentItem(v.getId());
    }
}
