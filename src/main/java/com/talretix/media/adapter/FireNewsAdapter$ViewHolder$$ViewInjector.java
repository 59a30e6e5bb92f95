/*
 * Binds the sixteen annotated fields of FireNewsAdapter.ViewHolder to the views of a news row, and
 * releases them. inject resolves each id through the finder's findRequiredView on the source and
 * casts the view to the field's type. reset sets all the same fields to null. Since every lookup
 * is required, the source layout must contain the single-image block, the multi-image strip with
 * its scroll view and shades, the column controls, and the counters.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class FireNewsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FireNewsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_title_name, "field 'videoTitleName'");
    target.videoTitleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.video_present, "field 'videoPresent'");
    target.videoPresent = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_news_content, "field 'imgNewsContent'");
    target.imgNewsContent = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linear_one_bg_view, "field 'linearOneBgView'");
    target.linearOneBgView = (LinearLayout) view;
    // mRadioGroupContent is cast to LinearLayout; it is the container that getView clears and
    // refills with image views.
    view = finder.findRequiredView(source, R.id.mRadioGroup_content, "field 'mRadioGroupContent'");
    target.mRadioGroupContent = (LinearLayout) view;
    // The horizontal scroll view that hosts that image strip.
    view = finder.findRequiredView(source, R.id.mColumnHorizontalScrollView, "field 'mColumnHorizontalScrollView'");
    target.mColumnHorizontalScrollView = (HorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.shade_left, "field 'shadeLeft'");
    target.shadeLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.shade_right, "field 'shadeRight'");
    target.shadeRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_column, "field 'rlColumn'");
    target.rlColumn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.button_more_columns, "field 'buttonMoreColumns'");
    target.buttonMoreColumns = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_more_columns, "field 'llMoreColumns'");
    target.llMoreColumns = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linear_more_bg_view, "field 'linearMoreBgView'");
    target.linearMoreBgView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txt_update_time, "field 'txtUpdateTime'");
    target.txtUpdateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_comment_number, "field 'txtCommentNumber'");
    target.txtCommentNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
    target.txtNumber = (TextView) view;
    // llNormal is looked up last, although it is declared first in the holder. The order has no
    // effect here because each lookup writes a separate field.
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
    target.llNormal = (LinearLayout) view;
  }

  /**
   * Releases all sixteen references so the holder stops holding the row's views.
   */
  public static void reset(FireNewsAdapter.ViewHolder target) {
    target.videoTitleName = null;
    target.videoPresent = null;
    target.imgNewsContent = null;
    target.linearOneBgView = null;
    target.mRadioGroupContent = null;
    target.mColumnHorizontalScrollView = null;
    target.shadeLeft = null;
    target.shadeRight = null;
    target.rlColumn = null;
    target.buttonMoreColumns = null;
    target.llMoreColumns = null;
    target.linearMoreBgView = null;
    target.txtUpdateTime = null;
    target.txtCommentNumber = null;
    target.txtNumber = null;
    target.llNormal = null;
  }
}
