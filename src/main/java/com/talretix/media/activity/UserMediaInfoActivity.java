/*
 * Lists one creator's media items page by page, under a header with the creator's profile. The
 * creator comes from the NewsInfo passed as "mbean". initVeiw wires pull-to-refresh and load-more
 * on the RefreshLayout, then fetches the first page. initDate asks MediaPersonalController for the
 * page in pageIndex. Its callback either fills or replaces the list for a first page or appends a
 * later one, updates isLastData and stops the spinners. Tapping an item opens NewsDetailsActivity2
 * for that item's mediaId.
 */
package com.talretix.media.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.adapter.MediaPersonalAdapter;
import com.talretix.media.bean.MediaPersonal;
import com.talretix.media.bean.MediaPersonalItem;
import com.talretix.media.bean.NewsInfo;
import com.talretix.media.bean.PersonalMediaInfo;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.MediaPersonalController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.network.AppNetworkInfo;
import com.talretix.media.utils.ImageOptions;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.CircularImage;
import com.talretix.media.view.RefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

public class UserMediaInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	@InjectView(R.id.listview_news_) ListView listviewNews;
	@InjectView(R.id.swipe_refresh_view) RefreshLayout swipeRefreshView;
	@InjectView(R.id.txt_load) TextView txtLoad;
	private NewsInfo newsInfo;
	/**
	 * Page number starting at 1. It is raised before a load-more, lowered again when that load
	 * fails, and reset to 1 on refresh.
	 */
	private int pageIndex = 1;
	private  MediaPersonalAdapter madapter;
	private  int  creatorId;
	/**
	 * The list header, inflated once; the null check in addHeadView keeps a refresh from adding a
	 * second one.
	 */
	private View  view;
	private View listItemView;
	/**
	 * Reused for every tap, so it is cleared before the new item's values go in.
	 */
	private HashMap<String, Integer> param;
	/**用于判断是否是最后一页数据**/
	private boolean isLastData = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_media_info);
		newsInfo = (NewsInfo) getIntent().getSerializableExtra("mbean");
		// The activity needs the "mbean" extra, since creatorId is read from it at once.
		creatorId = newsInfo.creatorId;
		// Must come before initVeiw, which uses the injected views.
		ButterKnife.inject(this);
		showLeftImg();
		initVeiw();
	}
	private void initVeiw() {
		swipeRefreshView.setOnRefreshListener(this);
		swipeRefreshView.initSwipeRefreshLayout(swipeRefreshView);
		swipeRefreshView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
					@Override
					public void onLoad() {
						// Load-more acts after 2000 ms. On the last page it shows a toast and ends
						// the loading state; otherwise it moves to the next page and fetches with
						// isMore true.
						swipeRefreshView.postDelayed(new Runnable() {
									@Override
									public void run() {
										if (isLastData) {
											Toast.makeText(UserMediaInfoActivity.this, "已经是最后一页了", Toast.LENGTH_SHORT).show();
											swipeRefreshView.setLoading(false);
										} else {
											pageIndex++;
											initDate(true);
										}
									}
								}, 2000);
					}
				});
		// The first page loads straight away, not after a pull.
		swipeRefreshView.initLoad();
		initDate(false);
	}
	/**
	 * Builds the header only on the first call, so later refreshes leave the first profile shown.
	 * Empty name or summary leaves the layout's own text.
	 */
	private void addHeadView(MediaPersonal  mediaPersonalAccount){
		if (view == null) {
			view =LayoutInflater.from(this).inflate(R.layout.media_personal_title_view, null, false);
			ImageView view  =(ImageView) this.view.findViewById(R.id.img_bg);
			CircularImage img_user_ =(CircularImage) this.view.findViewById(R.id.circular_user_img);
			TextView txt_name =(TextView) this.view.findViewById(R.id.txt_title_name);
			TextView txt_con =(TextView) this.view.findViewById(R.id.txt_content);
			if (!TextUtils.isEmpty(mediaPersonalAccount.name)) {
				txt_name.setText(mediaPersonalAccount.name);
			} 
			if (!TextUtils.isEmpty(mediaPersonalAccount.summary)) {
				txt_con.setText(mediaPersonalAccount.summary);
			} 
			if (!TextUtils.isEmpty(mediaPersonalAccount.headImgPath)) {
				ImageLoader.getInstance().displayImage(mediaPersonalAccount.headImgPath, img_user_, ImageOptions.getListOptions());
			} 
			// The header row shifts list positions by one, which OnItemClick takes off.
			listviewNews.addHeaderView(this.view);
		}
	}
	@OnItemClick(R.id.listview_news_) void OnItemClick(View view, int position) {
		listItemView =view;
		if(param==null){
			param = new HashMap<String, Integer>();
		}else{
			param.clear();
		}
		// Subtracts the header rows; a tap on the header opens nothing.
		int positionNumber =	position-listviewNews.getHeaderViewsCount();
		// For example, with one header row, a tap at position 0 gives -1 and returns, while
		// position 3 opens adapter item 2.
		if (positionNumber < 0 || positionNumber >= madapter.getCount()) {
			return;
		}
		MediaPersonalItem fireNewsItem = (MediaPersonalItem) madapter.getItem(positionNumber);
		param.put("newsId", fireNewsItem.mediaId);
		param.put("from_flag", 32);
		Utily.go2Activity(this,NewsDetailsActivity2.class,param,null);
	}
	
	 private void initDate(final boolean isMore) {
			if (AppNetworkInfo.isNetworkAvailable(this)) {
				MediaPersonalController mediaPersonalController = new MediaPersonalController(creatorId,
						pageIndex, new UiDisplayListener<PersonalMediaInfo>() {
							@Override
							public void onSuccessDisplay(
									ApiResponse<PersonalMediaInfo> data) {
								// An empty or missing list counts as no data. That shows the empty
								// text and stops the spinners, and on a load-more marks the last
								// page without undoing the page increment.
								if (data.info != null && data.info.personalMediaBases != null && data.info.personalMediaBases.size() > 0) {
									// For a first page, the adapter is created on the first load
									// and later refreshed in place.
									if (!isMore) {
										if (data.info.mediaPersonlAccount != null) {
											addHeadView(data.info.mediaPersonlAccount);
										} 
										if (madapter == null) {
											isLastData = false;
											madapter = new MediaPersonalAdapter(data.info.personalMediaBases, UserMediaInfoActivity.this);
											listviewNews.setAdapter(madapter);
										} else {
											isLastData = false;
											madapter.refreshData(data.info.personalMediaBases);
										}
									} else {
										// A page of fewer than 10 items is taken as the end. For
										// example, 7 items sets isLastData, so the next pull only
										// shows the toast.
										if (data.info.personalMediaBases != null
												&& data.info.personalMediaBases
														.size() < 10) {
											isLastData = true;
											madapter.loadMoreData(data.info.personalMediaBases);
										} else {
											isLastData = false;
											madapter.loadMoreData(data.info.personalMediaBases);
										}
									}
									// Hides the status text once any items have arrived.
									txtLoad.setVisibility(View.GONE);
									swipeRefreshView.setRefreshing(false);
									if (isMore) {
										swipeRefreshView.setLoading(false);
									}
								} else {
									txtLoad.setText("暂无数据");
									swipeRefreshView.setRefreshing(false);
									if (isMore) {
										isLastData = true;
										swipeRefreshView.setLoading(false);
									}
								}
							}

							@Override
							public void onFailDisplay(String errorMsg) {
								txtLoad.setText("暂无数据");
								swipeRefreshView.setRefreshing(false);
								if (isMore) {
									// Undoes the increment from the load-more so the next try asks
									// for the same page again.
									pageIndex--;
									swipeRefreshView.setLoading(false);
								}
							}
						});
				mediaPersonalController.loadMedia();
			} else {
				// With no network the callback never runs, so the spinners are stopped and the
				// page increment undone here.
				txtLoad.setText("暂无数据");
				swipeRefreshView.setRefreshing(false);
				if (isMore) {
					pageIndex--;
					swipeRefreshView.setLoading(false);
				}
				Toast.makeText(this, R.string.no_newwork, Toast.LENGTH_SHORT)
						.show();
			}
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
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}
	@Override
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
	public void onRefresh() {
		// Waits 2000 ms, then reloads page 1. isLastData is only reset if that reload returns
		// items.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				pageIndex = 1;
				initDate(false);
			}
		}, 2000);
	}
}
