/*
 * Shows the details of one item on a screen whose layout depends on from_flag: 31 for a news item,
 * 32 for a free-media item and 33 for a film comment, each loaded by newsId through its own
 * controller. onCreate binds the views, registers with EventBus, configures the web view and
 * starts the load. The success callback stores newsInfo, newsDetails and pay, then initview fills
 * the header; the hot-comment and related lists are built only when they are non-empty. The loaded
 * newsInfo then drives the bottom-bar actions: commenting, collecting, sharing, the author page,
 * the paid full text and a local like. Related items reopen this same activity with a new id and
 * flag, and a FirstEventBus message of "200" reveals the full text.
 */
package com.talretix.media.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.bean.DetailsCommentInfo;
import com.talretix.media.bean.FilmDetails;
import com.talretix.media.bean.FirstEventBus;
import com.talretix.media.bean.NewsDetails;
import com.talretix.media.bean.NewsInfo;
import com.talretix.media.bean.Pay;
import com.talretix.media.bean.RelateInfo;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.CommentLikeController;
import com.talretix.media.controller.DetailsCollectController;
import com.talretix.media.controller.FireCommDetailsController;
import com.talretix.media.controller.FreeMediaDetailsController;
import com.talretix.media.controller.NewsDetailsController;
import com.talretix.media.controller.SendCommentController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.network.AppNetworkInfo;
import com.talretix.media.utils.ImageOptions;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.CircularImage;
import com.talretix.media.view.GifView;
import com.talretix.media.view.ProgressWebView;
import com.talretix.media.view.SendCommentPopupWindow;
import com.talretix.media.view.SharePopupWindow;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Login is judged by a non-empty "userId" in SharedPreferencesHelper before commenting, collecting
 * or opening the paid text; without it Utily.dialogBack is shown instead.
 */
public class RecommendDetailsActivity extends BaseActivity {
    @InjectView(R.id.edit_hflz)
    TextView editHflz;
    @InjectView(R.id.edittext_layout)
    RelativeLayout edittextLayout;
    @InjectView(R.id.txt_top_right_comm_number)
    TextView txtTopRightcommnumber;
    @InjectView(R.id.relative_comment_)
    RelativeLayout relativeComment;
    @InjectView(R.id.img_collect)
    ImageView imgCollect;
    @InjectView(R.id.img_share)
    ImageView imgShare;
    @InjectView(R.id.linear_bottom_view)
    LinearLayout linearBottomView;

    @InjectView(R.id.txt_title_name)
    TextView txtTitleName;
    @InjectView(R.id.iv_author_header)
    CircularImage ivAuthorHeader;
    @InjectView(R.id.iv_author_name)
    TextView ivAuthorName;
    @InjectView(R.id.iv_movie_name)
    TextView ivMovieName;
    @InjectView(R.id.iv_update_time)
    TextView ivUpdateTime;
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
    Button btnLookFullText;


    @InjectView(R.id.linear_chakanquanwen)
    LinearLayout linearChakanquanwen;
    @InjectView(R.id.linear_details_headview)
    LinearLayout linearDetailsHeadview;
    @InjectView(R.id.web_view)
    ProgressWebView webView;

    @InjectView(R.id.txt_hcm_fl)
    TextView txtHcmFl;
    @InjectView(R.id.img_dz_bg)
    ImageView imgDzBg;
    @InjectView(R.id.txt_dz_number_details)
    TextView txtDzNumberDetails;
    @InjectView(R.id.linear_details_dz)
    LinearLayout linearDetailsDz;
    @InjectView(R.id.linear_web_full_text)
    LinearLayout linearWebFullText;


    @InjectView(R.id.relative_comm_head_view)
    RelativeLayout relativeCommHeadView;
    @InjectView(R.id.linear_item_view)
    LinearLayout linearItemView;


    @InjectView(R.id.relative_comm_hot_view)
    RelativeLayout relativeCommHotView;
    @InjectView(R.id.linear_correlation_item_view)
    LinearLayout linearCorrelationItemView;


    @InjectView(R.id.relavie_comm_tuijie_view)
    RelativeLayout relavieCommTuijieView;

    @InjectView(R.id.linear_details_content)
    LinearLayout linearDetailsContent;
    @InjectView(R.id.scrollview_content)
    ScrollView scrollviewContent;


    @InjectView(R.id.gif_refresh)
    GifView gifRefresh;
    @InjectView(R.id.load_progress)
    LinearLayout loadProgress;

