/*
 * Binds the type_list view of a BillDetailsFragment to its field and clears it on reset. The
 * lookup is required, so a layout lacking that id fails at injection time.
 */
package com.talretix.media.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.ResizeListView;

public class BillDetailsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.fragment.BillDetailsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_list, "field 'type_list'");
    target.type_list = (ResizeListView) view;
  }

  public static void reset(com.talretix.media.fragment.BillDetailsFragment target) {
    target.type_list = null;
  }
}
