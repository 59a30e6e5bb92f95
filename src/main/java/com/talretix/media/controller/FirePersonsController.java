/*
 * Fetches one page of entries from the app API service's getFirePersons call, filtered by a type
 * value, and reports the result to a UI listener. getFirePersons calls getNetData, which sends
 * pageIndex, pageSize and type as they stand at that moment. On success the response is logged as
 * JSON and then passed on. On failure the listener receives the error's toString text.
 */
package com.talretix.media.controller;

import android.util.Log;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FirePersons;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FirePersonsController extends BaseHttpController<FirePersons> {
    public int pageSize=10;
    public int pageIndex;
    public UiDisplayListener<FirePersons> uiDisplayListener;
    /**
     * Passed as the third argument to getFirePersons on each request, and also written to the
     * error log when the controller is built.
     */
    public  int type;
    public FirePersonsController(int pageIndex, int type,UiDisplayListener<FirePersons> uiDisplayListener) {
        this.pageIndex = pageIndex;
        this.uiDisplayListener = uiDisplayListener;
        this.type=type;
        Log.e("type",""+type);
    }

    public void getFirePersons() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppApiService().getFirePersons(pageIndex, pageSize,type, new HttpBaseCallBack<FirePersons>() {
            @Override
            public void success(ApiResponse<FirePersons> data, Response response) {
                  Log.e("Tag",data.toJson().toString());
                    uiDisplayListener.onSuccessDisplay(data);
            }

            @Override
            public void failure(RetrofitError Error) {
                if (uiDisplayListener != null) {

                    uiDisplayListener.onFailDisplay(Error.toString());
                }
            }
        });
    }
}