    /**
     * One loader and one option set serve the header avatar; the list rows fetch their own from
     * the same sources.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = ImageOptions.getListOptions();

    /**
     * from_flag selects both the controller and the header layout; a value other than 31, 32 or 33
     * loads nothing and leaves the screen empty.
     */
    private int from_flag;
    private int newsId;
    /**
     * newsInfo stays null until a load succeeds, so most actions check it before use.
     */
    public NewsInfo newsInfo;
    /**
     * Set only for flags 31 and 32; flag 33 returns FilmDetails, so this stays null and the
     * full-text button opens nothing.
     */
    public NewsDetails newsDetails;
    /**
     * pay.routeFlag of "1" makes initview show the web full text instead of the purchase area.
     */
    private Pay pay;

    private ProgressDialog progress;
    private SharePopupWindow sharePopupWindow;
    private SendCommentPopupWindow sendCommentPopupWindow;

    private View headview2;
    private View headview3;
    /**
     * Reused by both list builders for each inflated row; after a build it holds the last row.
     */
    private View view;
    private boolean isCommLike = false;

    /**
     * Set after the first tap on the like area, so the shown count rises only once per screen
     * instance; the value is never sent anywhere.
     */
    private boolean isCheck=false;

    /**
     * The lint suppression covers enabling JavaScript on the web view in initWebview.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recomm_details_view);
        ButterKnife.inject(this);
        setNeedBackGesture(true); // 设置手势滑动
        // Registering here lets onEventMainThread receive FirstEventBus posts, including the one
        // sendComment makes from this same screen.
        EventBus.getDefault().register(this);
        // initWebview must follow ButterKnife.inject, since webView is null until then.
        initWebview();
        setMidTxt("");
        // A missing newsId reads as 0, and a missing from_flag reads as 31, so the news controller
        // is the default.
        newsId = getIntent().getIntExtra("newsId", 0);
        from_flag = getIntent().getIntExtra("from_flag", 31);
        showLeftImg();
        LoadNewsDetails();
    }

    /**
     * Does nothing when the network is unavailable, with no message shown. Otherwise it shows the
     * GIF loader and starts exactly one controller. Each callback hides the loader on both success
     * and failure, so it does not stay visible after a reply.
     */
    private void LoadNewsDetails() {
        if (AppNetworkInfo.isNetworkAvailable(this)) {
            Utily.showProgress(loadProgress, gifRefresh);
            if (from_flag == 32) {
                FreeMediaDetailsController freeMediaDetailsController = new FreeMediaDetailsController(newsId, new UiDisplayListener<NewsDetails>() {
                    @Override
                    public void onSuccessDisplay(ApiResponse<NewsDetails> data) {
                        // A reply without info only shows a toast. The lists are built only when
                        // their arrays hold at least one entry, so their sections stay hidden
                        // otherwise.
                        if (data != null && data.info != null) {
                            newsDetails = data.info;
                            newsInfo = data.info.newsInfo;
                            pay = data.info.pay;
                            // initview must run after newsInfo and pay are assigned, because it
                            // reads both.
                            initview();
                            if (data.info.commentInfo != null && data.info.commentInfo.size() > 0) {
                                initHotView(data.info.commentInfo);
                            }

                            if (data.info.relateInfo != null && data.info.relateInfo.size() > 0) {
                                initRecommend(data.info.relateInfo);
                            }

                        } else {
                            Toast.makeText(RecommendDetailsActivity.this, "未获取到数据!", Toast.LENGTH_SHORT).show();
                        }
                        Utily.dissProgress(loadProgress, gifRefresh);
                    }

                    @Override
                    public void onFailDisplay(String errorMsg) {
                        Utily.dissProgress(loadProgress, gifRefresh);
                        Toast.makeText(RecommendDetailsActivity.this, "未获取到数据!", Toast.LENGTH_SHORT).show();
                    }
                });
                freeMediaDetailsController.loadDetails();
            } else if (from_flag == 31) {
                NewsDetailsController newsDetailsController = new NewsDetailsController(newsId, new UiDisplayListener<NewsDetails>() {
                    @Override
                    public void onSuccessDisplay(ApiResponse<NewsDetails> data) {
                        if (data != null && data.info != null) {
                            newsDetails = data.info;
                            newsInfo = data.info.newsInfo;
                            pay = data.info.pay;
                            initview();
                            if (data.info.commentInfo != null && data.info.commentInfo.size() > 0) {
                                initHotView(data.info.commentInfo);
                            }

                            if (data.info.relateInfo != null && data.info.relateInfo.size() > 0) {
                                initRecommend(data.info.relateInfo);
                            }

                        } else {
                            Toast.makeText(RecommendDetailsActivity.this, "未获取到数据!", Toast.LENGTH_SHORT).show();
                        }

                        Utily.dissProgress(loadProgress, gifRefresh);
                    }

                    @Override
                    public void onFailDisplay(String errorMsg) {
                        Utily.dissProgress(loadProgress, gifRefresh);
                        Toast.makeText(RecommendDetailsActivity.this, "未获取到数据!", Toast.LENGTH_SHORT).show();
                    }
                });
                newsDetailsController.loadDetails();
            } else if (from_flag == 33) {
                // Flag 33 uses the film-comment controller, whose FilmDetails result leaves
                // newsDetails untouched, and it starts with loadcomm rather than loadDetails.
                FireCommDetailsController fireCommDetailsController = new FireCommDetailsController(newsId, new UiDisplayListener<FilmDetails>() {
                    @Override
                    public void onSuccessDisplay(ApiResponse<FilmDetails> data) {
                        if (data != null && data.info != null) {
                            newsInfo = data.info.newsInfo;
                            pay = data.info.pay;
                            initview();
                            if (data.info.commentInfo != null && data.info.commentInfo.size() > 0) {
                                initHotView(data.info.commentInfo);
                            }

                            if (data.info.relateInfo != null && data.info.relateInfo.size() > 0) {
                                initRecommend(data.info.relateInfo);
                            }

                        } else {
                            Toast.makeText(RecommendDetailsActivity.this, "未获取到数据!", Toast.LENGTH_SHORT).show();
                        }

                        Utily.dissProgress(loadProgress, gifRefresh);
                    }

                    @Override
                    public void onFailDisplay(String errorMsg) {
                        Utily.dissProgress(loadProgress, gifRefresh);
                        Toast.makeText(RecommendDetailsActivity.this, "未获取到数据!", Toast.LENGTH_SHORT).show();
                    }
                });
                fireCommDetailsController.loadcomm();
            }

        }
    }

