/*
 * Binds the three view fields of UserMessageActivity by looking up each required view id on the
 * given source through the ButterKnife finder and casting it to the field's type. reset sets the
 * same three fields back to null.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;
import com.talretix.media.view.swiptlistview.SwipeListView;

public class UserMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.UserMessageActivity target, Object source) {
    View view;
    // The description string names the field in the finder's error when this id is not found in
    // the source.
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.swipelistview, "field 'swipelistview'");
    target.swipelistview = (SwipeListView) view;
    view = finder.findRequiredView(source, R.id.tv_no_hint, "field 'tvNoHint'");
    target.tvNoHint = (TextView) view;
  }

  public static void reset(com.talretix.media.activity.UserMessageActivity target) {
    target.swiperefreshlayout = null;
    target.swipelistview = null;
    target.tvNoHint = null;
  }
}
