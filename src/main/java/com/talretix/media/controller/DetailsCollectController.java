/*
 * Sends an upateCollect call to the person service for one item, named by a business type and id,
 * together with the current user id and a status. All values are fixed at construction, and
 * goCollect sends the request directly. Success forwards the ApiResponse and failure the error's
 * text to the UiDisplayListener when one is set.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DetailsCollectController extends BaseHttpController<String> {

    private int bizType;
    private String bizRid;
    /**
     * Passed straight through to the service, which receives whatever value was given because
     * nothing here checks the allowed values.
     */
    private int collectStatus;

    public DetailsCollectController(int bizType, String bizRid, int collectStatus, UiDisplayListener<String> uiDisplayListener) {
        super(uiDisplayListener);
        this.bizType = bizType;
        this.bizRid = bizRid;
        this.collectStatus = collectStatus;
    }

    public void goCollect() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().upateCollect(userId, bizType, bizRid, collectStatus, new Callback<ApiResponse<String>>() {
            @Override
            public void success(ApiResponse<String> listApiResponse, Response response) {
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(listApiResponse);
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
