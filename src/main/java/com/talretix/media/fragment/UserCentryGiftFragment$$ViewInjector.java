/*
 * Binds the gift list and refresh layout by id and hooks each list row click to the fragment's
 * onItemClick with the row view and position; reset nulls both fields.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class UserCentryGiftFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserCentryGiftFragment target, Object source) {
    View view;
    // Fails through ButterKnife with this description if the layout lacks the list id.
    view = (View) finder.findRequiredView(source, R.id.listview_news_, "field 'listviewNews' and method 'onItemClick'");
    target.listviewNews = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // The parent and row id are dropped; only the view and position reach the fragment.
          target.onItemClick(p1, p2);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'");
    target.swipeRefreshView = (RefreshLayout) view;
  }

  public static void reset(UserCentryGiftFragment target) {
    target.listviewNews = null;
    target.swipeRefreshView = null;
  }
}
