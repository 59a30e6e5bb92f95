/*
 * Shows a gift screen with a fixed row of four tabs above a ViewPager, one UserCentryGiftFragment
 * per tab. onCreate builds a ChannelItem per tab name, inflates one tab view per item, then
 * creates the fragments and the pager adapter. The tab row and the pages share positions, and the
 * current one is kept in columnSelectIndex. A tap on a tab and a page change in the pager both go
 * through selectTab, which highlights that tab and scrolls the strip toward it. FirstEventBus
 * events replace the title text.
 */
package com.talretix.media.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.BaseFragment;
import com.talretix.media.R;
import com.talretix.media.adapter.NewsFragmentPagerAdapter;
import com.talretix.media.bean.ChannelItem;
import com.talretix.media.bean.FirstEventBus;
import com.talretix.media.fragment.UserCentryGiftFragment;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.ColumnHorizontalScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

public class NormalTabFragmentActivity extends BaseActivity implements View.OnClickListener {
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
     * Filled in myList order by initColumnData; the tab row and the fragment list are both built
     * from it, so tab i and page i share an index.
     */
    private ArrayList<ChannelItem> userChannelList = new ArrayList<>();  //定义一个用户ChannelItem类的arrayList
    private ArrayList<View> mViewList = new ArrayList<>();               //定义一个View的arraylist

    /**
     * Picks the tab drawn as selected at build time and the page shown first; selectTab updates it
     * afterwards.
     */
    private int columnSelectIndex = 0;  //选择tab位置   默认为 0
    private int mScreenWidth = 0;      //滚动tab宽度

    private int mItemWidth = 0;        //tab 宽度

