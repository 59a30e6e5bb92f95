/*
 * Shows a paged movie list with a banner header, filled from a cached JSON copy or from
 * FireFilmController. Each time the fragment turns visible, a short-lived thread posts
 * SET_NEWSLIST and the handler runs initView. initView wires the item-click, refresh and load-more
 * listeners, then shows the copy cached under KEY or else requests pageIndex. Refresh resets
 * pageIndex to 1 and load-more raises it. Replies reach onSuccessDisplay or onFailDisplay, where
 * the isMore field tells a first page, which replaces the items and is cached, from a further
 * page, which is appended. The adapter outlives view rebuilds, while bannerView is cleared each
 * time.
 */
package com.talretix.media.fragment;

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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.activity.NewsDetailsActivity2;
import com.talretix.media.adapter.FireMovieAdapter;
import com.talretix.media.bean.Banner;
import com.talretix.media.bean.FireMovie;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.FireFilmController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.ACache;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.AdGalleryHelper;
import com.talretix.media.view.RefreshLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Describe: 视频播放
 */
public class VideoPlayFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, UiDisplayListener<FireMovie> {
    /**
     * Cache key under which the last non-empty first-page response is stored as JSON and read back
     * by initView.
     */
    private static final String KEY = "VideoPlayFragment";
    @InjectView(R.id.listview_news_)
    ListView listviewNews;
    @InjectView(R.id.swipe_refresh_view)
    RefreshLayout swipeRefreshView;
    private View view;
    private String ItemName;
    private int ItemId;
    /**
     * Set when a further page returns fewer than 10 items or none, which stops load-more from
     * requesting another page; a first-page response clears it.
     */
    private boolean isLastData = false;
    /**
     * Page number passed to FireFilmController: 1 for a first page, raised by load-more and
     * lowered again when a load-more fails.
     */
    private int pageIndex = 1;
    private boolean isRefresh = false;
    /**
     * Tells the reply handlers whether the request in flight is a further page (true) or a first
     * page (false).
     */
    private boolean isMore = false;
    private FireMovieAdapter fireMovieAdapter;
    /**
     * List header holding the banner gallery; null means addHeadBannerView must inflate a new one
     * for the current list.
     */
    private View bannerView;
    /**
     * Holds the list's header count as of the last item click.
     */
    private int positionNumber;

    /***
     * 用于预加载
     * 滑到这个fragment时才加载数据
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        // A thread sleeps 2 ms and then posts SET_NEWSLIST, so initView runs later on the
        // handler's looper rather than inside this call. Each time the hint turns true, initView
        // runs again, re-registering its listeners and reloading the data.
        if (isVisibleToUser) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.obtainMessage(0).sendToTarget();
                }
            }).start();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Message code the handler maps to initView; its value 0 matches obtainMessage(0) in
     * setUserVisibleHint.
     */
    public static final int SET_NEWSLIST = 0;

