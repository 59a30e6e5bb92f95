/*
 * Binds the eight views BillDetailsActivity declares to its fields and clears them again. inject
 * looks up each id through the ButterKnife finder and casts the view to the field's declared type.
 * reset sets the same fields back to null, so inject must run before any field is read.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class BillDetailsActivity$$ViewInjector {
  /**
   * Each lookup is required, so an id missing from the source's layout makes the finder fail with
   * the quoted field name instead of leaving a null field. A view of a different class fails at
   * the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.BillDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_select, "field 'title_select'");
    target.title_select = (ImageView) view;
    view = finder.findRequiredView(source, R.id.fl_fragment, "field 'fl_fragment'");
    target.fl_fragment = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'");
    target.swipeRefreshView = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.ll_mid_title, "field 'll_mid_title'");
    target.ll_mid_title = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_mid_title, "field 'tv_mid_title'");
    target.tv_mid_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = (TextView) view;
    view = finder.findRequiredView(source, R.id.listview_details, "field 'listViewDetails'");
    target.listViewDetails = (ListView) view;
  }

  /**
   * Clears exactly the fields inject sets, dropping the activity's references to its views.
   */
  public static void reset(com.talretix.media.activity.BillDetailsActivity target) {
    target.ivBack = null;
    target.title_select = null;
    target.fl_fragment = null;
    target.swipeRefreshView = null;
    target.ll_mid_title = null;
    target.tv_mid_title = null;
    target.tv_nodata = null;
    target.listViewDetails = null;
  }
}
