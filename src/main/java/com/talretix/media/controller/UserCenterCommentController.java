/*
 * Loads one page of the user's comments and passes the UserCenterComment reply to a UI listener.
 * pageIndex comes from the constructor and pageSize starts at 10. Both are public, so a caller can
 * change them before userCenterComment starts the asynchronous request. Success passes the
 * ApiResponse and failure the error's string form.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.UserCenterComment;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserCenterCommentController extends BaseHttpController<UserCenterComment> {
	public int pageSize = 10;
	public int pageIndex;
	/**
	 * This field hides the inherited one, and the constructor calls the no-argument super(), so
	 * the callbacks read this field.
	 */
	public UiDisplayListener<UserCenterComment> uiDisplayListener;
	
	
	public UserCenterCommentController( int pageIndex, UiDisplayListener<UserCenterComment> uiDisplayListener) {
		super();
		this.pageIndex = pageIndex;
		this.uiDisplayListener = uiDisplayListener;
	}

	public void userCenterComment(){
		getNetData();
	}

	@Override
	protected void getNetData() {
		// The values are read when the request is sent: if pageIndex is set to 2 on an existing
		// controller, the next call asks for index 2 with size 10.
		AppApplication.getAppPersonService().getUserCenterComment(userId,pageIndex,pageSize, new Callback<ApiResponse<UserCenterComment>>() {

			@Override
			public void success(ApiResponse<UserCenterComment> t, Response response) {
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
