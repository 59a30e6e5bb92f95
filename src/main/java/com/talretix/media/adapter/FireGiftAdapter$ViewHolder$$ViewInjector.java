/*
 * Binds and unbinds the views of a FireGiftAdapter.ViewHolder for a two-gift row. inject looks up
 * each id in the source through the finder and casts the result into the matching holder field,
 * and reset nulls those same fields again. Every lookup is required, so the source must contain
 * all ten ids, covering both the left and the right gift and the divider between them.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class FireGiftAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails rather than returning null when an id is absent, and the quoted field
   * description names the field in that failure. The order of the lookups has no effect because
   * each result is written to its own field.
   */
  public static void inject(ButterKnife.Finder finder, final FireGiftAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fire_gift_picture_iv, "field 'giftPictureIv'");
    target.giftPictureIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.fire_gift_name_tv, "field 'giftNameTv'");
    target.giftNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fire_gift_price_tv, "field 'giftPriceTv'");
    target.giftPriceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fire_gift_move_num_tv, "field 'giftMoveNumTv'");
    target.giftMoveNumTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fire_gift_right_picture_iv, "field 'giftRightPictureIv'");
    target.giftRightPictureIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.fire_gift_right_name_tv, "field 'giftRightNameTv'");
    target.giftRightNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fire_gift_right_price_tv, "field 'giftRightPriceTv'");
    target.giftRightPriceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fire_gift_right_move_num_tv, "field 'giftRightMoveNumTv'");
    target.giftRightMoveNumTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
    // dividerLine is declared as a plain View, so it takes the found view without a cast.
    target.dividerLine = view;
    view = finder.findRequiredView(source, R.id.relative_right, "field 'relativeRight'");
    target.relativeRight = (RelativeLayout) view;
  }

  /**
   * Drops every view reference that inject set, so the holder no longer keeps the row's views.
   */
  public static void reset(FireGiftAdapter.ViewHolder target) {
    target.giftPictureIv = null;
    target.giftNameTv = null;
    target.giftPriceTv = null;
    target.giftMoveNumTv = null;
    target.giftRightPictureIv = null;
    target.giftRightNameTv = null;
    target.giftRightPriceTv = null;
    target.giftRightMoveNumTv = null;
    target.dividerLine = null;
    target.relativeRight = null;
  }
}
