/*
 * Shows one author's paged list for the author and type passed in the arguments. Pull-to-refresh
 * reloads page 1 and pull-up loads the next page. onCreateView binds the views, then initVeiw
 * wires both gestures and requests the first page through initDate(false). Both gestures wait two
 * seconds on the shared handler before calling initDate. initDate builds a UserFilmController for
 * the current pageIndex, and on a non-empty reply it either replaces the adapter or appends to it.
 * Each non-empty reply also pushes two counts into the hosting UserFilmActivity's title.
 */
package com.talretix.media.fragment;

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
import com.talretix.media.activity.UserFilmActivity;
import com.talretix.media.adapter.UserFilmAdapter;
import com.talretix.media.bean.FireComment;
import com.talretix.media.bean.NewsInfo;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.UserFilmController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.network.AppNetworkInfo;
import com.talretix.media.view.RefreshLayout;

/**
 * 用户中心影片或论坛主贴
 */
public class UserFilmFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Bound by ButterKnife.inject in onCreateView and set back to null by ButterKnife.reset in
     * onDestroyView, which is why replies check swipeRefreshView for null.
     */
    @InjectView(R.id.listview_news_)
    ListView listviewNews;
    @InjectView(R.id.swipe_refresh_view)
    RefreshLayout swipeRefreshView;
    @InjectView(R.id.txt_load)
    TextView txtLoad;
    private UserFilmAdapter userFilmAdapter;
    private int userId;
    /**
     * Page sent with the next request, starting at 1. A pull-up increments it before requesting,
     * and the failure, empty-reply and offline paths decrement it, so after a failed page 3 it is
     * back at 2.
     */
    private int pageIndex = 1;
    private UserFilmActivity activity;//所在Activity
    private NewsInfo newsInfo;
    /**
     * Set when an appended page holds fewer than 10 rows; while it is true, a pull-up only shows a
     * toast.
     */
    private boolean isLastData = false;
    private int type;
    private final Handler handler = new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a UserFilmActivity or this cast throws; the reply callback calls
        // setInitTitleView on it.
        activity = (UserFilmActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, newsInfo stays null and initDate sends no request.
        if (getArguments() != null) {
            newsInfo = (NewsInfo) getArguments().getSerializable("mbean");
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_film, container, false);
        // Must run before initVeiw, which dereferences the bound fields.
        ButterKnife.inject(this, view);
        initVeiw();
        return view;
    }

    //获取数据
    private void initDate(final boolean isMore) {
        // When offline, no request is made; the else branch only stops the indicators and rolls
        // back pageIndex for a pull-up.
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            if (newsInfo != null) {
                UserFilmController userFilmController = new UserFilmController(
                        newsInfo.authorId, pageIndex, type,
                        new UiDisplayListener<FireComment>() {
                            @Override
                            public void onSuccessDisplay(ApiResponse<FireComment> data) {
                                // The view was destroyed before the reply came back and its fields
                                // are null, so the reply is dropped.
                                if (swipeRefreshView == null) {
                                    return;
                                }
                                if (data != null && data.info != null && data.info.list != null
                                        && data.info.list.size() > 0) {
                                    FireComment fireComment = data.info;
                                    activity.setInitTitleView(fireComment.commentFilmCnt,
                                            fireComment.commentBaseCnt);
                                    // A fresh load swaps in a new adapter holding only this page,
                                    // dropping appended pages and clearing isLastData.
                                    if (!isMore) {
                                        isLastData = false;
                                        userFilmAdapter = new UserFilmAdapter(
                                                data.info.list, getActivity(), type);
                                        listviewNews.setAdapter(userFilmAdapter);
                                        swipeRefreshView.setRefreshing(false);
                                    } else {
                                        // Fewer than 10 rows marks the end: a pull-up that returns
                                        // 7 rows sets isLastData. Exactly 10 rows allows another
                                        // request, which may then come back empty and take the
                                        // else branch below.
                                        if (data.info.list.size() < 10) {
                                            isLastData = true;
                                            userFilmAdapter.loadMoreData(data.info.list);
                                        } else {
                                            isLastData = false;
                                            userFilmAdapter.loadMoreData(data.info.list);
                                        }
                                        swipeRefreshView.setLoading(false);
                                    }
                                    txtLoad.setVisibility(View.GONE);
                                    swipeRefreshView.setRefreshing(false);
                                } else {
                                    txtLoad.setText("暂无数据");
                                    swipeRefreshView.setRefreshing(false);
                                    if (isMore) {
                                        // Nothing came back for the requested page, so pageIndex
                                        // steps back to the last page that loaded.
                                        pageIndex--;
                                        swipeRefreshView.setLoading(false);
                                    }
                                }
                            }

                            @Override
                            public void onFailDisplay(String errorMsg) {
                                // Rolled back before the null check so the counter stays in step
                                // even when the view is gone.
                                if (isMore) {
                                    pageIndex--;
                                }
                                if (swipeRefreshView == null) {
                                    return;
                                }
                                txtLoad.setText("暂无数据");
                                swipeRefreshView.setRefreshing(false);
                                if (isMore) {
                                    swipeRefreshView.setLoading(false);
                                }
                            }
                        });
                userFilmController.loadHttp();
            }
        } else {
            swipeRefreshView.setRefreshing(false);
            if (isMore) {
                pageIndex--;
                swipeRefreshView.setLoading(false);
            }
            Toast.makeText(getActivity(), R.string.no_newwork, Toast.LENGTH_SHORT).show();
        }
    }


    //初始化视图
    private void initVeiw() {
        swipeRefreshView.setOnRefreshListener(this);//添加下拉刷新事件
        swipeRefreshView.initSwipeRefreshLayout(swipeRefreshView);
        swipeRefreshView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Waits two seconds, then either refuses to go past the last page or advances
                // pageIndex and appends.
                handler.postDelayed(new Runnable() {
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
        // Once the listeners are set, the first page loads without waiting on the handler.
        swipeRefreshView.initLoad();
        initDate(false);
    }


    //生命周期
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending two-second Runnables so none calls initDate or touches views after reset
        // nulls them.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 after two seconds, replacing the adapter through
        // initDate(false).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新数据
                pageIndex = 1;
                initDate(false);
            }
        }, 2000);
    }
}
