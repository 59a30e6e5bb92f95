/*
 * Shows a paged list of gift orders for one channel, chosen by the "channe_id" argument. Loading
 * starts when the fragment becomes visible: setUserVisibleHint starts a thread that posts
 * SET_NEWSLIST to handler, whose handleMessage runs initview on the thread that created the
 * fragment. initview maps the channel to a request code, resets to page 1 and calls initData. The
 * isRefresh flag then decides whether results replace or extend the adapter, and which indicator
 * dissmissShow stops. pageIndex advances only after a full page arrives, and EventBus registration
 * lasts from onCreateView to onDestroyView.
 */
package com.talretix.media.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import butterknife.OnItemClick;

import com.talretix.media.R;
import com.talretix.media.activity.UCentryGiftDetailActivity;
import com.talretix.media.adapter.UserCentryGiftAdapter;
import com.talretix.media.bean.FirstEventBus;
import com.talretix.media.bean.UserCentryGift;
import com.talretix.media.bean.UserCentryGiftItem;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.UserCentryGiftController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.RefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class UserCentryGiftFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Message code that handler turns into a call to initview.
     */
    public static final int SET_NEWSLIST = 0;
    @InjectView(R.id.listview_news_)
    ListView listviewNews;
    private UserCentryGiftAdapter userCentryGiftAdapter;
    private View view;

    //从bundle里拿到的频道号
    int channel_id;
    @InjectView(R.id.swipe_refresh_view)
    RefreshLayout swipeRefreshView;
    final private String CHANNE_ID = "channe_id";

    private String KEY;
    private boolean isLastData = false;
    private int pageIndex = 1;
    /**
     * True for the first load and for pull-to-refresh, false for load-more; read by the success
     * callback and by dissmissShow.
     */
    private boolean isRefresh = true;


    public UserCentryGiftFragment() {
        // Required empty public constructor
    }

    private String code;
    private View listItemView;


    /**
     * Created at field initialisation, so it is bound to the Looper of the thread that constructs
     * the fragment.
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


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible the list reloads from page 1; the short sleep and
        // the message hop move the call onto the handler's thread.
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


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so this fragment expects arguments to be set.
        channel_id = getArguments().getInt(CHANNE_ID);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_fire_news, container, false);
        ButterKnife.inject(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }


    private void initview() {

        //获取数据
        if (userCentryGiftAdapter != null) {
            listviewNews.setAdapter(userCentryGiftAdapter);
        }
        isRefresh = true;
        pageIndex = 1;
        swipeRefreshView.initLoad();

        // Channels 0 to 3 map to list, send, pending and unget; any other value leaves code as it
        // was, which is null on first use.
        switch (channel_id) {
            case 0:
                code = "list";
                break;
            case 1:
                code = "send";
                break;
            case 2:
                code = "pending";
                break;
            case 3:
                code = "unget";
                break;
        }
        initData(false);
        // Runs on every initview call, registering the same refresh and load listeners again.
        initListener();

    }

    private void initListener() {
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.initSwipeRefreshLayout(swipeRefreshView);
        //加载更多
        swipeRefreshView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // do waitting
                swipeRefreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLastData) {
                            Toast.makeText(getActivity(), "已经是最后一页了", Toast.LENGTH_SHORT).show();
                            //把"正在加载..."隐藏
                            swipeRefreshView.setLoading(false);
                        } else {
                            // pageIndex is not bumped here because the success callback already
                            // advanced it after the last full page; e.g. page 1 with 10 items
                            // leaves pageIndex at 2.
                            isRefresh = false;
                            initData(true);
                        }
                    }
                }, 1000);
            }
        });
    }

    private HashMap<String, Integer> param;

    //点击ListItem跳转
    @OnItemClick(R.id.listview_news_)
    public void onItemClick(View view, int position) {
        param = new HashMap<>();
        // The clicked item comes from the adapter, not from a list field, and is cast to
        // UserCentryGiftItem.
        UserCentryGiftItem giftItem = (UserCentryGiftItem) userCentryGiftAdapter.getItem(position);
        param.put("giftOrderId", giftItem.giftOrderId);
        Utily.go2Activity(getActivity(), UCentryGiftDetailActivity.class, param, null);

    }

    /**
     * 网络加载数据
     */
    private void initData(boolean isMore) {

        UserCentryGiftController controller = new UserCentryGiftController(code, pageIndex, new UiDisplayListener<UserCentryGift>() {

            @Override
            public void onSuccessDisplay(ApiResponse<UserCentryGift> data) {
                // The adapter changes only on a "success" flag, with a non-empty list or an empty
                // first page. In every other case only the indicator is cleared.
                if (data.flag.equals("success")) {
                    if (data.info != null && data.info.list.size() > 0) {

                        // The adapter is created from the first non-empty result; later results go
                        // to refreshData or loadMoreData depending on isRefresh.
                        if (userCentryGiftAdapter == null) {

                            userCentryGiftAdapter = new UserCentryGiftAdapter(data.info.list, getActivity());
                            listviewNews.setAdapter(userCentryGiftAdapter);
                        } else {
                            if (UserCentryGiftFragment.this.isRefresh == true) {
                                userCentryGiftAdapter.refreshData(data.info.list);
                            } else {
                                //加载更多
                                userCentryGiftAdapter.loadMoreData(data.info.list);

                            }
                        }

                        // A page under 10 items ends paging and leaves pageIndex alone; a full
                        // page moves pageIndex on, e.g. 10 items on page 2 makes it 3.
                        if (data.info.list.size() < 10) {
                            isLastData = true;
                        } else {
                            pageIndex++;
                            isLastData = false;
                        }
                        dissmissShow();
                    } else {
                        //拿不到数据
                        if (isRefresh && userCentryGiftAdapter != null) {
                            userCentryGiftAdapter.refreshData(null);
                        }
                        dissmissShow();
                    }
                } else {
                    //拿不到数据
                    dissmissShow();

                }

            }

            @Override
            public void onFailDisplay(String errorMsg) {

                // pageIndex is untouched on failure, so the next attempt repeats the same page.
                dissmissShow();
                //网络错误
                Toast.makeText(getActivity(), getResources().getString(R.string.text_network_wrong), Toast.LENGTH_SHORT).show();
            }
        });


        controller.getUserCenterGift();


    }

    public void dissmissShow() {
        // Stops whichever indicator the current mode started: the refresh spinner when isRefresh
        // is true, the load-more footer otherwise.
        if (this.isRefresh == true) {
            swipeRefreshView.setRefreshing(false);
        } else {
            //加载更多

            swipeRefreshView.setLoading(false);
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // After a 1 second delay, resets to page 1 and switches back to refresh mode before
        // fetching.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                isRefresh = true;
                initData(false);
            }
        }, 1000);
    }


    /**
     * 评论成功后修改那一项的评论总数
     *
     */
    public void onEventMainThread(FirstEventBus eventBus) {

        // EventBus calls this on the main thread for each posted FirstEventBus; it writes
        // eventBus.Data into the comment count view of listItemView and does nothing while
        // listItemView is null.
        if (listItemView == null) {
            return;
        }
        TextView comment_number = (TextView) listItemView.findViewById(R.id.txt_comment_number);
        if (comment_number != null) {
            if (eventBus != null) {
                comment_number.setText(eventBus.Data.toString());
            }
        }
    }
}
