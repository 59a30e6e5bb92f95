/*
 * Binds DetailsWebActivity's web view, animated progress view and progress container to its fields
 * by id, and reset nulls them again. Each lookup is required, so a missing id fails inside the
 * finder instead of leaving a field null.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.GifView;
import com.talretix.media.view.ProgressWebView;

public class DetailsWebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.DetailsWebActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (ProgressWebView) view;
    view = finder.findRequiredView(source, R.id.gif_refresh, "field 'gifRefresh'");
    target.gifRefresh = (GifView) view;
    view = finder.findRequiredView(source, R.id.load_progress, "field 'loadProgress'");
    target.loadProgress = (LinearLayout) view;
  }

  public static void reset(com.talretix.media.activity.DetailsWebActivity target) {
    target.webView = null;
    target.gifRefresh = null;
    target.loadProgress = null;
  }
}
