/*
 * Shows a paged, pull-to-refresh news list with a banner carousel as an optional list header.
 * Becoming visible posts SET_NEWSLIST to the handler. Its initview either shows the cached first
 * page and then fetches it fresh, or fetches it directly. initData requests page pageIndex, and
 * its callback either replaces the list (first page) or appends to it (load more). The refresh,
 * load-more and callback paths share pageIndex, isLastData and the header fields. onDestroyView
 * nulls the view fields, so delayed runnables and late callbacks can tell the view is gone. Row
 * clicks, adapter callbacks and banner clicks all open detail screens through one reused param
 * map.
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
import android.util.Log;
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
import com.talretix.media.adapter.FireFreeMediaAdapter;
import com.talretix.media.bean.Banner;
import com.talretix.media.bean.FireFreeMedia;
import com.talretix.media.bean.FireFreeMediaItem;
import com.talretix.media.bean.FirstEventBus;
import com.talretix.media.callback_listener.UiCallBackListener;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.FireFreeMediaController;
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

public class FireFreeMediaFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, UiCallBackListener, AdGallery.OnAdItemClickListener {
    public static final int SET_NEWSLIST = 0;
    /**
     * Also the cache key for the JSON of the last first page.
     */
    public static final int SAVE_LIST = 10;
    private static final String KEY = "FireFreeMediaFragment";
    private static final String FIRENEWS_LIST = "firefreemedialist";
    @InjectView(R.id.swipe_refresh_view)
    RefreshLayout swipeRefreshView;
    @InjectView(R.id.listview_fire_media_)
    ListView listviewFireMedia;
    private Activity activity;
    int channel_id;
    String text;
    /**
     * Set when a load-more page comes back with fewer than 10 items. The next load-more then only
     * shows a toast.
     */
    private boolean isLastData = false;
    /**
     * One-based page number. onLoad raises it before the request, and every path where that
     * request fails or is dropped lowers it again. So it stays at the last page actually loaded.
     */
    private int pageIndex = 1;
    private boolean isRefresh = false;
    private View view;
    private FireFreeMediaAdapter fireFreeMediaAdapter;
    /**
     * Reused for each navigation, and cleared before being refilled.
     */
    private HashMap<String, Integer> param;
    private View bannerView;
    private ArrayList<Banner> bannerList = null;
    private int positionNumber;
    /**
     * The last clicked row, kept so onEventMainThread can update its comment count.
     */
    private View listItemView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Posts through handler, so initview runs on the thread that built the fragment (the
            // one the Handler is bound to), not on this worker thread.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fire_media_view, container, false);
        ButterKnife.inject(this, view);
        //添加下拉刷新监听
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.initSwipeRefreshLayout(swipeRefreshView);
        // On a first view the adapter is still null. When the view is rebuilt, this reattaches the
        // adapter that already holds the list.
        listviewFireMedia.setAdapter(fireFreeMediaAdapter);
        swipeRefreshView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The view can be destroyed during the 2000 ms delay, and ButterKnife.reset then
                // nulls swipeRefreshView. The null check below covers that case.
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

                }, 2000);

            }
        });
        // Matched by the unregister in onDestroyView. Delivers FirstEventBus events to
        // onEventMainThread.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * A non-null bannerList is what tells setItemClick that the banner header is
     * showing.
     */
    private void addheadView(ArrayList<Banner> mListBanner) {
        bannerList = mListBanner;
        bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.basefire_adcolumn, null, false);
        RelativeLayout adContainer = (RelativeLayout) bannerView.findViewById(R.id.ad_container);
        AdGalleryHelper adGalleryHelper = new AdGalleryHelper(getActivity(), mListBanner, 4000, true);
        adGalleryHelper.getAdGallery().setAdOnItemClickListener(this);
        adContainer.addView(adGalleryHelper.getLayout());
        listviewFireMedia.addHeaderView(bannerView);
    }

    /**
     * The first non-empty list creates the header. Once a header exists, every later call removes
     * it and rebuilds it from the new list, or leaves none when that list is empty.
     */
    private void addHeadBannerView(ArrayList<Banner> mListBanner) {
        if (bannerView == null && mListBanner != null && mListBanner.size() > 0) {
            addheadView(mListBanner);
        } else if (bannerList != null) {
            listviewFireMedia.removeHeaderView(bannerView);
            bannerList = null;
            bannerView = null;
            if (mListBanner != null && mListBanner.size() > 0) {
                addheadView(mListBanner);
            }
        }
    }

    @OnItemClick(R.id.listview_fire_media_)
    public void onItemClick(View view, int position) {
        listItemView = view;
        if (param == null) {
            param = new HashMap<String, Integer>();
        } else {
            param.clear();
        }
        // ListView positions count header rows. With the banner header, a tap on position 3 reads
        // adapter item 2. Only one header is added here, so subtracting 1 is enough.
        if (listviewFireMedia.getHeaderViewsCount() > 0) {
            positionNumber = position - 1;
        } else {
            positionNumber = position;
        }
        FireFreeMediaItem fireFreeMediaItem = (FireFreeMediaItem) fireFreeMediaAdapter.getItem(positionNumber);
        param.put("newsId", fireFreeMediaItem.mediaId);
        param.put("from_flag", 32);
        TextView textView = (TextView) listItemView.findViewById(R.id.txt_number);
        Utily.go2Activity(getActivity(), NewsDetailsActivity2.class, param, null);
        // Shows the count plus one without changing the item's hits. onCallBackOnClick, by
        // contrast, increments the stored value.
        textView.setText(fireFreeMediaItem.hits + 1 + "");
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SET_NEWSLIST:
                    initview();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void initview() {
        // A non-empty cache entry is the JSON of the last first page. It is parsed back into
        // FireFreeMedia and shown before any network request.
        if (!TextUtils.isEmpty(ACache.get(getActivity()).getAsString(KEY))) {
            Gson gson = new Gson();
            FireFreeMedia fireFreeMedia = gson.fromJson(ACache.get(getActivity()).getAsString(KEY), FireFreeMedia.class);
            Log.d("TAG", ACache.get(getActivity()).getAsString(KEY));
            loadCache(fireFreeMedia);
        } else {
            swipeRefreshView.initLoad();
            initData(false);
        }
    }


    /**
     * Only the first call, with no adapter yet, builds the list from the cache and then fetches
     * page 1 fresh. Later calls only update the banner and leave the current list alone.
     */
    private void loadCache(FireFreeMedia fireFreeMedias) {


        if (fireFreeMediaAdapter == null) {
            addHeadBannerView(fireFreeMedias.banner);
            fireFreeMediaAdapter = new FireFreeMediaAdapter(fireFreeMedias.mediaList, getActivity());
            listviewFireMedia.setAdapter(fireFreeMediaAdapter);
            swipeRefreshView.initLoad();
            initData(false);
        } else {
            addHeadBannerView(fireFreeMedias.banner);
        }
    }

    private void initData(final boolean isMore) {
        //判断网络连接
        if (AppNetworkInfo.isNetworkAvailable(AppApplication.getContext())) {
            // The controller gets the current pageIndex. Its callback captures isMore, so it knows
            // whether to replace or append and whether to undo the page increment.
            FireFreeMediaController controller = new FireFreeMediaController(pageIndex, new UiDisplayListener<FireFreeMedia>() {
                @Override
                public void onSuccessDisplay(ApiResponse<FireFreeMedia> data) {
                    // The view was destroyed or the fragment detached before the reply came. A
                    // load-more page is given back and nothing is shown.
                    if (swipeRefreshView == null || getActivity() == null) {
                        if (isMore) {
                            pageIndex--;
                        }
                        return;
                    }
                    if (data != null && data.info != null) {
                        if (!isMore) {
                            isLastData = false;
                            // An empty first page leaves the current list, banner and cache as
                            // they are, and only stops the refresh indicator.
                            if (data.info.mediaList != null && data.info.mediaList.size() > 0) {
                                addHeadBannerView(data.info.banner);
                                if (fireFreeMediaAdapter == null) {
                                    fireFreeMediaAdapter = new FireFreeMediaAdapter(data.info.mediaList, getActivity());
                                    listviewFireMedia.setAdapter(fireFreeMediaAdapter);
                                } else {
                                    fireFreeMediaAdapter.refreshData(data.info.mediaList);
                                }
                                // Lets the adapter report row clicks to onCallBackOnClick.
                                fireFreeMediaAdapter.setUiCallBackListener(FireFreeMediaFragment.this);
                                //添加缓存
                                ACache.get(getActivity()).put(KEY, new Gson().toJson(data.info));
                                Log.d("TAG", new Gson().toJson(data.info));
                            }
                            swipeRefreshView.setRefreshing(false);
                        } else {
                            // A page of fewer than 10 items is taken as the last one. For example,
                            // 7 items are appended and isLastData becomes true. A page of 10 or
                            // more keeps paging open.
                            if (data.info.mediaList != null && data.info.mediaList.size() < 10) {
                                isLastData = true;
                                fireFreeMediaAdapter.loadMoreData(data.info.mediaList);
                            } else if (data.info.mediaList != null) {
                                isLastData = false;
                                fireFreeMediaAdapter.loadMoreData(data.info.mediaList);
                            }
                            swipeRefreshView.setLoading(false);
                        }
                    } else {
                        // A reply without data counts as a failure: the page is given back, both
                        // indicators stop, and a toast is shown.
                        if (isMore) {
                            pageIndex--;
                        }
                        swipeRefreshView.setRefreshing(false);
                        swipeRefreshView.setLoading(false);
                        Toast.makeText(getActivity(), R.string.no_newwork, Toast.LENGTH_SHORT).show();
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
            controller.getFireFreeMedia();
        } else {
            // With no network, no request is sent. A load-more page is given back so the next
            // attempt asks for the same page again.
            swipeRefreshView.setRefreshing(false);
            if (isMore) {
                pageIndex--;
                swipeRefreshView.setLoading(false);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views. The delayed runnables and callbacks check for that to see that
        // the view is gone.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // After a 2000 ms delay, goes back to page 1 and reloads it. initData(false) then replaces
        // the list rather than appending.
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
    public void onCallBackOnClick(View... view) {
        // view[1] is expected to contain the txt_number count view. view[0] carries its
        // FireFreeMediaItem as the tag under R.id.position.
        View linearLayout = view[1];
        if (param == null) {
            param = new HashMap<String, Integer>();
        } else {
            param.clear();
        }
        FireFreeMediaItem fireFreeMediaItem = (FireFreeMediaItem) view[0].getTag(R.id.position);
        param.put("newsId", fireFreeMediaItem.mediaId);
        param.put("from_flag", 32);
        TextView textView = (TextView) linearLayout.findViewById(R.id.txt_number);
        Utily.go2Activity(getActivity(), NewsDetailsActivity2.class, param, null);
        fireFreeMediaItem.hits++;
        textView.setText(fireFreeMediaItem.hits + "");
    }

    /**
     * EventBus calls this on the main thread by method name. It writes the event's Data into the
     * comment count of the last clicked row.
     */
    public void onEventMainThread(FirstEventBus eventBus) {
        if (listItemView != null) {
            TextView textView = (TextView) listItemView.findViewById(R.id.txt_comment_number);
            if (textView != null) {
                if (eventBus != null) {
                    textView.setText(eventBus.Data.toString());
                }
            }
        }
    }

    @Override
    public void setItemClick(int position) {
        if (param == null) {
            param = new HashMap<String, Integer>();
        } else {
            param.clear();
        }
        // The position indexes bannerList directly, so it must be below its size.
        String linkUrl = bannerList.get(position).linkUrl;
        if (!TextUtils.isEmpty(linkUrl) && (linkUrl.contains("http://") || linkUrl.contains("https://"))) {
            Intent intent = new Intent(getActivity(), DetailsWebActivity.class);
            intent.putExtra("linkUrl", linkUrl);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        } else {
            param.put("newsId", bannerList.get(position).bannerId);
            param.put("from_flag", 32);
            Utily.go2Activity(getActivity(), NewsDetailsActivity2.class, param, null);
        }
    }
}
