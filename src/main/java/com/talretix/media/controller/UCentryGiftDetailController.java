/*
 * Fetches the detail of one gift order for the inherited userId and passes the UCenterGiftDetail
 * reply to a UI listener. getGiftDetail starts the asynchronous request. Success passes the
 * ApiResponse and failure the error text, and nothing happens when the listener is null.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.UCenterGiftDetail;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UCentryGiftDetailController extends BaseHttpController<UCenterGiftDetail> {
	/**
	 * Private and set only by the constructor, so viewing another order needs a new controller.
	 */
	private int giftOrderId;
	
	public UCentryGiftDetailController(int giftOrderId, UiDisplayListener<UCenterGiftDetail> uiDisplayListener) {
		super(uiDisplayListener);
		this.giftOrderId = giftOrderId;
	}

	public void getGiftDetail(){
		getNetData();
	}

	@Override
	protected void getNetData() {
		AppApplication.getAppPersonService().getUserCenterGiftDetail(userId,giftOrderId, new Callback<ApiResponse<UCenterGiftDetail>>() {

			@Override
			public void success(ApiResponse<UCenterGiftDetail> t, Response response) {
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
