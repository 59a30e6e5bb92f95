/*
 * Sends a mobile number to the app person service's MsgCode call and reports the returned MsgCode
 * response to a UI listener. forMsgCode starts the request through getNetData. The asynchronous
 * callback forwards the ApiResponse on success or the RetrofitError's toString text on failure,
 * and does nothing when the listener is null.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.MsgCode;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ForMsgCodeController extends BaseHttpController<MsgCode> {
    private String mobile;
    /**
     * Never changed after initialisation, so every request sends this same value along with the
     * mobile number.
     */
    private int donateRentId=2;
    public ForMsgCodeController(String mobile, UiDisplayListener<MsgCode> uiDisplayListener) {
        super(uiDisplayListener);
        this.mobile = mobile;

    }
    public void forMsgCode() {
        getNetData();}

    @Override
    protected void getNetData() {
       AppApplication.getAppPersonService().MsgCode(mobile, donateRentId, new HttpBaseCallBack<MsgCode>() {


           @Override
           public void success(ApiResponse<MsgCode> data, Response response) {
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
