/*
 * Binds VerifyFragment's message text, send-code text, code input and check button to views found
 * by id in source. reset sets the same four fields back to null.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class VerifyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VerifyFragment target, Object source) {
    View view;
    // Each lookup is required: a missing id fails with the field named in the description, and a
    // wrong view type fails at the cast.
    view = finder.findRequiredView(source, R.id.verify_msg_tv, "field 'verify_msg_tv'");
    target.verify_msg_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.get_verify_code_tv, "field 'get_verify_code_tv'");
    target.get_verify_code_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.verify_code_edit, "field 'verify_code_edit'");
    target.verify_code_edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.check_verify_code_btn, "field 'check_verify_code_btn'");
    target.check_verify_code_btn = (Button) view;
  }

  public static void reset(VerifyFragment target) {
    target.verify_msg_tv = null;
    target.get_verify_code_tv = null;
    target.verify_code_edit = null;
    target.check_verify_code_btn = null;
  }
}
