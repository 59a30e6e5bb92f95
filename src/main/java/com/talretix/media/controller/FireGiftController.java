/*
 * Loads a page of entries from the app API service's getFireGift call for a UI listener.
 * getFireGift triggers getNetData, which passes the current pageIndex and the fixed pageSize of
 * 10. The listener then gets the raw ApiResponse on success or the error string on failure, unless
 * it is null.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FireGift;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FireGiftController extends BaseHttpController<FireGift> {
    public int pageSize=10;
    public int pageIndex;
    /**
     * The constructor assigns this field, not the base controller's listener, and the callbacks
     * read this one.
     */
    public UiDisplayListener<FireGift> uiDisplayListener;
    public FireGiftController(int pageIndex, UiDisplayListener<FireGift> uiDisplayListener) {
        this.pageIndex = pageIndex;
        this.uiDisplayListener = uiDisplayListener;
    }

    public void getFireGift () {
        getNetData();
    }
    @Override
    protected void getNetData() {
        AppApplication.getAppApiService().getFireGift(pageIndex, pageSize, new HttpBaseCallBack<FireGift>() {
            @Override
            public void success(ApiResponse<FireGift> data, Response response) {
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
