/*
 * Retrieves details for a single mediaId by calling the app API service's getFreeMediaDetails with
 * that id and the inherited userId. loadDetails starts the request. The anonymous Callback relays
 * either the ApiResponse or the error's toString text to the listener passed to the base
 * constructor, skipping both when that listener is null.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.NewsDetails;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FreeMediaDetailsController extends BaseHttpController<NewsDetails> {
    /**
     * Fixed by the constructor, so each loadDetails call repeats the request for the same id.
     */
    private int mediaId;

    public FreeMediaDetailsController(int mediad, UiDisplayListener<NewsDetails> uiDisplayListener) {
        super(uiDisplayListener);
        this.mediaId = mediad;
    }

    public void loadDetails() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppApiService().getFreeMediaDetails(mediaId,userId,new Callback<ApiResponse<NewsDetails>> () {
            @Override
            public void success(ApiResponse<NewsDetails> newsDetailsApiResponse, Response response) {
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(newsDetailsApiResponse);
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
