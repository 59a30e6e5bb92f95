/*
 * Posts a comment text on one business item (bizType, bizRid) for the inherited userId, then
 * reports the string reply to a UI listener. sendcomment starts the asynchronous request. Success
 * passes the ApiResponse and failure the error's string form, each only if a listener is set.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SendCommentController extends BaseHttpController<String> {

	private int bizType;
	private String bizRid;
	private String commentText;
	
	
	public SendCommentController(int bizType, String bizRid, String commentText,UiDisplayListener<String> uiDisplayListener) {
		super(uiDisplayListener);
		this.bizType = bizType;
		this.bizRid = bizRid;
		this.commentText = commentText;
	}

	public void sendcomment(){
		getNetData();
	}

	@Override
	protected void getNetData() {
		// commentText is sent as stored, and nothing here checks it for empty or length.
		AppApplication.getAppApiService().sendComment(userId,bizType, bizRid,commentText,new Callback<ApiResponse<String>>() {

			@Override
			public void success(ApiResponse<String> t, Response response) {
				if(uiDisplayListener != null){
					uiDisplayListener.onSuccessDisplay(t);
				}
			}

			@Override
			public void failure(RetrofitError error) {
				if(uiDisplayListener != null){
					uiDisplayListener.onFailDisplay(error.toString());
				}
			}
		});
	}

}
