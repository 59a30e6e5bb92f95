/*
 * Shows the header of a detail screen by loading one record for newsId through a controller chosen
 * by from_flag. It fills the title, author, counts and a WebView from the reply, and passes the
 * result to a registered HasBuyNewsDetailsListener. Arguments are read in onCreate; views are
 * bound and the first load starts in onCreateView. A FirstEventBus event whose DataType is
 * "refresh" starts the load again. The load callbacks write newsDetails, newsInfo and pay, which
 * initview and onClick then read, and onDestroyView clears the views, the EventBus registration
 * and the listener.
 */
package com.talretix.media.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.media.R;
import com.talretix.media.activity.PayDetailActivity;
import com.talretix.media.activity.UserFilmActivity;
import com.talretix.media.activity.UserMediaInfoActivity;
import com.talretix.media.bean.FilmDetails;
import com.talretix.media.bean.FirstEventBus;
import com.talretix.media.bean.NewsDetails;
import com.talretix.media.bean.NewsInfo;
import com.talretix.media.bean.Pay;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.FireCommDetailsController;
import com.talretix.media.controller.FreeMediaDetailsController;
import com.talretix.media.controller.NewsDetailsController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.ImageOptions;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.CircularImage;
import com.talretix.media.view.PayPopupWindow;
import com.talretix.media.view.ProgressWebView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

public class FireNewsDetailsHeadFragment extends Fragment {

	@InjectView(R.id.txt_title_name)
	TextView txtTitleName;
	@InjectView(R.id.iv_author_header)
	CircularImage ivAuthorHeader;//作者头像
	@InjectView(R.id.iv_author_name)
	TextView ivAuthorName;//作者名字
	@InjectView(R.id.iv_movie_name)
	TextView ivMovieName;//影视名字
	@InjectView(R.id.iv_update_time)
	TextView ivUpdateTime;//发布时间
	@InjectView(R.id.rl_freemediadetail)
	RelativeLayout rlFreemediadetail;
	@InjectView(R.id.txt_hcm_time)
	TextView txtHcmTime;
	@InjectView(R.id.txt_hits_num)
	TextView txtHitsNum;
	@InjectView(R.id.rl_newsetail)
	RelativeLayout rlNewsetail;
	@InjectView(R.id.txt_title_zhaiyao)
	TextView txtTitleZhaiyao;

	@InjectView(R.id.btn_look_full_text)
	Button btnLookFullText;//需要查看
	@InjectView(R.id.linear_chakanquanwen)
	LinearLayout linearChakanquanwen;//查看全文
	@InjectView(R.id.linear_details_headview)
	LinearLayout linearDetailsHeadview;
	@InjectView(R.id.web_view)
	ProgressWebView webView;
	@InjectView(R.id.txt_hcm_fl)
	TextView txtHcmFl;
	@InjectView(R.id.img_dz_bg)
	ImageView imgDzBg;//点赞
	@InjectView(R.id.txt_dz_number_details)
	TextView txtDzNumberDetails;//点赞数量
	@InjectView(R.id.linear_details_dz)
	LinearLayout linearDetailsDz;//点赞
	@InjectView(R.id.linear_web_full_text)
	LinearLayout linearWebFullText;
	/**
	 * The id passed to every controller; it stays 0 when the fragment has no arguments.
	 */
	public int newsId;
	public NewsDetails newsDetails;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options = ImageOptions.getListOptions();
	public NewsInfo newsInfo;
	private PayPopupWindow sharePopupWindow;//交费
	private Pay pay;
	/**
	 * The single receiver of load results; it is null until setHasBuyNewsDetailsListener is called
	 * and again after onDestroyView, so every callback checks it first.
	 */
	private HasBuyNewsDetailsListener mListenter;
	/**
	 * Becomes true once a tap has bumped the hitsGoodNum counter, so later taps leave it alone;
	 * nothing in this class sets it back to false.
	 */
	private boolean isCheck = false;
	/**
	 * Chooses the controller in LoadNewsDetails, the layout branch in initview and the author-tap
	 * target; values other than 31, 32 and 33 load nothing.
	 */
	private int from_flag;


	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments both newsId and from_flag keep 0, so LoadNewsDetails matches no
		// branch.
		if (getArguments() != null) {
			newsId = getArguments().getInt("newsId");
			from_flag = getArguments().getInt("from_flag");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_fire_news_details_head,
				container, false);
		// inject must run before any bound field below is used, because every view field is null
		// until then.
		ButterKnife.inject(this, view);
		txtTitleName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		webView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码：utf-8
		webView.getSettings().setJavaScriptEnabled(true);//支持js
		webView.setWebChromeClient(new WebChromeClient());
		// This registration pairs with the unregister call in onDestroyView.
		EventBus.getDefault().register(this);//注册事件
		// Results arrive through the UiDisplayListener callbacks below, which fill the views by
		// calling initview.
		LoadNewsDetails();

