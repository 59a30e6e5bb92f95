/*
 * Looks up each view that NormalTabFragmentActivity marks for injection by resource id in a
 * source, casts it to the field's type and stores it on the activity. reset clears the same eight
 * fields so the activity stops holding those views.
 */
package com.talretix.media.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.ColumnHorizontalScrollView;

public class NormalTabFragmentActivity$$ViewInjector {
  /**
   * ButterKnife.inject(activity) reaches here with a finder and source. findRequiredView fails
   * with the quoted field description when an id is absent from the layout, so every field below
   * is non-null once this returns. A view of the wrong class fails at its cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.NormalTabFragmentActivity target, Object source) {
    View view;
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

  /**
   * Undoes inject by nulling the same eight fields in the same order; nothing else on the target
   * is touched.
   */
  public static void reset(com.talretix.media.activity.NormalTabFragmentActivity target) {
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
