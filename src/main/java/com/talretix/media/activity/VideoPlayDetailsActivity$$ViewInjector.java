/*
 * Binds the views of VideoPlayDetailsActivity's layout to its fields and later clears them. inject
 * looks up each of 23 view ids through the Butter Knife finder against the given source and writes
 * the cast result straight into the target's package-visible field, which is why the fields must
 * not be private. reset sets the same 23 fields to null. The activity calls ButterKnife.inject
 * right after setContentView, so the views already exist when the lookups run, and it calls
 * ButterKnife.reset from onDestroy.
 */
package com.talretix.media.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.media.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class VideoPlayDetailsActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which throws an exception naming the field when the
   * id is absent from source. A layout missing any of these ids therefore stops binding at that
   * point and leaves the later fields unset. Each cast assumes the view with that id has the
   * declared class, and a mismatch throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, com.talretix.media.activity.VideoPlayDetailsActivity target, Object source) {
    View view;
    // The third argument only labels the error message for a missing view. It has no effect when
    // the view is found, and the order of the lookups does not change the result.
    view = finder.findRequiredView(source, R.id.edit_hflz, "field 'editHflz'");
    target.editHflz = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.edittext_layout, "field 'edittextLayout'");
    target.edittextLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_top_right_comm_number, "field 'txtTopRightCommNumber'");
    target.txtTopRightCommNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.relative_comment_, "field 'relativeComment'");
    target.relativeComment = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.img_collect, "field 'imgCollect'");
    target.imgCollect = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare'");
    target.imgShare = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.linear_bottom_view, "field 'linearBottomView'");
    target.linearBottomView = (android.widget.LinearLayout) view;
    // dd is typed as the Vitamio CenterLayout, so the view with this id in the layout must be that
    // class or a subclass.
    view = finder.findRequiredView(source, R.id.dd, "field 'dd'");
    target.dd = (io.vov.vitamio.widget.CenterLayout) view;
    view = finder.findRequiredView(source, R.id.img_video_play_view, "field 'imgVideoPlayView'");
    target.imgVideoPlayView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.img_down_up, "field 'imgDownUp'");
    target.imgDownUp = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.relative_voideo_content_title, "field 'relativeVoideoContentTitle'");
    target.relativeVoideoContentTitle = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_bofangliang, "field 'txtBofangliang'");
    target.txtBofangliang = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.img_dz_qxz, "field 'imgDzQxz'");
    target.imgDzQxz = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.txt_dz_qxz, "field 'txtDzQxz'");
    target.txtDzQxz = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_dz_number, "field 'txtDzNumber'");
    target.txtDzNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.linear_zan, "field 'linearZan'");
    target.linearZan = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_cache, "field 'imgCache'");
    target.imgCache = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.relative_bofangliang, "field 'relativeBofangliang'");
    target.relativeBofangliang = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_summory, "field 'txtSummory'");
    target.txtSummory = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.linear_juqingjianjie, "field 'linearJuqingjianjie'");
    target.linearJuqingjianjie = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linear_video_details_content, "field 'linearVideoDetailsContent'");
    target.linearVideoDetailsContent = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linear_more_video_list, "field 'linearMoreVideoList'");
    target.linearMoreVideoList = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls exactly the fields that inject set, releasing the activity's references to its view
   * tree. Any code that reads these fields afterwards sees null, which is why the activity's
   * success callback checks its destroyed flag before touching them.
   */
  public static void reset(com.talretix.media.activity.VideoPlayDetailsActivity target) {
    target.editHflz = null;
    target.edittextLayout = null;
    target.txtTopRightCommNumber = null;
    target.relativeComment = null;
    target.imgCollect = null;
    target.imgShare = null;
    target.linearBottomView = null;
    target.dd = null;
    target.imgVideoPlayView = null;
    target.txtName = null;
    target.imgDownUp = null;
    target.relativeVoideoContentTitle = null;
    target.txtBofangliang = null;
    target.imgDzQxz = null;
    target.txtDzQxz = null;
    target.txtDzNumber = null;
    target.linearZan = null;
    target.imgCache = null;
    target.relativeBofangliang = null;
    target.txtSummory = null;
    target.linearJuqingjianjie = null;
    target.linearVideoDetailsContent = null;
    target.linearMoreVideoList = null;
  }
}
