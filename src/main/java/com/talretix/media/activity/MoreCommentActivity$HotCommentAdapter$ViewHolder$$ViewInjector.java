/*
 * Looks up the eleven views of one comment row inside source, stores each in the matching field of
 * a HotCommentAdapter ViewHolder, and reset nulls those same eleven fields. Every lookup is
 * required, so if the row layout lacks any id, inject fails with a message naming the missing
 * field instead of leaving it null. The ViewHolder constructor triggers inject once per inflated
 * row, and the adapter then reuses that holder through the row's tag.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.CircularImage;

public class MoreCommentActivity$HotCommentAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the inflated row view. Each cast assumes the layout declares that id with the
   * matching widget type; a different type raises a ClassCastException here rather than later in
   * getView.
   */
  public static void inject(ButterKnife.Finder finder, com.talretix.media.activity.MoreCommentActivity.HotCommentAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mark, "field 'mark'");
    target.mark = (ImageView) view;
    view = finder.findRequiredView(source, R.id.cover_user_photo, "field 'coverUserPhoto'");
    target.coverUserPhoto = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.cover_user_photo_layout, "field 'coverUserPhotoLayout'");
    target.coverUserPhotoLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.profile_user_name, "field 'profileUserName'");
    target.profileUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_dianzan_number, "field 'txtDianzanNumber'");
    target.txtDianzanNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_comment, "field 'txtComment'");
    target.txtComment = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_comment_time, "field 'txtCommentTime'");
    target.txtCommentTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.relative_gerenxiangqing_value, "field 'relativeGerenxiangqingValue'");
    target.relativeGerenxiangqingValue = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.view_bottom_color, "field 'view_bottom_color'");
    target.view_bottom_color = (View) view;
    view = finder.findRequiredView(source, R.id.linear_right_dz, "field 'linear_right_dz'");
    target.linear_right_dz = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_comment_dz, "field 'img_comment_dz'");
    target.img_comment_dz = (ImageView) view;
  }

  /**
   * Call this only with a holder that inject has already filled.
   */
  public static void reset(com.talretix.media.activity.MoreCommentActivity.HotCommentAdapter.ViewHolder target) {
    target.mark = null;
    target.coverUserPhoto = null;
    target.coverUserPhotoLayout = null;
    target.profileUserName = null;
    target.txtDianzanNumber = null;
    target.txtComment = null;
    target.txtCommentTime = null;
    target.relativeGerenxiangqingValue = null;
    target.view_bottom_color = null;
    target.linear_right_dz = null;
    target.img_comment_dz = null;
  }
}
