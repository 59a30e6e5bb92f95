/*
 * Shows a paged, pull-to-refresh list of the comments on one news item, and lets a logged-in user
 * post a comment or like a comment. The item comes from the "mbean" intent extra. initData asks
 * MoreCommentController for page pageIndex and, on success, either replaces the adapter's list
 * (first load or refresh) or appends to it (load more). A load-more page shorter than ten entries
 * sets isLastData, which stops further paging until a non-empty first page resets it. Likes go
 * through CommLike, which guards against double sends with likingIds, while a posted comment
 * raises newsInfo.commentNum and publishes the new count on EventBus.
 */
package com.talretix.media.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.bean.FirstEventBus;
import com.talretix.media.bean.MoreComm;
import com.talretix.media.bean.NewsInfo;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.CommentLikeController;
import com.talretix.media.controller.MoreCommentController;
import com.talretix.media.controller.SendCommentController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.ImageOptions;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.CircularImage;
import com.talretix.media.view.RefreshLayout;
import com.talretix.media.view.SendCommentPopupWindow;
import com.talretix.media.widget.SmileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MoreCommentActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {
    public static final int SET_NEWSLIST = 0;
    @InjectView(R.id.list_view_more_comment)
    ListView listViewMoreComment;
    @InjectView(R.id.swipe_refresh_view)
    RefreshLayout swipeRefreshView;
    @InjectView(R.id.txt_more_comment_xiepl)
    TextView txtMoreCommentXiepl;
    @InjectView(R.id.linear_bottom_pl_view)
    LinearLayout linearBottomPlView;
    /**
     * Set only by load-more responses. While true, the load listener shows a toast and makes no
     * request.
     */
    private boolean isLastData = false;
    private HotCommentAdapter madapter;
    private NewsInfo newsInfo;
    private SendCommentPopupWindow sendCommentPopupWindow;
    private ProgressDialog progress;
    /** Ids of the comments whose like is sent and not yet answered. */
    private final Set<String> likingIds = new HashSet<>();
    /**
     * One-based page number sent to MoreCommentController. It is raised before a load-more request
     * and lowered again when that request fails, so a retry asks for the same page.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_comment);
        ButterKnife.inject(this);
        setNeedBackGesture(true);
        showLeftImg();
        // If the extra is absent, newsInfo stays null, and both initData and sendComment then do
        // nothing.
        newsInfo = (NewsInfo) getIntent().getSerializableExtra("mbean");

        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.initSwipeRefreshLayout(swipeRefreshView);
        setMidTxt(this.getResources().getString(R.string.all_comment));
        swipeRefreshView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The 2000 ms delay comes before the isLastData check. In the last-page branch no
                // request is made, so the loading indicator has to be stopped here.
                swipeRefreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLastData) {
                            Toast.makeText(MoreCommentActivity.this,
                                    "已经是最后一页了", Toast.LENGTH_SHORT).show();
                            swipeRefreshView.setLoading(false);
                        } else {
                            // Example: pageIndex 2 becomes 3 and page 3 is requested; if it fails,
                            // onFailDisplay sets it back to 2.
                            pageIndex++;
                            initData(true);
                        }
                    }
                }, 2000);
            }
        });
        initView();
    }

    private void initView() {
        swipeRefreshView.initLoad();
        // The first page is loaded with isMore false, so the response creates the adapter.
        initData(false);
    }

    /**
     * isMore false replaces the whole list with the page returned, and true appends the page. The
     * listener runs when the controller answers, so pageIndex must already hold the page to show.
     */
    private void initData(final boolean isMore) {
        if (newsInfo != null) {
            MoreCommentController moreCommentController = new MoreCommentController(
                    pageIndex, newsInfo.bizRid, newsInfo.bizType,
                    new UiDisplayListener<ArrayList<MoreComm>>() {
                        @Override
                        public void onSuccessDisplay(
                                ApiResponse<ArrayList<MoreComm>> data) {
                            // A null or empty page leaves the list and isLastData as they are;
                            // only the indicators below are stopped.
                            if (data.info != null && data.info.size() > 0) {
                                if (!isMore) {
                                    isLastData = false;
                                    // The adapter is created on the first successful load. Later
                                    // first-page loads, such as a refresh, only swap its list.
                                    if (madapter == null) {
                                        madapter = new HotCommentAdapter(
                                                MoreCommentActivity.this,
                                                data.info);
                                        listViewMoreComment.setAdapter(madapter);
                                    } else {
                                        madapter.refreshData(data.info);
                                    }
                                } else {
                                    // Fewer than ten entries marks the last page. For example, 7
                                    // comments set isLastData true and the next pull shows the
                                    // toast, while a page of 10 keeps paging open.
                                    if (data.info != null
                                            && data.info.size() < 10) {
                                        isLastData = true;
                                        madapter.loadMoreData(data.info);
                                    } else {
                                        isLastData = false;
                                        madapter.loadMoreData(data.info);
                                    }
                                }
                            }
                            // Both indicators are stopped whichever gesture started the request.
                            swipeRefreshView.setRefreshing(false);
                            swipeRefreshView.setLoading(false);
                        }

                        @Override
                        public void onFailDisplay(String errorMsg) {
                            swipeRefreshView.setRefreshing(false);
                            swipeRefreshView.setLoading(false);
                            // The guard keeps pageIndex at 1 or above, so a failed first page or
                            // refresh stays on page 1.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }
                    });
            moreCommentController.loadMore();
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

    /**
     * A non-empty "userId" preference is taken as logged in, and anyone else gets
     * Utily.dialogBack. The popup is anchored to linearBottomPlView at the bottom centre.
     */
    @OnClick(R.id.txt_more_comment_xiepl)
    public void onClick(View view) {
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString(
                "userId"))) {
            sendCommentPopupWindow = new SendCommentPopupWindow(this);
            sendCommentPopupWindow.showShareWindow();
            // 把初始化popwindow的父布局留出来，然后传进去显示在最底层
            sendCommentPopupWindow.showAtLocation(
                    this.linearBottomPlView,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // This toggles the soft keyboard so it comes up together with the popup.
            imm.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // Text the popup hands back goes straight to sendComment, which owns the progress
            // dialog and closes this popup.
            sendCommentPopupWindow
                    .goSendCommentHttplsListener(new SendCommentPopupWindow.SendCommentListener() {
                        @Override
                        public void callBackSendComment(String editText) {
                            sendComment(editText);
                        }
                    });
        } else {
            Utily.dialogBack(this);
        }
    }

    /**
     * The adapter keeps the list object it was given rather than a copy. refreshData swaps that
     * reference, and loadMoreData appends to whichever list is current.
     */
    class HotCommentAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<MoreComm> MyListData;

        public HotCommentAdapter(Context context, ArrayList<MoreComm> datas) {
            this.context = context;
            MyListData = datas;
        }

        public void refreshData(ArrayList<MoreComm> myList) {
            this.MyListData = myList;
            this.notifyDataSetChanged();
        }

        public void loadMoreData(ArrayList<MoreComm> myList) {
            // This assumes a list has already been set: it adds to the response list stored by the
            // constructor or the last refreshData.
            this.MyListData.addAll(myList);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return MyListData == null ? 0 : MyListData.size();
        }

        @Override
        public MoreComm getItem(int position) {
            return MyListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position, not the comment id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            final MoreComm moreComm = getItem(position);
            ViewHolder viewHolder = null;
            // A holder is built once per inflated row and kept as its tag, so recycled rows skip
            // the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.hot_comment_item_view, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (!TextUtils.isEmpty(moreComm.userImg)) {
                ImageLoader
                        .getInstance()
                        .displayImage(moreComm.userImg,
                                viewHolder.coverUserPhoto,
                                ImageOptions.getListOptions());
            }
            viewHolder.profileUserName
                    .setText(TextUtils.isEmpty(moreComm.nickName) ? "" : moreComm.nickName);
            Spannable span = SmileUtils.getSmiledText(context,
                    moreComm.commentTxt);
            // 设置内容
            viewHolder.txtComment.setText(span, TextView.BufferType.SPANNABLE);
            viewHolder.txtCommentTime.setText(moreComm.dateStr);
            viewHolder.txtDianzanNumber.setText("" + moreComm.commentNum);
            // Both branches set the text colour and the icon, so a recycled row never keeps the
            // liked look of the comment it showed before.
            if (moreComm.isCheck) {
                viewHolder.txtDianzanNumber.setTextColor(android.graphics.Color.RED);
                viewHolder.img_comment_dz
                        .setImageResource(R.mipmap.comment_dz_down);
            } else {
                viewHolder.img_comment_dz.setImageResource(R.mipmap.comment_dz);
                viewHolder.txtDianzanNumber
                        .setTextColor(getResources().getColor(R.color.text_black_dark));
            }
            // The divider is hidden only under the final row. For example, with 5 rows it is
            // hidden at position 4.
            if (position == getCount() - 1) {
                viewHolder.view_bottom_color.setVisibility(View.GONE);
            } else {
                viewHolder.view_bottom_color.setVisibility(View.VISIBLE);
            }
            // A new listener is set on every bind, replacing the old one, so a recycled row likes
            // the comment it shows now.
            viewHolder.linear_right_dz.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CommLike(v, moreComm);
                }
            });

            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.mark)
            ImageView mark;
            @InjectView(R.id.cover_user_photo)
            CircularImage coverUserPhoto;
            @InjectView(R.id.cover_user_photo_layout)
            RelativeLayout coverUserPhotoLayout;
            @InjectView(R.id.profile_user_name)
            TextView profileUserName;
            @InjectView(R.id.txt_dianzan_number)
            TextView txtDianzanNumber;
            @InjectView(R.id.txt_comment)
            TextView txtComment;
            @InjectView(R.id.txt_comment_time)
            TextView txtCommentTime;
            @InjectView(R.id.relative_gerenxiangqing_value)
            RelativeLayout relativeGerenxiangqingValue;
            @InjectView(R.id.view_bottom_color)
            View view_bottom_color;
            @InjectView(R.id.linear_right_dz)
            LinearLayout linear_right_dz;
            @InjectView(R.id.img_comment_dz)
            ImageView img_comment_dz;

            ViewHolder(View view) {
                // This fills all eleven annotated fields from the inflated row, or fails if an id
                // is missing.
                ButterKnife.inject(this, view);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // The activity is finished and then the slide transition is applied to its exit.
        super.onBackPressed();
        finish();
        EventBus.getDefault().unregister(this);
        overridePendingTransition(R.anim.slide_in_from_left,
                R.anim.slide_out_to_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // A back key-down is handled here and reported as consumed, so it closes the screen with
        // the same slide animation. Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void onRefresh() {
        // After 2000 ms the list restarts from page 1 and is replaced, not appended.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                initData(false);
            }
        }, 2000);
    }

    /**
     * view is the clicked like area. The count text and icon are searched inside it, so both must
     * be its children in hot_comment_item_view. An already liked comment, or one whose like is
     * pending, sends nothing; a failure changes nothing.
     */
    private void CommLike(final View view, final MoreComm moreComm) {
        // Set.add returns false when the id is already there, so a second tap while a request is
        // pending is dropped. The && keeps the id from being added for a comment that is already
        // liked.
        if (!moreComm.isCheck && likingIds.add(moreComm.commentId)) {
            CommentLikeController commentLikeController = new CommentLikeController(
                    moreComm.commentId,
                    new UiDisplayListener<String>() {
                        @Override
                        public void onSuccessDisplay(ApiResponse<String> data) {
                            // The id is removed before anything else, so both success and failure
                            // let a later tap try again.
                            likingIds.remove(moreComm.commentId);
                            // Only a flag equal to the comm_like_ok string counts as a like. Any
                            // other flag leaves the count and icon unchanged.
                            if (data.flag
                                    .equals(MoreCommentActivity.this
                                                    .getResources()
                                                    .getString(R.string.comm_like_ok))) {
                                TextView txt_dianzan_number = (TextView) view
                                        .findViewById(R.id.txt_dianzan_number);
                                ImageView img_comment_dz = (ImageView) view
                                        .findViewById(R.id.img_comment_dz);
                                // The model is updated as well as the views, so a later getView
                                // shows the same state. For example, a count of 4 becomes 5 and
                                // isCheck becomes true, which blocks further likes.
                                moreComm.commentNum = moreComm.commentNum + 1;
                                moreComm.isCheck = true;
                                txt_dianzan_number.setText(""
                                        + moreComm.commentNum);
                                txt_dianzan_number.setTextColor(android.graphics.Color.RED);
                                img_comment_dz
                                        .setImageResource(R.mipmap.comment_dz_down);
                            }

                        }

                        @Override
                        public void onFailDisplay(String errorMsg) {
                            likingIds.remove(moreComm.commentId);
                        }
                    });
            commentLikeController.toComment();
        }
    }

    public void sendComment(String editText) {
        if (newsInfo != null) {
            // The dialog is indeterminate and not cancelable, so it stays up until one of the
            // callbacks dismisses it.
            progress = ProgressDialog.show(MoreCommentActivity.this, "",
                    "正在发布评论...", true, false);
            SendCommentController sendCommentController = new SendCommentController(
                    newsInfo.bizType, newsInfo.bizRid, editText,
                    new UiDisplayListener<String>() {
                        @Override
                        public void onSuccessDisplay(ApiResponse<String> data) {
                            // Any non-null response counts as a successful post; its contents are
                            // not checked.
                            if (data != null) {
                                if (progress != null) {
                                    progress.dismiss();
                                    sendCommentPopupWindow.dismiss();
                                    // For example, a count of 12 becomes 13 and is posted as the
                                    // string "13" in FirstEventBus.Data for subscribers that show
                                    // the comment count.
                                    newsInfo.commentNum = newsInfo.commentNum + 1;
                                    if (newsInfo.commentNum > 0) {
                                        FirstEventBus fir = new FirstEventBus();
                                        fir.Data = "" + newsInfo.commentNum;
                                        EventBus.getDefault().post(fir);
                                    }
                                    Toast.makeText(MoreCommentActivity.this,
                                            "发布成功!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(MoreCommentActivity.this,
                                        "发布失败!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailDisplay(String errorMsg) {
                            // The dialog and popup are closed only if the dialog was created, and
                            // the failure toast shows either way.
                            if (progress != null) {
                                progress.dismiss();
                                sendCommentPopupWindow.dismiss();
                            }
                            Toast.makeText(MoreCommentActivity.this, "发布失败!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
            sendCommentController.sendcomment();
        }
    }
}
