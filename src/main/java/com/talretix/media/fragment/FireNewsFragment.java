/*
 * Shows a paged news list with an optional banner header, first filling it from cached JSON and
 * then from the network. Becoming visible posts a message whose handler calls initview.
 * Pull-to-refresh resets pageIndex to 1 and reloads, while load-more advances pageIndex and
 * appends, and the offline, detached and failure paths step it back. Responses to non-load-more
 * requests are cached under KEY, and isLastData stops further load-more requests. Row taps,
 * adapter callbacks and banner taps open detail screens, and the last tapped row view is kept so
 * later comment-count events can update it.
 */
package com.talretix.media.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.talretix.media.AppApplication;
import com.talretix.media.R;
import com.talretix.media.activity.DetailsWebActivity;
import com.talretix.media.activity.NewsDetailsActivity2;
import com.talretix.media.adapter.FireNewsAdapter;
import com.talretix.media.bean.Banner;
import com.talretix.media.bean.FireNews;
import com.talretix.media.bean.FireNewsItem;
import com.talretix.media.bean.FirstEventBus;
import com.talretix.media.callback_listener.UiCallBackListener;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.FireNewsController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.network.AppNetworkInfo;
import com.talretix.media.utils.ACache;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.AdGallery;
import com.talretix.media.view.AdGalleryHelper;
import com.talretix.media.view.RefreshLayout;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Function: 消防新闻
 */
public class FireNewsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        AdGallery.OnAdItemClickListener, UiCallBackListener {
    /**
     * Cache key for the JSON of the latest non-load-more response; initview reads it and a
     * successful refresh writes it.
     */
    private static final String KEY = "FireNewsFragment";

    /**
     * Set when a load-more page returns fewer than 10 items; while it is true, load-more shows a
     * toast instead of sending a request.
     */
    private boolean isLastData = false;

    @InjectView(R.id.listview_news_)
    ListView listviewNews;
    @InjectView(R.id.swipe_refresh_view)
    RefreshLayout swipeRefreshView;
    /**
     * Page requested by initData; raised before a load-more and lowered again when that request is
     * dropped or fails, and those rollbacks never take it below 1.
     */
    private int pageIndex = 1;// 默认为第一页
    private Activity activity;
    /**
     * Row view of the news item opened last, kept so a later comment-count event can update its
     * counter.
     */
    private View listItemView;
    private boolean isRefresh = false;
    //获取消息的广告列表
    private ArrayList<Banner> bannerList = null;
    private ArrayList<FireNewsItem> mList;
    private FireNewsAdapter fireNewsAdapter;

    private View bannerView;
    String text;

