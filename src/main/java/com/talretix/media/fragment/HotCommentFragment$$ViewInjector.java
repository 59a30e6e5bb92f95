/*
 * Finds the required linear_item_view container of HotCommentFragment and stores it in
 * linearItemView; reset sets that field back to null.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class HotCommentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HotCommentFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_item_view, "field 'linearItemView'");
    target.linearItemView = (LinearLayout) view;
  }

  public static void reset(HotCommentFragment target) {
    target.linearItemView = null;
  }
}
