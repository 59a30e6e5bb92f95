/*
 * Shows one channel's articles as a pull-to-refresh, load-more list. Each time the page becomes
 * visible, a worker thread posts SET_NEWSLIST to the handler, and initview then maps channel_id to
 * a status, resets to page 1, attaches the adapter and listeners, and loads the first page.
 * Pull-down reloads page 1 and pull-up appends the next page, each after a 2-second delay.
 * pageIndex, isLastData and isRefresh are shared between those request callbacks. Deleting through
 * the adapter callback removes the article once the server answers with a success flag.
 */
package com.talretix.media.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.activity.FreeMediaAccountActivity;
import com.talretix.media.adapter.FreeMediaAccountAdapter;
import com.talretix.media.bean.FreeMediaAccount;
import com.talretix.media.bean.FreeMediaArticle;
import com.talretix.media.bean.MsgCode;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.DeleteArticleController;
import com.talretix.media.controller.FreeMediaAccountController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.view.RefreshLayout;
import com.talretix.media.view.swiptlistview.SwipeListView;

import java.util.ArrayList;

public class FreeMediaPageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    private int channel_id;
    public static final String CHANNEL_ID = "channe_id";
    @InjectView(R.id.swipelistview)
    SwipeListView swipelistview;
    @InjectView(R.id.swiperefreshlayout)
    RefreshLayout swipeRefreshView;
    private FreeMediaAccountActivity activity;
    private ArrayList<FreeMediaArticle> articleList;
    private FreeMediaAccountAdapter freeMediaAccountAdapter;
    /**
     * One-based page number sent with each request. It is reset to 1 by initview and refresh,
     * incremented before a load-more, and stepped back when a request fails.
     */
    private int pageIndex = 1;
    private int status;
    /**
     * Changed only by responses: a load-more page with fewer than 10 items sets it, so a page of 7
     * stops further loading, and a refresh response clears it.
     */
    private boolean isLastData;//标志是否是最后一页数据
    /**
     * Read in onFailDisplay to choose which indicator to stop; onRefresh sets it true and onLoad
     * sets it false.
     */
    private boolean isRefresh = true;//当前ListView处于 刷新状态还是加载更多状态
    public static final int SET_NEWSLIST = 0;

    /**
     * Created on the thread that constructs the fragment, so messages sent from the worker thread
     * in setUserVisibleHint run initview on that thread's looper.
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
     * 每一个标题对应一个Fragment
     */
    public static FreeMediaPageFragment newInstance(int page) {
        Bundle args = new Bundle();
        // Stored in the arguments so onCreate can read it back, also after the system recreates
        // the fragment.
        args.putInt(CHANNEL_ID, page);
        FreeMediaPageFragment pageFragment = new FreeMediaPageFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be FreeMediaAccountActivity, otherwise this cast throws a
        // ClassCastException.
        activity = (FreeMediaAccountActivity) context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null unless the fragment was built through newInstance, so this line
        // depends on that factory.
        channel_id = getArguments().getInt(CHANNEL_ID);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_user_message, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs on every switch to this page, so the list is rebuilt from page 1 each time. The
        // short sleep happens off the main thread, and the work is handed back through the
        // handler.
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

    private void initview() {

        // Must come before initData because status is passed to the request.
        switchStatus();//切换状态
        pageIndex = 1;
        // The list is cleared rather than replaced because this object is the one handed to the
        // adapter when the adapter is created. initData fills this same list and then calls
        // notifyDataSetChanged.
        if (articleList == null) {
            articleList = new ArrayList<FreeMediaArticle>();
        } else {
            articleList.clear();
        }
        swipeRefreshView.initSwipeRefreshLayout(swipeRefreshView);

        if (freeMediaAccountAdapter == null) {
            freeMediaAccountAdapter = new FreeMediaAccountAdapter(articleList, getActivity());
            swipelistview.setAdapter(freeMediaAccountAdapter);
        } else {
            swipelistview.setAdapter(freeMediaAccountAdapter);
        }
        // initDeleteListener does nothing while the adapter is null, so it has to follow the block
        // above.
        initDeleteListener();
        initListener();
        initData(false);
    }

    private void initListener() {
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setOnLoadListener(this);
        swipelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            }
        });
    }

    /**
     * 转换状态
     */
    private void switchStatus() {
        // Maps tab index to status: 0 gives 2, 1 gives 3, 2 gives 4, and any other index, such as
        // 5 or -1, falls back to 2.
        switch (channel_id) {
            case 0:
                status = 2;
                break;
            case 1:
                status = 3;
                break;
            case 2:
                status = 4;
                break;
            default:
                status = 2;
                break;
        }
    }

    public void initDeleteListener() {
        if (freeMediaAccountAdapter != null) {
            freeMediaAccountAdapter.setFreemediaCallBackListener(new FreeMediaAccountAdapter.FreemediaCallBackListener() {
                @Override
                public void deletePostion(final FreeMediaArticle item) {
                    deleteArticle(item);//删除文章
                }
            });
        }
    }

    private void deleteArticle(final FreeMediaArticle item) {
        // Sends the article's mediaId. Only a response whose flag equals "success" removes the
        // item locally, so a failure or a null response leaves the list as it was.
        DeleteArticleController controller = new DeleteArticleController(item.mediaId, new UiDisplayListener<MsgCode>() {
            @Override
            public void onSuccessDisplay(ApiResponse<MsgCode> data) {
                if (data != null) {
                    Log.e("suc", data.toJson());
                    if (data.flag.equals("success")) {
                        articleList.remove(item);
                        freeMediaAccountAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {

            }
        });
        controller.deleteArticle();
    }

    private void initData(final boolean isMore) {
        Log.e("PAGE", pageIndex + "");
        // isMore selects the mode. false replaces the list, clears isLastData and stops the
        // refresh spinner; true appends, updates isLastData and stops the load-more footer. A null
        // response or null info stops both indicators and shows a toast.
        FreeMediaAccountController controller = new FreeMediaAccountController(pageIndex, status, new UiDisplayListener<FreeMediaAccount>() {
            @Override
            public void onSuccessDisplay(ApiResponse<FreeMediaAccount> data) {
                if (data != null && data.info != null) {
                    Log.e("TAG", data.toJson());
                    if (!isMore) {
                        isLastData = false;
                        articleList.clear();
                        if (data.info.list != null && data.info.list.size() > 0) {
                            articleList.addAll(data.info.list);
                        }
                        swipeRefreshView.setRefreshing(false);
                    } else {
                        // A null list counts as not last and adds nothing; 7 items mark the last
                        // page, while 10 or more do not.
                        if (data.info.list != null && data.info.list.size() < 10) {
                            isLastData = true;
                        } else {
                            isLastData = false;
                        }
                        if (data.info.list != null) {
                            articleList.addAll(data.info.list);
                        }
                        swipeRefreshView.setLoading(false);
                    }
                    freeMediaAccountAdapter.notifyDataSetChanged();
                } else {
                    swipeRefreshView.setRefreshing(false);
                    swipeRefreshView.setLoading(false);
                    Toast.makeText(getActivity(), "未获取到数据!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                if (isRefresh) {
                    swipeRefreshView.setRefreshing(false);
                } else {
                    swipeRefreshView.setLoading(false);
                }
                // Undoes the increment from onLoad so the next pull-up asks for the same page
                // again: a failed page 3 returns pageIndex to 2, and the next load requests 3.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
        controller.getMediaAccount();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // After 2 seconds the page index is reset to 1 and the list contents are replaced.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                initData(false);
            }
        }, 2000);
    }

    @Override
    public void onLoad() {
        Log.e("TAG", "onLoad");
        isRefresh = false;
        swipeRefreshView.postDelayed(new Runnable() {

            @Override

            public void run() {
                // Checked when the delayed task runs, not when the pull happens. On the last page
                // only a toast is shown and the footer is stopped, without any request.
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
}
