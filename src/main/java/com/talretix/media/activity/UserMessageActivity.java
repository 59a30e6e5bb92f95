/*
 * Shows one swipe-to-delete list that holds either the user's messages or the user's comments,
 * chosen once in onCreate from the intent's "class" extra (1 means messages). Both modes follow
 * the same path: a controller requests the page in pageIndex, and its UiDisplayListener callback
 * appends the items to the adapter and decides from the page size whether more pages exist.
 * Pull-to-refresh and the footer tap drive the next request. Deleting a row calls the matching
 * delete controller and removes the item locally only when the response flag is "success". All
 * these callbacks share pageIndex, isRefresh, isLastData and the single progress dialog field.
 */
package com.talretix.media.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.adapter.UserCommentAdapter;
import com.talretix.media.adapter.UserMessageAdapter;
import com.talretix.media.bean.CommentDeleteMsg;
import com.talretix.media.bean.UserCenterComment;
import com.talretix.media.bean.UserCommentItem;
import com.talretix.media.bean.UserMessage;
import com.talretix.media.bean.UserMessageItem;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.DeleteUserCommentController;
import com.talretix.media.controller.DeleteUserMessageController;
import com.talretix.media.controller.UserCenterCommentController;
import com.talretix.media.controller.UserMessageController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.view.CustomProgressDialog;
import com.talretix.media.view.RefreshLayout;
import com.talretix.media.view.swiptlistview.SwipeListView;

import java.util.ArrayList;

