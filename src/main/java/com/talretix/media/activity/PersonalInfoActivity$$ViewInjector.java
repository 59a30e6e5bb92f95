/*
 * Binds twelve views from the profile screen's layout to PersonalInfoActivity fields, and can
 * clear them again. inject asks the finder for each view by resource id within source, casts it to
 * that field's widget type and assigns it. reset sets the same twelve fields back to null.
 * PersonalInfoActivity calls ButterKnife.inject right after setContentView, so every id here must
 * exist in the inflated layout by then.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class PersonalInfoActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a missing id fails at once, and the quoted text
   * names the field in that failure. Each cast must match the widget type in the layout, or a
   * ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.PersonalInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nick_enter_ll, "field 'nick_enter_ll'");
    target.nick_enter_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.head_enter_ll, "field 'head_enter_ll'");
    target.head_enter_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.name_enter_ll, "field 'name_enter_ll'");
    target.name_enter_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sex_enter_ll, "field 'sex_enter_ll'");
    target.sex_enter_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.birthday_enter_ll, "field 'birthday_enter_ll'");
    target.birthday_enter_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.my_address_ll, "field 'my_address_ll'");
    target.my_address_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.nick_name_tv, "field 'nick_name_tv'");
    target.nick_name_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.real_name_tv, "field 'real_name_tv'");
    target.real_name_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.gender_tv, "field 'gender_tv'");
    target.gender_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.birthday_tv, "field 'birthday_tv'");
    target.birthday_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_img_iv, "field 'head_img_iv'");
    target.head_img_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.default_address_tv, "field 'default_address_tv'");
    target.default_address_tv = (TextView) view;
  }

  /**
   * After this, the target holds no view references. The fields must be injected again before
   * PersonalInfoActivity uses them, because its listeners and handlers dereference them without
   * null checks.
   */
  public static void reset(com.talretix.media.activity.PersonalInfoActivity target) {
    target.nick_enter_ll = null;
    target.head_enter_ll = null;
    target.name_enter_ll = null;
    target.sex_enter_ll = null;
    target.birthday_enter_ll = null;
    target.my_address_ll = null;
    target.nick_name_tv = null;
    target.real_name_tv = null;
    target.gender_tv = null;
    target.birthday_tv = null;
    target.head_img_iv = null;
    target.default_address_tv = null;
  }
}
