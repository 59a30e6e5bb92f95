/*
 * Sends a registration with a phone number, verification code, password and a name field, then
 * reports the RegisterEventBus reply to a UI listener. The constructor fixes typeId and channel
 * and stores the inputs in public fields. getNetData reads those fields when it sends, so callers
 * may change them before calling Register. The success callback logs the reply's info field before
 * it notifies the listener, and a failure passes the error text on.
 */
package com.talretix.media.controller;

import android.util.Log;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.RegisterEventBus;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterController extends BaseHttpController<RegisterEventBus> {

	public String phone;
	public String mobileCode;
	public String password;
	public String huoRegisterMobileRandomName;
	public int typeId;
	public int channel;
	

	public RegisterController(String phone, String mobileCode, String password, String huoRegisterMobileRandomName,
							  UiDisplayListener<RegisterEventBus> uiDisplayListener) {
		super(uiDisplayListener);
		// These are fixed, not constructor arguments, so every request sends typeId 1 and channel
		// 2.
		typeId = 1;
		channel = 2;
		this.phone = phone;
		this.mobileCode = mobileCode;
		this.password = password;
		this.huoRegisterMobileRandomName = huoRegisterMobileRandomName;
		
	}
	
	/**
	 * Returns at once; the result reaches the caller only through the listener.
	 */
	public void Register(){		
			getNetData();
	}
	
	@Override
	protected void getNetData() {
		// Sends no userId, unlike most requests in this package.
		AppApplication.getAppPersonService().Register(phone,mobileCode,password,huoRegisterMobileRandomName,typeId,channel, new HttpBaseCallBack<RegisterEventBus>() {

			@Override
			public void success(ApiResponse<RegisterEventBus> t, Response response) {
				// This runs before the listener. If t is null it throws, and
				// onSuccessDisplay is never reached.
				Log.d("TAG111", String.valueOf(t.info));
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
