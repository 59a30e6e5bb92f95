/*
 * Fills the four view fields of MoreCommentActivity from source and wires a tap on
 * txtMoreCommentXiepl to the activity's onClick; reset nulls the same fields. Every lookup is
 * required, so the layout must already be set and contain all four ids.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class MoreCommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.MoreCommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view_more_comment, "field 'listViewMoreComment'");
    target.listViewMoreComment = (ListView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'");
    target.swipeRefreshView = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.txt_more_comment_xiepl, "field 'txtMoreCommentXiepl' and method 'onClick'");
    target.txtMoreCommentXiepl = (TextView) view;
    // The debouncing listener drops a second tap in quick succession, so one burst of taps calls
    // target.onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_bottom_pl_view, "field 'linearBottomPlView'");
    target.linearBottomPlView = (LinearLayout) view;
  }

  /**
   * Only the fields are cleared; the click listener stays on the view.
   */
  public static void reset(com.talretix.media.activity.MoreCommentActivity target) {
    target.listViewMoreComment = null;
    target.swipeRefreshView = null;
    target.txtMoreCommentXiepl = null;
    target.linearBottomPlView = null;
  }
}
