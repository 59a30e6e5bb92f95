/*
 * Binds WithDrawResultActivity's btnBackWallet field to its view through the ButterKnife Finder in
 * inject, and sets it back to null in reset.
 */
package com.talretix.media.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class WithDrawResultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.WithDrawResultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBackWallet, "field 'btnBackWallet'");
    target.btnBackWallet = (android.widget.Button) view;
  }

  public static void reset(com.talretix.media.activity.WithDrawResultActivity target) {
    target.btnBackWallet = null;
  }
}
