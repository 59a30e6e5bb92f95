package com.talretix.media;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talretix.media.callback_listener.VideoPlayBackGestureListener;
import com.talretix.media.utils.ImageOptions;
import com.talretix.media.utils.LoginUtil;
import com.talretix.media.utils.SharedPreferencesHelper;

/**
 * Base of the app's screens. The title bar (layout common_title_bar, included at the top of each
 * screen's layout) is bound as soon as setContentView(int) returns; a layout without it simply has
 * no title bar. A left click goes to onClickLeftBtn, a click on the right text to onClickRigthBtn.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ImageView imgLeftBtn;
    private TextView textMidTitle;
    protected TextView textRightBtn;

    private GestureDetector mGestureDetector;
    private boolean mNeedBackGesture = false;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initTitleBar();
    }

    private void initTitleBar() {
        imgLeftBtn = (ImageView) findViewById(R.id.title_left_img);
        textMidTitle = (TextView) findViewById(R.id.title_mid_txt);
        textRightBtn = (TextView) findViewById(R.id.text_right_item);
        if (imgLeftBtn != null) {
            imgLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickLeftBtn();
                }
            });
        }
        if (textRightBtn != null) {
            textRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRigthBtn();
                }
            });
        }
    }

    protected abstract void onClickLeftBtn();

    protected abstract void onClickRigthBtn();

    protected abstract void goMorecommentActivity();

    public void setMidTxt(String text) {
        if (textMidTitle != null) {
            textMidTitle.setText(text);
        }
    }

    /**
     * Shows the back arrow on the left.
     */
    public void showLeftImg() {
        if (imgLeftBtn != null) {
            imgLeftBtn.setImageResource(R.drawable.abc_ic_ab_back_material);
            imgLeftBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the user's icon on the left: the stored avatar when logged in, else the default icon.
     */
    public void setLeftImgView() {
        if (imgLeftBtn == null) {
            return;
        }
        imgLeftBtn.setVisibility(View.VISIBLE);
        String imgUrl = SharedPreferencesHelper.getInstance().getSPUserInfoValue(3);
        if (LoginUtil.getInstance().isLogin() && !TextUtils.isEmpty(imgUrl)) {
            ImageLoader.getInstance().displayImage(imgUrl, imgLeftBtn, ImageOptions.getListOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(imgLeftBtn);
            imgLeftBtn.setImageResource(R.mipmap.icon_user_centry);
        }
    }

    public void setShowRightTxt(String text) {
        if (textRightBtn != null) {
            textRightBtn.setText(text);
            textRightBtn.setVisibility(View.VISIBLE);
        }
    }

    public void hideRightText() {
        if (textRightBtn != null) {
            textRightBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the activity from the application's list and finishes it.
     */
    public void finishActivity(Activity activity) {
        AppApplication.getInstance().removeActivity(activity);
        activity.finish();
    }

    //------------------back滑动事件------------------

    /**
     * With the gesture on, a fling to the right goes back and a fling to the left calls
     * goMorecommentActivity.
     */
    public void setNeedBackGesture(boolean mNeedBackGesture) {
        this.mNeedBackGesture = mNeedBackGesture;
        if (mNeedBackGesture && mGestureDetector == null) {
            mGestureDetector = new GestureDetector(getApplicationContext(),
                    new VideoPlayBackGestureListener(this) {
                        @Override
                        protected void flingLeft() {
                            goMorecommentActivity();
                        }
                    });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return mNeedBackGesture ?
                (mGestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev))
                : super.dispatchTouchEvent(ev);
    }

    //------------------back滑动事件------------------
}
