/*
 * Binds the recharge screen's widgets to a RechargeActivity: inject looks up each required view by
 * resource id and casts it into the matching field, and reset sets those same five fields back to
 * null.
 */
package com.talretix.media.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class RechargeActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.RechargeActivity target, Object source)
	{
		View view;
		// The description string names the field in ButterKnife's error when the id is missing,
		// and each cast assumes the layout declares that widget type.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
		target.ivBack = (android.widget.ImageView) view;
		view = finder.findRequiredView(source, R.id.tv_mid_title, "field 'tvMidTitle'");
		target.tvMidTitle = (android.widget.TextView) view;
		view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cb_alipay'");
		target.cb_alipay = (android.widget.CheckBox) view;
		view = finder.findRequiredView(source, R.id.btn_agree_recharge, "field 'btn_agree_recharge'");
		target.btn_agree_recharge = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.et_recharge, "field 'et_recharge'");
		target.et_recharge = (android.widget.EditText) view;
	}

	public static void reset(com.talretix.media.activity.RechargeActivity target)
	{
		target.ivBack = null;
		target.tvMidTitle = null;
		target.cb_alipay = null;
		target.btn_agree_recharge = null;
		target.et_recharge = null;
	}
}
