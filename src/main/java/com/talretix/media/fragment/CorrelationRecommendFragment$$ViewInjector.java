/*
 * Binds the fragment's required linear_correlation_item_view LinearLayout from the given source
 * when inject runs. reset sets that field back to null so the fragment stops holding the view.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class CorrelationRecommendFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.fragment.CorrelationRecommendFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_correlation_item_view, "field 'linearCorrelationItemView'");
    target.linearCorrelationItemView = (LinearLayout) view;
  }

  public static void reset(com.talretix.media.fragment.CorrelationRecommendFragment target) {
    target.linearCorrelationItemView = null;
  }
}
