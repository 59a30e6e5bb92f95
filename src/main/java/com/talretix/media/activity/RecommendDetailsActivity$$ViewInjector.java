/*
 * Binds each view field of RecommendDetailsActivity to its layout view and sends taps on seven of
 * those views to the activity's single onClick handler. inject looks up each view by resource id
 * through the ButterKnife finder, casts it to the field's declared type and stores it on the
 * target. For clickable views it also installs a debouncing listener that forwards the tapped
 * view. reset sets the same fields back to null. inject must run after the activity's content view
 * is set, because every lookup is required and ButterKnife throws when an id is absent.
 */
package com.talretix.media.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.media.R;

/**
 * Holds only static helpers; the activity reaches inject through ButterKnife.inject(this) in
 * onCreate, right after setContentView.
 */
public class RecommendDetailsActivity$$ViewInjector {
  /**
   * source is the object the finder searches, here the activity itself. The local view is reused
   * for each lookup so a listener can be attached before the next lookup overwrites it. The
   * description string passed with each id names the field, and the method where one is bound, so
   * a missing view produces a readable error.
   */
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.RecommendDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_hflz, "field 'editHflz' and method 'onClick'");
    target.editHflz = (android.widget.TextView) view;
    // The debouncing listener drops taps that arrive in quick succession and calls target.onClick
    // with the tapped view, which then switches on the view's id to choose the action.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views without a click binding are cast and assigned in one step; the cast throws
    // ClassCastException if the layout declares a different widget type for that id.
    target.edittextLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.edittext_layout, "field 'edittextLayout'");
    view = finder.findRequiredView(source, R.id.txt_top_right_comm_number, "field 'txtTopRightcommnumber'");
    target.txtTopRightcommnumber = (android.widget.TextView) view;
    // The id keeps its trailing underscore and must match the same name in the activity's @OnClick
    // list, or the lookup fails.
    view = finder.findRequiredView(source, R.id.relative_comment_, "field 'relativeComment' and method 'onClick'");
    target.relativeComment = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The collect icon is both stored and clickable, because isCollect later swaps its image after
    // the server confirms a change.
    view = finder.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onClick'");
    target.imgCollect = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The share icon only needs a tap binding to open the share screen, but it is stored like the
    // others.
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // linearBottomView is the anchor for the comment popup shown at the bottom of the screen.
    target.linearBottomView = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linear_bottom_view, "field 'linearBottomView'");
    view = finder.findRequiredView(source, R.id.txt_title_name, "field 'txtTitleName'");
    target.txtTitleName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_author_header, "field 'ivAuthorHeader' and method 'onClick'");
    // The cast is to the app's own CircularImage, so the layout element with this id must be that
    // class.
    target.ivAuthorHeader = (com.talretix.media.view.CircularImage) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.ivAuthorName = (android.widget.TextView) finder.findRequiredView(source, R.id.iv_author_name, "field 'ivAuthorName'");
    view = finder.findRequiredView(source, R.id.iv_movie_name, "field 'ivMovieName'");
    target.ivMovieName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_update_time, "field 'ivUpdateTime'");
    target.ivUpdateTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_freemediadetail, "field 'rlFreemediadetail'");
    target.rlFreemediadetail = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_hcm_time, "field 'txtHcmTime'");
    target.txtHcmTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_hits_num, "field 'txtHitsNum'");
    target.txtHitsNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_newsetail, "field 'rlNewsetail'");
    target.rlNewsetail = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_title_zhaiyao, "field 'txtTitleZhaiyao'");
    target.txtTitleZhaiyao = (android.widget.TextView) view;
    // The full-text button is bound for taps; the activity opens the paid detail page from it.
    view = finder.findRequiredView(source, R.id.btn_look_full_text, "field 'btnLookFullText' and method 'onClick'");
    target.btnLookFullText = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.linearChakanquanwen = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linear_chakanquanwen, "field 'linearChakanquanwen'");
    view = finder.findRequiredView(source, R.id.linear_details_headview, "field 'linearDetailsHeadview'");
    target.linearDetailsHeadview = (android.widget.LinearLayout) view;
    // webView must be bound here before onCreate calls initWebview, which configures the instance
    // stored in this field.
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (com.talretix.media.view.ProgressWebView) view;
    view = finder.findRequiredView(source, R.id.txt_hcm_fl, "field 'txtHcmFl'");
    target.txtHcmFl = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.img_dz_bg, "field 'imgDzBg'");
    target.imgDzBg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.txt_dz_number_details, "field 'txtDzNumberDetails'");
    target.txtDzNumberDetails = (android.widget.TextView) view;
    // The like area is clickable; its child icon and count, bound just above, are the views the
    // activity restyles on the first tap.
    view = finder.findRequiredView(source, R.id.linear_details_dz, "field 'linearDetailsDz' and method 'onClick'");
    target.linearDetailsDz = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.linearWebFullText = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linear_web_full_text, "field 'linearWebFullText'");
    view = finder.findRequiredView(source, R.id.relative_comm_head_view, "field 'relativeCommHeadView'");
    target.relativeCommHeadView = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.linear_item_view, "field 'linearItemView'");
    target.linearItemView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.relative_comm_hot_view, "field 'relativeCommHotView'");
    target.relativeCommHotView = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.linear_correlation_item_view, "field 'linearCorrelationItemView'");
    target.linearCorrelationItemView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.relavie_comm_tuijie_view, "field 'relavieCommTuijieView'");
    target.relavieCommTuijieView = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.linear_details_content, "field 'linearDetailsContent'");
    target.linearDetailsContent = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scrollview_content, "field 'scrollviewContent'");
    target.scrollviewContent = (android.widget.ScrollView) view;
    // The GIF view and the loadProgress container are the pair handed to Utily.showProgress and
    // Utily.dissProgress while details load.
    view = finder.findRequiredView(source, R.id.gif_refresh, "field 'gifRefresh'");
    target.gifRefresh = (com.talretix.media.view.GifView) view;
    view = finder.findRequiredView(source, R.id.load_progress, "field 'loadProgress'");
    target.loadProgress = (android.widget.LinearLayout) view;
  }

  /**
   * Drops every reference that inject set, in the same order. It does not detach the click
   * listeners already installed on the views.
   */
  public static void reset(com.talretix.media.activity.RecommendDetailsActivity target) {
    target.editHflz = null;
    target.edittextLayout = null;
    target.txtTopRightcommnumber = null;
    target.relativeComment = null;
    target.imgCollect = null;
    target.imgShare = null;
    target.linearBottomView = null;
    target.txtTitleName = null;
    target.ivAuthorHeader = null;
    target.ivAuthorName = null;
    target.ivMovieName = null;
    target.ivUpdateTime = null;
    target.rlFreemediadetail = null;
    target.txtHcmTime = null;
    target.txtHitsNum = null;
    target.rlNewsetail = null;
    target.txtTitleZhaiyao = null;
    target.btnLookFullText = null;
    target.linearChakanquanwen = null;
    target.linearDetailsHeadview = null;
    target.webView = null;
    target.txtHcmFl = null;
    target.imgDzBg = null;
    target.txtDzNumberDetails = null;
    target.linearDetailsDz = null;
    target.linearWebFullText = null;
    target.relativeCommHeadView = null;
    target.linearItemView = null;
    target.relativeCommHotView = null;
    target.linearCorrelationItemView = null;
    target.relavieCommTuijieView = null;
    target.linearDetailsContent = null;
    target.scrollviewContent = null;
    target.gifRefresh = null;
    target.loadProgress = null;
  }
}
