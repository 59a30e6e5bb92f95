/*
 * Shows a splash screen, then either a three-page guide or the main screen. The steps run through
 * mHandler on the main thread. INIT_VIEW arrives after 100 ms, animates the title, and schedules
 * GO_GUIDE or GO_HOME 3 s later depending on the stored guided flag. onStop records which message
 * was still queued and drops the queue, and onStart queues it again, so the launch waits while the
 * screen is hidden. Pressing Back sets isBack, which makes any later GO_HOME or GO_GUIDE do
 * nothing.
 */
package com.talretix.media;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.utils.Utily;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    private Handler mHandler;
    /**
     * -1 means nothing is pending. Any other value is the message type that onStop removed and
     * onStart will resend.
     */
    private int mPendingWhat = -1;
    private boolean isBack = false;
    private List<View> views;
    private View guide_firstView, guide_secondView, guide_thirdView;
    private boolean guided;
    private static final int GO_BACK = 1000;
    private static final long SPLASH_DELAY_MILLIS = 3000;
    private static final int GO_GUIDE = 1001;
    private static final int GO_HOME = 1000;
    @InjectView(R.id.splash_img_bottom)
    ImageView splashImgBottom;
    @InjectView(R.id.splash_img_title)
    ImageView splashImgTitle;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.relative_splash_view)
    RelativeLayout relative_splash_view;

    private void hideNavigation() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
    }

    private static final int INIT_VIEW = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.inject(this);
        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread, so handleMessage can touch views.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case INIT_VIEW:
                        Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.splash_title_view_in_top);
                        splashImgTitle.setImageResource(R.mipmap.splash_title_img);
                        splashImgTitle.startAnimation(animation);
                        defaultView();
                        break;

                    case GO_HOME:
                        if (!isBack) {
                            init();
                        }
                        break;
                    case GO_GUIDE:
                        if (!isBack) {
                            // Hides the splash layout before the guide pages are attached.
                            relative_splash_view.setVisibility(View.GONE);
                            addView();
                        }
                        break;

                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        mHandler.sendEmptyMessageDelayed(INIT_VIEW, 100);
        // Read here, before INIT_VIEW runs 100 ms later, so defaultView sees the stored value.
        guided = Utily.getGuiDed();

    }

    /**
     * Back during the splash stops the launch: the pending GO_HOME or GO_GUIDE does nothing.
     */
    @Override
    public void onBackPressed() {
        isBack = true;
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPendingWhat != -1) {
            // Resent with the full delay rather than the time that was left. A GO_HOME stopped
            // after 2 s still waits another 3 s, while INIT_VIEW keeps its 100 ms.
            mHandler.sendEmptyMessageDelayed(mPendingWhat, mPendingWhat == INIT_VIEW ? 100 : SPLASH_DELAY_MILLIS);
            mPendingWhat = -1;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checked in launch order. Normally only one of these is queued, because each step
        // schedules the next one.
        if (mHandler.hasMessages(INIT_VIEW)) {
            mPendingWhat = INIT_VIEW;
        } else if (mHandler.hasMessages(GO_GUIDE)) {
            mPendingWhat = GO_GUIDE;
        } else if (mHandler.hasMessages(GO_HOME)) {
            mPendingWhat = GO_HOME;
        }
        // Passing null removes every queued message and callback, so nothing fires while the
        // activity is stopped.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 默认加载页面
     */
    private void defaultView() {
        if (!guided) {
            mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
        } else {
            mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
        }
    }

    private void init() {
        Utily.go2Activity(this, MainActivity.class, null);
        // Finishing removes the splash, so Back from the main screen does not return here.
        finish();
    }

    /**
     * 添加引导页
     */
    private void addView() {
        // 实例化布局对象
        LayoutInflater inflater = LayoutInflater.from(this);

        // 实例化ArrayList对象
        views = new ArrayList<View>();
        guide_firstView = inflater.inflate(R.layout.splash_one_view, viewpager, false);
        views.add(guide_firstView);

        guide_secondView = inflater.inflate(R.layout.splash_two_view, viewpager, false);
        views.add(guide_secondView);

        guide_thirdView = inflater.inflate(R.layout.splash_three_view, viewpager, false);
        // Only this button on the third page saves the guided flag and moves on. Leaving the guide
        // any other way keeps the flag false, so the guide shows again on the next launch.
        ImageView go_img = (ImageView) guide_thirdView.findViewById(R.id.go_img);
        go_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                setGuided();
                init();
            }
        });
        views.add(guide_thirdView);

        // 实例化ViewPager适配器
        MyPagerAdapter pagerAdapter = new MyPagerAdapter();
        // 添加数据
        viewpager.setAdapter(pagerAdapter);
        // The listener methods below are empty, so page changes trigger nothing here.
        viewpager.setOnPageChangeListener(this);
    }

    /**
     * 保存是否第一次进入应用
     */
    private void setGuided() {

        Utily.saveGuiDed(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            // Fixed at 3 to match the three views that addView puts in views.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            // instantiateItem returns the page view itself, so an identity check matches a page to
            // its key.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = views.get(position);
            // A view can have only one parent, and addView throws IllegalStateException for a view
            // that is still attached elsewhere.
            if (null != view.getParent()) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView(views.get(position));

        }
    }
}
