/*
 * Binds the fragment's three views by id and clears them on reset. The list view also forwards
 * each item click to the fragment's onItemClick with the clicked row view and position, dropping
 * the parent and the row id.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;
import com.talretix.media.view.swiptlistview.SwipeListView;

public class PersonMediaAddDeleteFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PersonMediaAddDeleteFragment target, Object source) {
    View view;
    // The description string is what ButterKnife reports if this required view is absent from the
    // source.
    view = (View) finder.findRequiredView(source, R.id.swipelistview, "field 'swipelistview' and method 'onItemClick'");
    target.swipelistview = (SwipeListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p1, p2);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swipeRefreshView'");
    target.swipeRefreshView = (RefreshLayout) view;
    view = (View) finder.findRequiredView(source, R.id.txt_load, "field 'txtLoad'");
    target.txtLoad = (TextView) view;
  }

  /**
   * Nulls the bound fields so the fragment holds no views after its view is destroyed.
   */
  public static void reset(PersonMediaAddDeleteFragment target) {
    target.swipelistview = null;
    target.swipeRefreshView = null;
    target.txtLoad = null;
  }
}
