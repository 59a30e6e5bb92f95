/*
 * Binds four SplashActivity views by resource id into the activity's fields through ButterKnife's
 * finder, casting each one to its field's type. reset sets those four fields back to null. Each
 * lookup carries the name of the field it is for, and a view of another class makes the cast
 * throw.
 */
package com.talretix.media;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class SplashActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.talretix.media.SplashActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_img_bottom, "field 'splashImgBottom'");
    target.splashImgBottom = (ImageView) view;
    view = finder.findRequiredView(source, R.id.splash_img_title, "field 'splashImgTitle'");
    target.splashImgTitle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.relative_splash_view, "field 'relative_splash_view'");
    target.relative_splash_view = (RelativeLayout) view;
  }

  public static void reset(com.talretix.media.SplashActivity target) {
    target.splashImgBottom = null;
    target.splashImgTitle = null;
    target.viewpager = null;
    target.relative_splash_view = null;
  }
}
