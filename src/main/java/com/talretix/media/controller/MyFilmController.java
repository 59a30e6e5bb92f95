/*
 * Loads one page of films for the inherited userId, filtered by a status value, from the person
 * service, and passes the FireComment result to a UI listener. The request carries userId, the
 * page index, a fixed page size of ten and the status. loadFilm sends it asynchronously.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FireComment;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyFilmController extends BaseHttpController<FireComment> {

    private int pageSize = 10;
    /**
     * Stores the constructor's pageIndex and status arguments under the names pageInd and state.
     */
    private int pageInd;
    private int state;

    public MyFilmController(int pageIndex, int status, UiDisplayListener<FireComment> uiDisplayListener) {
        super(uiDisplayListener);
        this.pageInd = pageIndex;
        this.state = status;
    }

    public void loadFilm() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        // On failure only the error's string reaches the listener, not the HTTP response.
        AppApplication.getAppPersonService().loadMyFilm(userId, pageInd, pageSize, state, new Callback<ApiResponse<FireComment>>() {
            @Override
            public void success(ApiResponse<FireComment> fireCommentApiResponse, Response response) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(fireCommentApiResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay(error.toString());
            }
        });
    }

}
