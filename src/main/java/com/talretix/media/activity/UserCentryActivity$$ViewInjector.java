/*
 * Binds the user-center screen's views to the matching fields of a UserCentryActivity, and clears
 * those fields again. inject looks up each required view by id in the source and casts it to the
 * field's declared widget type. reset nulls those same fields so the views can be released. Each
 * field set in inject must also be nulled in reset, or the activity keeps holding that view.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class UserCentryActivity$$ViewInjector {
  /**
   * The Finder decides how ids are looked up in source. The quoted text names the field and is
   * reported if the id is missing. A layout whose view has a different widget type from the field
   * fails at the cast on the next line.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.UserCentryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_footprints, "field 'rlFootprints'");
    target.rlFootprints = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'");
    target.rlMessage = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.gift_ll, "field 'giftLl'");
    target.giftLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'commentRl'");
    target.commentRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'settingRl'");
    target.settingRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.film_ll, "field 'filmLl'");
    target.filmLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.media_ll, "field 'mediaLl'");
    target.mediaLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.login_now_tv, "field 'loginNowTv'");
    target.loginNowTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mine_icon, "field 'mine_icon'");
    target.mine_icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.login_ll, "field 'loginLL'");
    target.loginLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fire_film_num, "field 'fireFilmNum'");
    target.fireFilmNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.fire_media_num, "field 'fireMediaNum'");
    target.fireMediaNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.gift_num, "field 'giftNum'");
    target.giftNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.balance_num, "field 'balanceNum'");
    target.balanceNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.wallet_num, "field 'walletNum'");
    target.walletNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.userCenterBackImg, "field 'userCenterBackImg'");
    target.userCenterBackImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.balance_ll, "field 'balance_ll'");
    target.balance_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.wallet_ll, "field 'wallet_ll'");
    target.wallet_ll = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject sets, in the same order. Call it only after the views are no
   * longer needed, since later field access on the target then sees null.
   */
  public static void reset(com.talretix.media.activity.UserCentryActivity target) {
    target.rlFootprints = null;
    target.rlMessage = null;
    target.giftLl = null;
    target.commentRl = null;
    target.settingRl = null;
    target.filmLl = null;
    target.mediaLl = null;
    target.loginNowTv = null;
    target.imgBack = null;
    target.mine_icon = null;
    target.loginLL = null;
    target.fireFilmNum = null;
    target.fireMediaNum = null;
    target.giftNum = null;
    target.balanceNum = null;
    target.walletNum = null;
    target.userCenterBackImg = null;
    target.balance_ll = null;
    target.wallet_ll = null;
  }
}
