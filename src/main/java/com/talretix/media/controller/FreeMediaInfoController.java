/*
 * Requests the info record for the inherited userId from the app person service's getFreeMediaInfo
 * call and reports it to the listener held by the base controller. loadInfo runs getNetData. The
 * callback passes the ApiResponse through on success or the RetrofitError's toString text on
 * failure, and drops both when the listener is null.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FreeMediaInfo;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FreeMediaInfoController extends BaseHttpController<FreeMediaInfo> {


    /**
     * No request parameters are stored; userId alone selects the record.
     */
    public FreeMediaInfoController(UiDisplayListener<FreeMediaInfo> uiDisplayListener) {
        super(uiDisplayListener);

    }
    public void loadInfo() {
        getNetData();
    }


    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().getFreeMediaInfo(userId,new Callback<ApiResponse<FreeMediaInfo>> () {
            @Override
            public void success(ApiResponse<FreeMediaInfo> newsDetailsApiResponse, Response response) {
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(newsDetailsApiResponse);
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