    /**
     * Built with the no-argument constructor, so it delivers messages on the looper of the thread
     * that creates the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SET_NEWSLIST:
                    initView();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The banner header is inflated only once for each view. Later calls just remove and re-add
     * it, so the list never holds it twice, and banners passed after that are not shown.
     */
    private void addHeadBannerView(ArrayList<Banner> mListBanner) {
        if (bannerView == null) {
            bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.basefire_adcolumn, null, false);
            RelativeLayout adContainer = (RelativeLayout) bannerView.findViewById(R.id.ad_container);
            AdGalleryHelper adGalleryHelper = new AdGalleryHelper(getActivity(), mListBanner, 4000, true);
            adContainer.addView(adGalleryHelper.getLayout());

            listviewNews.addHeaderView(bannerView);
        } else {
            // Removing the header before adding it back keeps one copy, and it is placed after any
            // other headers.
            listviewNews.removeHeaderView(bannerView);
            listviewNews.addHeaderView(bannerView);
        }
    }


    private void initView() {
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.initSwipeRefreshLayout(swipeRefreshView);

        listviewNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen opens with no extras, so the clicked position is not passed
                // on; only the header count is stored.
                int headNumber = listviewNews.getHeaderViewsCount();
                positionNumber = headNumber;
                Utily.go2Activity(getActivity(), NewsDetailsActivity2.class, null);
            }
        });

        swipeRefreshView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more waits 1000 ms, and the null check covers views that onDestroyView has
                // reset during that wait.
                swipeRefreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshView == null) {
                            return;
                        }
                        // Example: page 3 returned 7 items, so isLastData is true and this pull
                        // only shows a toast and hides the footer, with no request for page 4.
                        if (isLastData) {
                            Toast.makeText(getActivity(), "已经是最后一页了", Toast.LENGTH_SHORT).show();
                            isMore = false;
                            swipeRefreshView.setLoading(isMore);
                        } else {
                            // pageIndex is raised before the request is sent; onFailDisplay lowers
                            // it again if the request fails.
                            pageIndex++;
                            isMore = true;
                            getFilmData(isMore);
                        }
                    }
                }, 1000);
            }
        });

        // When a cached copy exists, it is shown instead of sending a request, so fresh data then
        // arrives only through pull-to-refresh or load-more.
        if (!TextUtils.isEmpty(ACache.get(getActivity()).getAsString(KEY))) {
            Gson gson = new Gson();
            FireMovie fireNews = gson.fromJson(ACache.get(getActivity()).getAsString(KEY), FireMovie.class);
            Log.d("TAG", ACache.get(getActivity()).getAsString(KEY));
            loadCache(fireNews);
        } else {
            // isMore is false until a load-more has run, so the reply is handled as a first page.
            swipeRefreshView.initLoad();
            getFilmData(isMore);
        }
    }

    /**
     * The first call builds the adapter. Later calls only swap the adapter's items. Each call
     * shows the banner header, so a rebuilt view gets it back.
     */
    private void loadCache(FireMovie fireNews) {
        addHeadBannerView(fireNews.banner);
        if (fireMovieAdapter == null) {
            fireMovieAdapter = new FireMovieAdapter(fireNews.movieList, getActivity());
            listviewNews.setAdapter(fireMovieAdapter);
        } else {
            fireMovieAdapter.refreshData(fireNews.movieList);
        }
    }

    /**
     * Creates a new FireFilmController for the current pageIndex and starts its load; the result
     * comes back to this fragment through onSuccessDisplay or onFailDisplay.
     */
    private void getFilmData(boolean isMore) {
        FireFilmController fireFilmController = new FireFilmController(pageIndex, this);
        fireFilmController.loadMovie();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the name falls back to an empty string and the id to 0; a bundle that
        // lacks the "id" key also gives 0.
        Bundle bundle = getArguments();
        ItemName = bundle != null ? bundle.getString("itemName") : "";
        ItemId = bundle != null ? bundle.getInt("id", 0) : 0;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_play, container, false);
        // Binds listviewNews and swipeRefreshView to the new view; they are null before this call
        // and again after onDestroyView.
        ButterKnife.inject(this, view);
        // A rebuilt view gets the kept adapter back, and from loadCache a new banner header.
        listviewNews.setAdapter(fireMovieAdapter);
        // The old header belongs to the destroyed list, so clearing it makes the next
        // addHeadBannerView inflate a fresh one.
        bannerView = null;
        return view;
    }

    /**
     * After 1000 ms, requests page 1 with isMore false, so the reply replaces the list instead of
     * being appended. A new Handler is created for each refresh on the calling thread.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                isMore = false;
                getFilmData(isMore);
            }
        }, 1000);
    }


    /**
     * Handles the reply for the page in flight and returns early once the views have been reset.
     */
    @Override
    public void onSuccessDisplay(ApiResponse<FireMovie> data) {
        if (swipeRefreshView == null) {
            return;
        }
        // A response without info only stops the indicators.
        if (data.info != null) {
            if (!isMore) {
                isLastData = false;
                // A first page with items shows the banner, creates or refills the adapter and
                // caches the reply under KEY. An empty first page leaves the current list and the
                // cache unchanged.
                if (data.info.movieList != null && data.info.movieList.size() > 0) {
                    addHeadBannerView(data.info.banner);
                    if (fireMovieAdapter == null) {
                        fireMovieAdapter = new FireMovieAdapter(data.info.movieList, getActivity());
                        listviewNews.setAdapter(fireMovieAdapter);
                    } else {
                        fireMovieAdapter.refreshData(data.info.movieList);
                    }

                    ACache.get(getActivity()).put(KEY, new Gson().toJson(data.info));

                    Log.d("TAG", new Gson().toJson(data.info));
                }
                swipeRefreshView.setRefreshing(false);
            } else {
                // Example: 7 items, or none at all, marks the last page, while 10 or more leaves
                // further pages open. Appending expects the adapter that an earlier first page
                // created.
                if (data.info.movieList == null || data.info.movieList.size() < 10) {
                    isLastData = true;
                    if (data.info.movieList != null) {
                        fireMovieAdapter.loadMoreData(data.info.movieList);
                    }
                } else {
                    isLastData = false;
                    fireMovieAdapter.loadMoreData(data.info.movieList);
                }
                swipeRefreshView.setLoading(false);
            }
        } else {
            swipeRefreshView.setRefreshing(false);
            swipeRefreshView.setLoading(false);
        }
    }

    @Override
    public void onFailDisplay(String errorMsg) {
        // A load-more that did not succeed gives its page back, so the next pull requests it again.
        if (isMore) {
            pageIndex--;
        }
        // pageIndex is restored before this check, so it is corrected even after the view is gone;
        // for example, a failed page 2 drops it back to 1.
        if (swipeRefreshView == null) {
            return;
        }
        swipeRefreshView.setRefreshing(false);
        swipeRefreshView.setLoading(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; delayed runnables and replies that arrive later check
        // swipeRefreshView for null and stop.
        ButterKnife.reset(this);
    }


}
