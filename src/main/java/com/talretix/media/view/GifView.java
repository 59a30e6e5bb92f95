/*
 * Decodes a GIF from a raw resource into a Movie and animates it by redrawing: each onDraw turns
 * the uptime clock into a time within the loop, draws that frame scaled and centred, and schedules
 * the next frame while playing and visible. mMovieStart and mCurrentTime carry the clock between
 * draws and through setPaused.
 */
package com.talretix.media.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a GIF from res/raw with android.graphics.Movie, scaled to fit and centred.
 * setMovieResource starts playing; setPaused(true) holds the current frame.
 */
public class GifView extends View {

    private Movie mMovie;
    private long mMovieStart;
    private int mCurrentTime;
    private boolean mPaused;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie draws only on a software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int movieResId) {
        InputStream in = getResources().openRawResource(movieResId);
        try {
            mMovie = Movie.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A zero start makes the next onDraw take its own time as the loop's start.
        mMovieStart = 0;
        mCurrentTime = 0;
        mPaused = false;
        requestLayout();
        invalidate();
    }

    public void setPaused(boolean paused) {
        // Example: paused 700 ms into the loop and resumed at uptime 10000, the start becomes
        // 9300, so the next frame is again at 700 ms.
        if (mPaused && !paused) {
            // Resumes from the frame it stopped at.
            mMovieStart = SystemClock.uptimeMillis() - mCurrentTime;
        }
        mPaused = paused;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(mMovie.width(), widthMeasureSpec),
                resolveSize(mMovie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
            return;
        }
        if (!mPaused) {
            long now = SystemClock.uptimeMillis();
            if (mMovieStart == 0) {
                mMovieStart = now;
            }
            // A movie with no duration loops over 1000 ms, which keeps the modulo off zero.
            int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
            mCurrentTime = (int) ((now - mMovieStart) % duration);
        }
        mMovie.setTime(mCurrentTime);
        // The smaller ratio fits the whole frame: a 200x100 movie in a 400x400 view scales by 2 to
        // 400x200 and is moved down 100 px.
        float scale = Math.min((float) getWidth() / mMovie.width(), (float) getHeight() / mMovie.height());
        canvas.save();
        canvas.translate((getWidth() - mMovie.width() * scale) / 2f, (getHeight() - mMovie.height() * scale) / 2f);
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        // Paused or hidden, no frame is scheduled; setPaused or setMovieResource invalidates to
        // draw again.
        if (!mPaused && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
