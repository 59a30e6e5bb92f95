/*
 * Binds three required views of FireCommentFragment and wires two of them to its handlers. Item
 * clicks on the news list go to onItemClick with the clicked row view and its position. Taps on
 * the create-comment image go to OnClick through a debouncing listener. reset nulls all three
 * fields.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class FireCommentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.fragment.FireCommentFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_news_, "field 'listviewNews' and method 'onItemClick'");
    target.listviewNews = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3
        ) {
          // Only the row view and the position are passed on. The position counts header views
          // too, which onItemClick allows for when a banner is present.
          target.onItemClick(p1, p2);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'");
    target.swipeRefreshView = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.img_create_comment, "field 'imgCreateComment' and method 'OnClick'");
    target.imgCreateComment = (ImageView) view;
    // The debouncing listener filters out rapid repeated taps before it calls OnClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  public static void reset(com.talretix.media.fragment.FireCommentFragment target) {
    target.listviewNews = null;
    target.swipeRefreshView = null;
    target.imgCreateComment = null;
  }
}
