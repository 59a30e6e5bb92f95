/*
 * Shows a paged list of film comments, with an optional banner carousel header, pull-to-refresh
 * and pull-up load-more. Each time the fragment becomes visible, a message to the handler runs
 * initview. initview uses cached JSON under KEY when present, and otherwise fetches page 1.
 * initData drives FireCommentController: isMore false replaces the list and rewrites the cache,
 * and isMore true appends the page at pageIndex. pageIndex, isLastData, bannerList and bannerView
 * are the state these calls share. EventBus is registered in onCreateView and unregistered in
 * onDestroyView, and its events update the comment count of the last tapped row.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.talretix.media.AppApplication;
import com.talretix.media.R;
import com.talretix.media.activity.DetailsWebActivity;
import com.talretix.media.activity.NewsDetailsActivity2;
import com.talretix.media.activity.WriteFilmCommentActivity;
import com.talretix.media.adapter.FireCommentAdapter;
import com.talretix.media.bean.Banner;
import com.talretix.media.bean.FileCommentItem;
import com.talretix.media.bean.FireComment;
import com.talretix.media.bean.FirstEventBus;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.FireCommentController;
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

/**
 * 用于显示见证评论界面
 */

public class FireCommentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,AdGallery.OnAdItemClickListener{

    String text;
    /**
     * Message code that makes the handler run initview on its looper thread.
     */
    public static final int SET_COMMENT_LIST=0;
    /**
     * ACache key under which the JSON of the last non-empty first page is stored.
     */
    private static final String KEY="FireCommentFragment";

    @InjectView(R.id.listview_news_)
    ListView listviewNews;
    @InjectView(R.id.swipe_refresh_view)
    RefreshLayout swipeRefreshView;
    @InjectView(R.id.img_create_comment)
    ImageView imgCreateComment;
    /**
     * Set when a load-more page returns fewer than 10 items, and cleared by any first-page
     * response. While it is set, pull-up only shows a toast.
     */
    private boolean isLastData=false;
    /**
     * 1-based page to request. Refresh resets it to 1, and load-more increments it before fetching
     * and decrements it again on failure, on a destroyed view or with no network.
     */
    private int pageIndex=1;
    private boolean isRefresh = false;
    private Activity activity;
    private View view;
    private FireCommentAdapter fireCommentAdapter;
    private View bannerView;
    /**
     * Row view from the last item tap, kept so onEventMainThread can update its comment count.
     */
    private View listItemView;
    /**
     * Adapter index of the last tapped item: the ListView position minus one while a banner header
     * is present.
     */
    private int positionNumber;
    /**
     * Extras map reused for NewsDetailsActivity2 launches and cleared before each use.
     */
    private HashMap<String, Integer> param;
    /**
     * Non-null only while a banner header is attached. addHeadBannerView checks it to decide
     * whether a header must be removed first.
     */
    private ArrayList<Banner> bannerList=null;

