/*
 * Shows a user's profile header above a two-page ViewPager. onCreate reads the NewsInfo passed as
 * "mbean" and fills the header from it. It then builds one tab view and one UserFilmFragment for
 * each label in myList and hands the fragments to the pager. Tab taps and page swipes both go
 * through selectTab, which keeps the tab highlight in step with the current page. Each tab view's
 * id is its index, and that id is how a tap picks its page. setInitTitleView lets other code
 * append counts to the two tab labels.
 */
package com.talretix.media.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.adapter.NewsFragmentPagerAdapter;
import com.talretix.media.bean.NewsInfo;
import com.talretix.media.fragment.UserFilmFragment;
import com.talretix.media.utils.ImageOptions;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

public class UserFilmActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.img_title_bg) ImageView imgTitleBg;
	@InjectView(R.id.user_film_cir_Img) CircularImage userFilmCirImg;
	@InjectView(R.id.frame_title_view) FrameLayout frameTitleView;
	@InjectView(R.id.linear_content_title) LinearLayout mRadioGroupContent;
	@InjectView(R.id.view_color) View viewColor;
	@InjectView(R.id.viewpager) ViewPager mViewPager;
	@InjectView(R.id.txt_name) TextView txt_name;
	private  NewsInfo newsInfo;
	 /** 单个view的参数 */
	private LinearLayout.LayoutParams lp;
	/**
	 * Sets both the number of tabs and the number of pages: index i labels tab i and page i.
	 * setInitTitleView assumes there are at least two entries.
	 */
	private ArrayList<String> myList = new ArrayList<String>(Arrays.asList(
					"TA的影评", "TA的回复"));
	/**
	 * Tab views in the order they were added, kept so setInitTitleView can reach their labels.
	 */
	private	 ArrayList<View> myTitleListView = new ArrayList<View>();
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	
	/** 当前选中的栏目*/
	private  int columnSelectIndex = 0;
	
	private Fragment mfragment;
	private NewsFragmentPagerAdapter mAdapetr;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_film);
		// Must run after setContentView and before any injected field is used below.
		ButterKnife.inject(this);
		
		// May be null if the extra is absent. initTitleImg falls back to defaults in that case,
		// and the fragments receive a null "mbean".
		newsInfo =(NewsInfo) getIntent().getSerializableExtra("mbean");
		// Shared by every tab; weight 1 splits the row width equally, so two tabs take half each.
		lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		lp.weight = 1.0f;
		
		initTitleImg();
		showLeftImg();
		setMidTxt("");
		
		initTab();
		initFragment();
	}
	/**
	 * With a NewsInfo, the same headImgPath is loaded twice: blurred into the background once it
	 * arrives, and plainly into the round image. With no NewsInfo, the header gets a red colour
	 * and the default logo. A NewsInfo with an empty path loads nothing.
	 */
	private void initTitleImg(){
		if (newsInfo != null) {
			if(!TextUtils.isEmpty(newsInfo.headImgPath)){
				
				ImageLoader.getInstance().displayImage(newsInfo.headImgPath,
						imgTitleBg, new ImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {
							}
							@Override
							public void onLoadingFailed(String imageUri, View view,
									FailReason failReason) {
							}
							@Override
							public void onLoadingComplete(String imageUri, View view,
									Bitmap bitmap) {
								// The blur runs only on a decoded bitmap, replacing what the
								// loader put into imgTitleBg.
								if (bitmap != null) {
									Utily.blur(UserFilmActivity.this,bitmap, imgTitleBg);
								}
							}
							@Override
							public void onLoadingCancelled(String imageUri, View view) {
							}
						});
				
				ImageLoader.getInstance().displayImage(newsInfo.headImgPath, userFilmCirImg, ImageOptions.getListOptions());
			} 
			if (!TextUtils.isEmpty(newsInfo.name)) {
				txt_name.setText(newsInfo.name);
			}
		}else{
			imgTitleBg.setImageResource(R.color.red);
			userFilmCirImg.setImageResource(R.mipmap.default_logo);
		}
	}
	@SuppressWarnings("deprecation")
	private void initViewPager() {
		// Needs fragments to be filled first, which is why initFragment calls this only after its
		// loop.
		mAdapetr = new NewsFragmentPagerAdapter(getSupportFragmentManager(),
				fragments);
		mViewPager.setAdapter(mAdapetr);
		mViewPager.setOnPageChangeListener(pageListener);
	}
	private void initTab(){
		 for(int i = 0; i < myList.size(); i++ ){
				// Inflated with attachToRoot false so the layout params are applied before addView
				// attaches it.
				View tabview = LayoutInflater.from(this).inflate(R.layout.myfilmnavigatioinview, mRadioGroupContent,false);
				TextView columnTextView = (TextView) tabview.findViewById(R.id.txt_tab_name);
				View columnView = (View) tabview.findViewById(R.id.view_tab_color);
				// The id is the tab's index, and onClick passes it straight to the pager as a page
				// number.
				tabview.setId(i);
				columnTextView.setText(myList.get(i));
				tabview.setLayoutParams(lp);
				
			// Only the starting tab is marked here. The other tabs keep the unselected look from
			// their layout.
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
		// Clearing first keeps a repeated call from doubling the pages.
		fragments.clear();
		int count = myList.size();
		for (int i = 0; i < count; i++) {
			Bundle data = new Bundle();
			// Each fragment gets its page index as "type" and the same NewsInfo.
			data.putInt("type", i);
			data.putSerializable("mbean", newsInfo);
			// mfragment ends up holding only the last fragment made.
			mfragment = new UserFilmFragment();
			mfragment.setArguments(data);
			fragments.add(mfragment);
		}
		initViewPager();
	}
	
  
	@Override
	protected void onClickLeftBtn() {
		onBackPressed();
	}
	@Override
	protected void onClickRigthBtn() {
	}
	@Override
	protected void goMorecommentActivity() {
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		EventBus.getDefault().unregister(this);	
		// Applies the slide animation to this activity's exit.
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled on ACTION_DOWN and returns true, so the default key handling does not
		// also run.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			onBackPressed();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	 @Override
	public void onClick(View v) {
		// Tab view ids are 0 and 1, matching page positions.
		mViewPager.setCurrentItem(v.getId());
		selectTab(v.getId());
	}
	 /**
	  * Walks every tab and highlights only the one whose index matches. For example, with
	  * tab_postion 1, tab 0's underline becomes invisible and its text unselected, while tab 1's
	  * underline becomes visible and its text selected.
	  */
	 private void selectTab(int tab_postion) {
			for (int j = 0; j < mRadioGroupContent.getChildCount(); j++) {
				View viewcheck = mRadioGroupContent.getChildAt(j)
						.findViewById(R.id.view_tab_color);
				TextView checkTabView = (TextView) mRadioGroupContent.getChildAt(j)
						.findViewById(R.id.txt_tab_name);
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
	public  ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

		@SuppressWarnings("deprecation")
		@Override
		public void onPageSelected(int position) {
			mViewPager.setCurrentItem(position);
			// Keeps the tabs in step when the user swipes rather than taps.
			selectTab(position);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};
	/**
	 * Needs initTab to have run. A positive count is appended in full-width brackets, so filCount
	 * 3 gives the first label plus "（3）". A zero or negative count leaves that tab's text as it
	 * already is.
	 */
	public void setInitTitleView(int filCount, int mycommentCount){
		
		TextView txt = (TextView) myTitleListView.get(0).findViewById(R.id.txt_tab_name);
		TextView txt1 = (TextView) myTitleListView.get(1).findViewById(R.id.txt_tab_name);
		if (filCount > 0) {
			txt.setText(myList.get(0)+"（"+filCount+"）");
		}
		if (mycommentCount > 0) {
			txt1.setText(myList.get(1)+"（"+mycommentCount+"）");
		}
	}
	
}
