/*
 * Binds the radio button and the two text views of a ThirdPaymentAdapter row to its ViewHolder,
 * and clears them again in reset.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class ThirdPaymentAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView throws, naming the quoted field, when source has no view with that id. The
   * casts assume a RadioButton and two TextViews.
   */
  public static void inject(ButterKnife.Finder finder, final ThirdPaymentAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_bot, "field 'radio_bot'");
    target.radio_bot = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.txt_thred_pay_name, "field 'txt_thred_pay_name'");
    target.txt_thred_pay_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_thred_content, "field 'txt_thred_content'");
    target.txt_thred_content = (TextView) view;
  }

  public static void reset(ThirdPaymentAdapter.ViewHolder target) {
    target.radio_bot = null;
    target.txt_thred_pay_name = null;
    target.txt_thred_content = null;
  }
}
