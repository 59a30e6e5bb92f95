/*
 * Binds the detail_tv field of HelpCenterDetailActivity to the view with id detail_tv, and reset
 * sets it back to null so the activity no longer holds that view.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class HelpCenterDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.HelpCenterDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_tv, "field 'detail_tv'");
    target.detail_tv = (TextView) view;
  }

  public static void reset(com.talretix.media.activity.HelpCenterDetailActivity target) {
    target.detail_tv = null;
  }
}