		return view;
	}

	/**
	 * callBackNewsDetails serves from_flag 31 and 32 and receives null on failure;
	 * callBackFilmDetails serves 33; callBackWebView is called only after a reply that carries
	 * data.
	 */
	public interface HasBuyNewsDetailsListener {
		void callBackNewsDetails(NewsDetails newsDetails);

		void callBackWebView(ProgressWebView webView);

		void callBackFilmDetails(FilmDetails filmDetails);

	}

	/**
	 * 接收消息
	 **/
	public void onEventAsync(FirstEventBus event) {
		// EventBus delivers onEventAsync on a background thread; only a DataType of "refresh"
		// triggers a reload, and other values are ignored.
		if (event != null) {
			if (event.DataType.equals("refresh")) {
				LoadNewsDetails();//重新加载
			}
		}

	}
	private void LoadNewsDetails() {

			 // Each branch builds a controller for newsId with its own callback; 31 and 32 receive
			 // NewsDetails, while 33 receives FilmDetails and starts with loadcomm rather than
			 // loadDetails.
			 if(from_flag==32) 
			 {
				 FreeMediaDetailsController freeMediaDetailsController = new FreeMediaDetailsController(newsId, new UiDisplayListener<NewsDetails>() {

					 @Override
					 public void onSuccessDisplay(ApiResponse<NewsDetails> data) {
						 // newsDetails, newsInfo and pay are stored before initview runs, because
						 // initview reads them from the fields and not from the reply.
						 if (data != null&&data.info != null) {
							 newsDetails = data.info;
							 newsInfo = data.info.newsInfo;
							 pay = data.info.pay;

							 initview();
							 if (mListenter != null) {
								 mListenter.callBackNewsDetails(newsDetails);
								 mListenter.callBackWebView(webView);
							 }
						 } else {
							 // A reply without data passes whatever newsDetails holds from an
							 // earlier load, which is null if no load has succeeded yet.
							 if (mListenter != null) {
								 mListenter.callBackNewsDetails(newsDetails);

							 }
						 }
						
					 }

					 @Override
					 public void onFailDisplay(String errorMsg) {
						 // On failure the listener always gets null, whatever an earlier load
						 // stored.
						 if (mListenter != null) {
							 mListenter.callBackNewsDetails(null);
						 }
					 }
				 });
				 freeMediaDetailsController.loadDetails();
			 }
			 else if (from_flag==31) {
				 NewsDetailsController mNewsDetailsController = new NewsDetailsController(newsId, new UiDisplayListener<NewsDetails>() {

					 @Override
					 public void onSuccessDisplay(ApiResponse<NewsDetails> data) {
						 if (data != null&&data.info != null) {
							 newsDetails = data.info;
							 newsInfo = data.info.newsInfo;
							 pay = data.info.pay;
							 if (newsDetails != null) {
								 initview();
							 }
							 if (mListenter != null) {
								 mListenter.callBackNewsDetails(newsDetails);
								 mListenter.callBackWebView(webView);
							 }
						 } else {
							 if (mListenter != null) {
								 mListenter.callBackNewsDetails(newsDetails);

							 }
						 }
						
					 }

					 @Override
					 public void onFailDisplay(String errorMsg) {
						 if (mListenter != null) {
							 mListenter.callBackNewsDetails(null);
						 }
					 }
				 });
				 mNewsDetailsController.loadDetails();
			 }
			 else if(from_flag == 33){
				 FireCommDetailsController mFireCommDetailsController = new FireCommDetailsController(newsId, new UiDisplayListener<FilmDetails>() {

					 @Override
					 public void onSuccessDisplay(ApiResponse<FilmDetails> data) {
						 if (data != null&&data.info != null) {
							 // For 33 only newsInfo is updated; newsDetails and pay keep their
							 // earlier values, and the FilmDetails itself goes to the listener.
							 newsInfo = data.info.newsInfo;
							 initview();
							 if (mListenter != null) {
								 mListenter.callBackFilmDetails(data.info);
								 mListenter.callBackWebView(webView);
							 }
						 } else {
							 if (mListenter != null) {
								 mListenter.callBackFilmDetails(null);
							 }
						 }
					 }

					 @Override
					 public void onFailDisplay(String errorMsg) {
						 if (mListenter != null) {
							 mListenter.callBackFilmDetails(null);
						 }
					 }
				 });
				 mFireCommDetailsController.loadcomm();
			 }
	}

	/**
	 * Replaces any earlier listener; results delivered before this call are not replayed.
	 */
	public void setHasBuyNewsDetailsListener(
			HasBuyNewsDetailsListener listenter) {
		mListenter = listenter;

	}

	@OnClick({R.id.iv_author_header, R.id.btn_look_full_text, R.id.linear_details_dz})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_details_dz:
			// A tap counts only once and only after newsInfo has loaded.
			if (!isCheck && newsInfo != null) {
				linearDetailsDz.setBackgroundResource(R.drawable.look_full_text_bg);
				imgDzBg.setImageResource(R.mipmap.details_dz_down);
				txtDzNumberDetails.setTextColor(0xFFFFFFFF);
				int number = newsInfo.hitsGoodNum;
				// Integer addition runs before string concatenation here, so a hitsGoodNum of 12
				// shows "13". newsInfo.hitsGoodNum itself stays 12, so a later refresh's initview
				// shows 12 again.
				txtDzNumberDetails.setText(number + 1 + "");
				Utily.supportAnimation(getActivity(), imgDzBg, txtDzNumberDetails);
				isCheck = true;
			}

			break;
		case R.id.btn_look_full_text://查看全文
			// A stored non-empty userId opens PayDetailActivity with the current newsDetails and
			// type 100; without one, Utily.dialogBack is shown instead.
			if (!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))) {
				Intent intent=new Intent(getActivity(),PayDetailActivity.class);
				intent.putExtra("newsDetails", newsDetails);
				intent.putExtra("type", 100);
				startActivity(intent);
			} else {
				Utily.dialogBack(getActivity());
			}

			break;
		case R.id.iv_author_header://作者主页
			// For from_flag 31 an author tap does nothing.
			if(from_flag==33)
			Utily.go2Activity(getActivity(), UserFilmActivity.class, newsInfo);
			else if(from_flag==32)
			Utily.go2Activity(getActivity(), UserMediaInfoActivity.class, newsInfo);
			break;
		}
	}

	/*
	 * 初始化数据
	 */
	private void initview() {
		// ButterKnife.reset leaves txtTitleName null, so a reply that arrives after onDestroyView
		// skips every view update; a null newsInfo skips them as well.
		if (newsInfo != null && txtTitleName != null) {
			// 32 and 33 show the rlFreemediadetail block and hide rlNewsetail; 31 does the
			// opposite.
			if(from_flag==32){
				linearDetailsHeadview.setVisibility(View.VISIBLE);
				rlNewsetail.setVisibility(View.GONE);
				rlFreemediadetail.setVisibility(View.VISIBLE);
				// A routeFlag of "1" shows linearWebFullText and hides linearChakanquanwen, and
				// any other value does the reverse. With no pay, both keep the visibility the
				// layout or an earlier call gave them.
				if (pay!=null){
					if(pay.routeFlag.equals("1"))
					{
						linearChakanquanwen.setVisibility(View.GONE);
						linearWebFullText.setVisibility(View.VISIBLE);
					}else {
						linearChakanquanwen.setVisibility(View.VISIBLE);
						linearWebFullText.setVisibility(View.GONE);
					}

				}
				txtTitleName.setText(newsInfo.title);
				ivAuthorName.setText(newsInfo.name);
				if (!TextUtils.isEmpty(newsInfo.headImgPath)) {
					imageLoader.displayImage(newsInfo.headImgPath,
							ivAuthorHeader, options);

				}
				txtDzNumberDetails.setText(newsInfo.hitsGoodNum+"");
				ivUpdateTime.setText(newsInfo.passTime);
				// Each branch ends by loading newsInfo.url into webView, the same WebView that
				// callBackWebView hands to the listener.
				webView.loadUrl(newsInfo.url);
			}else  if(from_flag==31)
			{
				rlNewsetail.setVisibility(View.VISIBLE);
				rlFreemediadetail.setVisibility(View.GONE);
				if (pay!=null) {
					// For 31 routeFlag also toggles linearDetailsHeadview, which is hidden when
					// the flag is "1".
					if(pay.routeFlag.equals("1"))
					{
						linearWebFullText.setVisibility(View.VISIBLE);
						linearDetailsHeadview.setVisibility(View.GONE);
						linearChakanquanwen.setVisibility(View.GONE);


					}else {
						linearWebFullText.setVisibility(View.GONE);
						linearDetailsHeadview.setVisibility(View.VISIBLE);
						linearChakanquanwen.setVisibility(View.VISIBLE);
					}

				}
				txtTitleName.setText(newsInfo.title);
				txtHcmTime.setText(newsInfo.publicTime);
				txtHitsNum.setText(newsInfo.hitsNum+"");
				txtTitleZhaiyao.setText(newsInfo.summary);
				txtDzNumberDetails.setText(newsInfo.hitsGoodNum+"");
				webView.loadUrl(newsInfo.url);
			}else if(from_flag==33) {
				linearDetailsHeadview.setVisibility(View.VISIBLE);
				rlNewsetail.setVisibility(View.GONE);
				rlFreemediadetail.setVisibility(View.VISIBLE);
				linearChakanquanwen.setVisibility(View.GONE);
				linearWebFullText.setVisibility(View.VISIBLE);
				txtTitleName.setText(newsInfo.title);
				ivAuthorName.setText(newsInfo.name);
				if (!TextUtils.isEmpty(newsInfo.headImgPath)) {
					imageLoader.displayImage(newsInfo.headImgPath,
							ivAuthorHeader, options);

				}
				txtDzNumberDetails.setText(newsInfo.hitsGoodNum+"");
				ivMovieName.setText(newsInfo.movieName);
				ivUpdateTime.setText(newsInfo.passTime);
				webView.loadUrl(newsInfo.url);
			}

		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// reset nulls the bound views, which is what the check in initview relies on.
		// Unregistering stops refresh events from reloading, and clearing mListenter keeps late
		// callbacks from reaching the host.
		ButterKnife.reset(this);
		EventBus.getDefault().unregister(this);
		mListenter = null;
	}
}
