/*
 * Binds the list, the custom RefreshLayout and the loading text of MyFilmReviewFragment to the
 * views with the matching ids in source; reset nulls all three, which the fragment's callbacks
 * rely on when they check listviewNews or txtLoad for null.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class MyFilmReviewFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, MyFilmReviewFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview_news_, "field 'listviewNews'");
        target.listviewNews = (ListView) view;
        view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'");
        target.swipeRefreshView = (RefreshLayout) view;
        view = finder.findRequiredView(source, R.id.txt_load, "field 'txtLoad'");
        target.txtLoad = (TextView) view;
    }

    public static void reset(MyFilmReviewFragment target) {
        target.listviewNews = null;
        target.swipeRefreshView = null;
        target.txtLoad = null;
    }
}
