/*
 * Binds each view field of FireNewsDetailsHeadFragment to its view in an inflated layout and later
 * clears them. inject looks up each id through the ButterKnife finder, casts the view to the
 * field's declared type and stores it on the target. On three of those views it also installs a
 * click listener that forwards to the target's onClick. reset sets every field that inject filled
 * back to null, so the two calls bracket the lifetime of the fragment's view.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.media.R;
import com.talretix.media.view.CircularImage;
import com.talretix.media.view.ProgressWebView;

public class FireNewsDetailsHeadFragment$$ViewInjector {
  /**
   * source is the root that the finder searches; the fragment passes the view it has just
   * inflated. findRequiredView throws an error naming the field from the description string when
   * an id is absent, so a layout missing any of these ids stops binding at that point and the
   * later fields stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.fragment.FireNewsDetailsHeadFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title_name, "field 'txtTitleName'");
    target.txtTitleName = (TextView) view;
    // The description names both the field and onClick because this view gets a listener as well
    // as a field.
    view = finder.findRequiredView(source, R.id.iv_author_header, "field 'ivAuthorHeader' and method 'onClick'");
    target.ivAuthorHeader = (CircularImage) view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still pending on the main thread, so fast double taps reach onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All three clickable views share one onClick, which tells them apart by view id, so the
          // clicked view is passed through unchanged.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_author_name, "field 'ivAuthorName'");
    target.ivAuthorName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_movie_name, "field 'ivMovieName'");
    target.ivMovieName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_update_time, "field 'ivUpdateTime'");
    target.ivUpdateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_freemediadetail, "field 'rlFreemediadetail'");
    target.rlFreemediadetail = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_hcm_time, "field 'txtHcmTime'");
    target.txtHcmTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_hits_num, "field 'txtHitsNum'");
    target.txtHitsNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_newsetail, "field 'rlNewsetail'");
    target.rlNewsetail = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_title_zhaiyao, "field 'txtTitleZhaiyao'");
    target.txtTitleZhaiyao = (TextView) view;
    // This is the second view that carries a listener; its clicks also go to target.onClick.
    view = finder.findRequiredView(source, R.id.btn_look_full_text, "field 'btnLookFullText' and method 'onClick'");
    target.btnLookFullText = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_chakanquanwen, "field 'linearChakanquanwen'");
    target.linearChakanquanwen = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linear_details_headview, "field 'linearDetailsHeadview'");
    target.linearDetailsHeadview = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (ProgressWebView) view;
    view = finder.findRequiredView(source, R.id.txt_hcm_fl, "field 'txtHcmFl'");
    target.txtHcmFl = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_dz_bg, "field 'imgDzBg'");
    target.imgDzBg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txt_dz_number_details, "field 'txtDzNumberDetails'");
    target.txtDzNumberDetails = (TextView) view;
    // This is the third and last clickable view; the remaining ids only get a field.
    view = finder.findRequiredView(source, R.id.linear_details_dz, "field 'linearDetailsDz' and method 'onClick'");
    target.linearDetailsDz = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_web_full_text, "field 'linearWebFullText'");
    target.linearWebFullText = (LinearLayout) view;
  }

  /**
   * Clears the same nineteen fields that inject set, so the fragment no longer holds views once
   * its view is gone; the listeners stay attached to the views themselves.
   */
  public static void reset(com.talretix.media.fragment.FireNewsDetailsHeadFragment target) {
    target.txtTitleName = null;
    target.ivAuthorHeader = null;
    target.ivAuthorName = null;
    target.ivMovieName = null;
    target.ivUpdateTime = null;
    target.rlFreemediadetail = null;
    target.txtHcmTime = null;
    target.txtHitsNum = null;
    target.rlNewsetail = null;
    target.txtTitleZhaiyao = null;
    target.btnLookFullText = null;
    target.linearChakanquanwen = null;
    target.linearDetailsHeadview = null;
    target.webView = null;
    target.txtHcmFl = null;
    target.imgDzBg = null;
    target.txtDzNumberDetails = null;
    target.linearDetailsDz = null;
    target.linearWebFullText = null;
  }
}
