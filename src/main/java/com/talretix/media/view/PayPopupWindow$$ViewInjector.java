/*
 * Binds the pay popup's layout views to PayPopupWindow fields and routes their clicks to it.
 * inject looks up each id in source and stores the view in the matching field. For clickable views
 * it also installs a DebouncingOnClickListener that forwards to target.onClick, so all click
 * handling lives in that one switch. Every lookup is required, so the layout must already be
 * inflated and must contain every id, or binding stops with an exception. reset nulls the same
 * fields so the window no longer holds the views.
 */
package com.talretix.media.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.media.R;

public class PayPopupWindow$$ViewInjector {
  /**
   * source is the root searched for every id; PayPopupWindow passes its freshly inflated
   * parent_view, so that layout must contain all ids listed below.
   */
  public static void inject(ButterKnife.Finder finder, final PayPopupWindow target, Object source) {
    View view;
    // The description string only feeds the exception message raised when the id is missing,
    // naming the field and method that needed it.
    view = finder.findRequiredView(source, R.id.img_pay_windown_close, "field 'imgPayWindownClose' and method 'onClick'");
    target.imgPayWindownClose = (ImageView) view;
    // Every listener here forwards to the single target.onClick, which picks the action from the
    // view id; the debouncing base class ignores a click that arrives before an earlier debounced
    // click has finished being handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_three_pay, "field 'btnThreePay' and method 'onClick'");
    target.btnThreePay = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_own_pay, "field 'btnOwnPay' and method 'onClick'");
    target.btnOwnPay = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // No listener: onClick has no case for this panel, which the window only shows and hides
    // around the other panels.
    target.linearBottomPayView = (LinearLayout) finder.findRequiredView(source, R.id.linear_bottom_pay_view, "field 'linearBottomPayView'");
    view = finder.findRequiredView(source, R.id.img_thred_back, "field 'imgThredBack' and method 'onClick'");
    target.imgThredBack = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.imgPayThredClose = (ImageView) finder.findRequiredView(source, R.id.img_pay_thred_close, "field 'imgPayThredClose'");
    view = finder.findRequiredView(source, R.id.linear_thred_pay, "field 'linearThredPay'");
    target.linearThredPay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.linearBottomThredView = (LinearLayout) finder.findRequiredView(source, R.id.linear_bottom_thred_view, "field 'linearBottomThredView'");
    view = finder.findRequiredView(source, R.id.linear_bottom_selfpay_view, "field 'linearBottomSelfPayView'");
    target.linearBottomSelfPayView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_pay_alipay, "field 'tvAlipay' and method 'onClick'");
    target.tvAlipay = (TextView) view;
    // Each accepted tap on this view starts a new AlipayActivity, so debouncing helps keep a quick
    // double tap from opening it twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay_redpacket, "field 'tvRedPacket' and method 'onClick'");
    target.tvRedPacket = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Row taps on this list are wired by the window itself in setThrdView, not here.
    target.list_third_pay = (ListView) finder.findRequiredView(source, R.id.list_third_pay, "field 'list_third_pay'");
    // The backdrop view; its click dismisses the window in onClick.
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
    // Method-only binding: no field keeps this view, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_own_back, "method 'onClick'");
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
   * Only the fields are cleared; the listeners set by inject stay on the views and keep a
   * reference to target.
   */
  public static void reset(PayPopupWindow target) {
    target.imgPayWindownClose = null;
    target.btnThreePay = null;
    target.btnOwnPay = null;
    target.linearBottomPayView = null;
    target.imgThredBack = null;
    target.imgPayThredClose = null;
    target.linearThredPay = null;
    target.btnOk = null;
    target.linearBottomThredView = null;
    target.linearBottomSelfPayView = null;
    target.tvAlipay = null;
    target.tvRedPacket = null;
    target.tvAccount = null;
    target.list_third_pay = null;
    target.relativePopView = null;
  }
}
