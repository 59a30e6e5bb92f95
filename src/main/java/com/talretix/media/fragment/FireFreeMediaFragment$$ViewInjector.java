/*
 * Binds the news fragment's list view and refresh layout from an inflated view by id. It also
 * routes list item clicks to the fragment's onItemClick, passing only the clicked row view and its
 * position.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class FireFreeMediaFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.talretix.media.fragment.FireFreeMediaFragment target, Object source) {
        View view;
        // The description string names the field and method being bound; ButterKnife puts it in
        // the error it raises when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.listview_fire_media_, "field 'listviewFireMedia' and method 'onItemClick'");
        target.listviewFireMedia = (ListView) view;
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        // The parent and row id are dropped. The position still counts header
                        // rows, which onItemClick takes out.
                        target.onItemClick(p1, p2);
                    }
                });
        view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'");
        target.swipeRefreshView = (RefreshLayout) view;
    }

    /**
     * Drops both view references so the fragment keeps no views after its view is destroyed.
     */
    public static void reset(com.talretix.media.fragment.FireFreeMediaFragment target) {
        target.listviewFireMedia = null;
        target.swipeRefreshView = null;
    }
}