    /**
     * Switches the header between the news block rlNewsetail and the author block
     * rlFreemediadetail according to from_flag. It decides whether the web full text or the
     * purchase area shows, fills the texts and loads newsInfo.url into the web view. Without
     * newsInfo it changes nothing.
     */
    private void initview() {
        if (newsInfo != null) {
            if (from_flag == 32) {
                linearDetailsHeadview.setVisibility(View.VISIBLE);
                rlNewsetail.setVisibility(View.GONE);
                rlFreemediadetail.setVisibility(View.VISIBLE);
                // For flag 32, routeFlag "1" shows the web full text and hides the purchase area,
                // and any other value does the reverse. With no pay object, only the full text is
                // made visible.
                if (pay != null) {
                    if (pay.routeFlag.equals("1")) {
                        linearChakanquanwen.setVisibility(View.GONE);
                        linearWebFullText.setVisibility(View.VISIBLE);
                    } else {
                        linearChakanquanwen.setVisibility(View.VISIBLE);
                        linearWebFullText.setVisibility(View.GONE);
                    }
                } else {
                    linearWebFullText.setVisibility(View.VISIBLE);
                }
                txtTitleName.setText(newsInfo.title);
                ivAuthorName.setText(newsInfo.name);
                if (!TextUtils.isEmpty(newsInfo.headImgPath)) {
                    imageLoader.displayImage(newsInfo.headImgPath, ivAuthorHeader, options);
                }
                // hitsGoodNum is an int and is appended to "" to become text, e.g. 12 shows as
                // "12".
                txtDzNumberDetails.setText(newsInfo.hitsGoodNum + "");
                ivUpdateTime.setText(newsInfo.passTime);
                webView.loadUrl(newsInfo.url);
            } else if (from_flag == 31) {
                rlNewsetail.setVisibility(View.VISIBLE);
                rlFreemediadetail.setVisibility(View.GONE);
                // For flag 31, routeFlag "1" shows the full text. Otherwise the full text is
                // hidden and the head view and purchase area appear. The head view keeps its
                // layout state on the "1" path.
                if (pay != null) {
                    if (pay.routeFlag.equals("1")) {
                        linearWebFullText.setVisibility(View.VISIBLE);
                    } else {
                        linearWebFullText.setVisibility(View.GONE);
                        linearDetailsHeadview.setVisibility(View.VISIBLE);
                        linearChakanquanwen.setVisibility(View.VISIBLE);
                    }
                } else {
                    linearWebFullText.setVisibility(View.VISIBLE);
                }
                txtTitleName.setText(newsInfo.title);
                txtHcmTime.setText(newsInfo.publicTime);
                txtHitsNum.setText(newsInfo.hitsNum+"");
                txtTitleZhaiyao.setText(newsInfo.summary);
                txtDzNumberDetails.setText(newsInfo.hitsGoodNum + "");
                webView.loadUrl(newsInfo.url);
            } else if (from_flag == 33) {
                linearDetailsHeadview.setVisibility(View.VISIBLE);
                rlNewsetail.setVisibility(View.GONE);
                rlFreemediadetail.setVisibility(View.VISIBLE);
                linearChakanquanwen.setVisibility(View.GONE);
                linearWebFullText.setVisibility(View.VISIBLE);
                txtTitleName.setText(newsInfo.title);
                ivAuthorName.setText(newsInfo.name);
                if (!TextUtils.isEmpty(newsInfo.headImgPath)) {
                    imageLoader.displayImage(newsInfo.headImgPath, ivAuthorHeader, options);
                }
                txtDzNumberDetails.setText(newsInfo.hitsGoodNum + "");
                ivMovieName.setText(newsInfo.movieName);
                ivUpdateTime.setText(newsInfo.passTime);
                webView.loadUrl(newsInfo.url);
            }

            // isFavorite 0 shows the plain collect icon and any other value shows the collected
            // one, which matches the toggle that isCollect applies.
            if (newsInfo.isFavorite == 0) {
                imgCollect.setImageResource(R.mipmap.news_details_sc);
            } else {
                imgCollect.setImageResource(R.mipmap.news_details_sc_down);
            }
            // The comment badge becomes visible only for a positive count; with 0 it keeps its
            // layout visibility.
            if (newsInfo.commentNum > 0) {
                txtTopRightcommnumber.setText(newsInfo.commentNum + "");
                txtTopRightcommnumber.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Inflates one hot_comment_item_view row per comment and appends it to linearItemView after
     * any rows already there, then reveals the hot-comment section.
     */
    private void initHotView(ArrayList<DetailsCommentInfo> myList) {
        relativeCommHotView.setVisibility(View.VISIBLE);
        for (int i = 0; i < myList.size(); i++) {
            final DetailsCommentInfo commInfo = myList.get(i);
            // A null parent with attach false gives a detached row, which addView places further
            // down.
            view = LayoutInflater.from(this).inflate(R.layout.hot_comment_item_view, null, false);

            CircularImage coverUserPhoto = (CircularImage) view.findViewById(R.id.cover_user_photo);
            TextView profileUserName = (TextView) view.findViewById(R.id.profile_user_name);
            LinearLayout linearRightDz = (LinearLayout) view.findViewById(R.id.linear_right_dz);
            TextView txtComment = (TextView) view.findViewById(R.id.txt_comment);
            TextView txtCommentTime = (TextView) view.findViewById(R.id.txt_comment_time);
            View viewBottomColor = view.findViewById(R.id.view_bottom_color);
            TextView txtDianzanNumber = (TextView) view.findViewById(R.id.txt_dianzan_number);
            ImageView view1 = (ImageView) view.findViewById(R.id.img_comment_dz);
            if (!TextUtils.isEmpty(commInfo.userImg)) {
                ImageLoader.getInstance().displayImage(commInfo.userImg, coverUserPhoto, ImageOptions.getListOptions());
            }
            profileUserName.setText(commInfo.nickName);
            // The row shows commentNum, which HotCommOnClick raises by one after a confirmed like.
            txtDianzanNumber.setText(commInfo.commentNum + "");
            txtComment.setText(commInfo.commentTxt);
            txtCommentTime.setText(commInfo.dateStr);
            // Only the last row loses its bottom divider, e.g. with 3 comments the row at index 2.
            if (i == myList.size() - 1) {
                viewBottomColor.setVisibility(View.GONE);
            }
            linearItemView.addView(view);
            // Only the like area of each row is clickable, and each row gets its own listener
            // holding that row's comment.
            linearRightDz.setOnClickListener(new HotCommOnClick(commInfo));
        }
    }

    /**
     * Sends a like for one comment and, once the server confirms it, updates the comment object
     * and the tapped view. isSending belongs to each listener instance, so each row guards its own
     * request.
     */
    private class HotCommOnClick implements View.OnClickListener {
        private DetailsCommentInfo comInfo;
        private boolean isSending = false;

        public HotCommOnClick(DetailsCommentInfo commInfo) {
            this.comInfo = commInfo;
        }

        @Override
        public void onClick(final View v) {
            // isCheck is set only after a confirmed like. Taps made before the response arrives
            // are ignored while a request is pending.
            if (!comInfo.isCheck && !isSending) {
                isSending = true;
                CommentLikeController commentLikeController = new CommentLikeController(comInfo.commentId, new UiDisplayListener<String>() {
                    @Override
                    public void onSuccessDisplay(ApiResponse<String> data) {
                        isSending = false;
                        // Success means data.flag equals the comm_like_ok string resource; any
                        // other flag leaves the row unchanged, while the pending guard is cleared
                        // either way.
                        if (data.flag.equals(getResources().getString(R.string.comm_like_ok))) {
                            // The count and icon are looked up inside v, the tapped like area,
                            // rather than inside the whole row.
                            TextView txt_dianzan_number = (TextView) v.findViewById(R.id.txt_dianzan_number);
                            ImageView img_comment_dz = (ImageView) v.findViewById(R.id.img_comment_dz);
                            comInfo.commentNum = comInfo.commentNum + 1;
                            comInfo.isCheck = true;
                            txt_dianzan_number.setText(comInfo.commentNum + "");
                            txt_dianzan_number.setTextColor(Color.RED);
                            img_comment_dz.setImageResource(R.mipmap.comment_dz_down);
                        }

                    }

                    @Override
                    public void onFailDisplay(String errorMsg) {
                        // Clearing the flag on failure lets the user tap the like area again.
                        isSending = false;
                    }
                });
                commentLikeController.toComment();
            }

        }
    }

    /**
     * Builds one correlation_recommend_item_view row per related item into
     * linearCorrelationItemView, with its image, title and date, and makes the whole row open that
     * item.
     */
    private void initRecommend(ArrayList<RelateInfo> relateInfo) {
        relavieCommTuijieView.setVisibility(View.VISIBLE);
        for (int i = 0; i < relateInfo.size(); i++) {
            RelateInfo rinfo = relateInfo.get(i);
            view = LayoutInflater.from(this).inflate(R.layout.correlation_recommend_item_view, null, false);

            TextView profileUserName = (TextView) view.findViewById(R.id.profile_user_name);
            TextView txt_comment = (TextView) view.findViewById(R.id.txt_comment);
            ImageView mark = (ImageView) view.findViewById(R.id.mark);
            View bottom_view = view.findViewById(R.id.bottom_view);
            if (!TextUtils.isEmpty(rinfo.imgPath)) {
                ImageLoader.getInstance().displayImage(rinfo.imgPath, mark, ImageOptions.getListOptions());
            }

            // As in the hot list, the divider is hidden only under the final row.
            if (i == relateInfo.size() - 1) {
                bottom_view.setVisibility(View.GONE);
            }

            profileUserName.setText(rinfo.title);
            // Uses dateStr when it is non-empty, and falls back to passTime when it is null or
            // empty.
            if (!TextUtils.isEmpty(rinfo.dateStr)) {
                txt_comment.setText(rinfo.dateStr);
            } else {
                txt_comment.setText(rinfo.passTime);
            }
            view.setOnClickListener(new ItemViewOnClick(rinfo));
            linearCorrelationItemView.addView(view);
        }
    }

    /**
     * Opens a new RecommendDetailsActivity for a related item, choosing the id and flag from the
     * first positive id in the order newsId, mediaId, commentFilmId. Example: newsId 0 and mediaId
     * 7 send newsId 7 with from_flag 32. If no id is positive, nothing starts.
     */
    private class ItemViewOnClick implements View.OnClickListener {
        RelateInfo rinf;

        public ItemViewOnClick(RelateInfo rinfo) {
            this.rinf = rinfo;
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(RecommendDetailsActivity.this, RecommendDetailsActivity.class);
            if (rinf.newsId > 0) {
                intent.putExtra("newsId", rinf.newsId);
                intent.putExtra("from_flag", 31);
                startActivity(intent);
            } else if (rinf.mediaId > 0) {
                intent.putExtra("newsId", rinf.mediaId);
                intent.putExtra("from_flag", 32);
                startActivity(intent);
            } else if (rinf.commentFilmId > 0) {
                intent.putExtra("newsId", rinf.commentFilmId);
                intent.putExtra("from_flag", 33);
                startActivity(intent);
            }

        }
    }

    /**
     * Sets UTF-8 as the default text encoding and enables JavaScript, which sendInfoToJs needs to
     * run its pause script; a plain WebChromeClient is installed.
     */
    private void initWebview() {
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check avoids a second unregister when onBackPressed has already run
        // one.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onClickLeftBtn() {
        onBackPressed();
    }

    /**
     * Closes the screen, stops EventBus delivery, pauses any video in the page through JavaScript
     * and replaces the default exit with a slide-out-to-right transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        EventBus.getDefault().unregister(this);
        sendInfoToJs(); //发送网页js文本
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right); // 从指定的生动画渐变到指定的消失动画
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on press so that every back action goes through onBackPressed;
        // other keys take the default path.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onClickRigthBtn() {

    }

    /**
     * Opens the comment list for the loaded item; before the details arrive it does nothing.
     */
    @Override
    protected void goMorecommentActivity() {
        if (newsInfo != null) {
            Utily.go2Activity(this, MoreCommentActivity.class, newsInfo);
        }
    }

    /**
     * Runs a script in the page that triggers a pause on every video element. It needs JavaScript
     * enabled, as initWebview does, and a $ function provided by the page.
     */
    public void sendInfoToJs() {
        if (webView != null) {
            webView.loadUrl("javascript:(function pause(){$('video').trigger('pause');})()");
        }
    }

    /**
     * EventBus calls this on the main thread for each posted FirstEventBus. Only a Data value
     * whose text is "200" has an effect: it hides the purchase area and shows the web full text.
     */
    public void onEventMainThread(FirstEventBus eventBus) {
        if (eventBus.Data.toString().equals("200")) {
            linearChakanquanwen.setVisibility(View.GONE);
            linearWebFullText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for the seven bound views, chosen by view id; the view injector installs the
     * debounced listeners that call it.
     */
    @OnClick({R.id.relative_comment_, R.id.img_collect, R.id.img_share, R.id.iv_author_header, R.id.btn_look_full_text, R.id.edit_hflz, R.id.linear_details_dz})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the comment popup at the bottom of the screen, connects its send callback to
            // sendComment and toggles the soft keyboard so typing can start at once.
            case R.id.edit_hflz:
                if (!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))) {
                    sendCommentPopupWindow = new SendCommentPopupWindow(this);
                    sendCommentPopupWindow.showShareWindow();    //显示窗口 方法
                    sendCommentPopupWindow.showAtLocation(linearBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 第三个参数： 向左偏移 向右偏移
                    sendCommentPopupWindow.goSendCommentHttplsListener(new SendCommentPopupWindow.SendCommentListener() {
                        @Override
                        public void callBackSendComment(String editText) {
                            sendComment(editText);
                        }
                    });
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    Utily.dialogBack(this);
                }
                break;
            case R.id.relative_comment_:
                if (newsInfo != null) {
                  Utily.go2Activity(this, MoreCommentActivity.class, newsInfo);
                }
                break;
            // Passes the current favourite state so the server can flip it; isCollect swaps the
            // icon on success.
            case R.id.img_collect:
                if (newsInfo != null) {
                    if (!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))) {
                        isCollect(newsInfo.bizType, newsInfo.bizRid, newsInfo.isFavorite);
                    } else {
                      Utily.dialogBack(this);
                    }
                }
                break;
            // The whole newsInfo travels to ShareActivity as an intent extra.
            case R.id.img_share:
                if (newsInfo != null) {
                    Intent intent = new Intent(RecommendDetailsActivity.this, ShareActivity.class);
                    intent.putExtra("newsInfo", newsInfo);
                    startActivity(intent);
                }
                break;
            // The author header opens the film author page for flag 33 and the media author page
            // for flag 32; for flag 31 it does nothing.
            case R.id.iv_author_header:
                if (from_flag == 33) {
                  Utily.go2Activity(RecommendDetailsActivity.this, UserFilmActivity.class, newsInfo);
                } else if (from_flag == 32) {
                 Utily.go2Activity(RecommendDetailsActivity.this, UserMediaInfoActivity.class, newsInfo);
                }
                break;
            // The paid full-text page receives newsDetails with type 200; for flag 33 newsDetails
            // is null, so nothing opens.
            case R.id.btn_look_full_text:
                if (!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))) {
                    if (newsDetails != null) {
                        Intent intents = new Intent(RecommendDetailsActivity.this, PayDetailActivity.class);
                        intents.putExtra("newsDetails", newsDetails);
                        intents.putExtra("type", 200);
                        startActivity(intents);
                    }
                } else {
                   Utily.dialogBack(this);
                }
                break;

