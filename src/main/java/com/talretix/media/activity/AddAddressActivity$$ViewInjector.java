/*
 * Binds the address-entry screen's views to the activity's fields by id, and clears them again.
 * inject looks up seven views from the given source through the ButterKnife finder and casts each
 * one to the field's widget type. reset sets the same seven fields back to null.
 */
package com.talretix.media.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class AddAddressActivity$$ViewInjector {
  /**
   * Each findRequiredView call passes a description string that the finder can use to name the
   * field if the id is missing. The cast that follows needs the layout's view under that id to be
   * of the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.AddAddressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.province_city_area_ll, "field 'province_city_area_ll'");
    target.province_city_area_ll = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.consignee_name_edit, "field 'consignee_name_edit'");
    target.consignee_name_edit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.phone_number_edit, "field 'phone_number_edit'");
    target.phone_number_edit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.postcode_edit, "field 'postcode_edit'");
    target.postcode_edit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.preffix_address_tv, "field 'preffix_address_tv'");
    target.preffix_address_tv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.detail_address_edit, "field 'detail_address_edit'");
    target.detail_address_edit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.default_address_box, "field 'default_address_box'");
    target.default_address_box = (android.widget.CheckBox) view;
  }

  /**
   * Clears exactly the seven references that inject assigns, so the target no longer keeps those
   * views reachable.
   */
  public static void reset(com.talretix.media.activity.AddAddressActivity target) {
    target.province_city_area_ll = null;
    target.consignee_name_edit = null;
    target.phone_number_edit = null;
    target.postcode_edit = null;
    target.preffix_address_tv = null;
    target.detail_address_edit = null;
    target.default_address_box = null;
  }
}
