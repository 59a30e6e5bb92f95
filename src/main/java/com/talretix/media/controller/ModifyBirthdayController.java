/*
 * Updates the birthday of the user identified by the inherited userId through the person service,
 * and forwards the result to a UI listener. The birthday string is sent as given. modifyBirthday
 * starts the asynchronous request.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ModifyBirthdayController extends BaseHttpController<String> {

    public String birthday;
    /**
     * Holds the listener the callbacks use, because the no-argument base constructor receives
     * none; it hides the base class field of the same name.
     */
    public UiDisplayListener<String> uiDisplayListener;

    public ModifyBirthdayController(String birthday, UiDisplayListener<String> uiDisplayListener) {
        super();
        this.birthday = birthday;
        this.uiDisplayListener = uiDisplayListener;
    }

    public void modifyBirthday() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().modifyBirthday(userId,birthday, new HttpBaseCallBack<String>() {
            @Override
            public void success(ApiResponse<String> birthdayApiResponse, Response response) {
                // Null means the result is simply dropped.
                if (uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(birthdayApiResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay(error.toString());
            }
        });
    }


}
