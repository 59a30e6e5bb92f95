/*
 * Binds each view in a comment row layout to the matching field of FireCommentAdapter.ViewHolder,
 * and clears those fields again. inject looks up fourteen ids through the ButterKnife finder and
 * casts each view it finds to the field's declared type. reset sets the same fourteen fields back
 * to null.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.CircularImage;

public class FireCommentAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the inflated row view passed in by the ViewHolder constructor. findRequiredView
   * fails with an error naming the quoted field when an id is absent, so a layout missing any of
   * these ids stops binding at that lookup instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.adapter.FireCommentAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fire_comment_title_name, "field 'fireCommentTitleName'");
    target.fireCommentTitleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_person_ci, "field 'commentPersonCi'");
    // This cast throws ClassCastException if the layout puts this id on a view that is not a
    // CircularImage. Every other cast in this method follows the same rule for its own type.
    target.commentPersonCi = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.fire_comment_name_tv, "field 'fireCommentNameTv'");
    target.fireCommentNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fire_comment_time_tv, "field 'fireCommentTimeTv'");
    target.fireCommentTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_ll, "field 'commentLl'");
    target.commentLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fire_comment_content_tv, "field 'fireCommentContentTv'");
    target.fireCommentContentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_comment_one, "field 'imgCommentOne'");
    target.imgCommentOne = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_comment_two, "field 'imgCommentTwo'");
    target.imgCommentTwo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_comment_three, "field 'imgCommentThree'");
    target.imgCommentThree = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linear_img_url, "field 'linearImgUrl'");
    target.linearImgUrl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_update_time, "field 'txtUpdateTime'");
    target.txtUpdateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_comment_number, "field 'txtCommentNumber'");
    target.txtCommentNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
    target.txtNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = (LinearLayout) view;
  }

  /**
   * Undoes inject one field at a time, in the same order, so that afterwards every holder field
   * reads as null.
   */
  public static void reset(com.talretix.media.adapter.FireCommentAdapter.ViewHolder target) {
    target.fireCommentTitleName = null;
    target.commentPersonCi = null;
    target.fireCommentNameTv = null;
    target.fireCommentTimeTv = null;
    target.commentLl = null;
    target.fireCommentContentTv = null;
    target.imgCommentOne = null;
    target.imgCommentTwo = null;
    target.imgCommentThree = null;
    target.linearImgUrl = null;
    target.txtUpdateTime = null;
    target.txtCommentNumber = null;
    target.txtNumber = null;
    target.llComment = null;
  }
}