    private BaseFragment baseFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private final String CHANNE_ID = "channe_id";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normaltab_fragment);

        mScreenWidth = Utily.getWindowsWidth(this);
        // Each tab gets an equal share of the window width. With a 1080-pixel window and the four
        // names below, each tab is 270 pixels wide, and integer division drops any remainder.
        // myList is a field initializer, so it is already filled when onCreate runs.
        mItemWidth = mScreenWidth / myList.size(); // 设置每一个tab宽度为  总宽度/ tab长度
        setMidTxt(getResources().getString(R.string.gift));
        showLeftImg();
        // Must come after setContentView, because it looks views up in the inflated layout, and
        // before setChangelView, which uses the injected fields.
        ButterKnife.inject(this);
        // Paired with the unregister call in onDestroy; posted FirstEventBus events then reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        setChangelView();

    }

    /**
     * 固定的 tab 名称列表
     */
    private ArrayList<String> myList = new ArrayList<String>(Arrays.asList("全部", "已发货", "未发货", "未领取"));

    /**
     * Order matters: the tab row and the fragments both read userChannelList, which initColumnData
     * fills first.
     */
    private void setChangelView() {
        initColumnData();
        initTabColumn();
        initFragment();
    }

    /**
     * 初始化Column栏目数据
     */
    private void initColumnData() {
        for (int i = 0; i < myList.size(); i++) {
            ChannelItem channel = new ChannelItem();
            channel.setName(myList.get(i));
            // Id and order id are both the list position, so they run from 0 to 3 here.
            channel.setId(i);
            channel.setOrderId(i);
            userChannelList.add(channel);
        }
    }

    /**
     * 初始化头布局
     */
    private void initTabColumn() {

        // Clearing first keeps a repeated call from appending a second row of tabs.
        mRadioGroupContent.removeAllViews();   //初始化前 把父控件清空
        int count = userChannelList.size();    // 拿到 ChannelItem 的长度
        // 传入必要参数  并且赋值好用
        mColumnHorizontalScrollView.setParam(this, mScreenWidth, mRadioGroupContent, shadeLeft, shadeRight, llMoreColumns, rlColumn);
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            View tabview = LayoutInflater.from(this).inflate(R.layout.main_head_item_view, mRadioGroupContent, false);
            TextView columnTextView = (TextView) tabview.findViewById(R.id.txt_tab_name);
            View columnView = (View) tabview.findViewById(R.id.view_tab_color);

            // The view id is the tab index; onClick reads it back to choose both the tab and the
            // page, so ids must stay 0 to count-1.
            tabview.setId(i);
            columnTextView.setText(userChannelList.get(i).getName());
            // Only the tab matching columnSelectIndex starts highlighted; the others keep the
            // layout's own state for text and colour bar.
            if (columnSelectIndex == i) {
                columnTextView.setSelected(true);
                columnView.setVisibility(View.VISIBLE);
            }

            int dip = Utily.px2sp(this, 32);
            int dip2 = Utily.px2sp(this, 24);
            Log.d("TAG", "---------" + dip + "----------" + dip2);
            mRadioGroupContent.addView(tabview, i, params);
            tabview.setOnClickListener(this);
        }
    }

    /**
     * 当栏目项发生变化时候调用
     *
     * @param tab_postion 选中位置
     */
    private void selectTab(int tab_postion) {
        columnSelectIndex = tab_postion;
        for (int i = 0; i < mRadioGroupContent.getChildCount(); i++) {

            View checkView = mRadioGroupContent.getChildAt(tab_postion);
            // An index with no tab view ends the method here, before the highlight loop below
            // runs.
            if (checkView == null) {
                return;
            }
            int width = checkView.getMeasuredWidth();
            int l = checkView.getLeft();
            // Offset that centres the chosen tab on screen: a tab 270 wide whose left edge is at
            // 540 on a 1080 screen gives 135 + 540 - 540 = 135.
            int left = width / 2 + l - mScreenWidth / 2;
            mColumnHorizontalScrollView.smoothScrollTo(left, 0);

        }

        //判断是否选中
        for (int j = 0; j < mRadioGroupContent.getChildCount(); j++) {
            View checkView = mRadioGroupContent.getChildAt(j).findViewById(R.id.view_tab_color);
            TextView checkTabView = (TextView) mRadioGroupContent.getChildAt(j).findViewById(R.id.txt_tab_name);
            boolean ischeck;
            // Exactly one tab gets the visible colour bar and selected text. The rest are set
            // INVISIBLE, which keeps their space so the row does not shift.
            if (j == tab_postion) {
                ischeck = true;
                checkView.setVisibility(View.VISIBLE);
            } else {
                ischeck = false;
                checkView.setVisibility(View.INVISIBLE);

            }
            checkTabView.setSelected(ischeck);
        }
    }


    /**
     * Keeps the tab row in step with the pager when pages change.
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {

            mViewPager.setCurrentItem(i);
            selectTab(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };


    private void initFragment() {
        fragments.clear();// 首先移除就有的  全部Fragment
        int count = userChannelList.size();
        for (int i = 0; i < count; i++) {

            // Each fragment receives its tab's name, id and index as arguments.
            Bundle data = new Bundle();
            data.putString("text", userChannelList.get(i).getName());
            data.putInt("id", userChannelList.get(i).getId());
            data.putInt(CHANNE_ID, i);
             UserCentryGiftFragment newfragments = new UserCentryGiftFragment();
                newfragments.setArguments(data);
            fragments.add(newfragments);
        }

        //适配器
        NewsFragmentPagerAdapter mAdapetr = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapetr);
        // Shows the page for columnSelectIndex, which matches the tab highlighted in
        // initTabColumn.
        mViewPager.setCurrentItem(columnSelectIndex);
        // Attached after the initial setCurrentItem, so that first selection does not pass through
        // selectTab.
        mViewPager.setOnPageChangeListener(pageListener);
    }

    @Override
    protected void onClickLeftBtn() {
        finish();
        finishActivity(this);
    }

    /**
     * EventBus calls this on the main thread for each posted FirstEventBus, so the title can be
     * changed directly. The event's Data becomes the title through toString.
     */
    public void onEventMainThread(FirstEventBus eventBus) {
        String msg = eventBus.Data.toString();
        setMidTxt(msg);
    }

    @Override
    protected void onClickRigthBtn() {

    }

    @Override
    protected void goMorecommentActivity() {

    }

    public static final int CHANNELREQUEST = 1;
    public static final int CHANNELRESULT = 10;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the destroyed activity, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * tab 的点击监听
     */
    @Override
    public void onClick(View v) {
        // The id equals the tab index set in initTabColumn. Changing the pager item also fires
        // onPageSelected when the page differs, which runs selectTab again for the same index.
        selectTab(v.getId());
        mViewPager.setCurrentItem(v.getId());
    }

    /**
     * 按返回键关闭页面
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here. Repeats from a held key, and all other
        // keys, fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            finishActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
