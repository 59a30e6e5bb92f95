/*
 * Loads one page of videos tied to a user over the app API service and hands the response to a UI
 * listener. The constructor fixes the user, page and list kind, and loadHttp starts the request.
 * The type field chooses which of two API calls runs; both share the same page size and the same
 * success and failure forwarding. Results arrive on a Retrofit callback, so the listener is
 * invoked only after the request completes.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FireComment;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 用户发布影片
 */
public class UserFilmController extends BaseHttpController<FireComment> {

    private String userid;
    private int pageIndex;
    /**
     * Fixed page size of 10 sent with every request; callers choose only the page index.
     */
    private int pageSize = 10;
    private int type;//0为用户发布视频，1为用户评论的视频


    /**
     * The listener goes to the base controller, which holds it in the inherited uiDisplayListener
     * field read by the callbacks below.
     */
    public UserFilmController(String userid, int pageIndex,int type, UiDisplayListener<FireComment> uiDisplayListener) {
        super(uiDisplayListener);
        this.userid = userid;
        this.pageIndex = pageIndex;
        this.type = type;
    }

    public void loadHttp(){
        getNetData();
    }

    @Override
    protected void getNetData() {
        // Only 1 selects the commented-videos call; 0 or any other value falls through to the
        // published-videos call.
        if(type==1){
            AppApplication.getAppApiService().loadUserFilmComm(userid, pageIndex, pageSize, new Callback<ApiResponse<FireComment>>() {
                @Override
                public void success(ApiResponse<FireComment> fireCommentApiResponse, Response response) {

                    // A null listener means the response is silently dropped rather than causing a
                    // NullPointerException.
                    if (uiDisplayListener!=null){
                        uiDisplayListener.onSuccessDisplay(fireCommentApiResponse);
                    }

                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    if (uiDisplayListener!=null){
                        // The listener gets only the error's string form, not the RetrofitError
                        // itself.
                        uiDisplayListener.onFailDisplay(retrofitError.toString());
                    }
                }
            });
        }else {
            AppApplication.getAppApiService().loadUserFilm(userid, pageIndex, pageSize, new Callback<ApiResponse<FireComment>>() {
                @Override
                public void success(ApiResponse<FireComment> fireCommentApiResponse, Response response) {

                    if (uiDisplayListener!=null){
                        uiDisplayListener.onSuccessDisplay(fireCommentApiResponse);
                    }

                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    if (uiDisplayListener!=null){
                        uiDisplayListener.onFailDisplay(retrofitError.toString());
                    }
                }
            });
        }


    }
}
