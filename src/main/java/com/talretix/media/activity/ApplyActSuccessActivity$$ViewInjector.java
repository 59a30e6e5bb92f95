/*
 * Binds ApplyActSuccessActivity's btnGoBack field to its Button view, naming the field in
 * ButterKnife's error if it is missing; reset sets the field back to null.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class ApplyActSuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.ApplyActSuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack'");
    target.btnGoBack = (Button) view;
  }

  public static void reset(com.talretix.media.activity.ApplyActSuccessActivity target) {
    target.btnGoBack = null;
  }
}
