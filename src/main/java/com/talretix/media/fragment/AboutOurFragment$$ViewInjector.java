/*
 * Binds the about-page views of an AboutOurFragment to its fields and clears them again. inject
 * looks each view up by id in the given source and casts it to the field's type; reset sets every
 * one of those fields back to null. Every lookup is required, so a layout lacking any of these ids
 * fails during injection instead of leaving a null field.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class AboutOurFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.fragment.AboutOurFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is absent; the quoted text names the field in that error
    // message.
    view = finder.findRequiredView(source, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy'");
    target.rlPrivacyPolicy = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_new_version, "field 'rlNewVersion'");
    target.rlNewVersion = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_commnet, "field 'rlCommnet'");
    target.rlCommnet = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_service_tel, "field 'rlServiceTel'");
    target.rlServiceTel = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.img_new_version, "field 'img_new_version'");
    target.img_new_version = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_version_code, "field 'tv_version_code'");
    target.tv_version_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_version_code2, "field 'tv_version_code2'");
    target.tv_version_code2 = (TextView) view;
  }

  /**
   * Nulling the fields drops the fragment's references to the old view tree once it is torn down.
   */
  public static void reset(com.talretix.media.fragment.AboutOurFragment target) {
    target.rlPrivacyPolicy = null;
    target.rlNewVersion = null;
    target.rlCommnet = null;
    target.rlServiceTel = null;
    target.img_new_version = null;
    target.tv_version_code = null;
    target.tv_version_code2 = null;
  }
}
