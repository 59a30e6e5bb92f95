/*
 * Looks up the eight views of the gift detail screen by id and stores each one in the matching
 * UCentryGiftDetailActivity field. findRequiredView fails with the quoted field name if an id is
 * absent from source. No listeners are set here; the activity wires the receive button itself, and
 * reset nulls exactly the fields inject filled.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class UCentryGiftDetailActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final UCentryGiftDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gift_status, "field 'tvGiftStatus'");
    target.tvGiftStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver'");
    target.tvReceiver = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'");
    target.tvReceiverAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_gift_img, "field 'ivGiftImg'");
    target.ivGiftImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_gigt_name, "field 'tvGigtName'");
    target.tvGigtName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gift_count, "field 'tvGiftCount'");
    target.tvGiftCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_receive_gift, "field 'btnReceiveGift'");
    target.btnReceiveGift = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'");
    target.tvReceiverPhone = (TextView) view;
  }

  /**
   * Clears the same eight fields that inject set, leaving the views themselves untouched.
   */
  public static void reset(UCentryGiftDetailActivity target) {
    target.tvGiftStatus = null;
    target.tvReceiver = null;
    target.tvReceiverAddress = null;
    target.ivGiftImg = null;
    target.tvGigtName = null;
    target.tvGiftCount = null;
    target.btnReceiveGift = null;
    target.tvReceiverPhone = null;
  }
}
