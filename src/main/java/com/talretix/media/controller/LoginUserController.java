/*
 * Logs a user in through the person service, using the login id and password given to the
 * constructor, and reports the result to a UI listener. loadUser triggers one asynchronous request
 * per call. Its HttpBaseCallBack routes the server's ApiResponse to onSuccessDisplay, or the error
 * text to onFailDisplay.
 */
package com.talretix.media.controller;

import android.util.Log;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.User;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * @description 用户登陆
 * @rules 用户登陆
 */
public class LoginUserController extends BaseHttpController<User> {

    private String loginId;
    private String userPwd;

    public LoginUserController(String loginId, String userPwd, UiDisplayListener<User> uiDisplayListener) {
        super(uiDisplayListener);
        this.loginId = loginId;
        this.userPwd = userPwd;
    }

    public void loadUser() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().LoginUser(loginId, userPwd, new HttpBaseCallBack<User>() {
            @Override
            public void success(ApiResponse<User> userApiResponse, Response response) {
                // Writes the response's info value to the debug log under the tag "TAG111" before
                // the listener sees it; String.valueOf prints "null" rather than throwing when
                // info is null.
                Log.d("TAG111", String.valueOf(userApiResponse.info));
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(userApiResponse);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay(error.toString());
            }
        });
    }

}
