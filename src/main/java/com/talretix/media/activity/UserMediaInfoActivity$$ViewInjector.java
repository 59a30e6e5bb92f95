/*
 * Binds the list, refresh layout and status text of a UserMediaInfoActivity to its fields and
 * clears them in reset. It also hooks list taps to the activity's OnItemClick method.
 */
package com.talretix.media.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class UserMediaInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.talretix.media.activity.UserMediaInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_news_, "field 'listviewNews' and method 'OnItemClick'");
    target.listviewNews = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.OnItemClick(p1, p2);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'");
    target.swipeRefreshView = (RefreshLayout) view;
    view = finder.findRequiredView(source, R.id.txt_load, "field 'txtLoad'");
    target.txtLoad = (TextView) view;
  }

  /**
   * Clears exactly the fields inject set. The item listener stays attached to the list.
   */
  public static void reset(com.talretix.media.activity.UserMediaInfoActivity target) {
    target.listviewNews = null;
    target.swipeRefreshView = null;
    target.txtLoad = null;
  }
}
