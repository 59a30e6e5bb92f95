/*
 * Binds the five views of the date picker layout onto the activity's fields and clears them again.
 * inject looks up each id through findRequiredView, whose string names the field in the error
 * raised when the view is missing, and casts the view to the field's type. reset nulls the same
 * five fields.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.sponnerwheel.WheelVerticalView;

public class DialogDateSelectActivity$$ViewInjector {
  /**
   * source is the object the finder searches, such as the activity itself; each cast must match
   * the view type declared in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.DialogDateSelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_date_tv, "field 'cancel_tv'");
    target.cancel_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.confirm_date_tv, "field 'confirm_tv'");
    target.confirm_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.wvv_year, "field 'year'");
    target.year = (WheelVerticalView) view;
    view = finder.findRequiredView(source, R.id.wvv_month, "field 'month'");
    target.month = (WheelVerticalView) view;
    view = finder.findRequiredView(source, R.id.wvv_day, "field 'day'");
    target.day = (WheelVerticalView) view;
  }

  public static void reset(com.talretix.media.activity.DialogDateSelectActivity target) {
    target.cancel_tv = null;
    target.confirm_tv = null;
    target.year = null;
    target.month = null;
    target.day = null;
  }
}