            // Raises only the shown number by one, e.g. hitsGoodNum 12 shows 13, restyles the like
            // area and plays the like animation. newsInfo.hitsGoodNum is not changed and no
            // request is sent; isCheck blocks a second raise.
            case R.id.linear_details_dz:
                if(!isCheck && newsInfo != null){
                    linearDetailsDz.setBackgroundResource(R.drawable.look_full_text_bg);
                    imgDzBg.setImageResource(R.mipmap.details_dz_down);
                    txtDzNumberDetails.setTextColor(Color.WHITE);
                    int number=newsInfo.hitsGoodNum;
                    number=number+1;
                    txtDzNumberDetails.setText(number+"");
                    Utily.supportAnimation(this,imgDzBg,txtDzNumberDetails);
                    isCheck=true;
                }
                break;
        }
    }

    /**
     * Posts the comment text for the loaded item while a modal progress dialog that cannot be
     * cancelled is shown. On success it closes the dialog and popup, increments
     * newsInfo.commentNum, refreshes the badge and posts the new count as a FirstEventBus for
     * subscribers. Does nothing while newsInfo is null.
     */
    public void sendComment(String editText) {
        if (newsInfo != null) {
            progress = ProgressDialog.show(this, "", "正在发布评论...", true, false);
            SendCommentController sendCommentController = new SendCommentController(newsInfo.bizType, newsInfo.bizRid, editText, new UiDisplayListener<String>() {
                @Override
                public void onSuccessDisplay(ApiResponse<String> data) {
                    if (data != null) {
                        if (progress != null) {
                            progress.dismiss();
                            sendCommentPopupWindow.dismiss();
                            newsInfo.commentNum = newsInfo.commentNum + 1;
                            if (newsInfo.commentNum > 0) {
                                txtTopRightcommnumber.setText(newsInfo.commentNum + "");
                                txtTopRightcommnumber.setVisibility(View.VISIBLE);
                                // The posted Data is the new count as text, e.g. "5" after four
                                // earlier comments.
                                FirstEventBus fir = new FirstEventBus();
                                fir.Data = newsInfo.commentNum + "";
                                EventBus.getDefault().post(fir);
                            }
                            Toast.makeText(RecommendDetailsActivity.this, "发布成功!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(RecommendDetailsActivity.this, "发布失败!", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailDisplay(String errorMsg) {
                    // The dialog and popup are closed only when the dialog exists; the failure
                    // toast shows in either case.
                    if (progress != null) {
                        progress.dismiss();
                        sendCommentPopupWindow.dismiss();
                    }
                    Toast.makeText(RecommendDetailsActivity.this, "发布失败!", Toast.LENGTH_SHORT).show();
                }
            });
            sendCommentController.sendcomment();
        }
    }

    /**
     * Asks the server to change the collect state of the item identified by bizType and bizRid,
     * given its current state collectStatus. When data.flag is "success", state 0 becomes 1 with
     * the filled icon, and any other state becomes 0 with the plain icon. A failure changes
     * nothing and shows no message.
     */
    private void isCollect(int bizType, String bizRid, int collectStatus) {
        DetailsCollectController detailsCollectController = new DetailsCollectController(bizType, bizRid, collectStatus, new UiDisplayListener<String>() {

            @Override
            public void onSuccessDisplay(ApiResponse<String> data) {
                if (data.flag.equals("success")) {
                    if (collectStatus == 0) {
                        newsInfo.isFavorite = 1;
                        imgCollect.setImageResource(R.mipmap.news_details_sc_down);
                    } else {
                        newsInfo.isFavorite = 0;
                        imgCollect.setImageResource(R.mipmap.news_details_sc);
                    }
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
            }
        });
        detailsCollectController.goCollect();
    }

}
