/*
 * Binds LoginRegisterActivity's fragment_container field to the view with id content_view, the
 * container that activity swaps its fragments into, and sets it back to null on reset.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class LoginRegisterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.LoginRegisterActivity target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.content_view, "field 'fragment_container'");
    target.fragment_container = (FrameLayout) view;
  }

  public static void reset(com.talretix.media.activity.LoginRegisterActivity target) {
    target.fragment_container = null;
  }
}
