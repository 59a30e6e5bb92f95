/*
 * Calls the person service's deleteUserMessage with one numeric id and passes the response to the
 * UiDisplayListener. The id is the only value sent. deleteUserMessage calls getNetData directly,
 * without checking connectivity. Success forwards the ApiResponse and failure the error's text, in
 * each case only when a listener is set.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DeleteUserMessageController extends BaseHttpController<String> {

    /**
     * Stored by the constructor and sent unchanged, so a zero or negative id still goes to the
     * service.
     */
    private int smsId;

    public DeleteUserMessageController(int smsId, UiDisplayListener<String> uiDisplayListener) {
        super(uiDisplayListener);
        this.smsId = smsId;
    }

    public void deleteUserMessage() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().deleteUserMessage(smsId, new Callback<ApiResponse<String>>() {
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
