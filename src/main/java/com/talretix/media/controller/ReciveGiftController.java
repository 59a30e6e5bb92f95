/*
 * Submits a claim for one gift order with a chosen address id, then reports the string reply to a
 * UI listener. reciveGift starts the asynchronous request. Its callback passes the ApiResponse, or
 * the error text, to the listener when one is set.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReciveGiftController extends BaseHttpController<String> {

	private int giftOrderId;
	private String addressId;
	
	public ReciveGiftController(int giftOrderId, String addressId, UiDisplayListener<String> uiDisplayListener) {
		super(uiDisplayListener);
		this.giftOrderId = giftOrderId;
		this.addressId = addressId;
	}
	
	public void reciveGift(){
		getNetData();
	}

	@Override
	protected void getNetData() {
		// Unlike most requests in this package, this one sends no userId, only the order id and
		// the address id.
		AppApplication.getAppPersonService().receiveGift(giftOrderId, addressId, new Callback<ApiResponse<String>>() {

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
