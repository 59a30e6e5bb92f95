/*
 * Looks up each of the activity's annotated views by resource id, casts it to the field's declared
 * type and stores it on the target. Four of those views also get a click listener that forwards to
 * the target's single onClick handler. reset nulls the same eleven fields. inject has to run after
 * the activity's layout is set, because every lookup is required.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.media.R;
import com.talretix.media.view.GifView;

public class NewsDetailsActivity2$$ViewInjector {
  /**
   * findRequiredView fails with an error built from the description string when the id is not in
   * the source, so a layout missing any of these ids stops binding at that view.
   */
  public static void inject(ButterKnife.Finder finder, final NewsDetailsActivity2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_hflz, "field 'editHflz' and method 'onClick'");
    target.editHflz = (TextView) view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread has
    // re-enabled it, so a quick double tap reaches onClick once. onClick tells the four views
    // apart by their id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views with no click handler are only assigned; they get no listener.
    target.edittextLayout = (RelativeLayout) finder.findRequiredView(source, R.id.edittext_layout, "field 'edittextLayout'");
    view = finder.findRequiredView(source, R.id.relative_comment_, "field 'relativeComment' and method 'onClick'");
    target.relativeComment = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onClick'");
    target.imgCollect = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.linearBottomView = (LinearLayout) finder.findRequiredView(source, R.id.linear_bottom_view, "field 'linearBottomView'");
    view = finder.findRequiredView(source, R.id.linear_details_content, "field 'linearDetailsContent'");
    target.linearDetailsContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scrollview_content, "field 'scrollviewContent'");
    target.scrollviewContent = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.txt_top_right_comm_number, "field 'txtTopRightcommnumber'");
    target.txtTopRightcommnumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.load_progress, "field 'load_progress'");
    target.load_progress = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.gif_refresh, "field 'gif'");
    target.gif = (GifView) view;
  }

  /**
   * Only the fields are cleared. Listeners set by inject stay on the views and still reference the
   * target.
   */
  public static void reset(NewsDetailsActivity2 target) {
    target.editHflz = null;
    target.edittextLayout = null;
    target.relativeComment = null;
    target.imgCollect = null;
    target.imgShare = null;
    target.linearBottomView = null;
    target.linearDetailsContent = null;
    target.scrollviewContent = null;
    target.txtTopRightcommnumber = null;
    target.load_progress = null;
    target.gif = null;
  }
}
