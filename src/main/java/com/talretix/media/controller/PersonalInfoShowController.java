/*
 * Fetches the profile for the inherited userId and passes the UserInfo reply to a UI listener.
 * getAppUserInfo starts the asynchronous request. The callback passes the ApiResponse on success,
 * or the error's string form on failure, and does nothing if no listener is set.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.UserInfo;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PersonalInfoShowController extends BaseHttpController<UserInfo> {

	/**
	 * This field hides the base class field of the same name, and the constructor calls the
	 * no-argument super constructor, so the callbacks below read this field.
	 */
	public UiDisplayListener<UserInfo> uiDisplayListener;
	
	public PersonalInfoShowController(UiDisplayListener<UserInfo> uiDisplayListener) {
		this.uiDisplayListener = uiDisplayListener;
	}

	public void getAppUserInfo(){
		getNetData();
	}

	@Override
	protected void getNetData() {
		AppApplication.getAppPersonService().getAppUserInfo(userId,new HttpBaseCallBack<UserInfo>() {

			@Override
			public void success(ApiResponse<UserInfo> t, Response response) {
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
