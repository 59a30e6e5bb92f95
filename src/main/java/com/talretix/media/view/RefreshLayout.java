package com.talretix.media.view;

import android.content.Context;
import android.support.v4.widget.ListViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.talretix.media.R;

/**
 * Pull-down refresh (from SwipeRefreshLayout) plus load-more: when the list inside is scrolled to
 * its last row, OnLoadListener.onLoad fires and the load-more footer shows until setLoading(false).
 * The list is the first ListView (or SwipeListView) found among the children.
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    private ListView mListView;
    private View mFooterView;
    private OnLoadListener mOnLoadListener;
    private boolean isLoading = false;
    private int mScrollState = SCROLL_STATE_IDLE;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterView = LayoutInflater.from(context).inflate(R.layout.refresh_layout_footer, null, false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        findListView();
    }

    /**
     * Looks the list up once; it also starts listening to its scrolling.
     */
    private ListView findListView() {
        if (mListView == null) {
            mListView = findList(this);
            if (mListView != null) {
                mListView.setOnScrollListener(this);
            }
        }
        return mListView;
    }

    /**
     * A pull down refreshes only when the list is at its top, even if the list is not the direct
     * child.
     */
    @Override
    public boolean canChildScrollUp() {
        ListView list = findListView();
        return list != null ? ListViewCompat.canScrollList(list, -1) : super.canChildScrollUp();
    }

    private static ListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView list = findList((ViewGroup) child);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * Sets the spinner colours and finds the list; called with this layout itself.
     */
    public void initSwipeRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        refreshLayout.findListView();
    }

    /**
     * Shows the refresh spinner before the first load.
     */
    public void initLoad() {
        setRefreshing(true);
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
        findListView();
    }

    /**
     * true shows the load-more footer under the list, false removes it.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        ListView list = findListView();
        if (list == null) {
            return;
        }
        // Removed first so the footer is never added twice.
        list.removeFooterView(mFooterView);
        if (loading) {
            list.addFooterView(mFooterView, null, false);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
        if (scrollState == SCROLL_STATE_IDLE) {
            loadIfAtBottom();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only scrolling done by the user asks for more; a change of the data does not.
        if (mScrollState != SCROLL_STATE_IDLE) {
            loadIfAtBottom();
        }
    }

    private void loadIfAtBottom() {
        if (mOnLoadListener == null || isLoading || mListView == null) {
            return;
        }
        int rows = mListView.getCount() - mListView.getHeaderViewsCount() - mListView.getFooterViewsCount();
        if (rows > 0 && mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    /**
     * Told when the list has been scrolled to its last row.
     */
    public interface OnLoadListener {
        void onLoad();
    }
}
