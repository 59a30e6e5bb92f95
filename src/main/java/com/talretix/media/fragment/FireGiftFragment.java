/*
 * Shows a paged, pull-to-refresh gift list with a banner carousel as an optional list header.
 * Becoming visible posts SET_GIFT_LIST to the handler. Its initview attaches the refresh and
 * load-more listeners, then shows the cached first page or fetches it. initData requests page
 * pageIndex, and its callback replaces the list for the first page or appends for load more.
 * pageIndex and isLastData keep the paging state, and the null swipeRefreshView left by
 * onDestroyView tells delayed runnables and late callbacks that the view is gone.
 */
package com.talretix.media.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.AppApplication;
import com.talretix.media.R;
import com.talretix.media.adapter.FireGiftAdapter;
import com.talretix.media.bean.Banner;
import com.talretix.media.bean.FireGift;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.FireGiftController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.network.AppNetworkInfo;
import com.talretix.media.utils.ACache;
import com.talretix.media.view.AdGalleryHelper;
import com.talretix.media.view.RefreshLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FireGiftFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final int SET_GIFT_LIST = 0;
    private static final String KEY = "FireGiftFragment";
    @InjectView(R.id.swipe_refresh_view)
    RefreshLayout swipeRefreshView;
    @InjectView(R.id.listview_fire_gift)
    ListView recyclerview;
    private Activity activity;
    int channel_id;
    String text;
    private boolean isLastData = false;
    private int pageIndex = 1;
    private boolean isRefresh = false;
    private View view;
    private FireGiftAdapter fireGiftAdapter;
    private View bannerView;
    private ArrayList<Banner> bannerList = null;
    private int positionNumber;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Posts through handler, so initview runs on the thread the Handler is bound to, not
            // on this worker thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.obtainMessage(SET_GIFT_LIST).sendToTarget();
                }
            }).start();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fire_gift, container, false);
        ButterKnife.inject(this, view);
        // Adds a placeholder header that stays in the list. bannerView is then set back to null so
        // that addHeadBannerView still treats the list as having no banner yet.
        bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.none_headview, null, false);
        recyclerview.addHeaderView(bannerView);
        bannerView = null;
        return view;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SET_GIFT_LIST:
                    initview();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void addheadView(ArrayList<Banner> mListBanner) {
        bannerList = mListBanner;
        bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.basefire_adcolumn, null, false);
        RelativeLayout adContainer = (RelativeLayout) bannerView.findViewById(R.id.ad_container);
        AdGalleryHelper adGalleryHelper = new AdGalleryHelper(getActivity(), mListBanner, 4000, true);
        adContainer.addView(adGalleryHelper.getLayout());
        recyclerview.addHeaderView(bannerView);
    }

    /**
     * A banner header is added the first time a non-empty list arrives. After that it is rebuilt
     * only when the new list is non-null and its size differs: three banners replaced by three
     * others are kept as they are, while an empty list removes the header. A null list changes
     * nothing.
     */
    private void addHeadBannerView(ArrayList<Banner> mListBanner) {
        if (bannerView == null && mListBanner != null && mListBanner.size() > 0) {
            addheadView(mListBanner);
        } else if (bannerList != null && mListBanner != null && mListBanner.size() != bannerList.size()) {
            recyclerview.removeHeaderView(bannerView);
            bannerList = null;
            bannerView = null;
            if (mListBanner.size() > 0) {
                addheadView(mListBanner);
            }
        }
    }


    private void initview() {
        // Reattaches the existing adapter when the view is rebuilt after the list was already
        // loaded.
        if (fireGiftAdapter != null) {
            recyclerview.setAdapter(fireGiftAdapter);
        }
        // The listeners are set here on each visible call rather than in onCreateView, so no pull
        // or load gesture is handled before the first one.
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The null check inside covers a view destroyed during the 1000 ms delay.
                swipeRefreshView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (swipeRefreshView == null) {
                            return;
                        }
                        if (isLastData) {
                            Toast.makeText(getActivity(), "已经是最后一页了", Toast.LENGTH_SHORT).show();
                            swipeRefreshView.setLoading(false);
                        } else {
                            pageIndex++;
                            initData(true);
                        }
                    }

                }, 1000);

            }
        });
        // A non-empty cache entry is the JSON of the last first page. It is parsed back into
        // FireGift and shown through loadCache.
        if (!TextUtils.isEmpty(ACache.get(getActivity()).getAsString(KEY))) {
            Gson gson = new Gson();
            com.talretix.media.bean.FireGift fireGift = gson.fromJson(ACache.get(getActivity()).getAsString(KEY), com.talretix.media.bean.FireGift.class);
            Log.d("TAG-Cache", ACache.get(getActivity()).getAsString(KEY));
            loadCache(fireGift);
        } else {
            //显示初始化
            swipeRefreshView.initLoad();
            initData(false);
        }
    }


    /**
     * fireGift.banner must be non-null. The first call builds the adapter from the cache, and
     * later calls replace its list with the cached one while only the first page is loaded. The
     * cached banner is shown each time, so a rebuilt view gets it back.
     */
    private void loadCache(com.talretix.media.bean.FireGift fireGift) {


        if (fireGift.banner.size() > 0) {
            addHeadBannerView(fireGift.banner);
        }
        if (fireGiftAdapter == null) {
            fireGiftAdapter = new FireGiftAdapter(fireGift.list, getActivity());
            recyclerview.setAdapter(fireGiftAdapter);
        } else if (pageIndex == 1) {
            fireGiftAdapter.refreshData(fireGift.list);
        }
    }

    private void initData(final boolean isMore) {
        //判断网络连接
        if (AppNetworkInfo.isNetworkAvailable(AppApplication.getContext())) {
            // The callback captures isMore, so it knows whether to replace or append and whether
            // to give back the page that onLoad added.
            FireGiftController controller = new FireGiftController(pageIndex, new UiDisplayListener<FireGift>() {

                @Override
                public void onSuccessDisplay(ApiResponse<FireGift> data) {
                    if (swipeRefreshView == null) {
                        if (isMore) {
                            pageIndex--;
                        }
                        return;
                    }
                    if (data.info != null) {
                        if (!isMore) {
                            isLastData = false;
                            // An empty first page leaves the list, banner and cache unchanged and
                            // only stops the refresh indicator.
                            if (data.info.list != null && data.info.list.size() > 0) {
                                /**
                                 * 添加头部轮播广告
                                 */
                                addHeadBannerView(data.info.banner);
                                if (fireGiftAdapter == null) {
                                    fireGiftAdapter = new FireGiftAdapter(data.info.list, getActivity());
                                    recyclerview.setAdapter(fireGiftAdapter);
                                } else {
                                    fireGiftAdapter.refreshData(data.info.list);
                                }
                                //添加缓存
                                ACache.get(getActivity()).put(KEY, new Gson().toJson(data.info));
                            }
                            swipeRefreshView.setRefreshing(false);
                        } else {
                            // Fewer than 10 items marks the last page: for example, 4 items are
                            // appended and further loads only show a toast.
                            if (data.info.list != null && data.info.list.size() < 10) {
                                isLastData = true;
                                fireGiftAdapter.loadMoreData(data.info.list);
                            } else if (data.info.list != null) {
                                isLastData = false;
                                fireGiftAdapter.loadMoreData(data.info.list);
                            }
                            swipeRefreshView.setLoading(false);
                        }
                    } else {
                        // No info in the reply counts as a failed load: a load-more page is given
                        // back and both indicators stop.
                        if (isMore) {
                            pageIndex--;
                        }
                        swipeRefreshView.setRefreshing(false);
                        swipeRefreshView.setLoading(false);
                    }
                }

                @Override
                public void onFailDisplay(String errorMsg) {
                    if (isMore) {
                        pageIndex--;
                    }
                    if (swipeRefreshView == null) {
                        return;
                    }
                    swipeRefreshView.setRefreshing(false);
                    swipeRefreshView.setLoading(false);
                }
            });
            controller.getFireGift();
        } else {
            // With no network, no request is sent. A load-more page is given back, and a toast
            // reports the missing connection.
            swipeRefreshView.setRefreshing(false);
            if (isMore) {
                pageIndex--;
                swipeRefreshView.setLoading(false);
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
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // After a 1000 ms delay, goes back to page 1 and reloads it, replacing the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshView == null) {
                    return;
                }
                pageIndex = 1;
                initData(false);
            }
        }, 1000);
    }
}
