/*
 * Binds the six views of an address row to MyAddressAdapter.ViewHolder and clears them. inject
 * must run on an inflated item_address_swipelistview row before the adapter touches the holder's
 * fields.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class MyAddressAdapter$ViewHolder$$ViewInjector {
  /**
   * All six ids are looked up as required views, so the row layout must declare each of them,
   * tv_time and btn_delete included.
   */
  public static void inject(ButterKnife.Finder finder, final MyAddressAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.consignee_name_tv, "field 'consignee_name_tv'");
    target.consignee_name_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.consignee_phone_tv, "field 'consignee_phone_tv'");
    target.consignee_phone_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.address_item_tv, "field 'address_item_tv'");
    target.address_item_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = (Button) view;
    view = finder.findRequiredView(source, R.id.address_item_linear, "field 'address_item_linear'");
    target.address_item_linear = (LinearLayout) view;
  }

  /**
   * Drops every view reference the holder keeps, leaving all six fields null.
   */
  public static void reset(MyAddressAdapter.ViewHolder target) {
    target.tvTime = null;
    target.consignee_name_tv = null;
    target.consignee_phone_tv = null;
    target.address_item_tv = null;
    target.btnDelete = null;
    target.address_item_linear = null;
  }
}
