/*
 * Connects the ten annotated fields of FireMovieAdapter.ViewHolder to the views of a movie row,
 * and disconnects them again. inject resolves each id with findRequiredView on the given source
 * and casts the result to the field's declared type. reset nulls the same fields, leaving the
 * holder free of the row's views.
 */
package com.talretix.media.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class FireMovieAdapter$ViewHolder$$ViewInjector {
  /**
   * Every id is required, so the source layout must contain all ten, including the play button and
   * the score container. The field description passed with each lookup names the field if that id
   * cannot be found.
   */
  public static void inject(ButterKnife.Finder finder, final FireMovieAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_title_name, "field 'videoTitleName'");
    target.videoTitleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.video_present, "field 'videoPresent'");
    target.videoPresent = (TextView) view;
    view = finder.findRequiredView(source, R.id.surface_view, "field 'surfaceView'");
    target.surfaceView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_video_play_view, "field 'imgVideoPlayView'");
    target.imgVideoPlayView = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.txt_score, "field 'txtScore'");
    target.txtScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.relative_score, "field 'relativeScore'");
    target.relativeScore = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.video_content, "field 'videoContent'");
    // The card container is cast to the support-library CardView to match the field's type.
    target.videoContent = (CardView) view;
    view = finder.findRequiredView(source, R.id.txt_comment_number, "field 'txtCommentNumber'");
    target.txtCommentNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
    target.txtNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_update_number, "field 'txtUpdateNumber'");
    target.txtUpdateNumber = (TextView) view;
  }

  /**
   * Clears every field that inject set.
   */
  public static void reset(FireMovieAdapter.ViewHolder target) {
    target.videoTitleName = null;
    target.videoPresent = null;
    target.surfaceView = null;
    target.imgVideoPlayView = null;
    target.txtScore = null;
    target.relativeScore = null;
    target.videoContent = null;
    target.txtCommentNumber = null;
    target.txtNumber = null;
    target.txtUpdateNumber = null;
  }
}
