/*
 * Holds the views of one gift list row for a RecyclerView adapter, as package-visible fields that
 * GiftHolder$$ViewInjector fills and resets by name. The constructor only passes the item view to
 * RecyclerView.ViewHolder, so the annotated fields stay null until that injector runs on the
 * holder. The file also nests a second GiftAdapter that picks rows by position: banner at 0,
 * header at 1, then one row per label.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.view.ColumnHorizontalScrollView;

import java.util.List;

/**
 * The fields are package-private rather than private because the injector class, in the same
 * package, assigns them directly.
 */
class GiftHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.video_title_name)
    TextView videoTitleName;
    @InjectView(R.id.video_present)
    TextView videoPresent;
    @InjectView(R.id.img_news_content)
    ImageView imgNewsContent;
    @InjectView(R.id.linear_one_bg_view)
    LinearLayout linearOneBgView;
    @InjectView(R.id.mRadioGroup_content)
    LinearLayout mRadioGroupContent;
    @InjectView(R.id.mColumnHorizontalScrollView)
    ColumnHorizontalScrollView mColumnHorizontalScrollView;
    @InjectView(R.id.shade_left)
    ImageView shadeLeft;
    @InjectView(R.id.shade_right)
    ImageView shadeRight;
    @InjectView(R.id.rl_column)
    RelativeLayout rlColumn;
    @InjectView(R.id.button_more_columns)
    ImageView buttonMoreColumns;
    @InjectView(R.id.ll_more_columns)
    LinearLayout llMoreColumns;
    @InjectView(R.id.linear_more_bg_view)
    LinearLayout linearMoreBgView;
    @InjectView(R.id.video_content)
    CardView videoContent;
    @InjectView(R.id.txt_comment_number)
    TextView txtCommentNumber;
    @InjectView(R.id.txt_number)
    TextView txtNumber;

    GiftHolder(View view) {

        super(view);
    }

    /**
     * This non-static inner class is a separate type from com.talretix.media.adapter.GiftAdapter, and
     * creating one needs an enclosing GiftHolder instance. Its logic matches the top-level
     * adapter.
     */
    public class GiftAdapter extends RecyclerView.Adapter<GiftHolder> {

        /**
         * These static fields are allowed inside an inner class because each is a compile-time
         * constant.
         */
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
         * isHeader and isBanner compare the position with the type constants, which equal the
         * fixed header and banner positions 1 and 0.
         */
        public boolean isHeader(int position) {
            return position == ITEM_VIEW_TYPE_HEADER;
        }

        public boolean isBanner(int position) {
            return position == ITEM_VIEW_TYPE_BANNER;
        }

        @Override
        public GiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Banner and header rows reuse the views given to the constructor. Only item rows are
            // inflated, with attachToRoot false since RecyclerView attaches them itself.
            GiftHolder holder;
            if (viewType == ITEM_VIEW_TYPE_BANNER) {
                holder = new GiftHolder(bannerView);
            } else if (viewType == ITEM_VIEW_TYPE_HEADER) {
                holder = new GiftHolder(header);
            } else {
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
            // One row per label plus the banner and header, so an empty list still shows two rows.
            return labels.size() + 2;
        }
    }



}
