/*
 * Binds AddLabelActivity's two FlowLayout fields to their layout views and casts each view to
 * FlowLayout; reset sets both fields back to null.
 */
package com.talretix.media.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.FlowLayout;

public class AddLabelActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.AddLabelActivity target, Object source) {
    View view;
    // The description string names the field in ButterKnife's error if the view is absent.
    view = finder.findRequiredView(source, R.id.flow_title_view, "field 'flowTitleView'");
    target.flowTitleView = (FlowLayout) view;
    view = finder.findRequiredView(source, R.id.flow_bottom_view, "field 'flowBottomView'");
    target.flowBottomView = (FlowLayout) view;
  }

  public static void reset(com.talretix.media.activity.AddLabelActivity target) {
    target.flowTitleView = null;
    target.flowBottomView = null;
  }
}
