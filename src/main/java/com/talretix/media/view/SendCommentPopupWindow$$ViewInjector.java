/*
 * Binds the comment popup's five views to SendCommentPopupWindow fields. Clicks on cancel, send
 * and the backdrop reach its onClick through debouncing listeners, and reset nulls the same five
 * fields.
 */
package com.talretix.media.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.media.R;

public class SendCommentPopupWindow$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SendCommentPopupWindow target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_consel, "field 'txtConsel' and method 'onClick'");
    target.txtConsel = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The counter label and the input get no click listener; text changes are handled by the
    // window's TextWatcher.
    target.txtSendNumber = (TextView) finder.findRequiredView(source, R.id.txt_send_number, "field 'txtSendNumber'");
    view = finder.findRequiredView(source, R.id.txt_send, "field 'txtSend' and method 'onClick'");
    target.txtSend = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.editSend = (EditText) finder.findRequiredView(source, R.id.edit_send, "field 'editSend'");
    view = finder.findRequiredView(source, R.id.relative_pop_view, "field 'relativePopView' and method 'onClick'");
    target.relativePopView = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the five fields only; the click listeners stay on the views.
   */
  public static void reset(SendCommentPopupWindow target) {
    target.txtConsel = null;
    target.txtSendNumber = null;
    target.txtSend = null;
    target.editSend = null;
    target.relativePopView = null;
  }
}
