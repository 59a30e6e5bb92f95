/*
 * Shows details for one item whose id arrives in the launching intent, and supports a back-swipe
 * gesture. onCreate inflates the layout, binds the views, reads the id and starts a
 * FirePeopleDetailsController request, passing the activity itself as the UiDisplayListener. A
 * successful response fills the title, hits, hitsGood and summary through initView, unless the
 * activity has already been destroyed. While the back-gesture flag is on, touch events first go
 * through a GestureDetector driven by VideoPlayBackGestureListener. onDestroy marks the activity
 * destroyed and clears the bound views.
 */
package com.talretix.media.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.AppApplication;
import com.talretix.media.R;
import com.talretix.media.bean.FirePeopleDetails;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.callback_listener.VideoPlayBackGestureListener;
import com.talretix.media.controller.FirePeopleDetailsController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.view.VideoView;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import io.vov.vitamio.widget.CenterLayout;

public class VideoPlayDetailsActivity extends AppCompatActivity implements UiDisplayListener<FirePeopleDetails> {
    /**
     * Created once by initGestureDetector. dispatchTouchEvent dereferences it whenever
     * mNeedBackGesture is true, so it must exist before that flag is set.
     */
    GestureDetector mGestureDetector;
    @InjectView(R.id.dd)
    CenterLayout dd;
    @InjectView(R.id.img_video_play_view)
    ImageView imgVideoPlayView;
    @InjectView(R.id.txt_name)
    TextView txtName;
    @InjectView(R.id.img_down_up)
    ImageView imgDownUp;
    @InjectView(R.id.relative_voideo_content_title)
    RelativeLayout relativeVoideoContentTitle;

    @InjectView(R.id.txt_bofangliang)
    TextView txtBofangliang;
    @InjectView(R.id.img_dz_qxz)
    ImageView imgDzQxz;
    @InjectView(R.id.txt_dz_qxz)
    TextView txtDzQxz;
    @InjectView(R.id.txt_dz_number)
    TextView txtDzNumber;
    @InjectView(R.id.linear_zan)
    LinearLayout linearZan;
    @InjectView(R.id.img_cache)
    ImageView imgCache;
    @InjectView(R.id.relative_bofangliang)
    RelativeLayout relativeBofangliang;
    @InjectView(R.id.txt_summory)
    TextView txtSummory;
    @InjectView(R.id.linear_juqingjianjie)
    LinearLayout linearJuqingjianjie;
    @InjectView(R.id.linear_video_details_content)
    LinearLayout linearVideoDetailsContent;
    @InjectView(R.id.linear_more_video_list)
    LinearLayout linearMoreVideoList;
    /**
     * Not annotated, so the generated injector neither assigns nor clears it.
     */
    VideoView surfaceView;

    @InjectView(R.id.edit_hflz)
    TextView editHflz;
    @InjectView(R.id.edittext_layout)
    RelativeLayout edittextLayout;
    @InjectView(R.id.txt_top_right_comm_number)
    TextView txtTopRightCommNumber;
    @InjectView(R.id.relative_comment_)
    RelativeLayout relativeComment;
    @InjectView(R.id.img_collect)
    ImageView imgCollect;
    @InjectView(R.id.img_share)
    ImageView imgShare;
    @InjectView(R.id.linear_bottom_view)
    LinearLayout linearBottomView;


    private int peopleId;

    /**
     * Set in onDestroy and checked by onSuccessDisplay, because a response arriving after destroy
     * would find the bound view fields already nulled by ButterKnife.reset.
     */
    private boolean mDestroyed;

    public int getPeopleId() {
        return peopleId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_details);
        ButterKnife.inject(this);
        // Falls back to 0 when the intent has no peopleId extra, and that 0 is then passed to the
        // controller as the id.
        peopleId = getIntent().getIntExtra("peopleId", 0);
        LoadDetails();
        initGestureDetector();
        // Runs after initGestureDetector, so the detector is non-null by the time
        // dispatchTouchEvent starts using it.
        setNeedBackGesture(true);
        AppApplication.getInstance().addActivity(this);
        ButterKnife.inject(this);
    }


    private void LoadDetails() {
        // The controller receives the id and this activity as its UiDisplayListener, whose
        // onSuccessDisplay and onFailDisplay handle the outcome.
        FirePeopleDetailsController firePeopleDetailsController = new FirePeopleDetailsController(peopleId, this);
        firePeopleDetailsController.loaddetails();
    }

    /*人物详情数据填充*/
    private void initView(FirePeopleDetails fire) {
        txtName.setText(fire.title);
        txtBofangliang.setText("播放量：" + fire.hits);
        // Wraps the hitsGood value in parentheses, so 12 is shown as (12).
        txtDzNumber.setText("(" + fire.hitsGood + ")");
        txtSummory.setText("简介：" + fire.summary);

        // Inflated with a null parent, so the root's layout_ attributes are dropped and addView
        // applies the container's default params. Each successful response appends another copy of
        // this view.
        View view = LayoutInflater.from(this).inflate(R.layout.people_details_sample, null, false);
        linearVideoDetailsContent.addView(view);

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy's wrapper lets its font handling reach the
        // views inflated by this activity, including the ones bound by Butter Knife.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        // Clears every injected field, so any later callback that touches them must check
        // mDestroyed first.
        ButterKnife.reset(this);
    }

    public void goMorecommentActivity() {
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Replaces the default exit animation with a slide from the left, and it must follow
        // finish to apply to this transition.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    /*根据id请求详情数据成功*/
    @Override
    public void onSuccessDisplay(ApiResponse<FirePeopleDetails> data) {
        // A null info leaves the screen unfilled without error, just as a failure does through the
        // empty onFailDisplay.
        if (!mDestroyed && data.info != null) {
            initView(data.info);
        }
    }

    /*根据id请求详情数据失败*/
    @Override
    public void onFailDisplay(String errorMsg) {
    }

    //------------------back滑动事件------------------
    private void initGestureDetector() {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(getApplicationContext(),
                    new VideoPlayBackGestureListener(this));
        }
    }

    private boolean mNeedBackGesture = false;

    public void setNeedBackGesture(boolean mNeedBackGesture) {
        this.mNeedBackGesture = mNeedBackGesture;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the flag is on, a touch consumed by the gesture detector returns true and never
        // reaches super.dispatchTouchEvent, so the child views do not see it. Otherwise the event
        // is dispatched normally.
        return mNeedBackGesture ?
                (mGestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev))
                : super.dispatchTouchEvent(ev);
    }
    //------------------back滑动事件------------------
}
