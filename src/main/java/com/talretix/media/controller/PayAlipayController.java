/*
 * Sends a payment request through the person service's alipay call and passes the resulting
 * PayInfoBean response to a UI listener. All values except userId are fixed at construction.
 * loadDetails starts the asynchronous request; success delivers the whole ApiResponse and failure
 * delivers the error's string.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.PayInfoBean;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * @description 阿里支付
 * @rules 阿里支付
 */
public class PayAlipayController extends BaseHttpController<PayInfoBean> {

    private int bizType;
    private String bizRid;
    /**
     * The amount is kept as a string and sent exactly as given, so any number formatting is up to
     * the caller.
     */
    private String money;
    private String from;
    private String payFeeOtherParams;

    public PayAlipayController(int bizType, String bizRid, String money, String from, String payFeeOtherParams, UiDisplayListener<PayInfoBean> uiDisplayListener) {
        super(uiDisplayListener);
        this.bizType = bizType;
        this.bizRid = bizRid;
        this.money = money;
        this.from = from;
        this.payFeeOtherParams = payFeeOtherParams;
    }

    public void loadDetails() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        // The inherited userId goes first, followed by the constructor values in their original
        // order.
        AppApplication.getAppPersonService().alipay(userId, bizType, bizRid, money, from, payFeeOtherParams, new Callback<ApiResponse<PayInfoBean>>() {
            @Override
            public void success(ApiResponse<PayInfoBean> payInfoBeanApiResponse, Response response) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(payInfoBeanApiResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay(error.toString());
            }
        });
    }

}
