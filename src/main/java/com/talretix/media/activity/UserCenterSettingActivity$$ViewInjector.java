/*
 * Generated binding for the settings screen: inject resolves twelve required views by id in the
 * source and casts each into the matching activity field, and reset nulls the same twelve fields.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class UserCenterSettingActivity$$ViewInjector {
  /**
   * Each cast must match the widget type declared in the layout, e.g. auto_pay_switch must be a
   * Switch or the cast throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.UserCenterSettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_pwd_change_relayout, "field 'loginPwdChangeRelayout'");
    target.loginPwdChangeRelayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.pay_pwd_set_relayout, "field 'pay_pwd_set_relayout'");
    target.pay_pwd_set_relayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.pay_pwd_set_tv, "field 'payPwdSetTv'");
    target.payPwdSetTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.auto_pay_set_tv, "field 'autoPaySetTv'");
    target.autoPaySetTv = (TextView) view;
    // The string passed with each id is the field name used in the error text when that view
    // cannot be found; it does not change what gets bound.
    view = finder.findRequiredView(source, R.id.cache_nub_tv, "field 'cache_nub_tv'");
    target.cache_nub_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.clean_cache_rl, "field 'clean_cache_rl'");
    target.clean_cache_rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.help_center_rl, "field 'helpCenterRl'");
    target.helpCenterRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.about_our_rl, "field 'aboutOurRl'");
    target.aboutOurRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.idea_tickling_relayout, "field 'idea_tickling_relayout'");
    target.idea_tickling_relayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.idea_tickling_tv, "field 'ideaTicklingTv'");
    target.ideaTicklingTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_account_btn, "field 'editAccountBtn'");
    target.editAccountBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.auto_pay_switch, "field 'auto_pay_switch'");
    target.auto_pay_switch = (Switch) view;
  }

  /**
   * Must clear exactly the fields that inject sets, so a field added to one method has to be added
   * to the other as well.
   */
  public static void reset(com.talretix.media.activity.UserCenterSettingActivity target) {
    target.loginPwdChangeRelayout = null;
    target.pay_pwd_set_relayout = null;
    target.payPwdSetTv = null;
    target.autoPaySetTv = null;
    target.cache_nub_tv = null;
    target.clean_cache_rl = null;
    target.helpCenterRl = null;
    target.aboutOurRl = null;
    target.idea_tickling_relayout = null;
    target.ideaTicklingTv = null;
    target.editAccountBtn = null;
    target.auto_pay_switch = null;
  }
}
