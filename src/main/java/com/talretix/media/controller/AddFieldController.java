/*
 * Fetches the current user's list of FreeMediaField entries from the person service and passes the
 * response to the UiDisplayListener given at construction. getField sends the request directly,
 * while loadData checks connectivity first. The callback forwards either the ApiResponse or the
 * error's text, in each case only when a listener is set.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FreeMediaField;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddFieldController extends BaseHttpController<ArrayList<FreeMediaField>> {


    private int bizRid;
    private String list;

    public AddFieldController(UiDisplayListener<ArrayList<FreeMediaField>> uiDisplayListener) {
        super(uiDisplayListener);
    }

    public void getField() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        // userId is the value captured when this controller was built, so a later change of user
        // is not seen here.
        AppApplication.getAppPersonService().getField(userId, new Callback<ApiResponse<ArrayList<FreeMediaField>>>() {
            @Override
            public void success(ApiResponse<ArrayList<FreeMediaField>> arrayListApiResponse, Response response) {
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
