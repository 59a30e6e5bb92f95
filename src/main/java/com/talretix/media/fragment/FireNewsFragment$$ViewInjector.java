/*
 * Binds the fragment's news list and refresh layout from a view source by resource id and routes
 * list row clicks to the fragment's click handler. reset nulls both references so the fragment
 * stops holding the views once they are torn down.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talretix.media.R;
import com.talretix.media.view.RefreshLayout;

public class FireNewsFragment$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final FireNewsFragment target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.listview_news_, "field 'listviewNews' and method 'onItemClick'");
		target.listviewNews = (ListView) view;
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3)
			{
				// Only the clicked row view and its position are passed on; the parent view and
				// row id are dropped.
				target.onItemClick(p1, p2);
			}
		});
		view = finder.findRequiredView(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'");
		target.swipeRefreshView = (RefreshLayout) view;
	}

	public static void reset(FireNewsFragment target)
	{
		target.listviewNews = null;
		target.swipeRefreshView = null;
	}
}
