/*
 * Binds the list, the pull-to-refresh RefreshLayout and the middle and right title texts of the
 * list screen onto the activity's fields by id. Each found view is cast to the field's type, and
 * findRequiredView fails when an id is missing from the layout. reset nulls the same four fields.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class FirePersonsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.FirePersonsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_common_, "field 'listviewCommon'");
    target.listviewCommon = (ListView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefresh'");
    target.swipeRefresh = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tv_mid_title, "field 'tvMidTitle'");
    target.tvMidTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = (TextView) view;
  }

  public static void reset(com.talretix.media.activity.FirePersonsActivity target) {
    target.listviewCommon = null;
    target.swipeRefresh = null;
    target.tvMidTitle = null;
    target.tvRightTitle = null;
  }
}
