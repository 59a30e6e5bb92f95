/*
 * Binds the views of the PayDetailActivity layout to its fields and routes clicks from sixteen
 * views to its single onClick(View) handler. inject looks up each view by id through the
 * ButterKnife Finder, casts and stores the seven views the activity keeps as fields, and attaches
 * a debouncing click listener to every clickable one. reset clears those seven field references. A
 * view that is absent from the layout makes findRequiredView throw, and the description string
 * names the field or method that needed it.
 */
package com.talretix.media.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.media.R;

public class PayDetailActivity$$ViewInjector {
  /**
   * Runs once the layout is set. source is where views are looked up, which is the activity itself
   * when called through ButterKnife.inject(this). The local view is reused for each lookup, so
   * every listener must be attached before the next assignment.
   */
  public static void inject(ButterKnife.Finder finder, final PayDetailActivity target, Object source) {
    View view;
    // The description names both the field and the method because this view is stored and also
    // forwards clicks.
    view = finder.findRequiredView(source, R.id.linear_bottom_pay_view, "field 'linearBottomPayView' and method 'onClick'");
    target.linearBottomPayView = (android.widget.LinearLayout) view;
    // DebouncingOnClickListener drops a second click that arrives before its re-enable step has
    // run on the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This panel is only stored and gets no listener, because the activity shows and hides it
    // itself.
    target.linearBottomThredView = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linear_bottom_thred_view, "field 'linearBottomThredView'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tv_pay_money'");
    target.tv_pay_money = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.linear_bottom_selfpay_view, "field 'linearBottomSelfPayView'");
    target.linearBottomSelfPayView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_pay_redpacket, "field 'tvRedPacket' and method 'onClick'");
    target.tvRedPacket = (android.widget.TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = (android.widget.TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Only the list view is stored here; the activity wires its row clicks itself through
    // setOnItemClickListener.
    target.list_third_pay = (android.widget.ListView) finder.findRequiredView(source, R.id.list_third_pay, "field 'list_third_pay'");
    // From here on the views are looked up for click routing only, so no field is assigned and the
    // description names just the method.
    view = finder.findRequiredView(source, R.id.img_pay_windown_close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Every listener from here to the end forwards to the same target.onClick, which tells the
    // views apart by their id.
    view = finder.findRequiredView(source, R.id.btn_three_pay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_own_pay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relative_pop_view, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_thred_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_own_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay_alipay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_go_recharge, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_pay_thred_close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_pay_own_close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_thred_bg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_ownpay_bg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls only the seven stored field references; the views bound just for clicks were never
   * stored, so there is nothing of theirs to clear.
   */
  public static void reset(PayDetailActivity target) {
    target.linearBottomPayView = null;
    target.linearBottomThredView = null;
    target.tv_pay_money = null;
    target.linearBottomSelfPayView = null;
    target.tvRedPacket = null;
    target.tvAccount = null;
    target.list_third_pay = null;
  }
}
