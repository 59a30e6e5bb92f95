/*
 * Fetches the details of one news item by id from the API service, together with the inherited
 * userId, and delivers the NewsDetails response to a UI listener. loadDetails triggers the
 * asynchronous request, and the callback forwards either the response or the error text.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.NewsDetails;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewsDetailsController extends BaseHttpController<NewsDetails> {

    private int newsId;

    public NewsDetailsController(int newsId, UiDisplayListener<NewsDetails> uiDisplayListener) {
        super(uiDisplayListener);
        this.newsId = newsId;
    }

    public void loadDetails() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        // newsId comes first and userId second, matching the service method's parameter order.
        AppApplication.getAppApiService().getNewsDetails(newsId, userId, new Callback<ApiResponse<NewsDetails>>() {
            @Override
            public void success(ApiResponse<NewsDetails> newsDetailsApiResponse, Response response) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(newsDetailsApiResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay(error.toString());
            }
        });
    }

}
