/*
 * Shows a pageable list of people in one of two orders, hottest or newest, inside a
 * pull-to-refresh layout with a banner header. When the fragment becomes visible, or its view is
 * created while visible, a SET_NEWSLIST message reaches the handler, which calls initview and then
 * showData. showData shows the cached JSON page for the current order if there is one, and
 * otherwise fetches page 1 through the controller. initData's callbacks build or refresh the
 * adapter, cache first pages and append later pages on load-more. Two rows in the header switch
 * the order, and tapping a list row opens the details screen.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.talretix.media.R;
import com.talretix.media.activity.VideoPlayDetailsActivity;
import com.talretix.media.adapter.FirePersonsAdapter;
import com.talretix.media.bean.Banner;
import com.talretix.media.bean.FirePersons;
import com.talretix.media.bean.FirePersonsItem;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.FirePersonsController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.ACache;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.AdGalleryHelper;
import com.talretix.media.view.RefreshLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class FirePersonsFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private final static String FIRENEWS_LIST = "firepersonslist";

    @InjectView(R.id.listview_news_)
    ListView listviewNews;
    @InjectView(R.id.swipe_refresh_view)
    RefreshLayout swipeRefreshView;

    // 保存列表数据
    public static final int SAVE_LIST = 10;


    private View view;

    /**
     * Set when a load-more page returns fewer than 10 items; while it is true, further load-more
     * attempts only show a toast.
     */
    private boolean isLastData = false;
    /**
     * One-based page number sent to the controller; it is reset to 1 on refresh, cache load and
     * order switch, incremented on load-more, and stepped back when that request fails.
     */
    private int pageIndex = 1;
    private Activity activity;
    private FirePersonsAdapter fireFreeMediaAdapter;
    private boolean isRefresh = false;
    /**
     * Reused map of extras for the details screen, cleared before each click.
     */
    private HashMap<String, Integer> param;
    private ArrayList<Banner> bannerList = null;
    private static final String NEWEST_KEY = "FirePersonsFragment_newest";
    private static final String FIREST_KEY = "FirePersonsFragment_firest";

    private static final int TYPE_FIREST = 1;
    private static final int TYPE_NEWEST = 2;
    /**
     * Static, so the chosen order is shared by every instance of this fragment; it also selects
     * which cache key is read and written.
     */
    private static int type = TYPE_FIREST;
    /**
     * Header holding the ad gallery and the option rows; inflated once, then reused.
     */
    private View bannerView;
    LinearLayout uploadVideo;
    LinearLayout hotestVideo;
    LinearLayout newestVideo;
    private int positionNumber;


    String text;
    int channel_id;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible starts a thread that waits 2 ms and then posts SET_NEWSLIST, so
        // initview runs on the handler's thread rather than on this background one.
        if (isVisibleToUser) {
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

    public static final int SET_NEWSLIST = 0;

    /**
     * Created without a looper argument, so it runs messages on the thread that created the
     * fragment; SET_NEWSLIST is the only code it acts on.
     */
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

    /**
     * The inflated view is kept, so inflation and listener setup happen only on the first call;
     * injection runs on every call, because onDestroyView resets it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_fire_news, container, false);

            ButterKnife.inject(this, view);
            // Pulling down triggers onRefresh; reaching the end of the list triggers the load
            // listener below.
            swipeRefreshView.setOnRefreshListener(this);
            swipeRefreshView.initSwipeRefreshLayout(swipeRefreshView);
            swipeRefreshView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
                @Override
                public void onLoad() {
                    // Runs 1000 ms later; by then onDestroyView may have reset the injected
                    // fields, which is why swipeRefreshView is checked first.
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
                                // Example: after a cache load pageIndex is 1, so the first
                                // load-more asks for page 2; if that request fails, onFailDisplay
                                // puts it back to 1.
                                pageIndex++;
                                initData(true);
                            }
                        }
                    }, 1000);
                }
            });
        } else {
            ButterKnife.inject(this, view);
        }
        // Handles a fragment that was already visible before its view existed: the earlier message
        // from setUserVisibleHint would have found swipeRefreshView null and returned early in
        // initview.
        if (getUserVisibleHint()) {
            handler.obtainMessage(SET_NEWSLIST).sendToTarget();
        }
        return view;
    }

    @OnItemClick(R.id.listview_news_)
    public void onItemClick(View view, int position) {
        if (param == null) {
            param = new HashMap<>();
        } else {
            param.clear();
        }

        // Example: with one header row, a tap at position 3 maps to adapter item 2.
        int headNumber = listviewNews.getHeaderViewsCount();
        positionNumber = position - headNumber;
        // Clicks on header or footer rows have no adapter item
        if (positionNumber < 0 || positionNumber >= fireFreeMediaAdapter.getCount()) {
            return;
        }
        FirePersonsItem personsItem = (FirePersonsItem) fireFreeMediaAdapter.getItem(positionNumber);
        param.put("peopleId", personsItem.peopleId);

        // Only peopleId is passed to the details screen.
        Utily.go2Activity(getActivity(), VideoPlayDetailsActivity.class, param,
                null);
    }

    private void addHeadBannerView(ArrayList<Banner> mListBanner) {

        // The gallery is built only from the list passed on this first call; later calls do not
        // rebuild it.
        if (bannerView == null) {

            bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.fire_persons_adcolumn, null,
                    false);
            uploadVideo = (LinearLayout) bannerView.findViewById(R.id.ll_upload_video);
            hotestVideo = (LinearLayout) bannerView.findViewById(R.id.ll_firest_video);
            newestVideo = (LinearLayout) bannerView.findViewById(R.id.ll_newest_video);
            uploadVideo.setOnClickListener(this);
            hotestVideo.setOnClickListener(this);
            newestVideo.setOnClickListener(this);

            RelativeLayout adContainer = (RelativeLayout) bannerView.findViewById(R.id.ad_container);
            AdGalleryHelper adGalleryHelper = new AdGalleryHelper(getActivity(), mListBanner, 4000, true);
            adContainer.addView(adGalleryHelper.getLayout());

            listviewNews.addHeaderView(bannerView);
        } else {
            // Removing before adding keeps the header attached exactly once, even though this runs
            // on every non-empty first-page result.
            listviewNews.removeHeaderView(bannerView);
            listviewNews.addHeaderView(bannerView);
        }
    }

    private void initview() {
        // Skips work when the view has been reset or the fragment is detached, since showData
        // needs both the injected views and an Activity.
        if (swipeRefreshView == null || getActivity() == null) {
            return;
        }
        showData();
    }

    private void showData() {
        // A non-empty cache entry is shown directly with no network request; only an empty one
        // starts the loading indicator and a first-page fetch. Fresh data after a cache hit comes
        // from pull-to-refresh.
        if (type == TYPE_FIREST) {
            if (!TextUtils.isEmpty(ACache.get(getActivity()).getAsString(FIREST_KEY))) {
                Gson gson = new Gson();
                FirePersons firePersons = gson.fromJson(ACache.get(getActivity()).getAsString(FIREST_KEY), FirePersons.class);
                Log.d("TAG1", ACache.get(getActivity()).getAsString(FIREST_KEY));
                loadCache(firePersons);
            } else {
                swipeRefreshView.initLoad();
                initData(false);
            }
        } else {
            if (!TextUtils.isEmpty(ACache.get(getActivity()).getAsString(NEWEST_KEY))) {
                Gson gson = new Gson();
                FirePersons firePersons = gson.fromJson(ACache.get(getActivity()).getAsString(NEWEST_KEY), FirePersons.class);
                Log.d("TAG2", ACache.get(getActivity()).getAsString(NEWEST_KEY));
                loadCache(firePersons);
            } else {
                swipeRefreshView.initLoad();
                initData(false);
            }

        }
    }

    private void loadCache(FirePersons firePersons) {
        // Resets paging so the next load-more requests page 2 of the cached order.
        pageIndex = 1;
        isLastData = false;
        if (fireFreeMediaAdapter == null) {
            // On the first load the header is attached before the adapter is set.
            addHeadBannerView(firePersons.banner);
            fireFreeMediaAdapter = new FirePersonsAdapter(firePersons.listMap, getActivity());
            listviewNews.setAdapter(fireFreeMediaAdapter);
        } else {
            fireFreeMediaAdapter.refreshData(firePersons.listMap);
        }
    }


    private void initData(final boolean isMore) {
        // Captures the order at request time. Example: a hottest request (1) is in flight, the
        // user picks newest (type becomes 2), and the reply carries requestType 1, so it is
        // neither shown nor cached, though the refresh indicator still stops.
        final int requestType = type;
        FirePersonsController controller = new FirePersonsController(pageIndex, type, new UiDisplayListener<FirePersons>() {
            @Override
            public void onSuccessDisplay(ApiResponse<FirePersons> data) {
                // The view may have been destroyed while the request ran.
                if (swipeRefreshView == null) {
                    return;
                }
                if (data.info != null) {
                    if (!isMore) {
                        isLastData = false;
                        // An empty or missing first page leaves the current list and the cache
                        // untouched.
                        if (requestType == type && data.info.listMap != null && data.info.listMap.size() > 0) {
                            addHeadBannerView(data.info.banner);
                            if (fireFreeMediaAdapter == null) {
                                fireFreeMediaAdapter = new FirePersonsAdapter(
                                        data.info.listMap, getActivity());
                                listviewNews.setAdapter(fireFreeMediaAdapter);
                            } else {
                                fireFreeMediaAdapter.refreshData(data.info.listMap);
                            }

                            // Only first pages are cached, under the key for the current order, as
                            // the same JSON that showData parses back.
                            if (type == TYPE_FIREST) {
                                ACache.get(getActivity()).put(FIREST_KEY, new Gson().toJson(data.info));
                            } else {
                                ACache.get(getActivity()).put(NEWEST_KEY, new Gson().toJson(data.info));
                            }

                        }
                        swipeRefreshView.setRefreshing(false);
                    } else {
                        // A page of fewer than 10 items marks the end: for example, 7 items sets
                        // isLastData, so the next load-more shows a toast instead of requesting
                        // more.
                        if (data.info.listMap != null && data.info.listMap.size() < 10) {
                            isLastData = true;
                            fireFreeMediaAdapter.loadMoreData(data.info.listMap);
                        } else {
                            isLastData = false;
                            fireFreeMediaAdapter.loadMoreData(data.info.listMap);
                        }
                        swipeRefreshView.setLoading(false);
                    }

                } else {
                    // With no info in the response, both indicators stop and the list stays as it
                    // was.
                    swipeRefreshView.setRefreshing(false);
                    swipeRefreshView.setLoading(false);
                }

            }

            @Override
            public void onFailDisplay(String errorMsg) {
                // Undoes the increment made in onLoad so a retry asks for the same page; it runs
                // before the null check, so paging stays consistent even after the view is gone.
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
        controller.getFirePersons();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views; the kept view and adapter are reused when onCreateView injects
        // again.
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // After a 1000 ms delay, reloads page 1 of the current order from the network, bypassing
        // the cache; a non-empty result overwrites the cached page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                initData(false);
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        // Clicks on the upload row fall to default and do nothing here; switching order resets
        // paging before showData, which may show that order's cached list without any request.
        int id = v.getId();
        switch (id) {
            case R.id.ll_firest_video:
                type = TYPE_FIREST;
                pageIndex = 1;
                isLastData = false;
                showData();
                break;
            case R.id.ll_newest_video:
                type = TYPE_NEWEST;
                pageIndex = 1;
                isLastData = false;
                showData();
                break;
            default:
                break;
        }
    }
}
