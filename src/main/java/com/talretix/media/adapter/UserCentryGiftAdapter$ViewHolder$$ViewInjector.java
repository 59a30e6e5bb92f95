/*
 * Binds the gift image and the name, count and status text views of a UserCentryGiftAdapter row to
 * its ViewHolder, and nulls them in reset.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class UserCentryGiftAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup throws, naming the quoted field, if source lacks that id. Each cast assumes the
   * declared widget type, ImageView or TextView.
   */
  public static void inject(ButterKnife.Finder finder, final UserCentryGiftAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gift_view, "field 'ivGiftView'");
    target.ivGiftView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'tvGiftName'");
    target.tvGiftName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gift_count, "field 'tvGiftCount'");
    target.tvGiftCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gift_status, "field 'tvGiftStatus'");
    target.tvGiftStatus = (TextView) view;
  }

  /**
   * Drops the holder's references to the four views without changing them.
   */
  public static void reset(UserCentryGiftAdapter.ViewHolder target) {
    target.ivGiftView = null;
    target.tvGiftName = null;
    target.tvGiftCount = null;
    target.tvGiftStatus = null;
  }
}
