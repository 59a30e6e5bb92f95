/*
 * Binds fourteen views of a media list row to MediaPersonalAdapter.ViewHolder and later nulls
 * them. The row carries two sets of views: the plain-named ones used by the adapter's multi-image
 * branch and the ones ending in an underscore used by its single-image branch. Both sets are bound
 * every time because the adapter switches between them on the same inflated row.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class MediaPersonalAdapter$ViewHolder$$ViewInjector {
  /**
   * Every id is looked up as required, so media_personal_item_view must include both the thumbnail
   * views and the single-image views, even though each row shows only one set.
   */
  public static void inject(ButterKnife.Finder finder, final MediaPersonalAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.media_name, "field 'mediaName'");
    target.mediaName = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_comment_one, "field 'imgCommentOne'");
    target.imgCommentOne = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_comment_two, "field 'imgCommentTwo'");
    target.imgCommentTwo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_comment_three, "field 'imgCommentThree'");
    target.imgCommentThree = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txt_update_time, "field 'txtUpdateTime'");
    target.txtUpdateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_comment_number, "field 'txtCommentNumber'");
    target.txtCommentNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
    target.txtNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
    target.linearContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_right_img, "field 'imgRightImg'");
    target.imgRightImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.media_name_, "field 'mediaName_'");
    target.mediaName_ = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_update_time_, "field 'txtUpdateTime_'");
    target.txtUpdateTime_ = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_comment_number_, "field 'txtCommentNumber_'");
    target.txtCommentNumber_ = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_number_, "field 'txtNumber_'");
    target.txtNumber_ = (TextView) view;
    view = finder.findRequiredView(source, R.id.relative_content, "field 'relativeContent'");
    target.relativeContent = (RelativeLayout) view;
  }

  /**
   * Nulls all fourteen references so the holder no longer points at the row's views.
   */
  public static void reset(MediaPersonalAdapter.ViewHolder target) {
    target.mediaName = null;
    target.imgCommentOne = null;
    target.imgCommentTwo = null;
    target.imgCommentThree = null;
    target.txtUpdateTime = null;
    target.txtCommentNumber = null;
    target.txtNumber = null;
    target.linearContent = null;
    target.imgRightImg = null;
    target.mediaName_ = null;
    target.txtUpdateTime_ = null;
    target.txtCommentNumber_ = null;
    target.txtNumber_ = null;
    target.relativeContent = null;
  }
}
