/*
 * Shows one news or topic item. On create it reads the item id and source flag from the launching
 * intent, hosts a header fragment in a view added to the scrolling content column, and waits for
 * that fragment to report the loaded data through a listener. That callback stores newsInfo, sets
 * the favourite icon and the top-right comment count, and adds hot-comment and related-item
 * sections when those lists are non-empty. Each bottom-bar action (reply, more comments,
 * favourite, share) does nothing until newsInfo is set. Posting a comment raises the count locally
 * and broadcasts it over EventBus, which this activity also receives. Leaving by back pauses any
 * video in the web view handed over by the header fragment.
 */
package com.talretix.media.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.talretix.media.bean.FilmDetails;
import com.talretix.media.bean.FirstEventBus;
import com.talretix.media.bean.NewsDetails;
import com.talretix.media.bean.NewsInfo;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.DetailsCollectController;
import com.talretix.media.controller.SendCommentController;
import com.talretix.media.fragment.CorrelationRecommendFragment;
import com.talretix.media.fragment.FireNewsDetailsHeadFragment;
import com.talretix.media.fragment.HotCommentFragment;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.GifView;
import com.talretix.media.view.ProgressWebView;
import com.talretix.media.view.SendCommentPopupWindow;
import com.talretix.media.view.SharePopupWindow;

import de.greenrobot.event.EventBus;

public class NewsDetailsActivity2 extends BaseActivity {

    @InjectView(R.id.edit_hflz)
    TextView editHflz;// 回复 留言
    @InjectView(R.id.edittext_layout)
    RelativeLayout edittextLayout;// 回复留言的整个布局
    @InjectView(R.id.relative_comment_)
    RelativeLayout relativeComment;// 打开更多评论布局
    /**
     * 收藏
     */
    @InjectView(R.id.img_collect)
    ImageView imgCollect;
    @InjectView(R.id.img_share)
    ImageView imgShare;
    private SharePopupWindow sharePopupWindow;
    @InjectView(R.id.gif_refresh)
    GifView gif;
    /**
     * Replaced by a new window on each reply tap. sendComment's callbacks dismiss whichever window
     * this field holds when the response arrives.
     */
    private SendCommentPopupWindow sendCommentPopupWindow;// 发布评论弹出框
    @InjectView(R.id.scrollview_content)
    ScrollView scrollviewContent;

    @InjectView(R.id.linear_bottom_view)
    LinearLayout linearBottomView;
    @InjectView(R.id.linear_details_content)
    LinearLayout linearDetailsContent;
    // 右上角评论数
    @InjectView(R.id.txt_top_right_comm_number)
    TextView txtTopRightcommnumber;
    // 进度框
    private ProgressDialog progress;
    @InjectView(R.id.load_progress)
    LinearLayout load_progress;

    /**
     * The three section containers are inflated once and then reused. Each inflated root's own id
     * is the container id passed to its fragment transaction.
     */
    private View headview;
    private View headview2;
    private View headview3;
    /**
     * 0 when the launching intent carries no "newsId" extra.
     */
    private int newsId;

    // fragment
    private FireNewsDetailsHeadFragment headFragmentOne;
    /**
     * This fragment and the one below are created with the list from the first callback that has
     * entries. Later callbacks re-host the same instance without new arguments.
     */
    private HotCommentFragment hotCommentFragment;
    private CorrelationRecommendFragment correlationRecommendFragment;
    // 新闻话题对象
    private NewsInfo newsInfo;
    // 识别由新闻详情还是由话题详情
    private int from_flag;
    // 详情网页
    public ProgressWebView mweb_view;

    public int getNewsId() {
        return this.newsId;
    }

    /**
     * 新闻话题对象
     * 
     * @return
     */
    public NewsInfo getNewsInfo() {
        return newsInfo;
    }

