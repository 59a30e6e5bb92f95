/*
 * Binds the three views of a help list row to the fields of HelpCenterAdapter.ViewHolder and
 * clears them again. inject must run on an inflated item_help_center row before the holder's
 * fields are read.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class HelpCenterAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is a required one, so the row must contain all three ids. Note that the content
   * field is filled from help_content_tv.
   */
  public static void inject(ButterKnife.Finder finder, final HelpCenterAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_first_tv, "field 'help_first_tv'");
    target.help_first_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.help_second_linear, "field 'help_second_linear'");
    target.help_second_linear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.help_content_tv, "field 'content'");
    target.content = (TextView) view;
  }

  public static void reset(HelpCenterAdapter.ViewHolder target) {
    target.help_first_tv = null;
    target.help_second_linear = null;
    target.content = null;
  }
}
