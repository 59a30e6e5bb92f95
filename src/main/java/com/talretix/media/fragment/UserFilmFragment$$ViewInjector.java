/*
 * Binds UserFilmFragment's list, refresh layout and load-status text to views found by id in
 * source, casting each to its field type. reset sets the same three fields back to null when the
 * view is torn down.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class UserFilmFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserFilmFragment target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from source.
    view = finder.findRequiredView(source, R.id.listview_news_, "field 'listviewNews'");
    target.listviewNews = (ListView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'");
    target.swipeRefreshView = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.txt_load, "field 'txtLoad'");
    target.txtLoad = (TextView) view;
  }

  public static void reset(UserFilmFragment target) {
    target.listviewNews = null;
    target.swipeRefreshView = null;
    target.txtLoad = null;
  }
}
