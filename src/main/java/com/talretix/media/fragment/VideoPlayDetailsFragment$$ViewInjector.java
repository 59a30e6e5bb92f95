/*
 * Binds the 18 view fields of VideoPlayDetailsFragment to views found by id in source. It also
 * makes a click on the title row call the fragment's onClick. reset sets the same 18 fields back
 * to null.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.media.R;

public class VideoPlayDetailsFragment$$ViewInjector {
  /**
   * target is final so the click listener below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final VideoPlayDetailsFragment target, Object source) {
    View view;
    // Each lookup is required: an id missing from source fails with the description naming the
    // field, and a mismatched view type fails at the cast.
    view = finder.findRequiredView(source, R.id.img_video_play_view, "field 'imgVideoPlayView'");
    target.imgVideoPlayView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_pinfen, "field 'txtPinfen'");
    target.txtPinfen = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_down_up, "field 'imgDownUp'");
    target.imgDownUp = (ImageView) view;
    // The description names both the field and the method because this view serves both the
    // binding and the click handler.
    view = finder.findRequiredView(source, R.id.relative_voideo_content_title, "field 'relativeVoideoContentTitle' and method 'onClick'");
    target.relativeVoideoContentTitle = (RelativeLayout) view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap on the title row reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // p0 is the clicked view, the title row.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_bofangliang, "field 'txtBofangliang'");
    target.txtBofangliang = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_dz_qxz, "field 'imgDzQxz'");
    target.imgDzQxz = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txt_dz_qxz, "field 'txtDzQxz'");
    target.txtDzQxz = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_dz_number, "field 'txtDzNumber'");
    target.txtDzNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_zan, "field 'linearZan'");
    target.linearZan = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_cache, "field 'imgCache'");
    target.imgCache = (ImageView) view;
    view = finder.findRequiredView(source, R.id.relative_bofangliang, "field 'relativeBofangliang'");
    target.relativeBofangliang = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_daoyan, "field 'txtDaoyan'");
    target.txtDaoyan = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_zhuyan, "field 'txtZhuyan'");
    target.txtZhuyan = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_nianf, "field 'txtNianf'");
    target.txtNianf = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_diqu, "field 'txtDiqu'");
    target.txtDiqu = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_jianjie, "field 'txtJianjie'");
    target.txtJianjie = (TextView) view;
    // linearJuqingjianjie is the view that the title-row click animates.
    view = finder.findRequiredView(source, R.id.linear_juqingjianjie, "field 'linearJuqingjianjie'");
    target.linearJuqingjianjie = (LinearLayout) view;
  }

  /**
   * Nulls the fields only; the click listener added in inject is not removed here.
   */
  public static void reset(VideoPlayDetailsFragment target) {
    target.imgVideoPlayView = null;
    target.txtName = null;
    target.txtPinfen = null;
    target.imgDownUp = null;
    target.relativeVoideoContentTitle = null;
    target.txtBofangliang = null;
    target.imgDzQxz = null;
    target.txtDzQxz = null;
    target.txtDzNumber = null;
    target.linearZan = null;
    target.imgCache = null;
    target.relativeBofangliang = null;
    target.txtDaoyan = null;
    target.txtZhuyan = null;
    target.txtNianf = null;
    target.txtDiqu = null;
    target.txtJianjie = null;
    target.linearJuqingjianjie = null;
  }
}
