package com.talretix.media.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talretix.media.R;
import com.talretix.media.callback_listener.UiCallBackListener;
import com.talretix.media.utils.ImageOptions;

import java.util.List;

/**
 * Base of the list adapters. It keeps the list object the caller passed in, so a subclass or caller
 * holding that list sees the same rows: refreshData replaces its contents, loadMoreData appends.
 */
public abstract class MeetBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected ImageLoader imageLoader;
    protected DisplayImageOptions options;
    /**
     * Entry animation of a row.
     */
    protected Animation animation;
    /**
     * A third of the screen width, in px.
     */
    protected int mItemWidth;
    protected UiCallBackListener mUiCallBackListener;

    private List<T> datas;

    public MeetBaseAdapter(List<T> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        options = ImageOptions.getListOptions();
        animation = AnimationUtils.loadAnimation(context, R.anim.list_item_);
        mItemWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The live list: changes made to it show after notifyDataSetChanged.
     */
    public List<T> returnDatas() {
        return datas;
    }

    public void loadMoreData(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    public void refreshData(List<T> list) {
        if (list != datas) {
            datas.clear();
            if (list != null) {
                datas.addAll(list);
            }
        }
        this.notifyDataSetChanged();
    }

    public void setUiCallBackListener(UiCallBackListener listener) {
        this.mUiCallBackListener = listener;
    }
}
