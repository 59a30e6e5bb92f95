/*
 * Shows articles in a swipeable, paged list filtered by a status code derived from the "myid"
 * argument, and lets a row be deleted. onCreateView binds views, then initVeiw wires refresh and
 * load-more and calls initData, which attaches the adapter to articleList and fetches page 1 via
 * initNetData. Load-more bumps pageIndex before fetching, and a failed fetch rolls it back; a page
 * of fewer than 10 items sets isLastData, which turns later load-more gestures into a toast. The
 * adapter's delete callback shows a progress dialog and runs deleteArticle, which removes the row
 * only when the server flag is "success".
 */
package com.talretix.media.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.talretix.media.AppApplication;
import com.talretix.media.R;
import com.talretix.media.activity.DetailsWebActivity;
import com.talretix.media.adapter.FreeMediaAccountAdapter;
import com.talretix.media.bean.FreeMediaAccount;
import com.talretix.media.bean.FreeMediaArticle;
import com.talretix.media.bean.MsgCode;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.DeleteArticleController;
import com.talretix.media.controller.FreeMediaAccountController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.network.AppNetworkInfo;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.CustomProgressDialog;
import com.talretix.media.view.RefreshLayout;
import com.talretix.media.view.swiptlistview.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class PersonMediaAddDeleteFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "myid";
    private int mParam1;
    private CustomProgressDialog dialog;
    @InjectView(R.id.swipelistview)
    SwipeListView swipelistview;
    @InjectView(R.id.swiperefreshlayout)
    RefreshLayout swipeRefreshView;
    @InjectView(R.id.txt_load)
    TextView txtLoad;
    private FreeMediaAccountAdapter freeMediaAccountAdapter;
    /**
     * Set when the latest page had fewer than 10 items; it decides whether load-more fetches or
     * only toasts.
     */
    private boolean isLastData;
    private boolean isRefresh = true;
    /**
     * The 1-based page to request next; load-more increments it before fetching.
     */
    private int pageIndex = 1;
    private ArrayList<FreeMediaArticle> articleList;
    /**
     * The server status filter sent with each page request; it stays 0 when arguments are missing
     * or mParam1 is outside 0 to 2.
     */
    private int status;
    private HashMap<String, Integer> param;


    public PersonMediaAddDeleteFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            // Maps the tab index to status: 0 gives 3, 1 gives 4, 2 gives 2.
            if (mParam1 == 0) {
                status = 3;
            } else if (mParam1 == 1) {
                status = 4;
            } else if (mParam1 == 2) {
                status = 2;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_person_media_add_delete, container, false);
        // Views must be bound before initVeiw, which uses swipeRefreshView and swipelistview
        // immediately.
        ButterKnife.inject(this, view);
        initVeiw();
        return view;
    }

    private void initVeiw() {
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.initSwipeRefreshLayout(swipeRefreshView);
        swipeRefreshView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // do waitting
                swipeRefreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLastData) {
                            Toast.makeText(getActivity(), "已经是最后一页了", Toast.LENGTH_SHORT).show();
                            swipeRefreshView.setLoading(false);
                        } else {
                            pageIndex = pageIndex + 1;
                            initNetData(true);
                        }
                    }
                }, 2000);
            }
        });

        swipeRefreshView.initLoad();
        initData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the inject call in onCreateView so the fragment keeps no views once its view
        // is destroyed.
        ButterKnife.reset(this);

    }


    private void initData() {
        // Reuses the same list object when called again, so the adapter built from it below keeps
        // seeing the same list; a second call empties it first.
        if (articleList == null) {
            articleList = new ArrayList<>();
        } else {
            articleList.clear();
        }
        if (freeMediaAccountAdapter == null) {
            freeMediaAccountAdapter = new FreeMediaAccountAdapter(articleList, getActivity());
        }
        swipelistview.setAdapter(freeMediaAccountAdapter);
        // A fresh load always starts from page 1, however far load-more had advanced.
        pageIndex = 1;
        initNetData(false);

        if (freeMediaAccountAdapter != null) {
            freeMediaAccountAdapter.setFreemediaCallBackListener(
                    new FreeMediaAccountAdapter.FreemediaCallBackListener() {
                        @Override
                        public void deletePostion(final FreeMediaArticle item) {
                            dialog = CustomProgressDialog.show(getActivity(), "正在删除", true, null);
                            deleteArticle(item);
                        }
                    }
            );
        }
    }

    /**
     * isMore tells the callbacks which indicator to stop: false for the pull-to-refresh spinner,
     * true for the load-more footer.
     */
    private void initNetData(final boolean isMore) {
        if (AppNetworkInfo.isNetworkAvailable(AppApplication.getContext())) {
            final FreeMediaAccountController controller = new FreeMediaAccountController(
                    pageIndex,
                    status,
                    new UiDisplayListener<FreeMediaAccount>() {
                        @Override
                        public void onSuccessDisplay(ApiResponse<FreeMediaAccount> data) {
                            if (data != null)
                                Log.e("TAG", data.toJson());
                            // A non-null info is treated as a page; both branches append it
                            // through loadMoreData and differ only in which indicator they stop.
                            if (data != null && data.info != null) {
                                if (!isMore) {
                                    // Fewer than 10 items marks the end: a page of 7 sets
                                    // isLastData, while a page of 10 clears it so load-more will
                                    // ask for the next page.
                                    if (data.info.list.size() < 10)
                                        isLastData = true;
                                    else
                                        isLastData = false;
                                    freeMediaAccountAdapter.loadMoreData(data.info.list);
                                    swipeRefreshView.setRefreshing(false);
                                } else {
                                    if (data.info.list.size() < 10)
                                        isLastData = true;
                                    else
                                        isLastData = false;
                                    freeMediaAccountAdapter.loadMoreData(data.info.list);
                                    swipeRefreshView.setLoading(false);
                                }
                                txtLoad.setVisibility(View.GONE);

                            } else {
                                // A null response or null info shows the empty-state text and
                                // stops the indicators without touching pageIndex.
                                txtLoad.setText("暂无数据");
                                swipeRefreshView.setRefreshing(false);
                                if (isMore) {
                                    swipeRefreshView.setLoading(false);
                                }
                            }

                        }

                        @Override
                        public void onFailDisplay(String errorMsg) {
                            swipeRefreshView.setRefreshing(false);
                            if (isMore) {
                                swipeRefreshView.setLoading(false);
                                // Undoes the increment made in onLoad so the next load-more asks
                                // for the same page again; e.g. 3 falls back to 2.
                                pageIndex = pageIndex - 1;
                            }
                            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
            );
            controller.getMediaAccount();


        } else {
            // Without a network no request is made; the indicators are stopped and a toast is
            // shown.
            swipeRefreshView.setRefreshing(false);
            if (isMore) {
                swipeRefreshView.setLoading(false);
            }
            Toast.makeText(getActivity(), R.string.no_newwork, Toast.LENGTH_SHORT).show();
        }
    }


    @OnItemClick(R.id.swipelistview)
    void onItemClick(View view, int position) {
        // The map is reused across clicks and cleared, so only the clicked article's mediaId is
        // passed.
        if (param == null) {
            param = new HashMap<>();

        } else {
            param.clear();
        }
        // position indexes articleList directly, so it relies on the adapter rows lining up with
        // this list.
        param.put("mediaId", articleList.get(position).mediaId);
        Utily.go2Activity(getActivity(), DetailsWebActivity.class, param, null);

    }

    private void deleteArticle(final FreeMediaArticle item) {
        DeleteArticleController controller = new DeleteArticleController(item.mediaId, new UiDisplayListener<MsgCode>() {
            @Override
            public void onSuccessDisplay(ApiResponse<MsgCode> data) {
                if (data != null) {
                    Log.e("suc", data.toJson());
                    if (data.flag.equals("success")) {
                        // Removal happens only on a "success" flag; any other flag leaves the row
                        // in place but still dismisses the dialog.
                        articleList.remove(item);
                        freeMediaAccountAdapter.notifyDataSetChanged();
                    }
                }
                // Both callbacks dismiss the dialog opened in deletePostion and close any
                // swiped-open rows.
                if (dialog != null)
                    dialog.dismiss();
                swipelistview.closeOpenedItems();
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                if (dialog != null)
                    dialog.dismiss();
                Toast.makeText(getActivity(), "删除失败,请重试", Toast.LENGTH_SHORT).show();
                swipelistview.closeOpenedItems();
            }
        });
        controller.deleteArticle();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // The list is emptied and the adapter notified at once, so the rows disappear during the 2
        // second wait before page 1 is requested.
        articleList.clear();
        freeMediaAccountAdapter.notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                initNetData(false);
            }
        }, 2000);
    }
}
