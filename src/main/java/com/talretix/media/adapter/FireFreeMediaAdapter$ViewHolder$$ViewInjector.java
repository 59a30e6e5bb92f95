/*
 * Binds each view in a media row layout to the matching field of FireFreeMediaAdapter.ViewHolder,
 * and clears those fields again. inject looks up eighteen ids through the ButterKnife finder and
 * casts each view it finds to the field's declared type. reset sets the same eighteen fields back
 * to null.
 */
package com.talretix.media.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class FireFreeMediaAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when the row has no view with
   * that id. Every listed id must therefore exist in the layout, including ids such as
   * videoPresent and shadeLeft that the adapter never writes to.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.adapter.FireFreeMediaAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_title_name, "field 'videoTitleName'");
    target.videoTitleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.video_present, "field 'videoPresent'");
    target.videoPresent = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_news_content, "field 'imgNewsContent'");
    target.imgNewsContent = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linear_one_bg_view, "field 'linearOneBgView'");
    target.linearOneBgView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mRadioGroup_content, "field 'mRadioGroupContent'");
    target.mRadioGroupContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mColumnHorizontalScrollView, "field 'mColumnHorizontalScrollView'");
    // This cast requires the view at this id to be a HorizontalScrollView. A layout that uses
    // another view type there makes binding throw ClassCastException.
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
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
    target.llNormal = (LinearLayout) view;
    // The quoted description matches the field's own name, video_content, and it is the name used
    // in the error when this id is missing.
    view = finder.findRequiredView(source, R.id.video_content, "field 'video_content'");
    target.video_content = (CardView) view;
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = (TextView) view;
  }

  /**
   * Undoes inject one field at a time, so that afterwards the holder refers to none of the row's
   * views.
   */
  public static void reset(com.talretix.media.adapter.FireFreeMediaAdapter.ViewHolder target) {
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
    target.video_content = null;
    target.tvAuthor = null;
  }
}
