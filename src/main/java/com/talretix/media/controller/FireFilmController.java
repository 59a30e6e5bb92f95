/*
 * Requests one page of items from the app API service's getFireMovie endpoint and reports the
 * result to the listener handed to the base controller. loadMovie is the public entry point.
 * getNetData sends the current pageIndex with a page size of 10 and, once the asynchronous call
 * completes, forwards either the ApiResponse or the error text.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FireMovie;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FireFilmController extends BaseHttpController<FireMovie> {
    public int pageSize=10;
    /**
     * Public and read at each request, so raising it before calling loadMovie again fetches the
     * next page.
     */
    public int pageIndex;
    public FireFilmController(int pageIndex,UiDisplayListener<FireMovie> listener){
        super(listener);
        this.pageIndex=pageIndex;
    }
    public void loadMovie(){
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppApiService().getFireMovie(pageIndex,pageSize, new Callback<ApiResponse<FireMovie>>() {
            @Override
            public void success(ApiResponse<FireMovie> fireMovieApiResponse, Response response) {

                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(fireMovieApiResponse);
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
