/*
 * Fetches the details for a single newsId through the app API service's getFreeMediaDetails call,
 * sending the inherited userId along with it. loadDetails starts the request. The anonymous
 * Callback forwards the ApiResponse on success, or the RetrofitError's toString text on failure,
 * to the listener passed to the base constructor. Both are skipped when that listener is null.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.NewsDetails;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FireMediaDetailsController extends BaseHttpController<NewsDetails> {
    /**
     * Stays the same for the controller's lifetime, so each loadDetails call repeats the same
     * request.
     */
    private int newsId;

    public FireMediaDetailsController(int newsId, UiDisplayListener<NewsDetails> uiDisplayListener) {
        super(uiDisplayListener);
        this.newsId = newsId;
    }

    public void loadDetails() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppApiService().getFreeMediaDetails(newsId,userId,new Callback<ApiResponse<NewsDetails>> () {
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
