/*
 * Binds the tab pager, the radio group with its history and collect buttons, the back icon and the
 * middle and right title texts onto the footprint activity's fields. inject finds each id with
 * findRequiredView, which fails with the quoted field description if a view is missing, and casts
 * each view to the field's declared type, such as ViewPager or RadioButton. reset nulls the same
 * seven fields when the views are released.
 */
package com.talretix.media.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class FooterPrintActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.FooterPrintActivity target, Object source) {
    View view;
    // ViewPager comes from the support library here, so the layout must use that class for the
    // cast to succeed.
    view = finder.findRequiredView(source, R.id.vp_container, "field 'vpContainer'");
    target.vpContainer = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.rg_group, "field 'rgGroup'");
    target.rgGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb_history, "field 'rbHistory'");
    target.rbHistory = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_collect, "field 'rbCollect'");
    target.rbCollect = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_mid_title, "field 'tvMidTitle'");
    target.tvMidTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = (TextView) view;
  }

  public static void reset(com.talretix.media.activity.FooterPrintActivity target) {
    target.vpContainer = null;
    target.rgGroup = null;
    target.rbHistory = null;
    target.rbCollect = null;
    target.ivBack = null;
    target.tvMidTitle = null;
    target.tvRightTitle = null;
  }
}
