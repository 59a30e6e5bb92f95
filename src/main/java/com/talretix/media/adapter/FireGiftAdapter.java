/*
 * Shows a list of FireGiftItem objects two per row. getCount folds the list into rows, and getView
 * maps row n to items 2n and 2n+1. getView then fills the left half of a double-image row and
 * shows or hides the right half depending on whether the second item exists. The inflater, image
 * loader, display options and row animation come from MeetBaseAdapter. Each row position plays its
 * entry animation only the first time this adapter shows it, which is tracked in a map keyed by
 * row.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.FireGiftItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FireGiftAdapter extends MeetBaseAdapter {

    /**
     * Holds the same list that is passed to the base adapter; getView reads its size directly to
     * bounds-check the pair indices.
     */
    private List<FireGiftItem> commentList;
    /**
     * Records which row positions have already been animated; a stored false means the animation
     * has already run for that row.
     */
    private Map<Integer, Boolean> isFrist;

    public FireGiftAdapter(List datas, Context c) {
        super(datas, c);
        commentList = datas;
        isFrist = new HashMap<Integer, Boolean>();
    }

    // 每行显示两个礼物
    @Override
    public int getCount() {
        // The row count is the item count halved and rounded up: 5 items give 5/2 + 5%2 = 3 rows,
        // and the last row holds only a left item. A null list gives 0 rows.
        return commentList == null ? 0 : (commentList.size() / 2 + commentList.size() % 2);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // getItemViewType returns 1 for every position, so each new row takes the else branch
            // and inflates gift_item_double_img with a ViewHolder.
            if (getItemViewType(position) == 0){
                convertView = inflater.inflate(R.layout.gift_item, viewGroup,false);
                ViewHolderItem viewHolderItem = new ViewHolderItem(convertView);
                convertView.setTag(viewHolderItem);
            } else{
                convertView = inflater.inflate(R.layout.gift_item_double_img, viewGroup,false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
        } else {
            // A recycled row reuses the holder stored in its tag instead of looking its views up
            // again.
            Object obj = convertView.getTag();
            if (obj instanceof ViewHolder) {
                viewHolder = (ViewHolder) obj;
            }else if(obj instanceof ViewHolderItem){
                ViewHolderItem holderItem = (ViewHolderItem)obj;
            }
        }

        FireGiftItem fileGiftItem = null;
        FireGiftItem rightItem = null;

        // Row 2 maps to items 4 and 5. Each index is checked against the list size, so the last
        // row of an odd-length list leaves rightItem null.
        int leftPos = position * 2;
        int rightPos = position * 2 +1;

        if (leftPos < commentList.size()){
            fileGiftItem = (FireGiftItem) getItem(leftPos); // 左侧图片
        }
        if (rightPos < commentList.size()){
            rightItem = (FireGiftItem) getItem(rightPos); //右侧图片
        }

        // Prefixing "" turns the price and count into text before they are passed to setText.
        if (fileGiftItem != null) {
            viewHolder.giftNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.giftNameTv.setText(fileGiftItem.name);
            viewHolder.giftPriceTv.setText(""+fileGiftItem.marketPrice);
            viewHolder.giftMoveNumTv.setText(""+fileGiftItem.giftNum);
            imageLoader.displayImage(fileGiftItem.imageUrl, viewHolder.giftPictureIv, options);
        }

        // Visibility is set in both branches because a recycled row may have shown a right item
        // before. INVISIBLE hides the right half and the divider but keeps their space in the
        // layout.
        if (rightItem != null) {
            viewHolder.dividerLine.setVisibility(View.VISIBLE);
            viewHolder.relativeRight.setVisibility(View.VISIBLE);
            viewHolder.giftRightNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.giftRightNameTv.setText(rightItem.name);
            viewHolder.giftRightPriceTv.setText(""+rightItem.marketPrice);
            viewHolder.giftRightMoveNumTv.setText(""+rightItem.giftNum);
            imageLoader.displayImage(rightItem.imageUrl, viewHolder.giftRightPictureIv, options);
        } else {
            viewHolder.dividerLine.setVisibility(View.INVISIBLE);
            viewHolder.relativeRight.setVisibility(View.INVISIBLE);
        }

        // A missing entry or a stored true plays the animation and records false, so scrolling
        // back to a row does not replay it. The null test runs first, so the stored Boolean is
        // unboxed only when present.
        if (isFrist.get(position) == null || isFrist.get(position) != false) {
            convertView.startAnimation(animation);
            isFrist.put(position, false);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is reported as type 1, which is the double-image layout.
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Declares two view types to the list's recycler, matching the 0 and 1 that getView
        // checks.
        return 2;
    }

    /**
     * Holder for the single-gift gift_item layout. Its fields are filled by
     * FireGiftAdapter$ViewHolderItem$$ViewInjector through ButterKnife.inject.
     */
    static class ViewHolderItem{
        @InjectView(R.id.fire_gift_picture_iv)
        ImageView giftPictureIv;
        @InjectView(R.id.fire_gift_name_tv)
        TextView giftNameTv;
        @InjectView(R.id.fire_gift_price_tv)
        TextView giftPriceTv;
        @InjectView(R.id.fire_gift_move_num_tv)
        TextView giftMoveNumTv;
        ViewHolderItem(View view) {
            ButterKnife.inject(this, view);
        }
    }




    /**
     * Holder for the two-gift gift_item_double_img layout. It has the left fields, the
     * right-prefixed fields, the divider, and the right container whose visibility getView
     * toggles.
     */
    static class ViewHolder {
        @InjectView(R.id.fire_gift_picture_iv)
        ImageView giftPictureIv;

        @InjectView(R.id.fire_gift_name_tv)
        TextView giftNameTv;

        @InjectView(R.id.fire_gift_price_tv)
        TextView giftPriceTv;

        @InjectView(R.id.fire_gift_move_num_tv)
        TextView giftMoveNumTv;

        @InjectView(R.id.fire_gift_right_picture_iv)
        ImageView giftRightPictureIv;

        @InjectView(R.id.fire_gift_right_name_tv)
        TextView giftRightNameTv;

        @InjectView(R.id.fire_gift_right_price_tv)
        TextView giftRightPriceTv;

        @InjectView(R.id.fire_gift_right_move_num_tv)
        TextView giftRightMoveNumTv;

        @InjectView(R.id.divider_line)
        View dividerLine;

        @InjectView(R.id.relative_right)
        RelativeLayout relativeRight;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
