package com.talretix.media.callback_listener;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.talretix.media.activity.VideoPlayDetailsActivity;

/**
 * Back gesture of VideoPlayDetailsActivity (and, through flingLeft, of BaseActivity): a fling to
 * the right goes back, a fling to the left calls goMorecommentActivity. Flings that are more
 * vertical than horizontal, or shorter than a fifth of the screen width, are left alone.
 */
public class VideoPlayBackGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final Activity activity;

    public VideoPlayBackGestureListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        int minDistance = activity.getResources().getDisplayMetrics().widthPixels / 5;
        if (Math.abs(dx) < minDistance || Math.abs(dx) < Math.abs(dy) * 2) {
            return false;
        }
        if (dx > 0) {
            activity.onBackPressed();
        } else {
            flingLeft();
        }
        return true;
    }

    protected void flingLeft() {
        if (activity instanceof VideoPlayDetailsActivity) {
            ((VideoPlayDetailsActivity) activity).goMorecommentActivity();
        }
    }
}
