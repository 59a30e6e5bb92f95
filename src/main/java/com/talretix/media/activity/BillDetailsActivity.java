/*
 * Shows a paged list of bill entries or received red packets, with pull-to-refresh, load-more, and
 * a title that opens a type picker fragment. The rows come from a controller and are displayed
 * through the inner adapter. The bigType intent extra chooses the list family and the static type
 * chooses the subcategory; getType folds both into the single code sent to the controller. Every
 * load goes through initData, whose callbacks decide whether the list or the empty label is shown
 * and stop the refresh or load spinner. type, bigType and fragmentIsShow are static, so they
 * outlive the activity and are reset in onDestroy.
 */
package com.talretix.media.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.BillDetailList;
import com.talretix.media.bean.BillDetails;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.BillDetailsController;
import com.talretix.media.fragment.BillDetailsFragment;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.view.RefreshLayout;

import java.util.ArrayList;

public class BillDetailsActivity extends FragmentActivity implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.title_select)
    ImageView title_select;
    @InjectView(R.id.fl_fragment)
    FrameLayout fl_fragment;
    @InjectView(R.id.swipe_refresh_view)
    RefreshLayout swipeRefreshView;
    @InjectView(R.id.ll_mid_title)
    LinearLayout ll_mid_title;
    @InjectView(R.id.tv_mid_title)
    TextView tv_mid_title;
    @InjectView(R.id.tv_nodata)
    TextView tv_nodata;
    @InjectView(R.id.listview_details)
    ListView listViewDetails;
    BillDetailsAdapter madapter;
    /**
     * Set by each successful response. It becomes true once a page returns fewer than 10 rows, and
     * the load-more handler reads it to stop paging.
     */
    public static boolean isLastData = false;
    /**
     * 1-based page sent to the controller. It is reset to 1 on refresh or type change, bumped
     * before each load-more, and stepped back when that load fails.
     */
    private int pageIndex = 1;
    BillDetailsFragment fragment;
    /**
     * Type 0 means all entries and keeps the family's base title.
     */
    public static int type;//二级目录的类型
    public static int bigType;//1=账单,2=我获得的红包
    public static boolean fragmentIsShow;
    String[] type1={"全部","充值","消费","提现","收益"};
    String[] type2={"全部","消费","获得"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);
        // Read before injection and initView, since initView picks the title and the first load's
        // type from it; defaults to 1 when the extra is missing.
        bigType = getIntent().getIntExtra("bigType",1);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        if(bigType == 1) {
            tv_mid_title.setText("账单");
        }else{
            tv_mid_title.setText("红包明细");
        }
        // The first load takes the refresh path at page 1.
        initData(true,getType());
        swipeRefreshView.initLoad();
        fragment = new BillDetailsFragment();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
            }
        });
        ll_mid_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is shown by adding the fragment into fl_fragment with one back-stack
                // entry, so the hide branch and the back key can close it by popping that entry.
                if(!fragmentIsShow) {
                    fl_fragment.setVisibility(View.VISIBLE);
                    FragmentManager fmg = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fmg.beginTransaction();
                    if (fragment == null) {
                        fragment = new BillDetailsFragment();
                    }
                    fragmentTransaction.add(R.id.fl_fragment, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    title_select.setImageResource(R.mipmap.icon_uncheck_other);
                    fragmentIsShow = true;
                }else {
                    getSupportFragmentManager().popBackStackImmediate();
                    title_select.setImageResource(R.mipmap.icon_check_other);
                    fragmentIsShow = false;
                    fl_fragment.setVisibility(View.GONE);
                }
            }
        });
        // A tap on the container closes the picker the same way as a second tap on the title.
        fl_fragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().popBackStackImmediate();
                title_select.setImageResource(R.mipmap.icon_check_other);
                fragmentIsShow = false;
                fl_fragment.setVisibility(View.GONE);
            }
        });
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.initSwipeRefreshLayout(swipeRefreshView);
        swipeRefreshView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // After a 2000 ms delay, either stops the loading indicator with a last-page
                // toast, or advances pageIndex and fetches the next page on the load-more path
                // (isMore false).
                swipeRefreshView
                        .postDelayed(new Runnable() {
                            public void run() {
                                if (isLastData) { // 如果是最后一页
                                    Toast.makeText(
                                            BillDetailsActivity.this,
                                            "已经是最后一页了",
                                            Toast.LENGTH_SHORT)
                                            .show();
                                    swipeRefreshView
                                            .setLoading(false);
                                } else {
                                    pageIndex++;
                                    initData(false,getType());
                                }
                            }
                        }, 2000);
            }
        });
    }

    /** 刷新 */
    @Override
    public void onRefresh() {
        // The reload is posted rather than run inline, so it starts after this callback returns.
        // Page 1 is then reloaded and replaces the adapter's rows.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                initData(true,getType());
            }
        });
    }

    /**
     * isMore is true for a refresh, which replaces the adapter's rows, and false for load-more,
     * which appends them. Both views are hidden first, so neither the list nor the empty label
     * shows until a callback picks one.
     */
    private void initData(final boolean isMore, int type) {
        tv_nodata.setVisibility(View.GONE);
        listViewDetails.setVisibility(View.GONE);
        BillDetailsController moreCommentController = new BillDetailsController(
                pageIndex,
                new UiDisplayListener<BillDetailList>() {

                    @Override
                    public void onSuccessDisplay(ApiResponse<BillDetailList> data) {
                        Log.e("TAG","pageIndex::"+pageIndex);
                        Log.e("TAG","data.info.list.size()::"+(data.info.list == null ? 0 : data.info.list.size()));
                        if(isMore){//刷新数据
                            // An empty first page shows the no-data label; an empty later page
                            // keeps the list visible.
                            if(data.info.list == null || data.info.list.size()<=0){
                                if(pageIndex == 1){//没有数据
                                    tv_nodata.setVisibility(View.VISIBLE);
                                }else{
                                    listViewDetails.setVisibility(View.VISIBLE);
                                }
                            }else{
                                if(madapter == null){
                                    madapter = new BillDetailsAdapter(data.info.list);
                                    listViewDetails.setAdapter(madapter);
                                }else {
                                    madapter.refreshData(data.info.list);
                                }
                                // Fewer than 10 rows marks the end. A refresh returning 7 rows
                                // sets isLastData, so the next pull-up only shows the last-page
                                // toast.
                                if (data.info != null && data.info.list.size() < 10) {
                                    isLastData = true;
                                } else {
                                    isLastData = false;
                                }
                                listViewDetails.setVisibility(View.VISIBLE);
                            }
                        }else{//加载更多
                            // A short or null page also ends paging, and rows are appended only
                            // when there are some. A full page of 10 or more keeps paging open.
                            if (data.info != null && (data.info.list == null || data.info.list.size() < 10)) {
                                isLastData = true;
                                if (data.info.list != null && data.info.list.size() > 0) {
                                    madapter.loadMoreData(data.info.list);
                                }
                            } else {
                                isLastData = false;
                                madapter.loadMoreData(data.info.list);
                            }
                            listViewDetails.setVisibility(View.VISIBLE);
                        }
                        if (isMore) {//刷新
                            swipeRefreshView
                                    .setRefreshing(false);
                        } else {//加载
                            swipeRefreshView.setLoading(false);
                        }
                    }

                    @Override
                    public void onFailDisplay(String errorMsg) {
                        if (isMore) {
                            swipeRefreshView
                                    .setRefreshing(false);
                        } else {
                            swipeRefreshView.setLoading(false);
                        }
                        // Stepping pageIndex back after a failed load-more lets the next pull-up
                        // request the same page again; page 1 is never stepped below 1.
                        if(pageIndex > 1){
                            pageIndex--;
                        }
                        // With no adapter yet, nothing was ever loaded, so the empty label is
                        // shown instead of the list.
                        if (madapter == null) {
                            tv_nodata.setVisibility(View.VISIBLE);
                        } else {
                            listViewDetails.setVisibility(View.VISIBLE);
                        }
                        Toast.makeText(BillDetailsActivity.this,
                                getString(R.string.text_network_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
        moreCommentController.loadMore(getType());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The statics are put back to their defaults so the next opening of this screen, and the
        // picker fragment's shared state, start fresh.
        bigType = 1;
        type = 0;
        fragmentIsShow = false;
        BillDetailsFragment.oldBigType = 1;
        BillDetailsFragment.adapter = null;
    }

    /**
     * Applies a newly chosen type: closes the panel, reloads from page 1 on the refresh path, and
     * sets the title to that type's label.
     */
    public void changeType() {
        pageIndex = 1;
        fl_fragment.setVisibility(View.GONE);
        title_select.setImageResource(R.mipmap.icon_check_other);
        fragmentIsShow = false;
        initData(true,getType());
        tv_mid_title.setText(getTypeName());
    }

    private String getTypeName() {
        // Type 0 keeps the family's base title. Other types take their label from type1 when
        // bigType is 1 and from type2 otherwise; for example, bigType 1 with type 3 gives
        // type1[3].
        return bigType == 1 ? (type==0?"账单":type1[type]): (type==0?"红包明细":type2[type]);
    }

    private int getType() {
        // Bill types map to codes 1 to 5 and the other family to codes starting at 6. For example,
        // bigType 1 with type 2 gives 3, and bigType 2 with type 1 gives 7.
        return bigType==1?type+1:type+6;
    }

    /**
     * An open type picker (a single back-stack entry) is closed as the title closes it; otherwise
     * the default handling runs and the activity finishes with the slide-out animation.
     */
    @Override
    public void onBackPressed() {
        int  num= getSupportFragmentManager().getBackStackEntryCount();
        if(1==num){
            getSupportFragmentManager().popBackStackImmediate();
            title_select.setImageResource(R.mipmap.icon_check_other);
            fragmentIsShow = false;
            fl_fragment.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right);
        }
    }

    /**
     * Keeps the list it is given by reference. refreshData swaps in a new list, while loadMoreData
     * appends into whichever list is currently held.
     */
    class BillDetailsAdapter extends BaseAdapter {
        private LayoutInflater lf;
        private ArrayList<BillDetails> list;
        public BillDetailsAdapter(ArrayList<BillDetails> list) {
            lf = LayoutInflater.from(BillDetailsActivity.this);
            this.list = list;
        }

        public void refreshData(ArrayList<BillDetails> list) {
            this.list = list;
            this.notifyDataSetChanged();
        }

        public void loadMoreData(ArrayList<BillDetails> list) {
            this.list.addAll(list);
            this.notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. A new row is inflated once and its three text views cached in a
            // ViewHolder tag; reused rows read that holder back.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = lf.inflate(R.layout.list_bill_details_item,null);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.money = (TextView) convertView.findViewById(R.id.money);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            BillDetails billDetails = list.get(position);
            holder.title.setText(billDetails.model);
            holder.time.setText(billDetails.createTime);
            holder.money.setText(billDetails.money);
            // Amounts containing a minus sign use the primary text color and all others use red,
            // so "-12.50" shows in the primary color and "12.50" in red.
            if(billDetails.money != null && billDetails.money.indexOf("-")>=0){
                holder.money.setTextColor(getResources().getColor(R.color.primary_text_color));
            }else {
                holder.money.setTextColor(getResources().getColor(R.color.red));
            }

            return convertView;
        }

        class ViewHolder {
            TextView title,time,money;
        }

    }
}
