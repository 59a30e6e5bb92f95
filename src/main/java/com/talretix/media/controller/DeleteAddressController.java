/*
 * Passes an address id and a status value to the person service's deleteUserAddr call and hands
 * the DelAddrBean response to a UiDisplayListener. The request carries no user id. deleteUserAddr
 * calls getNetData directly, so the connectivity check in loadData is skipped. Success forwards
 * the ApiResponse and failure the error's text, in each case only when a listener is set.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.DelAddrBean;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class DeleteAddressController extends BaseHttpController<DelAddrBean> {
    private String id;
    private String status;
    /**
     * Hides the inherited listener, because the base no-argument constructor runs. The callbacks
     * read this field, and setUiDisplayListener does not change it.
     */
    public UiDisplayListener<DelAddrBean> uiDisplayListener;

    public DeleteAddressController(String id, String status, UiDisplayListener<DelAddrBean> uiDisplayListener) {
        this.id = id;
        this.status = status;
        this.uiDisplayListener = uiDisplayListener;
    }

    public void deleteUserAddr() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().deleteUserAddr(id, status, new HttpBaseCallBack<DelAddrBean>() {

            @Override
            public void success(ApiResponse<DelAddrBean> data, Response response) {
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
