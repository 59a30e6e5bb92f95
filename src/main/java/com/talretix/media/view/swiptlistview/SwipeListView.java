package com.talretix.media.view.swiptlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talretix.media.R;

/**
 * A ListView whose rows slide sideways. A row holds a back view (R.id.swipelist_back, e.g. the
 * delete button) under a front view (R.id.swipelist_front); a horizontal drag to the left slides
 * the front by the back view's width, and closeOpenedItems slides every front back.
 * With setOnBottomStyle(true) the list also gets a bottom footer that asks for more when tapped.
 */
public class SwipeListView extends ListView {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    /** Front view of the row being dragged, and how far it may slide. */
    private View mFront;
    private int mMaxSlide;
    private float mStartTranslation;

    private View mFooter;
    private ProgressBar mFooterProgress;
    private TextView mFooterText;
    private boolean isOnBottomStyle;
    private boolean isShowFooterProgressBar;
    private OnClickListener mOnBottomListener;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A recycled row comes back closed.
        setRecyclerListener(new RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                View front = view.findViewById(R.id.swipelist_front);
                if (front != null) {
                    front.setTranslationX(0);
                }
            }
        });
    }

    /**
     * Slides the front of every opened row back.
     */
    public void closeOpenedItems() {
        for (int i = 0; i < getChildCount(); i++) {
            View front = getChildAt(i).findViewById(R.id.swipelist_front);
            if (front != null && front.getTranslationX() != 0) {
                front.animate().translationX(0).setDuration(200).start();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                mFront = null;
                int position = pointToPosition((int) mDownX, (int) mDownY);
                if (position != INVALID_POSITION) {
                    View row = getChildAt(position - getFirstVisiblePosition());
                    View front = row == null ? null : row.findViewById(R.id.swipelist_front);
                    View back = row == null ? null : row.findViewById(R.id.swipelist_back);
                    if (front != null && back != null) {
                        mFront = front;
                        mMaxSlide = back.getWidth();
                        mStartTranslation = front.getTranslationX();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSwipeIfNeeded(ev)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A drag that is more sideways than up or down, past the touch slop, belongs to the row.
     */
    private boolean startSwipeIfNeeded(MotionEvent ev) {
        if (mSwiping) {
            return true;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) >= Math.abs(dx)) {
            // The list scrolls up or down in this gesture; no row slides.
            mFront = null;
        }
        if (mFront != null && mMaxSlide > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mSwiping = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            // The row under the finger must not stay pressed or become a click.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (!mSwiping && action == MotionEvent.ACTION_MOVE) {
            startSwipeIfNeeded(ev);
        }
        if (mSwiping) {
            float dx = ev.getX() - mDownX;
            float translation = Math.max(-mMaxSlide, Math.min(0, mStartTranslation + dx));
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    mFront.setTranslationX(translation);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Past half the back view's width the row opens; otherwise it closes.
                    float target = translation < -mMaxSlide / 2f ? -mMaxSlide : 0;
                    mFront.animate().translationX(target).setDuration(150).start();
                    mSwiping = false;
                    mFront = null;
                    break;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * true adds the bottom footer, false removes it.
     */
    public void setOnBottomStyle(boolean isOnBottomStyle) {
        this.isOnBottomStyle = isOnBottomStyle;
        if (isOnBottomStyle) {
            if (mFooter == null) {
                mFooter = LayoutInflater.from(getContext()).inflate(R.layout.swipe_list_footer, this, false);
                mFooterProgress = (ProgressBar) mFooter.findViewById(R.id.swipelist_footer_progress);
                mFooterText = (TextView) mFooter.findViewById(R.id.swipelist_footer_text);
                mFooter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnBottomListener != null) {
                            mOnBottomListener.onClick(v);
                        }
                    }
                });
                addFooterView(mFooter, null, false);
            }
        } else if (mFooter != null) {
            removeFooterView(mFooter);
            mFooter = null;
        }
    }

    /**
     * Whether the footer shows its progress bar between onBottom and onBottomComplete.
     */
    public void setShowFooterProgressBar(boolean isShowFooterProgressBar) {
        this.isShowFooterProgressBar = isShowFooterProgressBar;
    }

    /**
     * Puts the footer into its loading state and asks the bottom listener for more.
     */
    public void onBottom() {
        if (isOnBottomStyle && mFooter != null) {
            if (isShowFooterProgressBar) {
                mFooterProgress.setVisibility(View.VISIBLE);
            }
            mFooterText.setText(R.string.view_swipelist_loading);
            mFooter.performClick();
        }
    }

    /**
     * Ends the footer's loading state.
     */
    public void onBottomComplete() {
        if (isOnBottomStyle && mFooter != null) {
            mFooterProgress.setVisibility(View.GONE);
            mFooterText.setText(mFooterDefaultText);
        }
    }

    private CharSequence mFooterDefaultText = "";

    /**
     * The footer's text when it is not loading; shown at once.
     */
    public void setFooterDefaultText(String footerDefaultText) {
        mFooterDefaultText = footerDefaultText;
        if (mFooter != null) {
            mFooterProgress.setVisibility(View.GONE);
            mFooterText.setText(footerDefaultText);
        }
    }

    /**
     * Called when the footer is tapped (or onBottom is called).
     */
    public void setOnBottomListener(OnClickListener onBottomListener) {
        mOnBottomListener = onBottomListener;
    }
}