public class UserMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
	private CustomProgressDialog dialog;
	@InjectView(R.id.swiperefreshlayout)RefreshLayout swiperefreshlayout;
	@InjectView(R.id.swipelistview)SwipeListView swipelistview;
	@InjectView(R.id.tv_no_hint)TextView tvNoHint;
	private UserMessageAdapter userMessageAdapter;
	private UserCommentAdapter userCommentAdapter;
	private ArrayList<UserMessageItem> messageList;
	private ArrayList<UserCommentItem> commentList;
	/**
	 * Starts at 1 and onRefresh resets it to 1; the footer tap raises it before a request, and a
	 * failed request above page 1 lowers it again.
	 */
	private int pageIndex = 1;//要传的页码
	/**
	 * True after a pull-to-refresh, false after a footer tap; when a load fails it chooses whether
	 * to stop the refresh spinner or the loading state.
	 */
	private boolean isRefresh = true;
	/**
	 * Set from the size of the page last received; while true, a footer tap shows a toast instead
	 * of requesting another page.
	 */
	private boolean isLastData;
	/**
	 * 1 selects the message list and any other value the comment list; onRefresh and the footer
	 * tap check it again.
	 */
	private int from;

	@Override
	protected void onClickLeftBtn() {
		if(dialog != null){
			dialog.dismiss();
		}
		this.finish();
		finishActivity(this);
	}

	@Override
	protected void onClickRigthBtn() {
		
	}

	@Override
	protected void goMorecommentActivity() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_message);
		ButterKnife.inject(this);
		showLeftImg();
		// getExtras() must not be null, so the launching intent has to carry extras; a missing
		// "class" key reads as 0 and selects the comment list.
		from = getIntent().getExtras().getInt("class");
		initListener();
		initData();
	}
	/**
	 * Only the chosen mode creates its list, adapter and delete listener, so the other mode's list
	 * and adapter stay null for the life of the activity.
	 */
	private void initData() {
		if(from == 1){
			setMidTxt(getResources().getString(R.string.text_user_message));
			doMessageAction();
		}else{
			setMidTxt(getResources().getString(R.string.text_user_comment));
			doCommentAction();
		}
	}
	private void doMessageAction() {
		messageList = new ArrayList<UserMessageItem>();
		userMessageAdapter = new UserMessageAdapter(messageList, this);
		swipelistview.setAdapter(userMessageAdapter);
		initMessageItemListener();
		swiperefreshlayout.initLoad();
		loaderMessage(false);
	}
	/**
	 * 消息条目对应的点击事件
	 */
	private void initMessageItemListener(){
		if(userMessageAdapter != null){
			userMessageAdapter.setMessageCallBackListener(new UserMessageAdapter.MessageCallBackListener() {
				@Override
				public void deletePostion(UserMessageItem item) {
					deleteMessage(item);
					// The dialog goes into the shared field so whichever callback ends the request
					// can dismiss it.
					dialog = CustomProgressDialog.show(UserMessageActivity.this, "", false, null);
				}
			});
		}
	}
	/**
	 * 删除消息
	 * @param item
	 */
	private void deleteMessage(final UserMessageItem item){
		DeleteUserMessageController controller = new DeleteUserMessageController(item.smsId, new UiDisplayListener<String>() {
			@Override
			public void onSuccessDisplay(ApiResponse<String> data) {
				if(data != null){
					// Only a "success" flag removes the row; any other flag ends in the same
					// failure toast as a null response.
					if(data.flag.equals("success")){
						// The contains check skips removal when the item is gone from the list,
						// for example after a refresh cleared the list while the delete was in
						// flight.
						if(messageList.size() > 0 && messageList.contains(item)){
							messageList.remove(item);
							userMessageAdapter.notifyDataSetChanged();
						}
						if(dialog != null){
							dialog.dismiss();
						}
					}else{
						Toast.makeText(UserMessageActivity.this, getResources().getString(R.string.text_delete_failed), Toast.LENGTH_SHORT).show();
						if(dialog != null){
							dialog.dismiss();
						}
					}
				}else{
					Toast.makeText(UserMessageActivity.this, getResources().getString(R.string.text_delete_failed), Toast.LENGTH_SHORT).show();
					if(dialog != null){
						dialog.dismiss();
					}
				}
				// Runs for every response, so the swiped-open row closes whether or not the delete
				// succeeded.
				swipelistview.closeOpenedItems();
			}
			@Override
			public void onFailDisplay(String errorMsg) {
				if(dialog != null){
					dialog.dismiss();
				}
				swipelistview.closeOpenedItems();
				Toast.makeText(UserMessageActivity.this, getResources().getString(R.string.text_delete_failed), Toast.LENGTH_SHORT).show();
				swiperefreshlayout.setRefreshing(false);
			}
		});
		controller.deleteUserMessage();
	}
	
	private void doCommentAction(){
		commentList = new ArrayList<UserCommentItem>();
		userCommentAdapter = new UserCommentAdapter(commentList, UserMessageActivity.this);
		swipelistview.setAdapter(userCommentAdapter);
		swiperefreshlayout.initSwipeRefreshLayout(swiperefreshlayout);
		initCommentItemListener();
		loaderComment(false);
	}
	/**
	 * 评论条目的点击事件
	 */
	private void initCommentItemListener(){
		if(userCommentAdapter != null){
			userCommentAdapter.setCommentCallBackListener(new UserCommentAdapter.CommentCallBackListener() {
				@Override
				public void deletePostion(UserCommentItem item) {
					dialog = CustomProgressDialog.show(UserMessageActivity.this, "正在删除", true, null);
					deleteComment(item);
				}
			});
		}
	}
	/**
	 * 删除评论
	 * @param item 
	 */
	private void deleteComment(final UserCommentItem item) {
		DeleteUserCommentController controller = new DeleteUserCommentController(item.commentId,  new UiDisplayListener<CommentDeleteMsg>() {
			@Override
			public void onSuccessDisplay(ApiResponse<CommentDeleteMsg> data) {
				if(data != null){
					Log.e("TAG", data.toJson());
					if(data.flag.equals("success")){
						if(commentList.size() > 0 && commentList.contains(item)){
							commentList.remove(item);
							userCommentAdapter.notifyDataSetChanged();
						}
						if(dialog != null){
							dialog.dismiss();
						}
					}else{
						Toast.makeText(UserMessageActivity.this, getResources().getString(R.string.text_delete_failed), Toast.LENGTH_SHORT).show();
						if(dialog != null){
							dialog.dismiss();
						}
					}
				}else{
					Toast.makeText(UserMessageActivity.this, getResources().getString(R.string.text_delete_failed), Toast.LENGTH_SHORT).show();
					if(dialog != null){
						dialog.dismiss();
					}
				}
				swipelistview.closeOpenedItems();
			}
			@Override
			public void onFailDisplay(String errorMsg) {
				if(dialog != null){
					dialog.dismiss();
				}
				swipelistview.closeOpenedItems();
				Toast.makeText(UserMessageActivity.this, getResources().getString(R.string.text_delete_failed), Toast.LENGTH_SHORT).show();
			}
		});
		controller.deleteUserComment();
	}
	
	/**
	 * 根据页码加载个人消息
	 * @param isMore 是否为加载更多
	 */
	public void loaderMessage(boolean isMore){
		// pageIndex is passed by value when the controller is built, so any change to it has to
		// happen before this call.
		UserMessageController controller = new UserMessageController(pageIndex, new UiDisplayListener<UserMessage>() {
			@Override
			public void onSuccessDisplay(ApiResponse<UserMessage> data) {
				if (data.info != null) {
					// A first-page load resets isLastData and marks an empty page by setting the
					// footer text to the no-data message.
					if(!isMore){
						isLastData = false;
						if(data.info.list != null && data.info.list.size() == 0){
							swipelistview.setFooterDefaultText("没有数据");
						}
						if(data.info.list != null && data.info.list.size() > 0){
							userMessageAdapter.loadMoreData(data.info.list);
						}
						// A first page of 1 to 9 items marks the list complete; a page of exactly
						// 10 leaves more to load, and an empty page leaves isLastData false.
						if(data.info.list != null && data.info.list.size() < 10 && data.info.list.size() > 0){
							isLastData = true;
						}
						swiperefreshlayout.setRefreshing(false);
					}else{
						// On a footer load, any page shorter than 10, even an empty one, is the
						// last: a reply of 4 items sets isLastData, so the next tap only shows the
						// toast.
						if(data.info.list != null && data.info.list.size() < 10){
							isLastData = true;
							userMessageAdapter.loadMoreData(data.info.list);
						}else if(data.info.list != null){
							isLastData = false;
							userMessageAdapter.loadMoreData(data.info.list);
						}
					}
				}
				if(dialog != null){
					dialog.dismiss();
				}
				swiperefreshlayout.setRefreshing(false);
			}
			@Override
			public void onFailDisplay(String errorMsg) {
				// Undoes the footer tap's increment so the same page is asked for again: a failed
				// request for page 3 leaves pageIndex at 2, and the next tap requests page 3
				// again.
				if(pageIndex > 1){
					pageIndex = pageIndex-1;
				}
				// isRefresh records which action started this request, so only that action's
				// indicator is stopped.
				if(isRefresh){
					swiperefreshlayout.setRefreshing(false);
				}else{
					swiperefreshlayout.setLoading(false);
				}
				if(dialog != null){
					dialog.dismiss();
				}
			}
		});
		controller.getUserMessage();
	}
	
	/**
	 * 个人中心评论列表
	 */
	public void loaderComment(boolean isMore){
		UserCenterCommentController controller = new UserCenterCommentController(pageIndex, new UiDisplayListener<UserCenterComment>() {
			@Override
			public void onSuccessDisplay(ApiResponse<UserCenterComment> data) {
				Log.e("TAG", data.toJson());
				if (data.info != null) {
					if(!isMore){
						// Uses the same page-size rules as loaderMessage: a first page of 1 to 9
						// items, or a later page under 10, sets isLastData.
						isLastData = false;
						if(data.info.list != null && data.info.list.size() == 0){
							swipelistview.setFooterDefaultText("没有数据");
						}
						if(data.info.list != null && data.info.list.size() > 0){
							userCommentAdapter.loadMoreData(data.info.list);
						}
						if(data.info.list != null && data.info.list.size() < 10 && data.info.list.size() > 0){
							isLastData = true;
						}
						swiperefreshlayout.setRefreshing(false);
					}else{
						if(data.info.list != null && data.info.list.size() < 10){
							isLastData = true;
						}else if(data.info.list != null){
							isLastData = false;
						}
						userCommentAdapter.loadMoreData(data.info.list);
					}
					if(dialog != null){
						dialog.dismiss();
					}
				}
				// The refresh layout is reinitialized after every successful response, even one
				// whose info is null.
				swiperefreshlayout.initSwipeRefreshLayout(swiperefreshlayout);
			}
			@Override
			public void onFailDisplay(String errorMsg) {
				if(pageIndex > 1){
					pageIndex = pageIndex-1;
				}
				if(isRefresh){
					swiperefreshlayout.setRefreshing(false);
				}else{
					swiperefreshlayout.setLoading(false);
				}
				if(dialog != null){
					dialog.dismiss();
				}
			}
		});
		controller.userCenterComment();
	}
	
	/**
	 * 重写物理键的后退键监听事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a back press dismisses the dialog and finishes the activity;
		// repeats from a held key (repeat count above 0) skip straight to the base handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if(dialog != null){
				dialog.dismiss();
			}
			this.finish();
			finishActivity(this);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRefresh() {
		// Restarts from page 1 and empties the current list first, so the reloaded first page is
		// appended to an empty list instead of after the old rows.
		pageIndex = 1;
		isRefresh = true;
		if(from == 1){
			messageList.clear();
			loaderMessage(false);
		}else{
			commentList.clear();
			loaderComment(false);
		}
	}
	public void initListener(){
		swiperefreshlayout.setOnRefreshListener(this);
		swipelistview.setOnBottomStyle(true);
		swipelistview.setShowFooterProgressBar(true);
		swipelistview.onBottom();
		swipelistview.onBottomComplete();
		swipelistview.setFooterDefaultText("点击加载更多");
		swipelistview.setOnBottomListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The footer tap is recorded before either branch runs, so a failure after this
				// tap stops the loading state, not the refresh spinner.
				isRefresh = false;
				if(isLastData){
					Toast.makeText(UserMessageActivity.this, "已经是最后一页了", Toast.LENGTH_SHORT).show();
					swipelistview.setFooterDefaultText("加载完毕,无更多数据");
				}else{
					// The page number goes up before the request; the failure callbacks bring it
					// back down if the request fails.
					pageIndex = pageIndex+1;
					if(from == 1){
						loaderMessage(true);
					}else{
						loaderComment(true);
					}
				}
			}
		});
	}

}
