/*
 * Binds the fragment's list view and refresh layout from a source by resource id and forwards list
 * item clicks to the fragment. The reset method nulls both fields so the fragment lets go of its
 * views when its view is destroyed.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class FirePersonsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.fragment.FirePersonsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_news_, "field 'listviewNews' and method 'onItemClick'");
    target.listviewNews = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // Only the clicked row view and its raw position reach the fragment; that position still
          // counts header rows.
          target.onItemClick(p1, p2);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'");
    target.swipeRefreshView = (RefreshLayout) view;
  }

  public static void reset(com.talretix.media.fragment.FirePersonsFragment target) {
    target.listviewNews = null;
    target.swipeRefreshView = null;
  }
}
