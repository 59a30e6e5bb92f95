/*
 * Updates the real name of the user identified by the inherited userId through the person service,
 * and forwards the result to a UI listener. The name string is sent unchanged. modifyRealName
 * starts one asynchronous request per call.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ModifyRealNameController extends BaseHttpController<String> {

    public String realName;
    /**
     * Holds the listener the callbacks use, because the no-argument base constructor receives
     * none; it hides the base class field of the same name.
     */
    public UiDisplayListener<String> uiDisplayListener;

    public ModifyRealNameController(String realName, UiDisplayListener<String> uiDisplayListener) {
        super();
        this.realName = realName;
        this.uiDisplayListener = uiDisplayListener;
    }

    public void modifyRealName() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().modifyRealName(userId,realName, new HttpBaseCallBack<String>() {
            @Override
            public void success(ApiResponse<String> realNameApiResponse, Response response) {
                // Null means the result is simply dropped.
                if (uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(realNameApiResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay(error.toString());
            }
        });
    }


}
