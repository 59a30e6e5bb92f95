/*
 * Shows FireNewsItem entries, one per row of item_news_view. It chooses between a single cover
 * image and a horizontal strip of images depending on how many paths the item holds. getView binds
 * a ButterKnife ViewHolder stored in the row tag and toggles the two image blocks. For the strip,
 * it rebuilds one child view per path on every bind, and each child reports clicks through
 * mUiCallBackListener together with the row view. The inflater, image loader, options, animation,
 * context and mItemWidth come from MeetBaseAdapter, and each position animates only on its first
 * display.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.FireNewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 资讯
 *
 */
public class FireNewsAdapter extends MeetBaseAdapter {

    /**
     * Holds the same list that is passed to the base adapter; getView reads items through getItem.
     */
    private ArrayList<FireNewsItem> myList;

    /**
     * Records rows that have already been animated; a stored false means the animation is done.
     */
    private Map<Integer, Boolean> isFrist;

    public FireNewsAdapter(ArrayList<FireNewsItem> datas, Context c) {
        super(datas, c);
        myList = datas;
        isFrist = new HashMap<Integer, Boolean>();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        FireNewsItem fireNewsItem = (FireNewsItem) getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_news_view, viewGroup,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A missing entry or true plays the animation once and then stores false for that
        // position.
        if (isFrist.get(position) == null || isFrist.get(position) != false) {
            convertView.startAnimation(animation);
            isFrist.put(position, false);
        }

        viewHolder.videoTitleName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewHolder.videoTitleName.setText(fireNewsItem.title);

        // More than one path selects the strip: 3 paths give three image views, while a single
        // path, an empty list or a null list falls to the single-image branch.
        if (fireNewsItem.imgPaths != null && fireNewsItem.imgPaths.size() > 1) {
            viewHolder.linearOneBgView.setVisibility(View.GONE);
            viewHolder.linearMoreBgView.setVisibility(View.VISIBLE);
            //清空所有的图片
            viewHolder.mRadioGroupContent.removeAllViews();
            for (int i = 0; i < fireNewsItem.imgPaths.size(); i++) {
                // Every strip image gets the fixed mItemWidth and wraps its height, with 1-pixel
                // margins on each side.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 1;
                params.rightMargin = 1;

                // Each image is inflated from image_view and found by img_item_more_imgview. An
                // empty path leaves that image view without starting a load.
                View imgview = LayoutInflater.from(context).inflate(R.layout.image_view, viewGroup, false);
                ImageView imageView = (ImageView) imgview.findViewById(R.id.img_item_more_imgview);
                if (!TextUtils.isEmpty(fireNewsItem.imgPaths.get(i))) {
                    imageLoader.displayImage(fireNewsItem.imgPaths.get(i), imageView, options);
                }
                // Adding at index i keeps the children in the same order as imgPaths.
                viewHolder.mRadioGroupContent.addView(imgview, i, params);
                // The tag under R.id.position holds the whole news item, so a click handler can
                // get the item back from the clicked view.
                imageView.setTag(R.id.position, fireNewsItem);
                // The listener needs a final copy of convertView to pass the row along with the
                // clicked image. mUiCallBackListener is read on each click, so a listener set
                // later still receives the call.
                final View finalConvertView = convertView;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mUiCallBackListener != null) {
                            mUiCallBackListener.onCallBackOnClick(v, finalConvertView);
                        }
                    }
                });
            }
        } else {
            // The single-image path hides the strip, which a recycled row may still show.
            viewHolder.linearOneBgView.setVisibility(View.VISIBLE);
            viewHolder.linearMoreBgView.setVisibility(View.GONE);
            // The first path is loaded only when the list is non-null, non-empty and that path is
            // not empty. Otherwise the drawable is cleared so a recycled row shows no previous
            // cover.
            if (fireNewsItem.imgPaths != null && fireNewsItem.imgPaths.size() > 0 && !TextUtils.isEmpty(fireNewsItem.imgPaths.get(0))) {
                imageLoader.displayImage(fireNewsItem.imgPaths.get(0), viewHolder.imgNewsContent, options);
            } else {
                viewHolder.imgNewsContent.setImageDrawable(null);
            }
        }

        // The date string is set as it is, while the comment count and hits are prefixed with ""
        // so that setText receives text.
        viewHolder.txtUpdateTime.setText(fireNewsItem.dateStr);
        viewHolder.txtCommentNumber.setText("" + fireNewsItem.commentNum);
        viewHolder.txtNumber.setText("" + fireNewsItem.hits);



        return convertView;
    }


    /**
     * Holder for item_news_view. FireNewsAdapter$ViewHolder$$ViewInjector fills these fields when
     * the constructor calls ButterKnife.inject.
     */
    static class ViewHolder {
        @InjectView(R.id.ll_normal)
        LinearLayout llNormal;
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
        HorizontalScrollView mColumnHorizontalScrollView;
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

        @InjectView(R.id.txt_update_time)
        TextView txtUpdateTime;
        @InjectView(R.id.txt_comment_number)
        TextView txtCommentNumber;
        @InjectView(R.id.txt_number)
        TextView txtNumber;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
