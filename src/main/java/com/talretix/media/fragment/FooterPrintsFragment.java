/*
 * Shows a paged list of footprint items for one of two channels, history (1) or collections (2),
 * with multi-select deletion. Becoming visible posts a message from a short background thread to
 * handler, which runs initview; initview resets to page 1 and calls initData, whose controller
 * callback fills or extends the adapter. Pull-to-refresh and load-more change pageIndex and
 * isRefresh before calling initData again. An EventBus event with DataType 33 switches edit mode.
 * Checked rows collect in items through the adapter callback, and the delete button sends them to
 * a history or collection delete controller whose success reloads page 1.
 */
package com.talretix.media.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.talretix.media.AppApplication;
import com.talretix.media.R;
import com.talretix.media.adapter.FooterPrintsAdapter;
import com.talretix.media.bean.FooterPrintEventBus;
import com.talretix.media.bean.FooterPrints;
import com.talretix.media.bean.FooterPrintsItem;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.DeleteCollectPrintController;
import com.talretix.media.controller.DeleteHistoryPrintController;
import com.talretix.media.controller.FooterPrintsController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.view.CustomProgressDialog;
import com.talretix.media.view.RefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FooterPrintsFragment extends Fragment implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {


    private static final String HISTORY_KEY = "HISTORY_FRAGMENT";
    private static final String COLLECT_KEY = "COLLECT_FRAGMENT";
    @InjectView(R.id.listview_news_)
    ListView listviewNews;
    @InjectView(R.id.swipe_refresh_view)
    RefreshLayout swipeRefreshView;
    @InjectView(R.id.btn_delete)
    Button btnDelete;
    @InjectView(R.id.ll_delete)
    LinearLayout llDelete;


    /**
     * Created on the first non-empty page-1 result and kept across view recreation, so
     * onCreateView can reattach it to the new ListView.
     */
    private FooterPrintsAdapter footerPrintsAdapter;
    /**
     * Chooses which indicator a failed load stops: true stops the refresh spinner, false the
     * load-more footer. onRefresh sets it true; onLoad and doDeleteAction set it false.
     */
    private boolean isRefresh = true;
    /**
     * One-based page handed to the controller. onLoad increments it before fetching, and a failed
     * load-more decrements it back, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    private CustomProgressDialog dialog;
    private String KEY;
    /**
     * What handler recognises: the visibility thread sends this code and handler answers by
     * running initview.
     */
    public static final int SET_FOOTERPRINTS = 0;
    /**
     * Read from the arguments in onCreate. 1 selects history loading and history deletion, 2
     * selects collection loading, and any other value loads nothing but still deletes as
     * collections.
     */
    private int channel_id;
    public static final String CHANNEL_ID = "CHANNEL_ID";
    /**
     * Holds the rows the user has checked for deletion, not the displayed list. The adapter
     * callback fills it, and each delete method clears it right after issuing its request.
     */
    private ArrayList<FooterPrintsItem> items;
    /**
     * Set when a load-more page returns fewer than 10 entries, after which onLoad stops fetching;
     * a page-1 load clears it.
     */
    private boolean isLastData;
    private String userId;


    /**
     * The int is stored under CHANNEL_ID and later becomes channel_id, so pass 1 for history or 2
     * for collections.
     */
    public static FooterPrintsFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(CHANNEL_ID, page);
        FooterPrintsFragment pageFragment = new FooterPrintsFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here, so the fragment has to be built through newInstance.
        channel_id = getArguments().getInt(CHANNEL_ID);
        EventBus.getDefault().register(this);
        userId = AppApplication.getInstance().getUserId_2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ucentry_footerprint, container, false);
        ButterKnife.inject(this, view);
        // An adapter left from an earlier view is reattached with edit mode off; the first adapter
        // comes from initData instead.
        if (footerPrintsAdapter != null) {
            footerPrintsAdapter.setIsEdit(false);
            listviewNews.setAdapter(footerPrintsAdapter);
        }
        return view;
    }

    /**
     * Runs on every change to visible, and it touches btnDelete and swipeRefreshView directly, so
     * the injected views must already exist when it does.
     */
    public void initview() {
        pageIndex = 1;
        btnDelete.setVisibility(View.GONE);
        if (channel_id == 1) {
            KEY = HISTORY_KEY;
        } else {
            KEY = COLLECT_KEY;
        }

        // Drops any selections left from an earlier visit, so a delete never sends stale rows.
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

        if (footerPrintsAdapter != null) {
            footerPrintsAdapter.setIsEdit(false);
        }
        swipeRefreshView.initLoad();
        initData(false);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setOnLoadListener(this);
        // This class's own onEventMainThread acts only on DataType 33, so it does nothing with the
        // 35 posted here and in doDeleteAction.
        FooterPrintEventBus footerPrintEventBus = new FooterPrintEventBus();
        footerPrintEventBus.DataType = 35;
        EventBus.getDefault().post(footerPrintEventBus);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The progress dialog appears only when something is selected; with an empty
                    // selection, doDeleteAction just shows the hint toast.
                    if (items.size() > 0) {
                        btnDelete.setVisibility(View.GONE);
                        dialog = CustomProgressDialog.show(getActivity(), "正在删除...", false, null);
                    }
                    doDeleteAction();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Makes items mirror the checked rows. It is attached once, right after initData first creates
     * the adapter.
     */
    private void steChenkDelete() {
        if (footerPrintsAdapter != null) {
            footerPrintsAdapter.setUICallBackListener(new FooterPrintsAdapter.UICallBackListener() {
                @Override
                public void onCheckedPosition(int position, FooterPrintsItem printsItem) {
                    // remove relies on the item's equals, while the duplicate scan below compares
                    // references.
                    if (!printsItem.isCheck) {
                        items.remove(printsItem);
                        return;
                    }
                    // Remember the checked item once; duplicates are ignored
                    if (items.size() != 0) {
                        for (FooterPrintsItem item : items) {
                            if (item == printsItem) {
                                return;
                            }
                        }
                        items.add(printsItem);
                    } else {
                        items.add(printsItem);
                    }

                }
            });
        }
    }


    @OnItemClick(R.id.listview_news_)
    public void onItemClick(View view, int position) {

    }


    /**
     * With isMore false, the page result replaces the list; with true, it is appended. pageIndex
     * is captured when the controller is built, but isRefresh is read only when a callback runs.
     */
    private void initData(boolean isMore) {
        final FooterPrintsController controller = new FooterPrintsController(pageIndex, new UiDisplayListener<FooterPrints>() {
            @Override
            public void onSuccessDisplay(ApiResponse<FooterPrints> data) {
                if (data.info != null) {
                    Log.e("Tag", data.toJson());
                    if (!isMore) {
                        isLastData = false;
                        // An empty first page clears the adapter's data in place, while a null
                        // list leaves the current rows untouched.
                        if (data.info.list != null && data.info.list.size() == 0) {
                            Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                            if (footerPrintsAdapter != null) {
                                footerPrintsAdapter.returnDatas().clear();
                                footerPrintsAdapter.notifyDataSetChanged();
                            }
                        }
                        if (data.info.list != null && data.info.list.size() > 0) {
                            // The first non-empty result creates the adapter and hooks the check
                            // callback; later page-1 results go through refreshData.
                            if (footerPrintsAdapter == null) {
                                footerPrintsAdapter = new FooterPrintsAdapter(data.info.list, getActivity());
                                listviewNews.setAdapter(footerPrintsAdapter);
                                steChenkDelete();
                            } else {
                                footerPrintsAdapter.refreshData(data.info.list);
                            }
                        }
                        if (isRefresh) {
                            swipeRefreshView.setRefreshing(false);
                        }
                    } else {
                        // A short page marks the end: a load-more page of 7 entries sets
                        // isLastData, while one of 10 or more keeps paging. A null list counts as
                        // not last.
                        if (data.info.list != null && data.info.list.size() < 10) {
                            isLastData = true;
                        } else {
                            isLastData = false;
                        }
                        // Load-more assumes the adapter already exists from a page-1 load.
                        footerPrintsAdapter.loadMoreData(data.info.list);
                        swipeRefreshView.setLoading(false);
                    }
                }
                // Closes the delete dialog once the reload that follows a successful delete has
                // answered.
                if (dialog != null) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onFailDisplay(String errorMsg) {
                Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT).show();
                // Undoes onLoad's increment. For example, if page 3 fails, pageIndex returns to 2,
                // and the next load-more asks for 3 again.
                if (isMore) {
                    pageIndex--;
                }
                if (isRefresh) {
                    swipeRefreshView.setRefreshing(false);
                } else {
                    swipeRefreshView.setLoading(false);
                }
            }
        });
        switch (channel_id) {

            case 1:
                controller.getHsitoryFooterPrints();
                break;
            case 2:
                controller.getCoolectFooterPrints();
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Reload on the main thread once the page becomes visible
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // obtainMessage binds the message to handler, so sendToTarget queues it on
                    // that handler's looper, where initview then runs.
                    handler.obtainMessage(SET_FOOTERPRINTS).sendToTarget();
                }
            }).start();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Stops whichever indicator isRefresh points at, the same rule the load-failure callback
     * follows.
     */
    public void dissmissShow() {
        if (isRefresh) {
            swipeRefreshView.setRefreshing(false);
        } else {
            swipeRefreshView.setLoading(false);
        }
    }

    /**
     * The no-argument constructor binds it to the looper of the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SET_FOOTERPRINTS:
                    initview();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * EventBus calls this on the main thread for each posted FooterPrintEventBus. Only DataType 33
     * is handled, and isSelect turns edit mode and the delete button on or off together.
     */
    public void onEventMainThread(FooterPrintEventBus footerPrintEventBus) throws JSONException {
        switch (footerPrintEventBus.DataType) {
            case 33:
                if (footerPrintEventBus.isSelect) {
                    // Before any adapter exists, only the button visibility changes.
                    if (footerPrintsAdapter != null) {
                        footerPrintsAdapter.setIsEdit(true);
                        footerPrintsAdapter.notifyDataSetChanged();
                    }
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    if (footerPrintsAdapter != null) {
                        footerPrintsAdapter.setIsEdit(false);
                        footerPrintsAdapter.notifyDataSetChanged();
                    }
                    btnDelete.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Leaves edit mode and sets isRefresh false, so a failed reload stops the load-more footer
     * instead of the spinner, then passes the selection to the channel's delete method.
     */
    private void doDeleteAction() throws JSONException {
        if (items.size() < 1) {
            Toast.makeText(getActivity(), getResources().getString(R.string.text_delete_print_hint), Toast.LENGTH_SHORT).show();
        } else {
            FooterPrintEventBus footerPrintEventBus = new FooterPrintEventBus();
            footerPrintEventBus.DataType = 35;
            EventBus.getDefault().post(footerPrintEventBus);
            footerPrintsAdapter.setIsEdit(false);
            footerPrintsAdapter.notifyDataSetChanged();
            isRefresh = false;
            if (channel_id == 1) {
                deleteFooterHistory(items);
            } else {
                deleteFooterCollect(items);
            }
        }
    }

    /**
     * Sends one object per selected item, holding bizRid, bizType and the current user id, under a
     * list key. Success or a null response reloads page 1; any other flag shows a toast and closes
     * the dialog.
     */
    private void deleteFooterCollect(ArrayList<FooterPrintsItem> items) throws JSONException {
        final JSONObject object = new JSONObject();
        final JSONArray jsonArray = new JSONArray();
        for (FooterPrintsItem item : items) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bizRid", item.bizRid);
            jsonObject.put("bizType", item.bizType);
            jsonObject.put("userId", AppApplication.getInstance().getUserId_2());
            jsonArray.put(jsonObject);
        }
        object.put("list", jsonArray);

        DeleteCollectPrintController controller = new DeleteCollectPrintController(object.toString(), new UiDisplayListener<String>() {
            @Override
            public void onSuccessDisplay(ApiResponse<String> data) {

                // A null response is treated like success, so page 1 is reloaded.
                if (data != null) {
                    if (data.flag.equals("success")) {
                        pageIndex = 1;
                        initData(false);
                    } else {
                        Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    pageIndex = 1;
                    initData(false);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                Toast.makeText(getActivity(), "删除失败,请重新加载", Toast.LENGTH_SHORT).show();
                // After a request failure the visible rows are cleared first, so the list stays
                // empty until the page-1 reload answers.
                footerPrintsAdapter.returnDatas().clear();
                footerPrintsAdapter.notifyDataSetChanged();
                pageIndex = 1;
                initData(false);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        controller.deleteCollect();
        // The payload was already turned into a string above, so clearing the selection here does
        // not change what is sent.
        items.clear();
    }

    /**
     * Sends only each item's historyId in the list array. Its failure callback shows a toast and
     * closes the dialog but does not reload.
     */
    private void deleteFooterHistory(ArrayList<FooterPrintsItem> items) throws JSONException {
        Iterator<FooterPrintsItem> iterator = items.iterator();
        JSONObject object = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        while (iterator.hasNext()) {
            FooterPrintsItem item = iterator.next();

            jsonArray.put(item.historyId);
        }

        object.put("list", jsonArray);

        DeleteHistoryPrintController controller = new DeleteHistoryPrintController(object.toString(), new UiDisplayListener<String>() {
            @Override
            public void onSuccessDisplay(ApiResponse<String> data) {
                if (data != null) {
                    Log.e("TAG", data.toJson());
                    if (data.flag.equals("success")) {
                        pageIndex = 1;
                        initData(false);
                    } else {
                        Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    // Reloads page 1 but, unlike the collection path, leaves the dialog for
                    // initData's success callback to close.
                    pageIndex = 1;
                    initData(false);
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        controller.deleteHistory();
        items.clear();
    }


    /**
     * Runs one second after RefreshLayout asks for more. At the end of the data it only stops the
     * footer; otherwise it advances the page and appends.
     */
    @Override
    public void onLoad() {
        swipeRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLastData) {
                    Toast.makeText(getActivity(), "已经是最后一页了", Toast.LENGTH_SHORT).show();
                    swipeRefreshView.setLoading(false);
                } else {
                    pageIndex++;
                    isRefresh = false;
                    initData(true);
                }
            }
        }, 1000);
    }

    /**
     * After a one-second delay, goes back to page 1 and replaces the list; isRefresh true makes a
     * failure stop the refresh spinner.
     */
    @Override
    public void onRefresh() {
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
     * Unregistering here ends edit-mode event delivery that began with the registration in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
