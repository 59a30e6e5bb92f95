/*
 * Binds the tab container and the ViewPager of a MyFilmReviewActivity by resource id; reset nulls
 * both fields again.
 */
package com.talretix.media.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class MyFilmReviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyFilmReviewActivity target, Object source) {
    View view;
    // The string names the field in ButterKnife's error when the id is absent from source.
    view = finder.findRequiredView(source, R.id.mRadioGroup_content, "field 'mRadioGroupContent'");
    target.mRadioGroupContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(MyFilmReviewActivity target) {
    target.mRadioGroupContent = null;
    target.mViewPager = null;
  }
}
