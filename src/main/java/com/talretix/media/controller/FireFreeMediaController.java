/*
 * Fetches one page from the app API service's getFireFreeMedia call and relays the asynchronous
 * outcome to a UI listener. getFireFreeMedia calls getNetData, which sends pageIndex and pageSize
 * as they stand at that moment. On success the listener receives the ApiResponse as is, and on
 * failure it receives the error's toString text. With a null listener both outcomes are ignored.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FireFreeMedia;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FireFreeMediaController extends   BaseHttpController<FireFreeMedia > {
    public int pageSize=10;
    public int pageIndex;
    /**
     * Set by this constructor instead of through super, and it hides the base controller's field
     * of the same name.
     */
    public UiDisplayListener<FireFreeMedia > uiDisplayListener;
    public FireFreeMediaController(int pageIndex, UiDisplayListener<FireFreeMedia > uiDisplayListener) {
        this.pageIndex = pageIndex;
        this.uiDisplayListener = uiDisplayListener;
    }

    public void getFireFreeMedia () {
        getNetData();
    }
    @Override
    protected void getNetData() {
        AppApplication.getAppApiService().getFireFreeMedia(pageIndex, pageSize, new HttpBaseCallBack<FireFreeMedia >() {
            @Override
            public void success(ApiResponse<FireFreeMedia> data, Response response) {
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(data);
                }
            }

            @Override
            public void failure(RetrofitError Error) {
                if (uiDisplayListener != null) {

                    uiDisplayListener.onFailDisplay(Error.toString());
                }
            }
        });


    }
}
