/*
 * Submits a mobile number and a new password to the app person service's setForgetPwd call and
 * reports the string-typed ApiResponse to a UI listener. forgetPwd starts the request. Both values
 * are fixed by the constructor, so repeating the call resends the same pair. Success forwards the
 * response unchanged and failure forwards the error's toString text.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ForgetPwdController extends BaseHttpController<String> {
    private String mobile;
    private String newpassword;

    public ForgetPwdController(String mobile, String newpassword, UiDisplayListener<String> uiDisplayListener) {
        super(uiDisplayListener);
        this.mobile = mobile;
        this.newpassword = newpassword;
    }

    public void forgetPwd() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().setForgetPwd(mobile, newpassword, new HttpBaseCallBack<String>() {
            @Override
            public void success(ApiResponse<String> data, Response response) {
                // With no listener, the outcome of the request is not reported anywhere.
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
