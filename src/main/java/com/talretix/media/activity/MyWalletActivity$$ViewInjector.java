/*
 * Binds thirteen views of a MyWalletActivity by resource id and casts each one to its field type;
 * reset nulls the same thirteen fields. The views cover the header, the radio group that switches
 * between the balance and red-packet panels, the two panels, their amount texts and three action
 * buttons.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class MyWalletActivity$$ViewInjector {
  /**
   * Runs from ButterKnife.inject in onCreate, after setContentView has set the layout; each string
   * names its field in the error raised when an id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final MyWalletActivity target, Object source) {
    View view;
    // Header views: the back arrow, the title and the right-hand bill link.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_mid_title, "field 'tvMidTitle'");
    target.tvMidTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tv_right_title'");
    target.tv_right_title = (TextView) view;
    // The group and its two buttons that choose which panel is visible.
    view = finder.findRequiredView(source, R.id.rg_group, "field 'rg_group'");
    target.rg_group = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb_balance, "field 'rb_balance'");
    target.rb_balance = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_red_envelope, "field 'rb_red_envelope'");
    target.rb_red_envelope = (RadioButton) view;
    // The two panels whose visibility onCheckedChanged toggles.
    view = finder.findRequiredView(source, R.id.layout_my_balance, "field 'layout_my_balance'");
    target.layout_my_balance = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_my_red_envelope, "field 'layout_my_red_envelope'");
    target.layout_my_red_envelope = (LinearLayout) view;
    // Text views that show the two amounts with a ¥ prefix.
    view = finder.findRequiredView(source, R.id.my_balance, "field 'my_balance'");
    target.my_balance = (TextView) view;
    view = finder.findRequiredView(source, R.id.red_envelope, "field 'red_envelope'");
    target.red_envelope = (TextView) view;
    // Action buttons whose clicks onClick routes by view id.
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge'");
    target.btn_recharge = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_withdraw_cash, "field 'btn_withdraw_cash'");
    target.btn_withdraw_cash = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_view_details, "field 'btn_view_details'");
    target.btn_view_details = (Button) view;
  }

  /**
   * Clears every field bound in inject.
   */
  public static void reset(MyWalletActivity target) {
    target.ivBack = null;
    target.tvMidTitle = null;
    target.tv_right_title = null;
    target.rg_group = null;
    target.rb_balance = null;
    target.rb_red_envelope = null;
    target.layout_my_balance = null;
    target.layout_my_red_envelope = null;
    target.my_balance = null;
    target.red_envelope = null;
    target.btn_recharge = null;
    target.btn_withdraw_cash = null;
    target.btn_view_details = null;
  }
}
