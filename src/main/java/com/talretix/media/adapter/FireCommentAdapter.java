/*
 * Supplies a list view with one row per FileCommentItem, filling in the title, avatar, author,
 * time, text, up to three images, the film name and two counters. getView reuses a row's
 * ViewHolder through the view tag and plays the entry animation for a position only the first time
 * it is shown. It then writes every field, so a recycled row never keeps values from the item it
 * showed before. The inflater, image loader, display options and animation come from the
 * MeetBaseAdapter superclass.
 */
package com.talretix.media.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.FileCommentItem;
import com.talretix.media.view.CircularImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FireCommentAdapter extends MeetBaseAdapter{

	private ArrayList<FileCommentItem> commentList;
	/**
	 * Maps a list position to whether its entry animation is still due. An absent key counts as
	 * due, and false means the animation has already run.
	 */
	private Map<Integer, Boolean> isFrist;

	public FireCommentAdapter(ArrayList<FileCommentItem> datas, Context context) {
		super(datas, context);

		commentList = datas;
		isFrist = new HashMap<Integer, Boolean>();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {

		final FileCommentItem fileCommentItem = (FileCommentItem) getItem(position);
		ViewHolder viewHolder;
		// A null convertView means there is no row to recycle, so a new one is inflated and its
		// holder is stored as the tag. Otherwise the holder saved earlier is read back from the
		// tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_fire_comment,
					viewGroup, false);

			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {

			viewHolder = (ViewHolder) convertView.getTag();
		}

		/**
		 * 进入页面时的动画
		 */
		if (isFrist.get(position) == null || isFrist.get(position)) {
			convertView.startAnimation(animation);
			isFrist.put(position, false);
		}

		/**
		 * 资料名
		 */
		if (!TextUtils.isEmpty(fileCommentItem.title)) {
			viewHolder.fireCommentTitleName.setText(fileCommentItem.title);
            viewHolder.fireCommentTitleName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		} else {
			viewHolder.fireCommentTitleName.setText("");
		}

		/**
		 * 发评论人的头像
		 */
		if (!TextUtils.isEmpty(fileCommentItem.userImg)) {

			imageLoader.displayImage(fileCommentItem.userImg,
					viewHolder.commentPersonCi, options);
		} else {
			// Clearing the drawable keeps a recycled row from showing the avatar of the comment it
			// displayed before.
			viewHolder.commentPersonCi.setImageDrawable(null);
		}

		/**
		 * 发评人姓名
		 */
		if (!TextUtils.isEmpty(fileCommentItem.nickName)) {

			viewHolder.fireCommentNameTv.setText(fileCommentItem.nickName);
		} else {
			viewHolder.fireCommentNameTv.setText("");
		}

		/**
		 * 评论时间
		 */
		if (!TextUtils.isEmpty(fileCommentItem.dateStr)) {

			viewHolder.fireCommentTimeTv.setText(fileCommentItem.dateStr);
		} else {
			viewHolder.fireCommentTimeTv.setText("");
		}
		/**
		 * 评论内容
		 */
		if (!TextUtils.isEmpty(fileCommentItem.contentTxt)) {

			viewHolder.fireCommentContentTv.setText(fileCommentItem.contentTxt);
		} else {
			viewHolder.fireCommentContentTv.setText("");
		}

		/**
		 * 评论内容下面的图片
		 */
		if (fileCommentItem.imgUrl != null && fileCommentItem.imgUrl.size() > 0) {

			viewHolder.linearImgUrl.setVisibility(View.VISIBLE);

			if (fileCommentItem.imgUrl.size() == 1) {

				imageLoader.displayImage(fileCommentItem.imgUrl.get(0),
						viewHolder.imgCommentOne, options);
				viewHolder.imgCommentTwo.setImageDrawable(null);
				viewHolder.imgCommentThree.setImageDrawable(null);
			} else if (fileCommentItem.imgUrl.size() == 2) {

				imageLoader.displayImage(fileCommentItem.imgUrl.get(0),
						viewHolder.imgCommentOne, options);
				imageLoader.displayImage(fileCommentItem.imgUrl.get(1),
						viewHolder.imgCommentTwo, options);
				viewHolder.imgCommentThree.setImageDrawable(null);
			} else {

				imageLoader.displayImage(fileCommentItem.imgUrl.get(0),
						viewHolder.imgCommentOne, options);
				imageLoader.displayImage(fileCommentItem.imgUrl.get(1),
						viewHolder.imgCommentTwo, options);
				imageLoader.displayImage(fileCommentItem.imgUrl.get(2),
						viewHolder.imgCommentThree, options);
			}
		} else {

			// With no images the whole container is hidden, so its three image views are left
			// untouched.
			viewHolder.linearImgUrl.setVisibility(View.GONE);
		}
		/**
		 * 影片的名字
		 */
		if (!TextUtils.isEmpty(fileCommentItem.filmName)) {

			viewHolder.txtUpdateTime.setText(fileCommentItem.filmName);

		} else {
			viewHolder.txtUpdateTime.setText("");
		}

		/**
		 * 评论的条数
		 */
		viewHolder.txtCommentNumber.setText(fileCommentItem.commentNum + "");

		/**
		 * 评论赞的条数
		 */
		viewHolder.txtNumber.setText(fileCommentItem.hitsGoodNum + "");

		return convertView;
	}

	/**
	 * @ClassName: ViewHolder
	 * @Description: 优化listView
	 */
	static class ViewHolder {
		@InjectView(R.id.fire_comment_title_name)
		TextView fireCommentTitleName;// 资料名字
		@InjectView(R.id.comment_person_ci)
		CircularImage commentPersonCi;// 头像
		@InjectView(R.id.fire_comment_name_tv)
		TextView fireCommentNameTv;// 用户名字
		@InjectView(R.id.fire_comment_time_tv)
		TextView fireCommentTimeTv;// 评论时间
		@InjectView(R.id.comment_ll)
		LinearLayout commentLl;
		@InjectView(R.id.fire_comment_content_tv)
		TextView fireCommentContentTv;// 评论内容
		@InjectView(R.id.img_comment_one)
		ImageView imgCommentOne;// 评论内容下面图片1
		@InjectView(R.id.img_comment_two)
		ImageView imgCommentTwo;// 评论内容下面图片2
		@InjectView(R.id.img_comment_three)
		ImageView imgCommentThree;// 评论内容下面图片3
		@InjectView(R.id.linear_img_url)
		RelativeLayout linearImgUrl;// 评论内容下面图片根布局
		@InjectView(R.id.txt_update_time)
		TextView txtUpdateTime;// 影片的名字
		@InjectView(R.id.txt_comment_number)
		TextView txtCommentNumber;// 评论的条数
		@InjectView(R.id.txt_number)
		TextView txtNumber;// 好赞数据
		@InjectView(R.id.ll_comment)
		LinearLayout llComment;

		/**
		 * Fills the annotated fields by looking up their ids inside the inflated row view. A
		 * missing id or a wrong view type makes this constructor fail.
		 */
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
