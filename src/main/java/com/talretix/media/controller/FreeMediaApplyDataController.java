/*
 * Loads the apply data for the inherited userId from the app person service's
 * getFreeMediaApplyData call and hands it to the listener stored by the base controller.
 * getMediaAccount is the entry point and only runs getNetData. The callback passes the ApiResponse
 * on success or the RetrofitError's toString text on failure, and ignores both when no listener
 * was given.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.MedaiAccountData;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FreeMediaApplyDataController extends BaseHttpController<MedaiAccountData> {


    public FreeMediaApplyDataController(UiDisplayListener<MedaiAccountData> uiDisplayListener) {
        super(uiDisplayListener);
    }
    /**
     * Takes no arguments because the request depends only on userId.
     */
    public void  getMediaAccount(){
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().getFreeMediaApplyData(userId, new Callback<ApiResponse<MedaiAccountData>> () {

            @Override
            public void success(ApiResponse<MedaiAccountData> stringApiResponse, Response response) {
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(stringApiResponse);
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
