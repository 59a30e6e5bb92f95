/*
 * Calls the person service's deleteArticle with the given media id and passes the MsgCode response
 * to the UiDisplayListener given to the base constructor. The media id is the only value sent.
 * deleteArticle calls getNetData directly, so the connectivity check in loadData is skipped.
 * Success forwards the ApiResponse and failure the error's text, in each case only when a listener
 * is set.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.MsgCode;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DeleteArticleController extends BaseHttpController<MsgCode> {


    private int mediaId;

    public DeleteArticleController(int mediaId, UiDisplayListener<MsgCode> uiDisplayListener) {
        super(uiDisplayListener);
        this.mediaId = mediaId;
    }

    public void deleteArticle() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().deleteArticle(mediaId, new Callback<ApiResponse<MsgCode>>() {
            @Override
            public void success(ApiResponse<MsgCode> arrayListApiResponse, Response response) {
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(arrayListApiResponse);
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
