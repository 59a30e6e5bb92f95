/*
 * Copies the fragment's list view and refresh layout out of an inflated view into its fields.
 * reset sets both fields back to null, and inject has to run before the fragment touches either
 * field.
 */
package com.talretix.media.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;
import com.talretix.media.view.swiptlistview.SwipeListView;

public class FreeMediaPageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FreeMediaPageFragment target, Object source) {
    View view;
    // A required lookup fails here if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.swipelistview, "field 'swipelistview'");
    target.swipelistview = (SwipeListView) view;
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swipeRefreshView'");
    target.swipeRefreshView = (RefreshLayout) view;
  }

  public static void reset(FreeMediaPageFragment target) {
    target.swipelistview = null;
    target.swipeRefreshView = null;
  }
}
