/*
 * Binds the withdrawal screen's views into WithDrawCashActivity's package-private fields and
 * clears them again. inject looks up each of the eleven ids through the ButterKnife Finder from
 * the given source, casts the view to the widget type of the matching field and assigns it; reset
 * sets the same eleven fields back to null. inject must run before the activity touches any of
 * these fields, because each of them is null until then.
 */
package com.talretix.media.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class WithDrawCashActivity$$ViewInjector {
  /**
   * Each lookup passes a field description, which the Finder uses when reporting a missing id. A
   * view whose type does not match its field fails here at the cast rather than later, when it is
   * used.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.WithDrawCashActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtBalanceMoney, "field 'txtBalanceMoney'");
    target.txtBalanceMoney = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.editBalanceMoney, "field 'editBalanceMoney'");
    target.editBalanceMoney = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.txtSelectBank, "field 'txtSelectBank'");
    target.txtSelectBank = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.editBankBranch, "field 'editBankBranch'");
    target.editBankBranch = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.editCustomersName, "field 'editCustomersName'");
    target.editCustomersName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.editBankCardNumber, "field 'editBankCardNumber'");
    target.editBankCardNumber = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.editConfirmBankCardNumber, "field 'editConfirmBankCardNumber'");
    target.editConfirmBankCardNumber = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.checkSaveBankCardInfo, "field 'checkSaveBankCardInfo'");
    target.checkSaveBankCardInfo = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.textEstimatedTime, "field 'textEstimatedTime'");
    target.textEstimatedTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.frameBankInfo, "field 'frameBankInfo'");
    target.frameBankInfo = (android.widget.FrameLayout) view;
  }

  /**
   * After reset, every one of these fields reads null through the activity, so this belongs only
   * where the screen's views are no longer used.
   */
  public static void reset(com.talretix.media.activity.WithDrawCashActivity target) {
    target.txtBalanceMoney = null;
    target.editBalanceMoney = null;
    target.txtSelectBank = null;
    target.editBankBranch = null;
    target.editCustomersName = null;
    target.editBankCardNumber = null;
    target.editConfirmBankCardNumber = null;
    target.checkSaveBankCardInfo = null;
    target.textEstimatedTime = null;
    target.btnSubmit = null;
    target.frameBankInfo = null;
  }
}
