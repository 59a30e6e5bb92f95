/*
 * Loads one page of results through the app API service's getFireComment call and reports it to a
 * UI listener. getFireComment runs getNetData, which reads pageIndex and pageSize at call time, so
 * a caller can change pageIndex between calls to step through pages. Success passes the
 * ApiResponse through untouched, and failure passes the error's toString text.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FireComment;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FireCommentController extends BaseHttpController<FireComment> {
    public int pageSize=10;
    public int pageIndex;
    /**
     * This field is declared here and set by this constructor, and it hides the base controller's
     * field of the same name. The callbacks below use this one.
     */
    public UiDisplayListener<FireComment> uiDisplayListener;

    public FireCommentController(int pageIndex, UiDisplayListener<FireComment> uiDisplayListener) {
        this.pageIndex = pageIndex;
        this.uiDisplayListener = uiDisplayListener;
    }



    public void getFireComment() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppApiService().getFireComment(pageIndex, pageSize, new HttpBaseCallBack<FireComment>() {
            @Override
            public void success(ApiResponse<FireComment> data, Response response) {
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
