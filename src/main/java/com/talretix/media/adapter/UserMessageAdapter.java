/*
 * Fills the rows of a swipe list with user messages, showing each item's send time, title and
 * content, and passes row deletions back to the caller. A row's delete button hands its item to
 * the registered listener. After the deletion succeeds, the caller passes the same item to
 * deleteSuccess, which removes it and redraws the list.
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
import com.talretix.media.bean.UserMessageItem;
import com.talretix.media.utils.ImageOptions;
import com.talretix.media.utils.Utily;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserMessageAdapter extends MeetBaseAdapter {
	private Context context;
	private List<UserMessageItem> myList;
	private Activity activity;
	private int mScreenWidth = 0;
	private int mItemWidth = 0;
	private Animation animation;
	private MessageCallBackListener listener;
	/**
	 * Maps each row position to whether its entry animation is still pending. An absent key counts
	 * as pending, so a position animates only on its first bind.
	 */
	private Map<Integer, Boolean> isFrist;

	public UserMessageAdapter(List<UserMessageItem> datas, Context context) {
		super(datas, context);
		this.context = context;
		this.myList = datas;
		// The given Context must be an Activity, or this cast throws ClassCastException.
		this.activity = (Activity) context;
		mScreenWidth = Utily.getWindowsWidth(activity);
		mItemWidth = mScreenWidth / 3;
		animation = AnimationUtils.loadAnimation(context, R.anim.list_item_);
		isFrist = new HashMap<Integer, Boolean>();
		options = ImageOptions.getListOptions();
	}

	public void deleteSuccess(UserMessageItem userMessageItem) {
		returnDatas().remove(userMessageItem);
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final UserMessageItem userMessageItem = (UserMessageItem) getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_message_swipelistview, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (isFrist.get(position) == null || isFrist.get(position)) {
			convertView.startAnimation(animation);
			isFrist.put(position, false);
		}
		// Rebinding the listener on every call makes a recycled row report the item it currently
		// shows. A listener must be set through setMessageCallBackListener before any tap.
		holder.btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.deletePostion(userMessageItem);
			}
		});
		holder.tvTime.setText(userMessageItem.sendTime);
		holder.tvTitle.setText(userMessageItem.title);
		holder.tvContent.setText(userMessageItem.content);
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

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	public interface MessageCallBackListener {
		void deletePostion(UserMessageItem userMessageItem);
	}

	public void setMessageCallBackListener(MessageCallBackListener listener) {
		this.listener = listener;
	}

}