    public int getFromflag() {
        return this.from_flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details2);
        ButterKnife.inject(this);
        // Registration is paired with the unregister in onBackPressed, and onDestroy detaches this
        // screen from the bus when it ends any other way.
        setNeedBackGesture(true);
        EventBus.getDefault().register(this);// 注册
        setMidTxt("");
        // The id and from_flag are passed unchanged to the header fragment, so initHeadview must
        // run after both reads.
        newsId = getIntent().getIntExtra("newsId", 0);

        // 由来自新闻、话题
        from_flag = getIntent().getIntExtra("from_flag",
                31);
        showLeftImg();// 返回按钮
        initHeadview();// activity初始化后视图
    }

    @Override
    protected void onClickLeftBtn() {
        // The top-left button takes the same path as the hardware back key.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The guard skips unregistering when onBackPressed has already unregistered on the way
        // out.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);// 取消注册
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Pauses any playing video before the screen goes away. Does nothing when the header
        // fragment never supplied a web view.
        sendInfoToJs(mweb_view);// 释放视频播放资源
        EventBus.getDefault().unregister(this);// 取消注册
        // The slide-out animation is set right after finish so that it applies to this exit.
        overridePendingTransition(R.anim.slide_in_from_left,
                R.anim.slide_out_to_right);// 切换动画
    }

    /**
     * 视频释放
     */
    public void sendInfoToJs(ProgressWebView webView) {
        if (webView != null) {
            // The pause is triggered through the page's $ selector on every video element, so it
            // relies on the loaded page providing $.
            webView.loadUrl("javascript:(function pause(){$('video').trigger('pause');})()");
        }
    }

    // 监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnFlag;
        // Only the down action of the back key is handled here. Returning true without calling
        // super keeps the framework from also handling this key press.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            returnFlag = true;
        } else {
            returnFlag = super.onKeyDown(keyCode, event);
        }
        return returnFlag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onClickRigthBtn() {

    }

    @Override
    protected void goMorecommentActivity() {
        // Needs the loaded newsInfo, so before the header callback runs this does nothing.
        if(newsInfo != null){
            Utily.go2Activity(this, MoreCommentActivity.class, newsInfo);
        }
        
    }

    /**
     * 显示动画效果
     */
    private void showProgress() {
        load_progress.setVisibility(View.VISIBLE);
        // Starts the refresh animation from a raw resource each time the overlay is shown.
        // dissProgress hides the overlay and pauses the animation rather than clearing it.
        gif.setMovieResource(R.raw.app_content_refresh);
    }

    /**
     * 取消动画效果
     */
    private void dissProgress() {
        load_progress.setVisibility(View.GONE);
        gif.setPaused(true);
    }

    /**
     * 初始化头部视图
     */
    private void initHeadview() {
        // The overlay stays until a header callback calls dissProgress, which both callbacks do on
        // the data path and the null path.
        showProgress();// 动画效果
        if (null == headview) {// 新闻详情视图
            headview = LayoutInflater.from(this).inflate(
                    R.layout.news_details_head_view1, null, false);
        } else {
            // A view that already has a parent cannot be added again, so a reused container is
            // detached first. The same step is used for headview2 and headview3.
            linearDetailsContent.removeView(headview);
        }
        if (headFragmentOne == null) {
            headFragmentOne = new FireNewsDetailsHeadFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("newsId", newsId);
            bundle.putInt("from_flag", from_flag);
            // Arguments are attached only when the fragment is first created.
            headFragmentOne.setArguments(bundle);
        }
        // The commit runs later on the main thread, so adding headview right after still attaches
        // the container before the fragment's view is placed in it.
        getSupportFragmentManager().beginTransaction()
                .replace(headview.getId(), headFragmentOne)
                .commitAllowingStateLoss();
        linearDetailsContent.addView(headview);
        // 返回新闻详情信息
        headFragmentOne
                .setHasBuyNewsDetailsListener(new FireNewsDetailsHeadFragment.HasBuyNewsDetailsListener() {
                    @Override
                    public void callBackFilmDetails(FilmDetails data) {
                        if (data != null) {
                            // 取出新闻话题对象
                            newsInfo = data.newsInfo;
                            if(newsInfo!=null){
                                // 判断是否被收藏
                                if (newsInfo.isFavorite == 0) {// 未收藏
                                    imgCollect.setImageResource(R.mipmap.news_details_sc);
                                } else {
                                    imgCollect.setImageResource(R.mipmap.news_details_sc_down);
                                }
                                // With a count of 0 the badge's text and visibility are left
                                // unchanged.
                                if (newsInfo.commentNum > 0) {//右上角评论数
                                    // The "" prefix turns the int into a String. setText(int)
                                    // would treat the number as a resource id.
                                    txtTopRightcommnumber.setText(""+ newsInfo.commentNum);
                                    txtTopRightcommnumber.setVisibility(View.VISIBLE);
                                }
                                
                            }else{
                                Toast.makeText(NewsDetailsActivity2.this, "未获取到数据!", Toast.LENGTH_SHORT).show();
                            }
                            // 返回热门评论
                            if (data.commentInfo != null&& data.commentInfo.size() > 0) {
                                if (null == headview2) {
                                    headview2 = LayoutInflater.from(NewsDetailsActivity2.this).inflate(R.layout.news_details_head_view2,null, false);
                                } else {
                                    linearDetailsContent.removeView(headview2);
                                }
                                if (hotCommentFragment == null) {
                                    Bundle ba = new Bundle();
                                    ba.putSerializable("commentinfo", data.commentInfo);
                                    hotCommentFragment = new HotCommentFragment();
                                    hotCommentFragment.setArguments(ba);
                                }
                                getSupportFragmentManager().beginTransaction().replace(headview2.getId(),hotCommentFragment).commitAllowingStateLoss();
                                linearDetailsContent.addView(headview2);
                            }
                            // 返回相关推荐
                            if (data.relateInfo != null
                                    && data.relateInfo.size() > 0) {
                                if (null == headview3) {
                                    headview3 = LayoutInflater.from(
                                            NewsDetailsActivity2.this).inflate(
                                            R.layout.news_details_head_view3,
                                            null, false);
                                } else {
                                    linearDetailsContent.removeView(headview3);
                                }
                                if (correlationRecommendFragment == null) {
                                    Bundle ba = new Bundle();
                                    ba.putSerializable("relate", data.relateInfo);
                                    correlationRecommendFragment = new CorrelationRecommendFragment();
                                    correlationRecommendFragment
                                            .setArguments(ba);
                                }
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(headview3.getId(),
                                                correlationRecommendFragment)
                                        .commitAllowingStateLoss();
                                linearDetailsContent.addView(headview3);
                            }
                            // Hidden only after the optional sections are added, so the overlay
                            // covers the whole build of the page.
                            dissProgress();
                        } else {
                            Toast.makeText(NewsDetailsActivity2.this, "未获取到数据!",
                                    Toast.LENGTH_SHORT).show();
                            dissProgress();
                        }
                    }

                    @Override//返回要访问的网页对象
                    public void callBackWebView(ProgressWebView progressWebView) {
                        // Kept so that onBackPressed can pause the page's video.
                        mweb_view = progressWebView;
                    }

                    @Override
                    public void callBackNewsDetails(
                            com.talretix.media.bean.NewsDetails data) {
                        if (data != null) {
                            // 取出新闻话题对象
                            newsInfo = data.newsInfo;
                            if(newsInfo!=null){
                                // 判断是否被收藏
                                if (newsInfo.isFavorite == 0) {// 未收藏
                                    imgCollect.setImageResource(R.mipmap.news_details_sc);
                                } else {
                                    imgCollect.setImageResource(R.mipmap.news_details_sc_down);
                                }
                                if (newsInfo.commentNum > 0) {//右上角评论数
                                    txtTopRightcommnumber.setText(""+ newsInfo.commentNum);
                                    txtTopRightcommnumber.setVisibility(View.VISIBLE);
                                }
                                
                            }else{
                                Toast.makeText(NewsDetailsActivity2.this, "未获取到数据!", Toast.LENGTH_SHORT).show();
                            }
                            // 返回热门评论
                            if (data.commentInfo != null&& data.commentInfo.size() > 0) {
                                if (null == headview2) {
                                    headview2 = LayoutInflater.from(NewsDetailsActivity2.this).inflate(R.layout.news_details_head_view2,null, false);
                                } else {
                                    linearDetailsContent.removeView(headview2);
                                }
                                if (hotCommentFragment == null) {
                                    Bundle ba = new Bundle();
                                    ba.putSerializable("commentinfo", data.commentInfo);
                                    hotCommentFragment = new HotCommentFragment();
                                    hotCommentFragment.setArguments(ba);
                                }
                                getSupportFragmentManager().beginTransaction().replace(headview2.getId(),hotCommentFragment).commitAllowingStateLoss();
                                linearDetailsContent.addView(headview2);
                            }
                            // 返回相关推荐
                            if (data.relateInfo != null
                                    && data.relateInfo.size() > 0) {
                                if (null == headview3) {
                                    headview3 = LayoutInflater.from(
                                            NewsDetailsActivity2.this).inflate(
                                            R.layout.news_details_head_view3,
                                            null, false);
                                } else {
                                    linearDetailsContent.removeView(headview3);
                                }
                                if (correlationRecommendFragment == null) {
                                    Bundle ba = new Bundle();
                                    ba.putSerializable("relate", data.relateInfo);
                                    correlationRecommendFragment = new CorrelationRecommendFragment();
                                    correlationRecommendFragment
                                            .setArguments(ba);
                                }
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(headview3.getId(),
                                                correlationRecommendFragment)
                                        .commitAllowingStateLoss();
                                linearDetailsContent.addView(headview3);
                            }
                            dissProgress();
                        } else {
                            dissProgress();
                            Toast.makeText(NewsDetailsActivity2.this, "未获取到数据!",Toast.LENGTH_SHORT).show();                            
                        }
                    }
                });
    }
    

    /**
     * EventBus delivers FirstEventBus posts to this method on the main thread. The activity's own
     * post from sendComment arrives here too and writes the same number again.
     */
    public void onEventMainThread(FirstEventBus fb) {
        txtTopRightcommnumber.setText(fb.Data.toString());
        txtTopRightcommnumber.setVisibility(View.VISIBLE);
    }

    /**
     * 点击回复留言
     * 
     * @param v
     */
    @OnClick({ R.id.edit_hflz, R.id.relative_comment_,
            R.id.img_share, R.id.img_collect })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.edit_hflz:// 点击回复留言

            // Replying needs loaded data and a non-empty stored userId. An empty userId counts as
            // logged out and opens the login prompt instead.
            if (newsInfo != null) {
                String userId = SharedPreferencesHelper.getInstance().getString(
                        "userId");
                if (!TextUtils.isEmpty(userId)) {// 已登录
                    // A new popup is built on every tap.
                    sendCommentPopupWindow = new SendCommentPopupWindow(this);
                    sendCommentPopupWindow.showShareWindow();
                    // 显示窗口
                    sendCommentPopupWindow.showAtLocation(linearBottomView,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // The popup returns the typed text through this listener, and sendComment does
                    // the posting.
                    sendCommentPopupWindow.goSendCommentHttplsListener(new SendCommentPopupWindow.SendCommentListener() {
                                @Override
                                public void callBackSendComment(String data) {
                                    sendComment(data);
                                }
                            });
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Toggles the soft keyboard so that it opens for the popup's input when it is
                    // currently hidden.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }else{
                    Utily.dialogBack(this);//登录
                }
            }

            break;
        case R.id.relative_comment_:
            if (newsInfo != null) {
                Utily.go2Activity(this, MoreCommentActivity.class, newsInfo);
            }
            break;
        case R.id.img_collect:// 收藏
            if (newsInfo != null) {
                String userId1 = SharedPreferencesHelper.getInstance()
                        .getString("userId");
                if (!TextUtils.isEmpty(userId1)) {// 已登录
                    // Passes the current favourite state. The success handler flips
                    // newsInfo.isFavorite and the icon based on that same value.
                    isCollect(newsInfo.bizType, newsInfo.bizRid,
                            newsInfo.isFavorite);
                }else{
                    Utily.dialogBack(this);//登录
                }
            }
            break;
        case R.id.img_share:
            if (newsInfo != null) {
                Intent it = new Intent(this, ShareActivity.class);
                // newsInfo is sent as an intent extra, so the share screen works on its own copy
                // of the bean.
                it.putExtra("newsInfo", newsInfo);
                startActivity(it);
                
            }
            break;
        }
    }

    /**
     * 发布评论
     * 
     * @param editText
     */
    public void sendComment(String editText) {
        if (newsInfo != null) {
            // The dialog is indeterminate and not cancelable, so it stays up until one of the
            // callbacks below dismisses it.
            progress = ProgressDialog.show(NewsDetailsActivity2.this, "",
                    "正在发布评论...", true, false);
            // The controller takes the item's type, rid, the comment text and this listener;
            // sendcomment starts the request.
            SendCommentController sendCommentController = new SendCommentController(
                    newsInfo.bizType, newsInfo.bizRid, editText,
                    new UiDisplayListener<String>() {

                        @Override
                        public void onSuccessDisplay(ApiResponse<String> data) {
                            // A null response counts as a failure. The popup is only dismissed
                            // when data is non-null.
                            if (data != null) {
                                // Everything on the success path, including the popup dismiss and
                                // the count increment, runs only while progress is non-null.
                                if (progress != null) {
                                    progress.dismiss();
                                    sendCommentPopupWindow.dismiss();
                                    // 加1发布成功..
                                    // ++ 右上角评论数
                                    newsInfo.commentNum =newsInfo.commentNum + 1;
                                    if (newsInfo.commentNum > 0) {
                                        txtTopRightcommnumber.setText(""+ newsInfo.commentNum);
                                        txtTopRightcommnumber.setVisibility(View.VISIBLE);
                                        FirstEventBus fir = new FirstEventBus();
                                        fir.Data = "" + newsInfo.commentNum;
                                        EventBus.getDefault().post(fir);
                                    }
                                    Toast.makeText(NewsDetailsActivity2.this,
                                            "发布成功!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (progress != null) {
                                    progress.dismiss();
                                }
                                Toast.makeText(NewsDetailsActivity2.this,
                                        "发布失败!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailDisplay(String errorMsg) {
                            if (progress != null) {
                                progress.dismiss();
                                // A reported failure also closes the comment popup, but only while
                                // progress is non-null.
                                sendCommentPopupWindow.dismiss();
                            }
                            Toast.makeText(NewsDetailsActivity2.this, "发布失败!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
            sendCommentController.sendcomment();
        }

    }

    /**
     * 是否收藏
     * 
     * @param bizType
     * @param bizRid
     * @param collectStatus
     *            0-未收藏,1-已收藏
     */
    private void isCollect(int bizType, String bizRid, final int collectStatus) {
        // collectStatus is final so the anonymous listener can read it when the response arrives.
        DetailsCollectController detailsCollectController = new DetailsCollectController(
                bizType, bizRid, collectStatus,
                new UiDisplayListener<String>() {

                    @Override
                    public void onSuccessDisplay(ApiResponse<String> data) {
                        // Example: with collectStatus 0, a "success" flag sets isFavorite to 1 and
                        // shows the pressed icon. With status 1 it sets isFavorite to 0 and shows
                        // the outline icon. Any other flag leaves both unchanged.
                        if (data.flag.equals("success")) {// 收藏成功
                            if (collectStatus == 0) {
                                newsInfo.isFavorite = 1;
                                imgCollect
                                        .setImageResource(R.mipmap.news_details_sc_down);
                            } else {
                                newsInfo.isFavorite = 0;
                                imgCollect
                                        .setImageResource(R.mipmap.news_details_sc);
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
