/*
 * Loads one page of personal media for a creator from the API service and delivers it to a UI
 * listener. The creator id and page index are fixed at construction, so fetching another page
 * needs a new controller. loadMedia sends the request, and the callback forwards the ApiResponse
 * or the error text.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.PersonalMediaInfo;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MediaPersonalController extends BaseHttpController<PersonalMediaInfo> {

    /**
     * Page size is fixed at ten items per request and has no setter.
     */
    private int pageSize = 10;
    private int creatid;
    private int pageindex;

    public MediaPersonalController(int creatid, int pageindex, UiDisplayListener<PersonalMediaInfo> uiDisplayListener) {
        super(uiDisplayListener);
        this.creatid = creatid;
        this.pageindex = pageindex;
    }

    public void loadMedia() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        // Sent in the order creatid, pageindex, pageSize; for example page 2 asks for items eleven
        // to twenty if pages count from 1.
        AppApplication.getAppApiService().loadMediaPerson(creatid, pageindex, pageSize, new Callback<ApiResponse<PersonalMediaInfo>>() {
            @Override
            public void success(ApiResponse<PersonalMediaInfo> personalMediaInfoApiResponse, Response response) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(personalMediaInfoApiResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay(error.toString());
            }
        });
    }

}
