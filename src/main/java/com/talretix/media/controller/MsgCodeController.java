/*
 * Requests a verification code for a mobile number from the person service and reports the MsgCode
 * result to a UI listener. The number is set at construction. donateRentId starts at 0 and can be
 * changed through its setter before the request is sent.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.MsgCode;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * @description 获取验证码
 * @rules 传值：mobile、donateRentId（默认传0）
 */
public class MsgCodeController extends BaseHttpController<MsgCode> {

    private int donateRentId = 0;
    private String mobile;

    public MsgCodeController(String mobile, UiDisplayListener<MsgCode> uiDisplayListener) {
        super(uiDisplayListener);
        this.mobile = mobile;
    }

    /**
     * Must be called before MsgCode() for the new value to be sent, since getNetData reads the
     * field at request time.
     */
    public void setDonateRentId(int donateRentId) {
        this.donateRentId = donateRentId;
    }

    /**
     * Sends one request per call; repeated calls ask again with the current mobile and
     * donateRentId.
     */
    public void MsgCode() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().MsgCode(mobile, donateRentId, new HttpBaseCallBack<MsgCode>() {
            @Override
            public void success(ApiResponse<MsgCode> loginApiResponse, Response response) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(loginApiResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay(error.toString());
            }
        });
    }

}
