/*
 * Binds the eleven annotated view fields of FreeMediaInfoActivity to views in a layout source and
 * later clears them. inject finds each view by id through the ButterKnife finder as a required
 * view and casts it to the field's type. reset sets the same fields back to null.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.CircularImage;

public class FreeMediaInfoActivity$$ViewInjector {
  /**
   * Each lookup must succeed, and each view must match the declared field type for its cast. The
   * description string identifies the field that a failed lookup was for.
   */
  public static void inject(ButterKnife.Finder finder, final FreeMediaInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_filed, "field 'tvFiled'");
    target.tvFiled = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right_img, "field 'ivRightImg'");
    target.ivRightImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_assist, "field 'tvAssist'");
    target.tvAssist = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'");
    target.tvRealname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_idcardnum, "field 'tvIdcardnum'");
    target.tvIdcardnum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_operators_phone, "field 'tvOperatorsPhone'");
    target.tvOperatorsPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_operators_mail, "field 'tvOperatorsMail'");
    target.tvOperatorsMail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_other_contact, "field 'tvOtherContact'");
    target.tvOtherContact = (TextView) view;
  }

  /**
   * Clears all eleven fields that inject set. Once this runs, a check of any of these fields
   * against null shows that the views were released.
   */
  public static void reset(FreeMediaInfoActivity target) {
    target.ivHeader = null;
    target.tvName = null;
    target.tvFiled = null;
    target.tvIntroduction = null;
    target.ivRightImg = null;
    target.tvAssist = null;
    target.tvRealname = null;
    target.tvIdcardnum = null;
    target.tvOperatorsPhone = null;
    target.tvOperatorsMail = null;
    target.tvOtherContact = null;
  }
}
