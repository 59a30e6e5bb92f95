/*
 * Fetches the current user's cash-withdrawal information from the person service and passes the
 * response, or the error's string form, to a UI listener. Calling getWithDrawCash starts the
 * asynchronous request; nothing is stored in this controller.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.WithDrawCashBean;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取用户提现信息
 */
public class WithDrawCashController extends BaseHttpController<WithDrawCashBean> {

    /**
     * Hides the base class's listener field; the callbacks read this copy, which the constructor
     * fills.
     */
    public UiDisplayListener<WithDrawCashBean> uiDisplayListener;

    public WithDrawCashController(UiDisplayListener<WithDrawCashBean> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void getWithDrawCash(){
        getNetData();
    }

    @Override
    protected void getNetData() {
        // The request is keyed only by the inherited userId; no paging applies.
        AppApplication.getAppPersonService().getWithDrawCash(userId, new HttpBaseCallBack<WithDrawCashBean>() {
            @Override
            public void success(ApiResponse<WithDrawCashBean> data, Response response) {
                if (uiDisplayListener!=null){
                    uiDisplayListener.onSuccessDisplay(data);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (uiDisplayListener!=null){
                    uiDisplayListener.onFailDisplay(retrofitError.toString());
                }
            }
        });
    }
}
