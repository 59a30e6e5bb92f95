/*
 * Fetches the user-center data for the inherited userId and passes the UserCenter reply to a UI
 * listener. getUserInfo starts the asynchronous request. The callback passes the ApiResponse on
 * success, or the error's string form on failure, only when a listener is present.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.UserCenter;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserCenterController extends BaseHttpController<UserCenter> {
/**
 * This field hides the inherited field of the same name, and the constructor runs the implicit
 * no-argument super(), so the callbacks below read this one.
 */
public UiDisplayListener<UserCenter> uiDisplayListener;	
    public UserCenterController(UiDisplayListener<UserCenter> uiDisplayListener){
    	this.uiDisplayListener = uiDisplayListener;
    }
	
	public void getUserInfo(){
		getNetData();
	}

	@Override
	protected void getNetData() {
		AppApplication.getAppPersonService().userCenterData(userId,new HttpBaseCallBack<UserCenter>() {

			@Override
			public void success(ApiResponse<UserCenter> t, Response response) {
				if(uiDisplayListener!= null){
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
