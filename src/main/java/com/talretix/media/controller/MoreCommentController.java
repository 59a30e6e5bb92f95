/*
 * Loads one page of comments on an item, identified by a type code and a record id, from the API
 * service, and hands the list to a UI listener. loadMore sends the request with a fixed page size
 * of ten. The page index is set at construction, so paging further needs a new controller.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.MoreComm;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MoreCommentController extends BaseHttpController<ArrayList<MoreComm>> {

    private int pageSize = 10;
    private int bizType;
    private String bizRid;
    private int pageIndex;

    public MoreCommentController(int pageIndex, String bizRid, int bizType, UiDisplayListener<ArrayList<MoreComm>> uiDisplayListener) {
        super(uiDisplayListener);
        this.pageIndex = pageIndex;
        this.bizRid = bizRid;
        this.bizType = bizType;
    }

    public void loadMore() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        // Arguments go in the order pageIndex, pageSize, bizType, bizRid, which differs from the
        // constructor's order of pageIndex, bizRid, bizType; keep them matched when editing
        // either.
        AppApplication.getAppApiService().getMoreComm(pageIndex, pageSize, bizType, bizRid, new Callback<ApiResponse<ArrayList<MoreComm>>>() {
            @Override
            public void success(ApiResponse<ArrayList<MoreComm>> arrayListApiResponse, Response response) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(arrayListApiResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay(error.toString());
            }
        });
    }

}
