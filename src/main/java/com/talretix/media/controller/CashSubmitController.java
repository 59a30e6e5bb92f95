/*
 * Submits a cash request for the current user with an amount and bank card details, then passes
 * the response to a UiDisplayListener. All values are fixed at construction, and cashSubmit sends
 * them with the userId read at that time. Success forwards the ApiResponse and failure the error's
 * text, in each case only when a listener is set.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CashSubmitController extends BaseHttpController<String> {

    /**
     * Hides the inherited listener, because the base no-argument constructor runs. Only this field
     * is set, and the callbacks read it.
     */
    public UiDisplayListener<String> uiDisplayListener;
    /**
     * These fields are public and mutable, so the values held when cashSubmit runs are the ones
     * sent.
     */
    public String money, bank_id, bank_branch_name, card_user_name, card_no;

    public CashSubmitController(String money, String bank_id, String bank_branch_name,
                                String card_user_name, String card_no, UiDisplayListener<String> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
        this.money = money;
        this.bank_id = bank_id;
        this.bank_branch_name = bank_branch_name;
        this.card_user_name = card_user_name;
        this.card_no = card_no;
    }


    public void cashSubmit() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().cashSubmit(userId, money, bank_id, bank_branch_name,
                card_user_name, card_no, new HttpBaseCallBack<String>() {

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
