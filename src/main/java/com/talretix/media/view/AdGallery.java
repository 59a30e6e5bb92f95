/*
 * Pages through a list of Banner images and can turn pages on its own timer. setBanners installs
 * an adapter that builds one ImageView per page on demand and then calls startTurning. A single
 * mTurnRunnable reposts itself on the view's queue, and startTurning always removes any pending
 * copy before posting, so at most one is queued. Touch-down and detaching from the window cancel
 * it; touch-up, touch-cancel and attaching restart it.
 */
package com.talretix.media.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talretix.media.bean.Banner;
import com.talretix.media.utils.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: one page per Banner, its image loaded from imgUrl. With auto switching on it
 * turns to the next page every interval (back to the first after the last), and stops while a
 * finger is down. A tap reports the banner's index in the list.
 */
public class AdGallery extends ViewPager {

    /**
     * Starts empty, so getCount and the runnable work before setBanners is called. setBanners
     * keeps the caller's list object itself.
     */
    private List<Banner> mBanners = new ArrayList<Banner>();
    private OnAdItemClickListener mOnAdItemClickListener;
    /**
     * Milliseconds between turns, passed to postDelayed. A value of zero or less keeps turning
     * off.
     */
    private long mInterval;
    private boolean isAutoSwitch;

    private final Runnable mTurnRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mBanners.size();
            if (count > 1) {
                // Wraps with a modulo, so with 3 banners page 2 goes to (2+1)%3 = 0. With 0 or 1
                // banner no page turns, but the runnable still reposts itself below.
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, mInterval);
        }
    };

    public AdGallery(Context context) {
        super(context);
    }

    public AdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the banners (null counts as none) and starts turning when autoSwitch is true.
     */
    void setBanners(List<Banner> banners, long interval, boolean autoSwitch) {
        mBanners = banners == null ? new ArrayList<Banner>() : banners;
        mInterval = interval;
        isAutoSwitch = autoSwitch;
        // A new adapter is set on each call, so the pager rebuilds its pages from the new list.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mBanners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A page is built each time the pager instantiates a position, and ImageLoader
                // fills it from imgUrl with the list display options.
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(mBanners.get(position).imgUrl, imageView,
                        ImageOptions.getListOptions());
                // position is final and captured here, so a tap reports the index the page was
                // built for.
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnAdItemClickListener != null) {
                            mOnAdItemClickListener.setItemClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // object is the ImageView returned by instantiateItem, the same identity that
                // isViewFromObject compares.
                container.removeView((View) object);
            }
        });
        startTurning();
    }

    private void startTurning() {
        removeCallbacks(mTurnRunnable);
        // Posts only when auto switching is on and the interval is positive. The removal above
        // stops repeated calls from queuing a second runnable.
        if (isAutoSwitch && mInterval > 0) {
            postDelayed(mTurnRunnable, mInterval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Turning pauses while a finger is down, and the full interval starts again after it
            // lifts.
            removeCallbacks(mTurnRunnable);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        // Passes the event on, so the ViewPager still handles the swipe.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts turning when the view returns to a window, since onDetachedFromWindow cancelled
        // it.
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled on detach; otherwise the runnable would keep reposting itself while the view
        // is off screen.
        removeCallbacks(mTurnRunnable);
        super.onDetachedFromWindow();
    }

    public void setAdOnItemClickListener(OnAdItemClickListener listener) {
        mOnAdItemClickListener = listener;
    }

    /**
     * Told the index (0..size-1) of the tapped banner.
     */
    public interface OnAdItemClickListener {
        void setItemClick(int position);
    }
}
