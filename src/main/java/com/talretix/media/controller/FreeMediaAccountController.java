/*
 * Fetches one page of account records for the inherited userId, filtered by status, from the app
 * person service's getFreeMediaAccount call. getMediaAccount runs getNetData, which sends userId,
 * pageIndex, a page size of 10 and status. It then forwards the ApiResponse or the error's
 * toString text to the listener held by the base controller, skipping both when it is null.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FreeMediaAccount;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FreeMediaAccountController extends BaseHttpController<FreeMediaAccount> {
    /**
     * These three fields are private and set only at construction, so one instance always asks for
     * the same page and status.
     */
    private   int pageSize=10;
    private int  pageIndex;
    private int status;


    public FreeMediaAccountController(int pageIndex, int status, UiDisplayListener<FreeMediaAccount> uiDisplayListener) {
        super(uiDisplayListener);
        this.pageIndex = pageIndex;
        this.status = status;

    }
    public void  getMediaAccount(){
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().getFreeMediaAccount(userId, pageIndex, pageSize,status, new Callback<ApiResponse<FreeMediaAccount>> () {

            @Override
            public void success(ApiResponse<FreeMediaAccount> stringApiResponse, Response response) {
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
