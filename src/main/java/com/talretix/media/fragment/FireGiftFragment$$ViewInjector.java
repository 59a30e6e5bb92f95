/*
 * Binds the gift fragment's list view and refresh layout from an inflated view by id, with no
 * click listeners.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class FireGiftFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.talretix.media.fragment.FireGiftFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview_fire_gift, "field 'recyclerview'");
        // The field is named recyclerview but holds a ListView.
        target.recyclerview = (ListView) view;
        view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'");
        target.swipeRefreshView = (RefreshLayout) view;
    }

    /**
     * Drops both view references when the fragment's view is destroyed.
     */
    public static void reset(com.talretix.media.fragment.FireGiftFragment target) {
        target.recyclerview = null;
        target.swipeRefreshView = null;
    }
}
