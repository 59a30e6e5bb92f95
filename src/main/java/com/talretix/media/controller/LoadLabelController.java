/*
 * Fetches the labels for one id from the API service and passes the result to a UI listener.
 * loadLabel issues the asynchronous request. On success the full ApiResponse with its list goes to
 * onSuccessDisplay, and on failure the RetrofitError's string goes to onFailDisplay.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.LabelItemBean;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoadLabelController extends BaseHttpController<ArrayList<LabelItemBean>> {

    private int id;

    public LoadLabelController(int id, UiDisplayListener<ArrayList<LabelItemBean>> uiDisplayListener) {
        super(uiDisplayListener);
        this.id = id;
    }

    public void loadLabel() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        // Each call to loadLabel sends a fresh request with the same id; with a null listener both
        // outcomes are silently ignored.
        AppApplication.getAppApiService().loadLabel(id, new Callback<ApiResponse<ArrayList<LabelItemBean>>>() {
            @Override
            public void success(ApiResponse<ArrayList<LabelItemBean>> arrayListApiResponse, Response response) {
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
