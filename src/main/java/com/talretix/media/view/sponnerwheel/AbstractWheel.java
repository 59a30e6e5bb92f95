package com.talretix.media.view.sponnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talretix.media.view.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * What every wheel keeps: its items, the current item, whether it wraps around, how many items
 * show, and the listeners told of each change of the current item.
 */
public abstract class AbstractWheel extends View {

    protected NumericWheelAdapter mViewAdapter;
    protected int mCurrentItemIdx;
    protected boolean mIsCyclic;
    protected int mVisibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(NumericWheelAdapter viewAdapter) {
        mViewAdapter = viewAdapter;
        int count = getItemsCount();
        if (mCurrentItemIdx >= count) {
            mCurrentItemIdx = Math.max(0, count - 1);
        }
        onItemsChanged();
    }

    public void setCyclic(boolean isCyclic) {
        mIsCyclic = isCyclic;
        onItemsChanged();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItemIdx;
    }

    /**
     * Shows the item at once. On a cyclic wheel the index wraps around; otherwise an index out of
     * range is ignored.
     */
    public void setCurrentItem(int index) {
        stopScrolling();
        changeCurrentItem(index);
        invalidate();
    }

    /**
     * Makes index the current item and tells the listeners when it differs from the old one.
     */
    protected void changeCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (mIsCyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        if (index != mCurrentItemIdx) {
            int old = mCurrentItemIdx;
            mCurrentItemIdx = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    protected int getItemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    /**
     * Ends any drag or fling and puts the current item back in the middle.
     */
    protected abstract void stopScrolling();

    protected void onItemsChanged() {
        stopScrolling();
        invalidate();
    }
}
