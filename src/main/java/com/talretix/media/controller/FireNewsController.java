/*
 * Requests one page from the app API service's getFireNews call and reports the outcome to a UI
 * listener. getFireNews calls getNetData, which sends pageIndex and the page size of 10. Success
 * hands over the ApiResponse unchanged and failure hands over the error's toString text; both are
 * skipped when the listener is null.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FireNews;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FireNewsController extends BaseHttpController<FireNews> {
    public int pageSize=10;
    /**
     * Public and read anew on each request, so a caller can move to another page by changing it
     * before calling getFireNews again.
     */
    public int pageIndex;
    public UiDisplayListener<FireNews> uiDisplayListener;
    public FireNewsController(int pageIndex, UiDisplayListener<FireNews> uiDisplayListener) {
        this.pageIndex = pageIndex;
        this.uiDisplayListener = uiDisplayListener;
    }

    public void getFireNews () {
        getNetData();
    }
    @Override
    protected void getNetData() {
        AppApplication.getAppApiService().getFireNews(pageIndex, pageSize, new HttpBaseCallBack<FireNews>() {
            @Override
            public void success(ApiResponse<FireNews> data, Response response) {
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(data);
                }
            }

            @Override
            public void failure(RetrofitError Error) {
                if (uiDisplayListener != null) {

                    uiDisplayListener.onFailDisplay(Error.toString());
                }
            }
        });


    }
}
