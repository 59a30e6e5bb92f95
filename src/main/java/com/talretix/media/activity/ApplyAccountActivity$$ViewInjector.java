/*
 * Binds the view fields of ApplyAccountActivity to their layout views, and later clears them.
 * ButterKnife.inject(this) in the activity reaches inject here. That method looks up each view by
 * its R.id in the source, casts it to the field's widget type and assigns it straight into the
 * target's fields. reset sets the same fields back to null, so the two methods must cover the same
 * set of fields.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class ApplyAccountActivity$$ViewInjector {
    /**
     * findRequiredView fails with an error naming the field (the description string) when an id is
     * absent from the layout, so a layout missing any of these ids stops the activity at inject
     * time instead of leaving a null field. A cast fails if the view found under an id has a
     * different widget type from its field.
     */
    public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.ApplyAccountActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_mid_title, "field 'tvMidTitle'");
        target.tvMidTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
        target.tvRightTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_fire_account, "field 'etFireAccount'");
        target.etFireAccount = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_fire_introduction, "field 'etFireIntroduction'");
        target.etFireIntroduction = (EditText) view;
        view = finder.findRequiredView(source, R.id.iv_fire_header, "field 'ivFireHeader'");
        target.ivFireHeader = (ImageView) view;
        view = finder.findRequiredView(source, R.id.et_assist_material, "field 'etAssistMaterial'");
        target.etAssistMaterial = (EditText) view;
        view = finder.findRequiredView(source, R.id.ll_chose_address, "field 'llChoseAddress'");
        target.llChoseAddress = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.sp_field, "field 'spField'");
        target.spField = (Spinner) view;
        view = finder.findRequiredView(source, R.id.et_operators_name, "field 'etOperatorsName'");
        target.etOperatorsName = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
        target.etIdCard = (EditText) view;
        view = finder.findRequiredView(source, R.id.iv_id_card_img, "field 'ivIdCardImg'");
        target.ivIdCardImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.et_operators_phone, "field 'etOperatorsPhone'");
        target.etOperatorsPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_operators_mail, "field 'etOperatorsMail'");
        target.etOperatorsMail = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_other_contact, "field 'etOtherContact'");
        target.etOtherContact = (EditText) view;
        view = finder.findRequiredView(source, R.id.cb_info, "field 'cbInfo'");
        target.cbInfo = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree'");
        target.btnAgree = (Button) view;
    }

    /**
     * Drops every reference set in inject, in the same order, so that after a reset the activity
     * holds none of its views. The fields are assigned from this class, which is why none of the
     * activity's bound fields can be private.
     */
    public static void reset(com.talretix.media.activity.ApplyAccountActivity target) {
        target.ivBack = null;
        target.tvMidTitle = null;
        target.tvRightTitle = null;
        target.etFireAccount = null;
        target.etFireIntroduction = null;
        target.ivFireHeader = null;
        target.etAssistMaterial = null;
        target.llChoseAddress = null;
        target.tvAddress = null;
        target.spField = null;
        target.etOperatorsName = null;
        target.etIdCard = null;
        target.ivIdCardImg = null;
        target.etOperatorsPhone = null;
        target.etOperatorsMail = null;
        target.etOtherContact = null;
        target.cbInfo = null;
        target.btnAgree = null;
    }
}
