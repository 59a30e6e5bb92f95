/*
 * Sends a new login password and its repeat for the current user and hands the ChangeLoginPwd
 * response to a UiDisplayListener. setChangeLoginPwd sends the request directly, without the
 * connectivity check in loadData. Success passes the ApiResponse and failure the error's text, in
 * each case only when a listener is present.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.ChangeLoginPwd;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangeLoginPwdController extends BaseHttpController<ChangeLoginPwd> {
	/**
	 * Both values go to the service as given, and this class never compares them with each other.
	 */
	public String userPassword, reUserPassword;
	public UiDisplayListener<ChangeLoginPwd> uiDisplayListener;

	public ChangeLoginPwdController(String userPassword, String reUserPassword, UiDisplayListener<ChangeLoginPwd> uiDisplayListener) {
		this.userPassword = userPassword;
		this.reUserPassword = reUserPassword;
		this.uiDisplayListener = uiDisplayListener;
	}

	public void setChangeLoginPwd() {
		getNetData();
	}

	@Override
	protected void getNetData() {
		AppApplication.getAppPersonService().setChangeLoginPwd(userId, userPassword, reUserPassword, new HttpBaseCallBack<ChangeLoginPwd>() {

			@Override
			public void success(ApiResponse<ChangeLoginPwd> data, Response response) {
				if (uiDisplayListener != null) {
					uiDisplayListener.onSuccessDisplay(data);
				}
			}

			@Override
			public void failure(RetrofitError retrofitError) {
				if (uiDisplayListener != null) {
					uiDisplayListener.onFailDisplay(retrofitError.toString());
				}
			}
		});
	}

}
