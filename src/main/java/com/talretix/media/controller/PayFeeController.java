/*
 * Sends a fee-payment request, or an automatic-fee request, for one business item named by bizType
 * and bizRid, and hands the wrapped reply to a UI listener. Each instance holds the arguments for
 * one request, set in its constructor. loadDetails and autoFee only start the asynchronous call
 * and return at once. The callback later passes the ApiResponse, or the error text, to the
 * listener if one was given. userId is not declared here and comes from BaseHttpController.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.PayFeeBean;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PayFeeController  extends BaseHttpController<PayFeeBean>{
	
	private String bizType;
	private String bizRid;
	private String payMode;  //支付方式
	private String payPwd;//支付密码
	private String isAutoPay;//是否自动支付
	
	
	public PayFeeController(String bizType, String bizRid, String payMode,String payPwd,String isAutoPay,UiDisplayListener<PayFeeBean> uiDisplayListener) {
		super(uiDisplayListener);
		this.bizType = bizType;
		this.bizRid = bizRid;
		this.payMode = payMode;
		this.payPwd = payPwd;
		this.isAutoPay = isAutoPay;
	}
	
	/**
	 * Leaves payMode, payPwd and isAutoPay null, which fits autoFee because it sends none of them;
	 * getNetData would pass those nulls on as they are.
	 */
	public PayFeeController(String bizType, String bizRid,UiDisplayListener<PayFeeBean> uiDisplayListener) {
		super(uiDisplayListener);
		this.bizType = bizType;
		this.bizRid = bizRid;
	}

	public void loadDetails(){
		getNetData();
	}

	@Override
	protected void getNetData() {
		// t is forwarded unchanged, so the listener must check its status and content.
		AppApplication.getAppApiService().payFee(userId,bizType, bizRid,payMode,payPwd,isAutoPay,new Callback<ApiResponse<PayFeeBean>>() {

			@Override
			public void success(ApiResponse<PayFeeBean> t, Response response) {
				if(uiDisplayListener != null){
					uiDisplayListener.onSuccessDisplay(t);
				}
			}

			@Override
			public void failure(RetrofitError error) {
				if(uiDisplayListener != null){
					// Only the error's string form reaches the UI, not a parsed server body.
					uiDisplayListener.onFailDisplay(error.toString());
				}
			}
		});
	}

	//调用自动购 点播
	public void autoFee() {
		// Sends just userId, bizType and bizRid, so either constructor can be used before this
		// call.
		AppApplication.getAppApiService().autoFee(userId,bizType, bizRid, new Callback<ApiResponse<PayFeeBean>>() {
			@Override
			public void success(ApiResponse<PayFeeBean> t, Response response) {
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
