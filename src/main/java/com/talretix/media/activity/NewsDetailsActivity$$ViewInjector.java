/*
 * Looks up each required view by id in the source and stores it in the matching
 * NewsDetailsActivity field, casting it to that field's declared widget type. It also routes
 * clicks on the comment row to the activity's onClick through a debouncing listener. inject must
 * run before the activity reads any of these fields, and reset clears them again.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.media.R;

public class NewsDetailsActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted description if the id
   * is absent, so a layout lacking any of these eight ids stops injection at that view. The view
   * variable is reused for every lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.NewsDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_hflz, "field 'editHflz'");
    target.editHflz = (TextView) view;
    view = finder.findRequiredView(source, R.id.edittext_layout, "field 'edittextLayout'");
    target.edittextLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.linear_bottom_view, "field 'linearBottomView'");
    target.linearBottomView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mdetails_list_view, "field 'mdetailsListView'");
    target.mdetailsListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.relative_comment_, "field 'relativeComment' and method 'onClick'");
    target.relativeComment = (RelativeLayout) view;
    // Only relativeComment gets a listener. DebouncingOnClickListener filters rapid repeated taps,
    // so the activity's onClick receives just the first of them and the comment screen is not
    // opened twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_collect, "field 'imgCollect'");
    target.imgCollect = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare'");
    target.imgShare = (ImageView) view;
    view = finder.findRequiredView(source, R.id.relative_details_view, "field 'relativeDetailsView'");
    target.relativeDetailsView = (RelativeLayout) view;
  }

  /**
   * Nulls the same eight fields that inject assigned, releasing the activity's references to its
   * views.
   */
  public static void reset(com.talretix.media.activity.NewsDetailsActivity target) {
    target.editHflz = null;
    target.edittextLayout = null;
    target.linearBottomView = null;
    target.mdetailsListView = null;
    target.relativeComment = null;
    target.imgCollect = null;
    target.imgShare = null;
    target.relativeDetailsView = null;
  }
}
