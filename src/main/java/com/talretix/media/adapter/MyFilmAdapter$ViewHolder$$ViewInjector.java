/*
 * Binds the fourteen views of one MyFilmAdapter row to the matching ViewHolder fields, and clears
 * them again. inject finds each view by resource id inside source through the ButterKnife finder,
 * casts it to the field's widget type and stores it in target. reset drops the same references.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class MyFilmAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView throws, naming the quoted field, when source has no view with that id. So
   * every id below must exist in the row layout. Each cast also assumes the matching widget type:
   * for example linear_img_url must be a RelativeLayout, or the cast throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final MyFilmAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fire_comment_title_name, "field 'fireCommentTitleName'");
    target.fireCommentTitleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.fire_comment_movie, "field 'fireCommentMovie'");
    target.fireCommentMovie = (TextView) view;
    view = finder.findRequiredView(source, R.id.fire_comment_content, "field 'fireCommentContent'");
    target.fireCommentContent = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.txt_film_type, "field 'txtFilmType'");
    target.txtFilmType = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linear_dz_number, "field 'linear_dz_number'");
    target.linear_dz_number = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_beibohui, "field 'img_beibohui'");
    target.img_beibohui = (ImageView) view;
  }

  /**
   * Nulls every field that inject set, so the holder no longer references the row's views. The
   * views themselves are left untouched.
   */
  public static void reset(MyFilmAdapter.ViewHolder target) {
    target.fireCommentTitleName = null;
    target.fireCommentMovie = null;
    target.fireCommentContent = null;
    target.imgCommentOne = null;
    target.imgCommentTwo = null;
    target.imgCommentThree = null;
    target.linearImgUrl = null;
    target.txtUpdateTime = null;
    target.txtCommentNumber = null;
    target.txtNumber = null;
    target.txtFilmType = null;
    target.llComment = null;
    target.linear_dz_number = null;
    target.img_beibohui = null;
  }
}
