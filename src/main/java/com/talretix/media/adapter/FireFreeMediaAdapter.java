/*
 * Supplies a list view with one row per FireFreeMediaItem, showing a bold title, the author,
 * images and two counters. getView recycles rows through the ViewHolder stored as the view tag. It
 * then picks an image layout by how many paths the item has: a strip of inflated image views for
 * two or more, a single image for one, and neither for none. Clicks on strip images go to the
 * superclass's callback listener along with the row view.
 */
package com.talretix.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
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
import com.talretix.media.bean.FireFreeMediaItem;

import java.util.List;
import java.util.Map;

public class FireFreeMediaAdapter extends MeetBaseAdapter {

	private Context context;
	private Map<Integer, Boolean> isFrist;
	private List<FireFreeMediaItem> myList;
	private int mScreenWidth = 0;
	private int mItemWidth = 0;

	private Activity activity;

	public FireFreeMediaAdapter(List<FireFreeMediaItem> datas, Context context) {
		super(datas, context);

		this.context = context;
		myList = datas;
		// This cast requires context to be an Activity. Passing any other Context makes
		// construction throw ClassCastException.
		activity = (Activity) context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

		final FireFreeMediaItem fireFreeMediaItem = (FireFreeMediaItem) getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			
			convertView = LayoutInflater.from(context).inflate(R.layout.item_firefreemedia_view, viewGroup, false);
			
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			
			viewHolder = (ViewHolder) convertView.getTag();
		}

		/**
		 * 影片的标题
		 */
		viewHolder.videoTitleName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		viewHolder.videoTitleName.setText(fireFreeMediaItem.title);
		viewHolder.tvAuthor.setText(fireFreeMediaItem.name);

		// More than one path uses the strip. For example, three paths inflate three image_view
		// layouts here on every bind.
		if (null != fireFreeMediaItem.imgPaths
				&& fireFreeMediaItem.imgPaths.size() > 1) {

			viewHolder.linearOneBgView.setVisibility(View.GONE);
			viewHolder.linearMoreBgView.setVisibility(View.VISIBLE);

			// A recycled row still holds the strip images of its earlier item, so those are
			// removed before this item's images are added.
			viewHolder.mRadioGroupContent.removeAllViews();

			for (int i = 0; i < fireFreeMediaItem.imgPaths.size(); i++) {

				View imgview = LayoutInflater.from(context).inflate(
						R.layout.image_view, viewGroup, false);
				final ImageView imageView = (ImageView) imgview
						.findViewById(R.id.img_item_more_imgview);

				imageLoader.displayImage(fireFreeMediaItem.imgPaths.get(i),
						imageView, options);

				// The item itself, not its index, is stored under the R.id.position tag key, so a
				// click handler can read it back from the image view.
				imageView.setTag(R.id.position, fireFreeMediaItem);
				// The anonymous listener can only capture effectively final locals, so the row
				// view is first copied into a final variable.
				final View finalConvertView = convertView;
				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// With no registered listener a click does nothing. With one, the listener
						// receives the clicked image and its whole row.
						if (mUiCallBackListener != null) {

							mUiCallBackListener.onCallBackOnClick(v,
									finalConvertView);
						}
					}
				});

				viewHolder.mRadioGroupContent.addView(imgview);
			}

		} else if (null != fireFreeMediaItem.imgPaths
				&& fireFreeMediaItem.imgPaths.size() > 0) {

			viewHolder.linearOneBgView.setVisibility(View.VISIBLE);
			viewHolder.linearMoreBgView.setVisibility(View.GONE);

			imageLoader.displayImage(fireFreeMediaItem.imgPaths.get(0),
					viewHolder.imgNewsContent, options);
		} else {

			viewHolder.linearOneBgView.setVisibility(View.GONE);
			viewHolder.linearMoreBgView.setVisibility(View.GONE);
			// With no paths both containers are hidden and their contents cleared, so nothing from
			// a recycled row stays visible.
			viewHolder.mRadioGroupContent.removeAllViews();
			viewHolder.imgNewsContent.setImageDrawable(null);
		}

		/**
		 * 评论的条数
		 */
		viewHolder.txtCommentNumber.setText(fireFreeMediaItem.commentNum + "");

		/**
		 * 评论赞的条数
		 */
		viewHolder.txtNumber.setText(fireFreeMediaItem.hits + "");

		return convertView;
	}

	/**
	 * @ClassName: ViewHolder
	 * @Description: 优化listView
	 */
	static class ViewHolder {
		@InjectView(R.id.video_title_name)
		TextView videoTitleName;// 影片的名字
		@InjectView(R.id.video_present)
		TextView videoPresent;// 影片的简介内容
		@InjectView(R.id.img_news_content)
		ImageView imgNewsContent;// 加载的图片
		@InjectView(R.id.txt_update_time)
		TextView txtUpdateTime;// 更新时间
		@InjectView(R.id.video_content)
		CardView video_content;
		@InjectView(R.id.tv_author)
		TextView tvAuthor;//作者
		@InjectView(R.id.txt_comment_number)
		TextView txtCommentNumber;// 评论的条数
		@InjectView(R.id.txt_number)
		TextView txtNumber;// 好赞数据
		@InjectView(R.id.linear_one_bg_view)
		LinearLayout linearOneBgView;
		@InjectView(R.id.linear_more_bg_view)
		LinearLayout linearMoreBgView;
		@InjectView(R.id.ll_more_columns)
		LinearLayout llMoreColumns;
		@InjectView(R.id.button_more_columns)
		ImageView buttonMoreColumns;
		@InjectView(R.id.mRadioGroup_content)
		LinearLayout mRadioGroupContent;
		@InjectView(R.id.mColumnHorizontalScrollView)
		HorizontalScrollView mColumnHorizontalScrollView;
		@InjectView(R.id.shade_left)
		ImageView shadeLeft;// 左阴影部分
		@InjectView(R.id.shade_right)
		ImageView shadeRight;// 右阴影部分
		@InjectView(R.id.rl_column)
		RelativeLayout rlColumn;
		@InjectView(R.id.ll_normal)
		LinearLayout llNormal;
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
