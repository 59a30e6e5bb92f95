/*
 * Binds the thirteen annotated view fields of FreeMediaAccountActivity to views in a layout source
 * and later clears them. inject looks up each view by resource id through the ButterKnife finder
 * and casts it to the type of the field it fills. reset nulls the same fields so the activity
 * stops holding the views.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.CircularImage;

public class FreeMediaAccountActivity$$ViewInjector {
  /**
   * Each lookup is a required one, so a missing id stops the binding. The description string names
   * the field the lookup was for. Each cast requires the layout's view to be of the field's
   * declared type; otherwise a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final FreeMediaAccountActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_filed, "field 'tvFiled'");
    target.tvFiled = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_user_imformation, "field 'llUserImformation'");
    target.llUserImformation = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right_img, "field 'ivRightImg'");
    target.ivRightImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mRadioGroup_content, "field 'mRadioGroupContent'");
    target.mRadioGroupContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_status_reson, "field 'tvStatusReson'");
    target.tvStatusReson = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_status_hint, "field 'tvStatusHint'");
    // The cast requires the layout element with id tv_status_hint to be a LinearLayout, not a
    // TextView.
    target.tvStatusHint = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate'");
    target.btnUpdate = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_checking, "field 'tvChecking'");
    target.tvChecking = (TextView) view;
  }

  /**
   * Sets to null each of the thirteen fields that inject assigned, so none of them keeps a view
   * after the activity is done with its layout.
   */
  public static void reset(FreeMediaAccountActivity target) {
    target.ivHeader = null;
    target.tvName = null;
    target.tvFiled = null;
    target.llUserImformation = null;
    target.tvIntroduction = null;
    target.tvStatus = null;
    target.ivRightImg = null;
    target.mRadioGroupContent = null;
    target.fragmentContainer = null;
    target.tvStatusReson = null;
    target.tvStatusHint = null;
    target.btnUpdate = null;
    target.tvChecking = null;
  }
}
