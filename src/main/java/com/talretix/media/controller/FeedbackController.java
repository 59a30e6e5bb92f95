/*
 * Submits feedback text and a contact value for the current user through the person service and
 * reports the outcome to the UiDisplayListener. sendFeedback calls getNetData directly, so no
 * connectivity check runs first. Success forwards the ApiResponse and failure the error's text, in
 * each case only when a listener is set.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FeedbackController extends BaseHttpController<String> {
    /**
     * Both fields are sent as given, and this class does not check whether they are empty or null.
     */
    private String content;
    private String contact;

    public FeedbackController(String content, String contact, UiDisplayListener<String> uiDisplayListener) {
        super(uiDisplayListener);
        this.content = content;
        this.contact = contact;
    }

    public void sendFeedback() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().setFeedback(userId, content, contact, new HttpBaseCallBack<String>() {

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
