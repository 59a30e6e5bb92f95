/*
 * Fills and clears the four view fields of FireGiftAdapter.ViewHolderItem, the single-gift holder.
 * inject finds each required id in the source through the finder and casts it to the field's type,
 * and reset sets the same four fields back to null.
 */
package com.talretix.media.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class FireGiftAdapter$ViewHolderItem$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FireGiftAdapter.ViewHolderItem target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fire_gift_picture_iv, "field 'giftPictureIv'");
    target.giftPictureIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.fire_gift_name_tv, "field 'giftNameTv'");
    target.giftNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fire_gift_price_tv, "field 'giftPriceTv'");
    target.giftPriceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fire_gift_move_num_tv, "field 'giftMoveNumTv'");
    target.giftMoveNumTv = (TextView) view;
  }

  /**
   * Counterpart of inject that releases the four views.
   */
  public static void reset(FireGiftAdapter.ViewHolderItem target) {
    target.giftPictureIv = null;
    target.giftNameTv = null;
    target.giftPriceTv = null;
    target.giftMoveNumTv = null;
  }
}
