/*
 * Binds the view fields of PayPwdAgainFragment to views in an inflated layout, and later clears
 * them. inject looks up each id through the finder in the given source, casts the view to the
 * field's declared widget type and assigns it to the target. reset sets the same twenty fields
 * back to null. inject has to run after the layout holding these ids exists. reset drops the
 * fragment's references to those views.
 */
package com.talretix.media.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.media.R;

/**
 * Generated class from butterKnife - do not modify!
 */
public class PayPwdAgainFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which in ButterKnife fails rather than returning null when
   * the id is absent. The quoted field name goes into that error message. The cast after each
   * lookup throws ClassCastException if the layout's view is a different widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.fragment.PayPwdAgainFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.val_tv1, "field 'val_tv1'");
    target.val_tv1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.val_tv2, "field 'val_tv2'");
    target.val_tv2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.val_tv3, "field 'val_tv3'");
    target.val_tv3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.val_tv4, "field 'val_tv4'");
    target.val_tv4 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.val_tv5, "field 'val_tv5'");
    target.val_tv5 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.val_tv6, "field 'val_tv6'");
    target.val_tv6 = (android.widget.TextView) view;
    // Keys 1 to 9 are bound as LinearLayout, while 0, C and delete further down are Button. The
    // layout must use those exact view classes for these ids.
    view = finder.findRequiredView(source, R.id.digit_keypad_1, "field 'digit_keypad_1'");
    target.digit_keypad_1 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.digit_keypad_2, "field 'digit_keypad_2'");
    target.digit_keypad_2 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.digit_keypad_3, "field 'digit_keypad_3'");
    target.digit_keypad_3 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.digit_keypad_4, "field 'digit_keypad_4'");
    target.digit_keypad_4 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.digit_keypad_5, "field 'digit_keypad_5'");
    target.digit_keypad_5 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.digit_keypad_6, "field 'digit_keypad_6'");
    target.digit_keypad_6 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.digit_keypad_7, "field 'digit_keypad_7'");
    target.digit_keypad_7 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.digit_keypad_8, "field 'digit_keypad_8'");
    target.digit_keypad_8 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.digit_keypad_9, "field 'digit_keypad_9'");
    target.digit_keypad_9 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.digit_keypad_0, "field 'digit_keypad_0'");
    target.digit_keypad_0 = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.digit_keypad_c, "field 'digit_keypad_c'");
    target.digit_keypad_c = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.digit_keypad_del, "field 'digit_keypad_del'");
    target.digit_keypad_del = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.pay_pwd_sure_btn, "field 'pay_pwd_sure_btn'");
    target.pay_pwd_sure_btn = (android.widget.Button) view;
  }

  /**
   * Nulls exactly the twenty fields that inject assigns. Any field added to inject needs a
   * matching line here, or the fragment keeps a reference to that view.
   */
  public static void reset(com.talretix.media.fragment.PayPwdAgainFragment target) {
    target.title_tv = null;
    target.val_tv1 = null;
    target.val_tv2 = null;
    target.val_tv3 = null;
    target.val_tv4 = null;
    target.val_tv5 = null;
    target.val_tv6 = null;
    target.digit_keypad_1 = null;
    target.digit_keypad_2 = null;
    target.digit_keypad_3 = null;
    target.digit_keypad_4 = null;
    target.digit_keypad_5 = null;
    target.digit_keypad_6 = null;
    target.digit_keypad_7 = null;
    target.digit_keypad_8 = null;
    target.digit_keypad_9 = null;
    target.digit_keypad_0 = null;
    target.digit_keypad_c = null;
    target.digit_keypad_del = null;
    target.pay_pwd_sure_btn = null;
  }
}
