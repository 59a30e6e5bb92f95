/*
 * Feeds a RecyclerView whose first two rows are the banner and header views handed in, followed by
 * one gift_item row per label. The position decides the view type, and the type decides which view
 * a new GiftHolder wraps.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talretix.media.R;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftHolder> {

    private static final int ITEM_VIEW_TYPE_BANNER = 0;
    private static final int ITEM_VIEW_TYPE_HEADER = 1;
    private static final int ITEM_VIEW_TYPE_ITEM = 2;
    private Context mContext;
    private View bannerView;
    private View header;
    private List<String> labels;

    public GiftAdapter(View header, View view, List<String> labels, Context mContext) {
        this.header = header;
        this.bannerView = view;
        this.labels = labels;
        this.mContext = mContext;
    }


    /**
     * True only at position 1, because the header type constant equals the header's fixed
     * position; isBanner relies on the same match at 0.
     */
    public boolean isHeader(int position) {
        return position == ITEM_VIEW_TYPE_HEADER;
    }

    public boolean isBanner(int position) {
        return position == ITEM_VIEW_TYPE_BANNER;
    }

    @Override
    public GiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GiftHolder holder;
        if (viewType == ITEM_VIEW_TYPE_BANNER) {
            holder = new GiftHolder(bannerView);
        } else if (viewType == ITEM_VIEW_TYPE_HEADER) {
            holder = new GiftHolder(header);
        } else {
            // attachToRoot is false because RecyclerView adds the row to the parent itself. The
            // parent is still passed so the root's layout params are built for it.
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_item, parent, false);
            holder = new GiftHolder(root);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(GiftHolder holder, int position) {
        if (isBanner(position)) {
            // do nothing
            // 轮播图如果不需要数据绑定这里可以没有代码
        } else if (isHeader(position)) {

        } else {

        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return ITEM_VIEW_TYPE_BANNER;
        if (position == 1) return ITEM_VIEW_TYPE_HEADER;
        return ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per label: 3 labels give 5 rows, with items at positions 2 to 4.
        // An empty list still gives the banner and header. labels must not be null.
        return labels.size()+2;
    }
}
