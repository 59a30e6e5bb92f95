/*
 * Sends a report about one item to the person service and hands the outcome to a UI listener. The
 * constructor fixes every request value. This includes the reporter's contact, read from stored
 * preferences under "userPhoneNumber", and the device IP from AppUtil, so both are captured once
 * per instance rather than when the request is sent. loadDetails starts the asynchronous call. The
 * Retrofit callback forwards the whole ApiResponse on success or the error's text on failure, and
 * drops either result when no listener was given.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.AppUtil;
import com.talretix.media.utils.SharedPreferencesHelper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InformController extends BaseHttpController<String> {

    private int bizType;
    private String bizRid;
    private String remark;
    private String informantContact;
    private String informantIp;

    public InformController(int bizType, String bizRid, String remark, UiDisplayListener<String> uiDisplayListener) {
        super(uiDisplayListener);
        this.bizType = bizType;
        this.bizRid = bizRid;
        this.remark = remark;
        // Read once here; if the stored number changes later, this controller still sends the old
        // value.
        informantContact = SharedPreferencesHelper.getInstance().
                getString("userPhoneNumber");
        informantIp = AppUtil.getPhoneIp();
    }

    public void loadDetails() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        // userId comes from BaseHttpController and is read at send time, between bizRid and the
        // informant's contact.
        AppApplication.getAppPersonService().appSaveAccuseBase(bizType, bizRid, userId,
                informantContact, informantIp, remark, new Callback<ApiResponse<String>>() {
                    @Override
                    public void success(ApiResponse<String> stringApiResponse, Response response) {
                        if (uiDisplayListener != null)
                            uiDisplayListener.onSuccessDisplay(stringApiResponse);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (uiDisplayListener != null)
                            uiDisplayListener.onFailDisplay(error.toString());
                    }
                });
    }

}
