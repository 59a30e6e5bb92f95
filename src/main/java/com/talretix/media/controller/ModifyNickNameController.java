/*
 * Updates the nickname of the user identified by the inherited userId through the person service,
 * and forwards the result to a UI listener. The nickname string is sent unchanged. modifyNickName
 * starts one asynchronous request per call.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ModifyNickNameController extends BaseHttpController<String> {

    public String nickName;
    /**
     * Holds the listener the callbacks use, because the no-argument base constructor receives
     * none; it hides the base class field of the same name.
     */
    public UiDisplayListener<String> uiDisplayListener;

    public ModifyNickNameController(String nickName, UiDisplayListener<String> uiDisplayListener) {
        super();
        this.nickName = nickName;
        this.uiDisplayListener = uiDisplayListener;
    }

    public void modifyNickName() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().modifyNickName(userId,nickName, new HttpBaseCallBack<String>() {
            @Override
            public void success(ApiResponse<String> nickNameApiResponse, Response response) {
                // Null means the result is simply dropped.
                if (uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(nickNameApiResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay(error.toString());
            }
        });
    }


}
