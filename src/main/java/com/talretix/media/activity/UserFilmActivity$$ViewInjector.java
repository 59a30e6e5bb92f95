/*
 * Binds the seven views of a UserFilmActivity layout to its fields, and clears those fields again.
 * inject looks up each id through the Finder, casts the view to the field's type and stores it.
 * reset sets every field back to null.
 */
package com.talretix.media.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.CircularImage;

public class UserFilmActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so any id missing from the source's layout stops
   * the binding at that view. The quoted text names the field that lookup serves.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.UserFilmActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_title_bg, "field 'imgTitleBg'");
    target.imgTitleBg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.user_film_cir_Img, "field 'userFilmCirImg'");
    target.userFilmCirImg = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.frame_title_view, "field 'frameTitleView'");
    target.frameTitleView = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.linear_content_title, "field 'mRadioGroupContent'");
    target.mRadioGroupContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.view_color, "field 'viewColor'");
    // viewColor is declared as a plain View, so it takes no cast.
    target.viewColor = view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = (TextView) view;
  }

  /**
   * Must clear the same fields that inject set. A field added to inject but left out here keeps
   * its view after reset.
   */
  public static void reset(com.talretix.media.activity.UserFilmActivity target) {
    target.imgTitleBg = null;
    target.userFilmCirImg = null;
    target.frameTitleView = null;
    target.mRadioGroupContent = null;
    target.viewColor = null;
    target.mViewPager = null;
    target.txt_name = null;
  }
}