    public static final int SET_NEWSLIST = 0;
    private View view;
    /**
     * Request map for detail navigation, reused and cleared before each use.
     */
    private HashMap<String, Integer> param;
    private int positionNumber;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible, a short background thread posts SET_NEWSLIST so
        // initview runs on the handler's thread; becoming hidden triggers nothing.
        if (isVisibleToUser) {
            //如果为true，表示用户可见Fragment状态
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.obtainMessage(SET_NEWSLIST).sendToTarget();
                }
            }).start();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SET_NEWSLIST:
                    initview();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fire_news, container, false);
        ButterKnife.inject(this, view);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.initSwipeRefreshLayout(swipeRefreshView);
        // fireNewsAdapter is null on the first creation and is built later by loadCache or
        // initData; when the view is recreated, the existing adapter is attached again.
        listviewNews.setAdapter(fireNewsAdapter);
        swipeRefreshView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                swipeRefreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is null once onDestroyView has reset the bindings, so a
                        // delayed load that fires after the view is gone returns early.
                        if (swipeRefreshView == null) {
                            return;
                        }
                        if (isLastData) {
                            Toast.makeText(getActivity(), "已经是最后一页了", Toast.LENGTH_SHORT).show();
                            swipeRefreshView.setLoading(false);
                        } else {
                            // The page is advanced before the request; initData rolls it back if
                            // the request cannot run or fails.
                            pageIndex++;
                            initData(true);
                        }
                    }
                }, 2000);
            }
        });
        // Registered here and unregistered in onDestroyView, so comment-count events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * 加载广告
     *
     * @param mListBanner
     */
    private void addheadView(ArrayList<Banner> mListBanner) {
        bannerList = mListBanner;
        bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.basefire_adcolumn, null, false);
        RelativeLayout adContainer = (RelativeLayout) bannerView.findViewById(R.id.ad_container);
        AdGalleryHelper adGalleryHelper = new AdGalleryHelper(getActivity(), mListBanner, 4000L, true);
        adGalleryHelper.getAdGallery().setAdOnItemClickListener(this);
        adContainer.addView(adGalleryHelper.getLayout());
        listviewNews.addHeaderView(bannerView);
    }

    /**
     * 加载广告
     *
     * @param mListBanner
     */
    private void addHeadBannerView(ArrayList<Banner> mListBanner) {
        // Example: with no header, a call with 3 banners adds one. A later call with 0 banners
        // removes it and clears both fields, and a call with 2 banners replaces it. With no header
        // and no banners nothing changes.
        if (bannerView == null && mListBanner != null && mListBanner.size() > 0) {
            addheadView(mListBanner);
        } else if (bannerList != null) {
            listviewNews.removeHeaderView(bannerView);
            bannerList = null;
            bannerView = null;
            if (mListBanner != null && mListBanner.size() > 0) {
                addheadView(mListBanner);
            }
        }
    }

    /**
     * 从缓存或网络加载新闻列表
     */
    private void initview() {

        // A non-empty cached JSON string is parsed and shown without waiting; with no cache the
        // loading indicator starts and the current page is fetched.
        if (!TextUtils.isEmpty(ACache.get(getActivity()).getAsString(KEY))) {
            Gson gson = new Gson();
            FireNews fireNews = gson.fromJson(ACache.get(getActivity()).getAsString(KEY), FireNews.class);
            loadCache(fireNews);
        } else {
            swipeRefreshView.initLoad();
            initData(false);
        }
    }

    private void loadCache(FireNews fireNews) {
        // Only the first cache load builds the adapter and starts a network fetch; later calls
        // with an adapter in place only rebuild the banner header from the cache.
        if (null == fireNewsAdapter) {
            addHeadBannerView(fireNews.banner);
            fireNewsAdapter = new FireNewsAdapter(fireNews.list, getActivity());
            listviewNews.setAdapter(fireNewsAdapter);
            swipeRefreshView.initLoad();
            initData(false);
        } else {
            addHeadBannerView(fireNews.banner);
        }
    }

    @OnItemClick(R.id.listview_news_)
    public void onItemClick(View view, int position) {
        listItemView = view;
        if (param == null) {
            param = new HashMap<String, Integer>();
        } else {
            param.clear();
        }
        // A banner header shifts list positions by one, e.g. tapping position 3 reads adapter item
        // 2; without a header the position is used as is.
        if (bannerList != null && bannerList.size() > 0) {
            positionNumber = position - 1;
        } else {
            positionNumber = position;
        }
        FireNewsItem fireNewsItem = (FireNewsItem) fireNewsAdapter.getItem(positionNumber);
        param.put("newsId", fireNewsItem.newsId);
        param.put("from_flag", 31);
        Utily.go2Activity(getActivity(), NewsDetailsActivity2.class, param, null);
        // The hit count is raised locally and written into the tapped row, so it changes without a
        // reload.
        fireNewsItem.hits += 1;
        TextView textView = (TextView) listItemView.findViewById(R.id.txt_number);
        textView.setText("" + fireNewsItem.hits);
    }

    /**
     * 加载消防新闻的数据
     */
    private void initData(final boolean isMore) {
        if (AppNetworkInfo.isNetworkAvailable(AppApplication.getContext())) {
            FireNewsController controller = new FireNewsController(pageIndex, new UiDisplayListener<FireNews>() {
                @Override
                public void onSuccessDisplay(ApiResponse<FireNews> data) {
                    // If the fragment is detached or its view destroyed, the response is ignored
                    // and a load-more's page step is undone.
                    if (getActivity() == null || swipeRefreshView == null) {
                        if (isMore && pageIndex > 1) {
                            pageIndex--;
                        }
                        return;
                    }
                    if (data != null && data.info != null) {
                        // The refresh path replaces the banner, the list and the cache only when
                        // the page has items; an empty result keeps the current list but still
                        // stops the spinner.
                        if (!isMore) {
                            isLastData = false;
                            if (data.info.list != null && data.info.list.size() > 0) {
                                addHeadBannerView(data.info.banner);// 加载广告
                                mList = data.info.list;
                                if (fireNewsAdapter == null) {
                                    fireNewsAdapter = new FireNewsAdapter(data.info.list, getActivity());
                                    listviewNews.setAdapter(fireNewsAdapter);
                                } else {
                                    fireNewsAdapter.refreshData(data.info.list);
                                }
                                fireNewsAdapter.setUiCallBackListener(FireNewsFragment.this);
                                fireNewsAdapter.notifyDataSetChanged();
                                ACache.get(getActivity()).put(KEY, new Gson().toJson(data.info));
                            }
                            swipeRefreshView.setRefreshing(false);
                        } else {
                            // Fewer than 10 items marks the last page, e.g. 7 items sets
                            // isLastData while 10 or more clears it; both branches append the
                            // items.
                            if (data.info.list != null
                                    && data.info.list.size() < 10) {
                                isLastData = true;

                                fireNewsAdapter.loadMoreData(data.info.list);
                            } else {
                                isLastData = false;
                                fireNewsAdapter.loadMoreData(data.info.list);
                            }
                            fireNewsAdapter.notifyDataSetChanged();
                            swipeRefreshView.setLoading(false);
                        }
                    } else {
                        // A null response or missing info stops both indicators and shows a toast;
                        // pageIndex is not rolled back on this path.
                        swipeRefreshView.setRefreshing(false);
                        swipeRefreshView.setLoading(false);
                        Toast.makeText(getActivity(), "未获取到数据!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailDisplay(String errorMsg) {
                    if (swipeRefreshView != null) {
                        swipeRefreshView.setRefreshing(false);
                        swipeRefreshView.setLoading(false);
                    }
                    // Undoes the page step; after onRefresh pageIndex is already 1, so nothing
                    // changes.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
            });
            controller.getFireNews();
        } else {
            // Offline: the refresh spinner stops, and for load-more the loading footer stops and
            // the page step is undone.
            swipeRefreshView.setRefreshing(false);
            if (isMore) {
                swipeRefreshView.setLoading(false);
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
            Toast.makeText(getActivity(), R.string.no_newwork, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, which the delayed refresh and load callbacks check before
        // touching them.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // After a 2 second delay the list restarts from page 1; the null check skips the reload if
        // the view was destroyed in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshView == null) {
                    return;
                }
                pageIndex = 1;
                initData(false);
            }
        }, 2000);
    }


    @Override
    public void setItemClick(int position) {
        if (param == null) {
            param = new HashMap<String, Integer>();
        } else {
            param.clear();
        }
        // position indexes bannerList directly, the same list the gallery was built from in
        // addheadView.
        String linkUrl = bannerList.get(position).linkUrl;
        // A link containing an http or https scheme opens in the web screen; otherwise the banner
        // id is opened as a news item.
        if (!TextUtils.isEmpty(linkUrl) && (linkUrl.contains("http://") || linkUrl.contains("https://"))) {
            Intent intent = new Intent(getActivity(), DetailsWebActivity.class);
            intent.putExtra("linkUrl", linkUrl);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        } else {
            param.put("newsId", bannerList.get(position).bannerId);
            param.put("from_flag", 31);
            Utily.go2Activity(getActivity(), NewsDetailsActivity2.class, param, null);
        }
    }

    /**
     * 接收消防新闻列表评论数
     *
     * @param eventBus
     */
    public void onEventMainThread(FirstEventBus eventBus) {
        // Updates the comment counter of the row opened last; with no such row, no counter view or
        // a null event, nothing changes.
        if (listItemView != null) {
            TextView textView = (TextView) listItemView.findViewById(R.id.txt_comment_number);
            if (null != textView && null != eventBus) {
                textView.setText(eventBus.Data.toString());
            }
        }
    }

    @Override
    public void onCallBackOnClick(View... view) {
        // Expects at least two views: view[0] carries the news item under the R.id.position tag,
        // and view[1] is the row whose counters are updated.
        View currentView = view[1];
        listItemView = currentView;
        if (param == null) {
            param = new HashMap<String, Integer>();
        } else {
            param.clear();
        }
        FireNewsItem fireNewsItem = (FireNewsItem) view[0].getTag(R.id.position);
        param.put("newsId", fireNewsItem.newsId);
        param.put("from_flag", 31);
        TextView textView = (TextView) currentView.findViewById(R.id.txt_number);
        Utily.go2Activity(getActivity(), NewsDetailsActivity2.class, param, null);
        // As in onItemClick, the hit count is raised locally and shown in the row.
        fireNewsItem.hits += 1;
        textView.setText("" + fireNewsItem.hits);

    }
}
