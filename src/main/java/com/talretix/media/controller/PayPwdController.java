/*
 * Sends a request that sets or changes the payment password, then reports the reply to a UI
 * listener. The constructor stores both new-password entries, the old password and setPwdMode.
 * payPwd starts the asynchronous call. Its callback passes the ApiResponse, or the error text, to
 * the listener when one is present.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.PayPwd;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PayPwdController  extends BaseHttpController<PayPwd>{
	private String pwd1;
	private String pwd2;
	private String oldPwd;
	private String setPwdMode;
	
	
	public PayPwdController(String pwd1, String pwd2, String oldPwd, String setPwdMode,UiDisplayListener<PayPwd> uiDisplayListener) {
		super(uiDisplayListener);
		this.pwd1 = pwd1;
		this.pwd2 = pwd2;
		this.oldPwd = oldPwd;
		this.setPwdMode = setPwdMode;
	}


	/**
	 * Returns before the reply arrives; the outcome comes later through the listener.
	 */
	public void payPwd(){
		getNetData();
	}


	@Override
	protected void getNetData() {
		// pwd1 and pwd2 are sent as given, and nothing here checks that they match.
		AppApplication.getAppPersonService().payPwd(userId,pwd1,pwd2,oldPwd,setPwdMode, new HttpBaseCallBack<PayPwd>() {

			@Override
			public void success(ApiResponse<PayPwd> t, Response response) {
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
