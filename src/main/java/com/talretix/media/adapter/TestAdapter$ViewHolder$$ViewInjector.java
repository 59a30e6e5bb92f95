/*
 * Binds the five views of a TestAdapter row (arrow image, progress bar, two text views and the
 * content layout) to its ViewHolder fields, and nulls them again in reset.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class TestAdapter$ViewHolder$$ViewInjector {
  /**
   * Each findRequiredView call throws, naming the quoted field, when source lacks that id, and
   * each cast assumes the widget type the holder declares.
   */
  public static void inject(ButterKnife.Finder finder, final TestAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_arrowImageView, "field 'headArrowImageView'");
    target.headArrowImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.head_progressBar, "field 'headProgressBar'");
    target.headProgressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.head_tipsTextView, "field 'headTipsTextView'");
    target.headTipsTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_lastUpdatedTextView, "field 'headLastUpdatedTextView'");
    target.headLastUpdatedTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_contentLayout, "field 'headContentLayout'");
    target.headContentLayout = (RelativeLayout) view;
  }

  /**
   * Clears only the holder's references; the views keep their state.
   */
  public static void reset(TestAdapter.ViewHolder target) {
    target.headArrowImageView = null;
    target.headProgressBar = null;
    target.headTipsTextView = null;
    target.headLastUpdatedTextView = null;
    target.headContentLayout = null;
  }
}
