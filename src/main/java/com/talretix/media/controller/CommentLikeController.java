/*
 * Makes the API service's toCommDz call for one comment id, using the API service rather than the
 * person service, and passes the result to the UiDisplayListener. The request carries only the
 * comment id and no user id. toComment calls getNetData directly, so the connectivity check in
 * loadData is skipped. Success forwards the ApiResponse and failure the error's text.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommentLikeController extends BaseHttpController<String> {


    private String commentId;

    public CommentLikeController(String commentId, UiDisplayListener<String> uiDisplayListener) {
        super(uiDisplayListener);
        this.commentId = commentId;
    }

    public void toComment() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppApiService().toCommDz(commentId, new Callback<ApiResponse<String>>() {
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
