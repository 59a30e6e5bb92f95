/*
 * Binds eight views of a MainActivity layout to the activity's fields, and later clears them.
 * inject looks up each view in source by its resource id through the ButterKnife finder, casts it
 * to the field's declared type and stores it in target. The text passed with each lookup names the
 * field the view is for. reset sets the same eight fields back to null, so they hold views only
 * between an inject call and the next reset.
 */
package com.talretix.media;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.talretix.media.view.ColumnHorizontalScrollView;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.talretix.media.MainActivity target, Object source) {
    View view;
    // If the layout's view under this id has a different class than the cast, the cast throws
    // ClassCastException during injection.
    view = finder.findRequiredView(source, R.id.mRadioGroup_content, "field 'mRadioGroupContent'");
    target.mRadioGroupContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mColumnHorizontalScrollView, "field 'mColumnHorizontalScrollView'");
    target.mColumnHorizontalScrollView = (ColumnHorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.shade_left, "field 'shadeLeft'");
    target.shadeLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.shade_right, "field 'shadeRight'");
    target.shadeRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_column, "field 'rlColumn'");
    target.rlColumn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.button_more_columns, "field 'buttonMoreColumns'");
    target.buttonMoreColumns = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_more_columns, "field 'llMoreColumns'");
    target.llMoreColumns = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(com.talretix.media.MainActivity target) {
    target.mRadioGroupContent = null;
    target.mColumnHorizontalScrollView = null;
    target.shadeLeft = null;
    target.shadeRight = null;
    target.rlColumn = null;
    target.buttonMoreColumns = null;
    target.llMoreColumns = null;
    target.mViewPager = null;
  }
}
