/*
 * Fills the rows of a swipe list with a user's comments and passes row deletions back to the
 * caller. getView inflates or recycles a row and plays an entry animation once per position. It
 * writes the item's date, bizRname and comment text beside a header image and name. The
 * constructor reads that image and name once from shared preferences, so every row shows the same
 * two. A tap on a row's delete button hands its item to the registered listener. Once the deletion
 * has gone through, the caller passes the same item to deleteSuccess, which drops it and redraws
 * the list.
 */
package com.talretix.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.R;
import com.talretix.media.bean.UserCommentItem;
import com.talretix.media.utils.ImageOptions;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.CircularImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCommentAdapter extends MeetBaseAdapter {
	private Context context;
	private Activity activity;
	private int mScreenWidth = 0;
	private int mItemWidth = 0;
	private Animation animation;
	/**
	 * Maps each row position to whether its entry animation is still pending. A missing key counts
	 * as pending, so each position animates only on its first bind. Positions are not re-keyed
	 * when deleteSuccess shifts the items.
	 */
	private Map<Integer, Boolean> isFrist;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	private CommentCallBackListener listener;

	public UserCommentAdapter(List<UserCommentItem> datas, Context context) {
		super(datas, context);
		this.context = context;
		// The cast requires the given Context to be an Activity; any other Context throws
		// ClassCastException here.
		this.activity = (Activity) context;
		mScreenWidth = Utily.getWindowsWidth(activity);
		mItemWidth = mScreenWidth / 3;
		animation = AnimationUtils.loadAnimation(context, R.anim.list_item_);
		isFrist = new HashMap<Integer, Boolean>();
		options = ImageOptions.getListOptions();
		headerUrl = SharedPreferencesHelper.getInstance().getSPUserInfoValue(3);
		nickName = SharedPreferencesHelper.getInstance().getSPUserInfoValue(2);
	}

	public void deleteSuccess(UserCommentItem userMessageItem) {
		returnDatas().remove(userMessageItem);
		this.notifyDataSetChanged();
	}

	private String headerUrl;
	private String nickName;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final UserCommentItem userCommentItem = (UserCommentItem) getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_swipelistview, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (isFrist.get(position) == null || isFrist.get(position)) {
			convertView.startAnimation(animation);
			isFrist.put(position, false);
		}
		// A fresh listener is attached on every bind so that a recycled row deletes the item it
		// now shows, not the one it was first inflated for. setCommentCallBackListener must have
		// been called before any tap.
		holder.btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.deletePostion(userCommentItem);
			}
		});
		holder.tvTime.setText(userCommentItem.dateStr);
		holder.tvTitle.setText(userCommentItem.bizRname);
		holder.tvContent.setText(userCommentItem.commentTxt);
		ImageLoader.getInstance().displayImage(headerUrl, holder.ivHeader);
		holder.tvName.setText(nickName);
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.tv_time)
		TextView tvTime;
		@InjectView(R.id.tv_title)
		TextView tvTitle;
		@InjectView(R.id.tv_content)
		TextView tvContent;
		@InjectView(R.id.btn_delete)
		Button btnDelete;
		@InjectView(R.id.tv_name)
		TextView tvName;
		@InjectView(R.id.iv_header)
		CircularImage ivHeader;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	public interface CommentCallBackListener {
		void deletePostion(UserCommentItem userCommentItem);
	}

	public void setCommentCallBackListener(CommentCallBackListener listener) {
		this.listener = listener;
	}

}
