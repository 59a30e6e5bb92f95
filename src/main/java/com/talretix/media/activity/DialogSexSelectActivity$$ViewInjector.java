/*
 * Binds the three LinearLayout rows of the sex picker layout (male, female, cancel) onto the
 * activity's fields by id, failing through findRequiredView when a view is absent. reset nulls the
 * same three fields.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class DialogSexSelectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.DialogSexSelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sex_man_ll, "field 'sex_man_ll'");
    target.sex_man_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sex_woman_ll, "field 'sex_woman_ll'");
    target.sex_woman_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cancel_ll, "field 'cancel_ll'");
    target.cancel_ll = (LinearLayout) view;
  }

  public static void reset(com.talretix.media.activity.DialogSexSelectActivity target) {
    target.sex_man_ll = null;
    target.sex_woman_ll = null;
    target.cancel_ll = null;
  }
}
