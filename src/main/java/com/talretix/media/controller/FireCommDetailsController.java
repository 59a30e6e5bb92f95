/*
 * Fetches the details of one item by id through the app API service and hands the outcome to a UI
 * listener. loadcomm runs getNetData, which sends commfilmid together with the inherited userId.
 * The asynchronous callback forwards the whole ApiResponse on success, or the error's toString
 * text on failure.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FilmDetails;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FireCommDetailsController extends BaseHttpController<FilmDetails> {
    /**
     * Fixed at construction, so every call to loadcomm requests the same id.
     */
    private int commfilmid;
    public FireCommDetailsController(int commid, UiDisplayListener<FilmDetails> uiDisplayListener) {
        super(uiDisplayListener);
        this.commfilmid =commid;

    }
    public void loadcomm() {
        getNetData();
    }
    @Override
    protected void getNetData() {
        AppApplication.getAppApiService().loadCommDetails(commfilmid, userId, new Callback<ApiResponse<FilmDetails>>() {
            @Override
            public void success(ApiResponse<FilmDetails> filmDetailsApiResponse, Response response) {
                // When the listener is null, the result is dropped without being reported.
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(filmDetailsApiResponse);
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
