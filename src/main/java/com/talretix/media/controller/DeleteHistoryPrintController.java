/*
 * Passes one string to the person service's deleteHIstoryFooterPrints call and gives the result to
 * the UiDisplayListener. The controller neither builds nor checks the string's content.
 * deleteHistory calls getNetData directly, so the connectivity check in loadData is skipped.
 * Success forwards the ApiResponse and failure the error's text.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DeleteHistoryPrintController extends BaseHttpController<String> {

    /**
     * Sent unchanged as the only request value, with no user id alongside it.
     */
    private String json;

    public DeleteHistoryPrintController(String json, UiDisplayListener<String> uiDisplayListener) {
        super(uiDisplayListener);
        this.json = json;
    }

    public void deleteHistory() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().deleteHIstoryFooterPrints(json, new Callback<ApiResponse<String>>() {
            @Override
            public void success(ApiResponse<String> data, Response response) {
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
