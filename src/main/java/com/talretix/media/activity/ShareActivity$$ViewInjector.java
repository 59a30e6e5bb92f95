/*
 * Binds the share screen's views to ShareActivity by resource id. inject looks up each required
 * view in source and stores five of them in the activity's fields. It routes clicks from eight
 * views to the single target.onClick, which tells them apart by view id. reset clears only those
 * five fields, so it belongs after inject on the same target, and the click listeners set by
 * inject stay attached to their views.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.media.R;

public class ShareActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ShareActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method if the id is absent
    // from source, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.linear_close, "field 'linearClose' and method 'onClick'");
    target.linearClose = (LinearLayout) view;
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relative_pop_view, "field 'relativePopView' and method 'onClick'");
    target.relativePopView = (RelativeLayout) view;
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_layoutButtons1, "field 'layoutButtons1'");
    target.layoutButtons1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_layoutButtons2, "field 'layoutButtons2'");
    target.layoutButtons2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_layoutButtons, "field 'rl_layoutButtons'");
    target.rl_layoutButtons = (RelativeLayout) view;
    // From here on, views are only wired for clicks and get no field; onClick distinguishes them
    // with getId.
    view = finder.findRequiredView(source, R.id.linear_qq_friend, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_qq_kj, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_wx_friend, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_pyq, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_sina, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_inform, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the five injected fields only; the views keep their listeners, which still call back
   * into target.
   */
  public static void reset(ShareActivity target) {
    target.linearClose = null;
    target.relativePopView = null;
    target.layoutButtons1 = null;
    target.layoutButtons2 = null;
    target.rl_layoutButtons = null;
  }
}