    int channel_id ;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The thread only pauses briefly and then posts to the handler, because initview touches
        // views and has to run on the handler's thread.
        if (isVisibleToUser){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        Thread.sleep(2);
                    }catch (InterruptedException e){
                        e.printStackTrace();
                    }
                    handler.obtainMessage(SET_COMMENT_LIST).sendToTarget();
                }
            }).start();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    /**
     * Created with no explicit looper, so it uses the looper of the thread that constructs the
     * fragment.
     */
    Handler handler= new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch(msg.what){
                case SET_COMMENT_LIST:
                    initview();
                    break;
            }
            super.handleMessage(msg);
        };
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_fire_comment_view, container, false);
        ButterKnife.inject(this, view);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.initSwipeRefreshLayout(swipeRefreshView);
        // The adapter may still be null here on first creation. The list then stays empty until
        // loadCache or initData builds the adapter.
        listviewNews.setAdapter(fireCommentAdapter);
        swipeRefreshView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more waits 2000 ms and then checks that the views are still bound, since
                // the fragment's view may have been destroyed meanwhile.
                swipeRefreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshView==null){
                            return;
                        }
                        if (isLastData){
                            Toast.makeText(getActivity(),"已经是最后一页了",Toast.LENGTH_SHORT).show();
                            swipeRefreshView.setLoading(false);
                        }
                        else{
                            // The page is advanced before fetching, and initData's failure paths
                            // step it back.
                            pageIndex++;
                            initData(true);
                        }
                    }
                },2000);
            }
        });

        EventBus.getDefault().register(this);//注册事件
        return view;
    }

    /**
     * Inflates the carousel layout, wraps the banners in an AdGalleryHelper whose gallery reports
     * taps to setItemClick, and adds the result as the list header. It records the list in
     * bannerList so later calls can find and remove that header.
     */
    private void addheadView(ArrayList<Banner> mListBanner){
        bannerList=mListBanner;
        bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.basefire_adcolumn, null, false);
        RelativeLayout adContainer = (RelativeLayout) bannerView.findViewById(R.id.ad_container);
        AdGalleryHelper adGalleryHelper = new AdGalleryHelper(getActivity(), mListBanner, 4000, true);
        adGalleryHelper.getAdGallery().setAdOnItemClickListener(this);
        adContainer.addView(adGalleryHelper.getLayout());
        listviewNews.addHeaderView(bannerView);
    }

    /**
     * The first non-empty banner list adds a header. Once a header exists, any later call removes
     * it and builds a new one from the given list, or leaves none when that list is empty.
     */
    private void addHeadBannerView(ArrayList<Banner> mListBanner){
        //判断当前的banner图有无
        if (bannerView==null&&mListBanner!=null&&mListBanner.size()>0){
            addheadView(mListBanner);
        }else if (bannerList!=null){
            // Removing the old header before adding a new one keeps at most one banner header on
            // the list.
            listviewNews.removeHeaderView(bannerView);
            bannerList=null;
            bannerView=null;
            if (mListBanner!=null&&mListBanner.size()>0){
                addheadView(mListBanner);
            }
        }
    }
    @OnClick(R.id.img_create_comment)
    public void OnClick(View v){
        Utily.go2Activity(getActivity(), WriteFilmCommentActivity.class, null);
    }

    @OnItemClick(R.id.listview_news_)
    public void onItemClick(View view, int position){
          listItemView=view;
            if (param==null){
                param= new HashMap<>();
            }else {
                param.clear();
            }
        // ListView positions count the banner header, so with a banner present, position 1 maps to
        // adapter item 0.
        if (bannerList!=null&&bannerList.size()>0){
            positionNumber=position-1;
        }else {
            positionNumber=position;
        }

        FileCommentItem fireComment = (FileCommentItem) fireCommentAdapter.getItem(positionNumber);
                    // The item's commentFilmId is sent as newsId, with from_flag 33.
                    param.put("newsId", fireComment.commentFilmId);
                    param.put("from_flag", 33);
                    Utily.go2Activity(getActivity(), NewsDetailsActivity2.class, param, null);

    }
    private void initview(){
        // A non-empty cached JSON string under KEY is shown before any network fetch.
        if (!TextUtils.isEmpty(ACache.get(getActivity()).getAsString(KEY))){
            Gson gson =new Gson();
            FireComment fireComment = gson.fromJson(ACache.get(getActivity()).getAsString(KEY), FireComment.class);
            Log.d("TAG-Cache",ACache.get(getActivity()).getAsString(KEY));
            loadCache(fireComment);
        }else {
            swipeRefreshView.initLoad();
            initData(false);
        }
    }
    private void loadCache(FireComment fireComment){
        // Only the first cache load builds the adapter and then fetches page 1. Once an adapter
        // exists, a cache load only rebuilds the banner header and leaves the list alone.
        if (fireCommentAdapter==null){
            addHeadBannerView(fireComment.banner);
            fireCommentAdapter = new FireCommentAdapter(fireComment.list, getActivity());
            listviewNews.setAdapter(fireCommentAdapter);
            swipeRefreshView.initLoad();
            initData(false);
        }else {
            addHeadBannerView(fireComment.banner);
        }
    }
    private void initData(final boolean isMore){
        //判断当前网络的状态
        boolean state = AppNetworkInfo.isNetworkAvailable(AppApplication.getContext());
        if (state){
            FireCommentController controller= new FireCommentController(pageIndex, new UiDisplayListener<FireComment>() {
                @Override
                public void onSuccessDisplay(ApiResponse<FireComment> data) {
                    // The response can arrive after the view is gone. A load-more still gives its
                    // page back so pageIndex stays in step.
                    if (swipeRefreshView==null){
                        if (isMore){
                            pageIndex--;
                        }
                        return;
                    }
                    if (data.info!=null){
                        // A first-page response resets isLastData. A missing or empty list leaves
                        // the banner, adapter and cache untouched, but the refresh indicator still
                        // stops.
                        if (!isMore){
                            isLastData=false;
                            if (data.info.list!=null&&data.info.list.size()>0){
                                //添加头部的banner图
                                addHeadBannerView(data.info.banner);
                                if (fireCommentAdapter==null){
                                    fireCommentAdapter = new FireCommentAdapter(data.info.list,getActivity());
                                    listviewNews.setAdapter(fireCommentAdapter);
                                }else
                                    fireCommentAdapter.refreshData(data.info.list);
                                // Only non-empty first pages are cached, so the next cached
                                // initview starts from this JSON.
                                ACache.get(getActivity()).put(KEY,new Gson().toJson(data.info));
                                fireCommentAdapter.notifyDataSetChanged();
                            }
                                swipeRefreshView.setRefreshing(false);
                        }else {
                            // A page with fewer than 10 items counts as the last one. For example,
                            // 7 items sets isLastData, so the next pull-up only shows the toast.
                            if (data.info.list!=null&&data.info.list.size()<10){
                                isLastData=true;
                                fireCommentAdapter.loadMoreData(data.info.list);
                            }else{
                                isLastData=false;
                                fireCommentAdapter.loadMoreData(data.info.list);
                            }

                            swipeRefreshView.setLoading(false);
                        }

                    }
                }
                @Override
                public void onFailDisplay(String errorMsg) {
                    // A failed load-more gives its page back, so the next pull-up asks for it again.
                    if (isMore){
                        pageIndex--;
                    }
                    if (swipeRefreshView==null){
                        return;
                    }
                    swipeRefreshView.setRefreshing(false);
                    swipeRefreshView.setLoading(false);
                }
            });
            controller.getFireComment();
        }else {
            swipeRefreshView.setRefreshing(false);
            if (isMore){
                pageIndex--;
                swipeRefreshView.setLoading(false);
            }
            Toast.makeText(getActivity(),R.string.no_newwork,Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs on the main thread for each FirstEventBus post. It writes the event's Data into the
     * txt_comment_number TextView of the last tapped row, when that row has one.
     */
    public void onEventMainThread(FirstEventBus eventBus) {
        if (listItemView!=null){
            TextView textView= (TextView) listItemView.findViewById(R.id.txt_comment_number);
            if (textView!=null&&eventBus!=null)
                textView.setText(eventBus.Data.toString());
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the injected views to null, which is what the delayed runnables and
        // response callbacks check before touching them.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);//取消注册事件
    }



    @Override
    public void onRefresh() {
        // Refresh waits 2000 ms and then restarts from page 1, but only if the views are still
        // bound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshView==null){
                    return;
                }
                pageIndex = 1;
                initData(false);
            }
        }, 2000);
    }

    @Override
    public void setItemClick(int position) {
        if (param==null) {
            param = new HashMap<>();
        }else {
            param.clear();
        }
        String linkUrl = bannerList.get(position).linkUrl;
        if (!TextUtils.isEmpty(linkUrl)&&(linkUrl.contains("http://") || linkUrl.contains("https://"))){
            Intent intent= new Intent(getActivity(), DetailsWebActivity.class);
            intent.putExtra("linkUrl",linkUrl);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }else {
            param.put("newsId", bannerList.get(position).bannerId);
            param.put("from_flag", 33);
            Utily.go2Activity(getActivity(), NewsDetailsActivity2.class, param, null);
        }

    }

}
