/*
 * Binds the address list and the empty-state text of a MyAddressActivity by resource id, casting
 * each found view to its field type; reset nulls both fields again.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.swiptlistview.SwipeListView;

public class MyAddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyAddressActivity target, Object source) {
    View view;
    // The string names the field in ButterKnife's error when the id is missing from source.
    view = finder.findRequiredView(source, R.id.address_swipelistview, "field 'address_swipelistview'");
    target.address_swipelistview = (SwipeListView) view;
    view = finder.findRequiredView(source, R.id.my_address_info_tv, "field 'my_address_info_tv'");
    target.my_address_info_tv = (TextView) view;
  }

  public static void reset(MyAddressActivity target) {
    target.address_swipelistview = null;
    target.my_address_info_tv = null;
  }
}
