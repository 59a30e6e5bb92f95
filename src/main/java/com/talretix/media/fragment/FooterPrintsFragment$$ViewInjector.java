/*
 * Wires FooterPrintsFragment's views to its fields after its layout is inflated, and unwires them
 * again. inject looks up four views by id from the source, stores each in the matching field and
 * forwards list row clicks to the fragment's onItemClick. reset nulls the same four fields.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class FooterPrintsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.fragment.FooterPrintsFragment target, Object source) {
    View view;
    // This one lookup serves both the field and the click listener, so its description string
    // names both.
    view = finder.findRequiredView(source, R.id.listview_news_, "field 'listviewNews' and method 'onItemClick'");
    target.listviewNews = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the clicked row view and its position reach the fragment; the parent and row id
          // are dropped.
          target.onItemClick(p1, p2);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'");
    target.swipeRefreshView = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = (LinearLayout) view;
  }

  /**
   * Nulls each field that inject set, so the fragment must not use these views again until inject
   * runs again.
   */
  public static void reset(com.talretix.media.fragment.FooterPrintsFragment target) {
    target.listviewNews = null;
    target.swipeRefreshView = null;
    target.btnDelete = null;
    target.llDelete = null;
  }
}
