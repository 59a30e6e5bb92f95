/*
 * Loads the details for one peopleId through the app API service's loadFirePeopleDetails call and
 * passes the result to the listener held by the base controller. loaddetails runs getNetData,
 * which sends only the id and no userId. The callback forwards the ApiResponse on success or the
 * error's toString text on failure, and drops both when the listener is null.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FirePeopleDetails;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FirePeopleDetailsController extends BaseHttpController<FirePeopleDetails> {
    /**
     * Set once in the constructor, so every loaddetails call asks for this same id.
     */
    private int peopleId;

    public FirePeopleDetailsController(int peopleId, UiDisplayListener<FirePeopleDetails> uiDisplayListener) {
        super(uiDisplayListener);
        this.peopleId = peopleId;
    }
    public void loaddetails() {
        getNetData();
    }
    @Override
    protected void getNetData() {
        AppApplication.getAppApiService().loadFirePeopleDetails(peopleId, new Callback<ApiResponse<FirePeopleDetails>>() {
            @Override
            public void success(ApiResponse<FirePeopleDetails> firePeopleDetailsApiResponse, Response response) {
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(firePeopleDetailsApiResponse);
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
