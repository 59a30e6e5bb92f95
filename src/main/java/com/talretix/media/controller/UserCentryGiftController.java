/*
 * Loads one page of the user's gifts for a given code and passes the UserCentryGift reply to a UI
 * listener. code and pageIndex come from the constructor and pageSize starts at 10. All three are
 * public and read when the request is sent, so they can be changed before getUserCenterGift starts
 * the asynchronous call. Success passes the ApiResponse and failure the error text.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.UserCentryGift;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserCentryGiftController extends BaseHttpController<UserCentryGift> {
	
	public String code;
	public int pageIndex;
	public int pageSize = 10;
	/**
	 * This field hides the inherited one, and the constructor runs the implicit super(), so the
	 * callbacks read this field.
	 */
	public UiDisplayListener<UserCentryGift> uiDisplayListener;
	public UserCentryGiftController(String code,int pageIndex, UiDisplayListener<UserCentryGift> uiDisplayListener) {
		this.code = code;
		this.pageIndex = pageIndex;
		this.uiDisplayListener = uiDisplayListener;
	}
	
	public void getUserCenterGift(){
		getNetData();
	}

	@Override
	protected void getNetData() {
		// code comes before userId here, following the service method's parameter order; the page
		// arguments follow.
		AppApplication.getAppPersonService().getUserCenterGift(code,userId,pageIndex,pageSize, new HttpBaseCallBack<UserCentryGift>() {

			@Override
			public void success(ApiResponse<UserCentryGift> t, Response response) {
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
