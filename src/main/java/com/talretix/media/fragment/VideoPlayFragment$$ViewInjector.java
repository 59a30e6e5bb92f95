/*
 * Binds the fragment's list view and refresh layout from a source by resource id, and clears both
 * fields again on reset.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class VideoPlayFragment$$ViewInjector {
  /**
   * Views are looked up in field order and cast to each field's type; the string names the field
   * being bound.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.fragment.VideoPlayFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_news_, "field 'listviewNews'");
    target.listviewNews = (ListView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'");
    target.swipeRefreshView = (RefreshLayout) view;
  }

  public static void reset(com.talretix.media.fragment.VideoPlayFragment target) {
    target.listviewNews = null;
    target.swipeRefreshView = null;
  }
}
