/*
 * Calls the person service's deleteUserCenterComment with one numeric id and passes the
 * CommentDeleteMsg response to the UiDisplayListener. The id is the only value sent.
 * deleteUserComment calls getNetData directly, without checking connectivity. Success forwards the
 * ApiResponse and failure the error's text, in each case only when a listener is set.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.CommentDeleteMsg;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DeleteUserCommentController extends BaseHttpController<CommentDeleteMsg> {


    /**
     * Stored by the constructor and sent unchanged, so a zero or negative id still goes to the
     * service.
     */
    private int smsId;
    public DeleteUserCommentController(int smsId, UiDisplayListener<CommentDeleteMsg> uiDisplayListener) {
        super(uiDisplayListener);
        this.smsId=smsId;
    }

    public void deleteUserComment() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().deleteUserCenterComment(smsId, new Callback<ApiResponse<CommentDeleteMsg>>() {
            @Override
            public void success(ApiResponse<CommentDeleteMsg> arrayListApiResponse, Response response) {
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
