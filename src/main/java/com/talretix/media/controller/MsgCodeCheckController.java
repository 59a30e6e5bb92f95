/*
 * Checks an SMS verification code with the person service and returns the service's MobileCode
 * result to a UI listener. The code and a second value named huoRegisterMobileRandomName are fixed
 * at construction and sent as given. checkRequest fires the asynchronous request, and the
 * HttpBaseCallBack forwards the ApiResponse on success or the error's string on failure. Either
 * result is dropped when no listener was passed.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.MobileCode;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * @description 验证码验证
 */
public class MsgCodeCheckController extends BaseHttpController<MobileCode> {

    private String mobileCode;
    private String huoRegisterMobileRandomName;

    public MsgCodeCheckController(String mobileCode, String huoRegisterMobileRandomName, UiDisplayListener<MobileCode> uiDisplayListener) {
        super(uiDisplayListener);
        this.mobileCode = mobileCode;
        this.huoRegisterMobileRandomName = huoRegisterMobileRandomName;
    }

    public void checkRequest() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        // Sent in the order code first, then huoRegisterMobileRandomName.
        AppApplication.getAppPersonService().verifyCodeCheck(mobileCode, huoRegisterMobileRandomName, new HttpBaseCallBack<MobileCode>() {
            @Override
            public void success(ApiResponse<MobileCode> mobileCodeApiResponse, Response response) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(mobileCodeApiResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay(error.toString());
            }
        });
    }

}
