/*
 * Updates the sex value of the user identified by the inherited userId through the person service,
 * and forwards the result to a UI listener. The value is a string sent exactly as given. modifySex
 * starts one asynchronous request.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ModifySexController extends BaseHttpController<String> {

    public String sex;
    /**
     * Holds the listener the callbacks use, because the no-argument base constructor receives
     * none; it hides the base class field of the same name.
     */
    public UiDisplayListener<String> uiDisplayListener;

    public ModifySexController(String sex, UiDisplayListener<String> uiDisplayListener) {
        super();
        this.sex = sex;
        this.uiDisplayListener = uiDisplayListener;
    }

    public void modifySex() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().modifySex(userId,sex, new HttpBaseCallBack<String>() {
            @Override
            public void success(ApiResponse<String> sexApiResponse, Response response) {
                // Null means the result is dropped.
                if (uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(sexApiResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay(error.toString());
            }
        });
    }


}
