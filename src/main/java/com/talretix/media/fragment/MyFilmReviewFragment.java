/*
 * Shows a paged list of film reviews for one tab of MyFilmReviewActivity. The tab index from the
 * arguments picks a status code, and initDate asks a MyFilmController for page pageIndex of that
 * status. A full load (isMore false) replaces the adapter; it is triggered by tab visibility or
 * pull-to-refresh, and both reset pageIndex to 1. A load-more appends to the adapter after the
 * list's load listener increments pageIndex. pageIndex and isLastData are shared between these
 * paths and the controller callbacks, which also push the three counts back into the activity's
 * title.
 */
package com.talretix.media.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.activity.MyFilmReviewActivity;
import com.talretix.media.adapter.MyFilmAdapter;
import com.talretix.media.bean.FireComment;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.MyFilmController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.view.RefreshLayout;

/**
 * 影评Fragment
 */
public class MyFilmReviewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private MyFilmReviewActivity activity;
    private int mParam1;
    private int status;

    private int pageIndex = 1;
    private boolean isLastData = false;
    private MyFilmAdapter fireCommentAdapter = null;
    private static final String ARG_PARAM1 = "myid";
    @InjectView(R.id.listview_news_)
    ListView listviewNews;
    @InjectView(R.id.swipe_refresh_view)
    RefreshLayout swipeRefreshView;
    @InjectView(R.id.txt_load)
    TextView txtLoad;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host for title updates; the cast requires the fragment to be attached to
        // MyFilmReviewActivity.
        activity = (MyFilmReviewActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Tab 0 maps to status 3, tab 1 to 2 and tab 2 to 4; any other value, or missing
            // arguments, leaves status at 0.
            mParam1 = getArguments().getInt(ARG_PARAM1);
            if (mParam1 == 0) {
                status = 3;
            } else if (mParam1 == 1) {
                status = 2;
            } else if (mParam1 == 2) {
                status = 4;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_film_review, container, false);
        ButterKnife.inject(this, view);
        initVeiw();
        return view;
    }

    private void initDate(boolean isMore) {
        if (swipeRefreshView != null) {
            swipeRefreshView.setRefreshing(true);
        }
        MyFilmController myFilmController = new MyFilmController(pageIndex, status,
            new UiDisplayListener<FireComment>() {
                @Override
                public void onSuccessDisplay(ApiResponse<FireComment> data) {
                    // The callback can arrive after onDestroyView has nulled the views, so it
                    // stops before any UI work.
                    if (listviewNews == null) {
                        return;
                    }
                    if (data != null && data.info != null && data.info.list != null && data.info.list.size() > 0) {
                        FireComment fireComment = data.info;
                        activity.setInitTitleView(fireComment.count1, fireComment.count2, fireComment.count3);
                        // A full load starts a new adapter and clears isLastData, so paging can
                        // resume after a refresh.
                        if (!isMore) {
                            isLastData = false;
                            fireCommentAdapter = new MyFilmAdapter(data.info.list, getActivity(), status);
                            listviewNews.setAdapter(fireCommentAdapter);
                            swipeRefreshView.setRefreshing(false);
                        } else {
                            // A page shorter than 10 items marks the end; e.g. 7 items on page 3
                            // sets isLastData, and the next scroll only shows the last-page toast.
                            if (data.info.list.size() < 10) {
                                isLastData = true;
                                fireCommentAdapter.loadMoreData(data.info.list);
                            } else {
                                isLastData = false;
                                fireCommentAdapter.loadMoreData(data.info.list);
                            }
                            swipeRefreshView.setLoading(false);
                        }
                        txtLoad.setVisibility(View.GONE);
                    } else {
                        // An empty or missing list on a load-more also marks the end; on a full
                        // load isLastData is left as it was.
                        if (isMore) {
                            isLastData = true;
                        }
                        txtLoad.setText("暂无数据");
                        swipeRefreshView.setRefreshing(false);
                        swipeRefreshView.setLoading(false);
                    }
                }

                @Override
                public void onFailDisplay(String errorMsg) {
                    if (isMore) {
                        // Undoes the increment from onLoad so the failed page is requested again:
                        // page 3 fails, pageIndex returns to 2, and the next load-more asks for 3
                        // again. This runs even if the views are gone.
                        pageIndex--;
                    }
                    if (txtLoad == null) {
                        return;
                    }
                    txtLoad.setText("暂无数据");
                    swipeRefreshView.setRefreshing(false);
                    swipeRefreshView.setLoading(false);
                }
            });
        myFilmController.loadFilm();
    }

    private void initVeiw() {
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.initSwipeRefreshLayout(swipeRefreshView);
        swipeRefreshView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Waits 2 seconds before deciding, then either reports the last page and stops the
                // loading indicator or advances to the next page and appends it.
                swipeRefreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLastData) {
                            Toast.makeText(getActivity(), "已经是最后一页了", Toast.LENGTH_SHORT).show();
                            swipeRefreshView.setLoading(false);
                        } else {
                            pageIndex++;
                            initDate(true);
                        }

                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so late controller callbacks can detect that the view is gone.
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // After a 2-second delay, page 1 is reloaded and the adapter replaced.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                initDate(false);
            }
        }, 2000);
    }

    /**
     * Each time the tab becomes visible, page 1 is reloaded. The load is posted because the pager
     * shows a new page before it adds it, so onCreate has not yet read the status.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pageIndex = 1;
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    initDate(false);
                }
            });
        }
    }
}
