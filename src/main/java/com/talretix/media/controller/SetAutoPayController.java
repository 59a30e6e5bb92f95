/*
 * Sends the user's auto-pay setting and passes the string reply to a UI listener. setIsAutoPay
 * starts the asynchronous request. Success passes the ApiResponse and failure the error's string
 * form, when a listener exists.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SetAutoPayController extends BaseHttpController<String> {
	/**
	 * Passed through as a String and read at send time, so changing it before setIsAutoPay changes
	 * what is sent.
	 */
	public String isAutoPay;
	/**
	 * This field hides the inherited field of the same name, and the constructor uses the
	 * no-argument super constructor, so the callbacks read this one.
	 */
	public UiDisplayListener<String> uiDisplayListener;
	
	
	public SetAutoPayController(String isAutoPay,UiDisplayListener<String> uiDisplayListener) {
		this.isAutoPay = isAutoPay;
		this.uiDisplayListener = uiDisplayListener;
	}
	
	public void setIsAutoPay(){
		getNetData();
	}

	@Override
	protected void getNetData() {
		AppApplication.getAppPersonService().setAutoPay(userId,isAutoPay,new HttpBaseCallBack<String>() {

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
