/*
 * Shows the user's film reviews on three tabs, labelled passed, pending and rejected. The tab
 * views are inflated into a LinearLayout, and a ViewPager holds one MyFilmReviewFragment per tab,
 * each given its tab index as "myid". A tab click and a page swipe both end in selectTab, which
 * highlights the tab whose index matches the page. setInitTitleView lets other code append counts
 * to the tab labels.
 */
package com.talretix.media.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.adapter.NewsFragmentPagerAdapter;
import com.talretix.media.fragment.MyFilmReviewFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class MyFilmReviewActivity extends BaseActivity implements View.OnClickListener{

	@InjectView(R.id.mRadioGroup_content)
	LinearLayout mRadioGroupContent;
	@InjectView(R.id.viewpager)
	ViewPager mViewPager;
	
	/**
	 * The position in this list is the tab index, the fragment's "myid" and the tab view's id;
	 * setInitTitleView assumes exactly three entries.
	 */
	private ArrayList<String> myList = new ArrayList<String>(Arrays.asList("通过","待审核","驳回"));
	private ArrayList<View> myTitleListView = new ArrayList<View>();
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private NewsFragmentPagerAdapter mAdapetr;
	
	/**
	 * Only initTab reads this, to pick the tab that starts highlighted.
	 */
	private int columnSelectIndex = 0;
	private Fragment mfragment;
	private LinearLayout.LayoutParams lp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_film_review);
		// A weight of 1 on every tab splits the container's width among the tabs.
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lp.weight = 1;
		setMidTxt(getResources().getString(R.string.fire_film_comment));
		showLeftImg();
		// Must follow setContentView and come before initTab, which adds views to
		// mRadioGroupContent.
		ButterKnife.inject(this);
		initTab();
		initFragment();
		
	}
	private void initTab() {
		for (int i = 0; i < myList.size(); i++) {
			View tabview = LayoutInflater.from(this).inflate(R.layout.main_head_item_view, mRadioGroupContent,false);
			TextView columnTextView = (TextView) tabview.findViewById(R.id.txt_tab_name);
			View columnView = (View) tabview.findViewById(R.id.view_tab_color);
			// The view id equals the tab index, and onClick uses it as the page number.
			tabview.setId(i);
			columnTextView.setText(myList.get(i));
			
			tabview.setLayoutParams(lp);
			// Only the starting tab is marked here; the others keep the layout's default marker
			// until selectTab runs.
			if (columnSelectIndex == i) {
				columnTextView.setSelected(true);
				columnView.setVisibility(View.VISIBLE);
			}
			myTitleListView.add(tabview);
			mRadioGroupContent.addView(tabview);
			tabview.setOnClickListener(this);
		}
		
	}
	private void initFragment() {
		fragments.clear();// 清空
		int count = myList.size();
		for (int i = 0; i < count; i++) {
			Bundle bundle = new Bundle();
			// The fragment reads its tab index from "myid".
			bundle.putInt("myid", i);
			mfragment = new MyFilmReviewFragment();
			mfragment.setArguments(bundle);
			fragments.add(mfragment);
		}
		
		initViewPager();
	}
	/**
	 * A count of zero or less leaves that label as it is; e.g. count1 = 5 makes the first tab read
	 * "通过(5)".
	 */
	public void setInitTitleView(int count1, int count2, int count3) {
		TextView txt = (TextView) myTitleListView.get(0).findViewById(R.id.txt_tab_name);
		TextView txt2 = (TextView) myTitleListView.get(1).findViewById(R.id.txt_tab_name);
		TextView txt3 = (TextView) myTitleListView.get(2).findViewById(R.id.txt_tab_name);
		if(count1>0){
			txt.setText(myList.get(0)+"("+count1+")");
		}
		if(count2>0){
			txt2.setText(myList.get(1)+"("+count2+")");
		}
		if(count3>0){
			txt3.setText(myList.get(2)+"("+count3+")");
		}
	}
	private void initViewPager() {
		mAdapetr = new NewsFragmentPagerAdapter(
				getSupportFragmentManager(), fragments);
		mViewPager.setAdapter(mAdapetr);
		mViewPager.setOnPageChangeListener(pageListener);
	}
	public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			// The pager is already on this page; selectTab does the visible work.
			mViewPager.setCurrentItem(position);
			selectTab(position);
		}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};
	@Override
	protected void onClickLeftBtn() {
		this.onBackPressed();
	}
	@Override
	protected void onClickRigthBtn() {
		
	}
	@Override
	protected void goMorecommentActivity() {
	}

	private void selectTab(int tab_postion) {
		// Walks every child of the tab container, so the container must hold only tab views, in
		// index order.
		for (int j = 0; j <mRadioGroupContent.getChildCount(); j++) {
			View viewcheck = mRadioGroupContent.getChildAt(j).findViewById(R.id.view_tab_color);
			TextView checkTabView = (TextView) mRadioGroupContent.getChildAt(j).findViewById(R.id.txt_tab_name);
			boolean ischeck;
			if (j == tab_postion) {
				ischeck = true;
				viewcheck.setVisibility(View.VISIBLE);
			} else {
				ischeck = false;
				viewcheck.setVisibility(View.INVISIBLE);
			}
			checkTabView.setSelected(ischeck);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// The back key goes through onBackPressed so the slide-out animation is applied.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			this.onBackPressed();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	@Override
	public void onClick(View v) {
		// The id is the tab index set in initTab.
		mViewPager.setCurrentItem(v.getId());
		selectTab(v.getId());
	}

}
