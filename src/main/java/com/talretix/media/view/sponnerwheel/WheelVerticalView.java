/*
 * Draws a numeric wheel and drives it by touch. Finger moves go to scrollItems, which turns whole
 * item heights of mScrollOffset into changes of the current item; a fling starts a Scroller whose
 * steps mScrollRunnable feeds through the same scrollItems. After a fling ends, or after a lift
 * without a fling, justify runs a short Scroller move that centres the nearest item. stopScrolling
 * cancels any run and zeroes the offset; AbstractWheel calls it before setting an item directly or
 * changing the items.
 */
package com.talretix.media.view.sponnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.talretix.media.R;

/**
 * A vertical wheel: the current item sits in the middle between two divider lines, with the
 * neighbouring items above and below fading out. Dragging moves the items; on release (or at the
 * end of a fling) the wheel settles on the item nearest the middle.
 */
public class WheelVerticalView extends AbstractWheel {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private Drawable mSelectionDivider;
    /** How far, in px, the items are moved from their rest position; below one item height. */
    private int mScrollOffset;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private float mLastY;
    private int mLastScrollY;
    /**
     * Whether the running Scroller move is a fling, which still needs justifying when it ends, or
     * the justify move itself.
     */
    private boolean mFlinging;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                int y = mScroller.getCurrY();
                scrollItems(y - mLastScrollY);
                mLastScrollY = y;
            }
            if (!mScroller.isFinished()) {
                postOnAnimation(this);
            } else if (mFlinging) {
                mFlinging = false;
                justify();
            } else {
                // A finished justify move has landed on an item; any rounding left in the offset
                // is dropped.
                mScrollOffset = 0;
                invalidate();
            }
        }
    };

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.view_wheel_text_size));
        mTextPaint.setColor(getResources().getColor(R.color.view_wheel_text));
        mItemHeight = (int) (mTextPaint.getTextSize() * 2);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastScrollY = 0;
                mFlinging = true;
                // Starts at 0 with near-unbounded limits; scrollItems, not the Scroller, stops a
                // non-cyclic wheel at its ends.
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postOnAnimation(mScrollRunnable);
                return true;
            }
        });
    }

    public void setSelectionDivider(Drawable selectionDivider) {
        mSelectionDivider = selectionDivider;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits four digits plus one item height of room; height shows mVisibleItems rows,
        // e.g. 5 rows of 48 px make 240 px plus padding.
        int width = (int) mTextPaint.measureText("0000") + getPaddingLeft() + getPaddingRight() + mItemHeight;
        int height = mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float textOffset = -(mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        // Rows drawn each side of the middle, one more than fit so rows cut by the edges still
        // show: height 240 with 48 px items gives 240 / 48 / 2 + 1 = 3.
        int half = getHeight() / mItemHeight / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = mCurrentItemIdx + i;
            if (mIsCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * mItemHeight + mScrollOffset;
            // Items fade with their distance from the middle.
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            // Alpha falls from 255 at the middle to 51 at the edge and beyond: 255 * (1 - 0.8) =
            // 51.
            mTextPaint.setAlpha((int) (255 * (1f - 0.8f * distance)));
            canvas.drawText(mViewAdapter.getItemText(index), centerX, y + textOffset, mTextPaint);
        }
        mTextPaint.setAlpha(255);
        if (mSelectionDivider != null) {
            int dividerHeight = Math.max(1, mSelectionDivider.getIntrinsicHeight());
            // One divider ends at the middle row's top and the other starts at its bottom, so both
            // sit just outside it.
            int top = (int) (centerY - mItemHeight / 2f);
            int bottom = (int) (centerY + mItemHeight / 2f);
            mSelectionDivider.setBounds(0, top - dividerHeight, getWidth(), top);
            mSelectionDivider.draw(canvas);
            mSelectionDivider.setBounds(0, bottom, getWidth(), bottom + dividerHeight);
            mSelectionDivider.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only whole pixels are moved; the rest waits for the next move.
                int dy = (int) (event.getY() - mLastY);
                scrollItems(dy);
                mLastY += dy;
                break;
        }
        boolean fling = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A fling is justified by mScrollRunnable when it ends, so only a lift without one is
        // justified here.
        if (!fling && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            justify();
        }
        return true;
    }

    /**
     * Moves the items by dy px (down is positive); every whole item passed changes the current
     * item. A wheel that does not wrap stops at its first and last items.
     */
    private void scrollItems(int dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        mScrollOffset += dy;
        // Division truncates toward zero, so only whole items count. Example: 48 px items and an
        // offset of 100 after dragging down: moved is 2, the index drops by 2 and 4 px stay in the
        // offset.
        int moved = mScrollOffset / mItemHeight;
        int index = mCurrentItemIdx - moved;
        // Without wrapping, moved is cut back so the index stops at 0 or count - 1.
        if (!mIsCyclic) {
            if (index < 0) {
                moved = mCurrentItemIdx;
                index = 0;
            } else if (index > count - 1) {
                moved = mCurrentItemIdx - (count - 1);
                index = count - 1;
            }
        }
        mScrollOffset -= moved * mItemHeight;
        changeCurrentItem(index);
        // At an end, offset that would pull past the first or last item is dropped, so the wheel
        // cannot be dragged beyond it.
        if (!mIsCyclic && ((index == 0 && mScrollOffset > 0) || (index == count - 1 && mScrollOffset < 0))) {
            mScrollOffset = 0;
        }
        invalidate();
    }

    /**
     * Settles on the item nearest the middle.
     */
    private void justify() {
        int target;
        // Past half an item either way the wheel rolls on to the neighbour, otherwise back to
        // rest. Example: 48 px items, offset 30 is past 24, so target is 18; the offset reaches
        // 48, which scrollItems turns into one item.
        if (mScrollOffset > mItemHeight / 2) {
            target = mItemHeight - mScrollOffset;
        } else if (mScrollOffset < -mItemHeight / 2) {
            target = -mItemHeight - mScrollOffset;
        } else {
            target = -mScrollOffset;
        }
        if (target == 0) {
            return;
        }
        mLastScrollY = 0;
        mFlinging = false;
        mScroller.startScroll(0, 0, 0, target, 200);
        postOnAnimation(mScrollRunnable);
    }

    @Override
    protected void stopScrolling() {
        mScroller.forceFinished(true);
        removeCallbacks(mScrollRunnable);
        mFlinging = false;
        mScrollOffset = 0;
    }
}
