/*
 * Shows a news detail screen as a ListView whose content comes from three header views, each
 * hosting a fragment: the article head, hot comments and related recommendations. The list gets no
 * data adapter of its own. Tapping the comment row opens MoreCommentActivity. The back key, the
 * left title button and onBackPressed all close the screen with a slide-to-the-right animation.
 */
package com.talretix.media.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.fragment.CorrelationRecommendFragment;
import com.talretix.media.fragment.FireNewsDetailsHeadFragment;
import com.talretix.media.fragment.HotCommentFragment;
import com.talretix.media.utils.Utily;

public class NewsDetailsActivity extends BaseActivity {

	@InjectView(R.id.edit_hflz)
	TextView editHflz;// 回复
	@InjectView(R.id.edittext_layout)
	RelativeLayout edittextLayout;
	@InjectView(R.id.linear_bottom_view)
	LinearLayout linearBottomView;// 底部
	@InjectView(R.id.mdetails_list_view)
	ListView mdetailsListView;

	@InjectView(R.id.relative_comment_)
	RelativeLayout relativeComment;

	@InjectView(R.id.img_collect)
	ImageView imgCollect;
	@InjectView(R.id.img_share)
	ImageView imgShare;

	@InjectView(R.id.relative_details_view)
	RelativeLayout  relativeDetailsView;
	
	
	private FireNewsDetailsHeadFragment headFragmentOne;
	private View headview;
	private View headview2;
	private View headview3;
	private HotCommentFragment hotCommentFragment;
	private CorrelationRecommendFragment correlationRecommendFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.inject, and injection must finish before
		// initHeadview, because initHeadview uses the injected mdetailsListView.
		setContentView(R.layout.activity_news_details);
		ButterKnife.inject(this);

		this.setNeedBackGesture(true);
		this.showLeftImg();
		initHeadview();
	}

	/**
	 * Can be called more than once. It keeps each inflated header and fragment once created, and
	 * takes an existing header out of the list before adding it again. Without that removal a
	 * repeat call would show duplicate headers. The headers are added in a fixed order, so the
	 * article head always sits above the comments and the recommendations.
	 */
	private void initHeadview() {

		// 新闻详情
		if (headview == null) {
			headview = LayoutInflater.from(this).inflate(
					R.layout.news_details_head_view1, null, false);
		} else {
			// Removing before re-adding keeps exactly one copy of this header in the list.
			mdetailsListView.removeHeaderView(headview);
		}
		if (headFragmentOne == null) {
			headFragmentOne = new FireNewsDetailsHeadFragment();
		}
		// The fragment container id is the inflated header root's own id. The transaction runs
		// asynchronously, after the header has been added to the list. commitAllowingStateLoss
		// lets it proceed even after state is saved, at the cost of the change being lost on
		// restore.
		getSupportFragmentManager().beginTransaction()
				.replace(headview.getId(), headFragmentOne)
				.commitAllowingStateLoss();
		mdetailsListView.addHeaderView(headview);

		// 热门评论
		if (headview2 == null) {
			headview2 = LayoutInflater.from(this).inflate(
					R.layout.news_details_head_view2, null, false);
		} else {
			mdetailsListView.removeHeaderView(headview2);
		}
		if (hotCommentFragment == null) {
			hotCommentFragment = new HotCommentFragment();
		}
		getSupportFragmentManager().beginTransaction()
				.replace(headview2.getId(), hotCommentFragment)
				.commitAllowingStateLoss();
		mdetailsListView.addHeaderView(headview2);

		//相关推荐
		if (headview3 == null) {
			headview3 = LayoutInflater.from(this).inflate(
					R.layout.news_details_head_view3, null, false);
		} else {
			mdetailsListView.removeHeaderView(headview3);
		}
		if (correlationRecommendFragment == null) {
			correlationRecommendFragment = new CorrelationRecommendFragment();
		}
		getSupportFragmentManager().beginTransaction()
				.replace(headview3.getId(), correlationRecommendFragment)
				.commitAllowingStateLoss();
		mdetailsListView.addHeaderView(headview3);
		
		
		// ListView wraps header views in its own adapter even when given null, so the three
		// headers display with no data rows below them.
		mdetailsListView.setAdapter(null);
	}

	@OnClick(R.id.relative_comment_)
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.relative_comment_:
			goMorecommentActivity();
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onClickLeftBtn() {
		onBackPressed();
	}

	@Override
	protected void onClickRigthBtn() {

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		// overridePendingTransition is called right after finish so that this exit uses the slide
		// animations instead of the default transition.
		finish();
		overridePendingTransition(R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			onBackPressed();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void goMorecommentActivity() {
		Utily.go2Activity(this, MoreCommentActivity.class, null);
	}

}
