/*
 * Requests one page of the current user's messages from the person service and forwards the result
 * or error text to a UI listener. The page index is fixed when the controller is built, so each
 * new page needs a new controller; getUserMessage starts the request.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.UserMessage;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取用户消息列表
 */
public class UserMessageController extends BaseHttpController<UserMessage> {

    public int pageIndex;
    public int pageSize=10;
    /**
     * Declared here, so it hides the base class's field of the same name; the callbacks below read
     * this one.
     */
    public UiDisplayListener<UserMessage> uiDisplayListener;



    /**
     * The listener is stored in this class's own field and is not passed to the base constructor.
     */
    public UserMessageController(int pageIndex,UiDisplayListener<UserMessage> uiDisplayListener) {
        this.pageIndex = pageIndex;
        this.uiDisplayListener = uiDisplayListener;
    }

    public void getUserMessage(){
        getNetData();
    }

    @Override
    protected void getNetData() {

        // userId is not declared here and comes from BaseHttpController; the page size is always
        // 10.
        AppApplication.getAppPersonService().getUserMessage(userId, pageIndex,pageSize, new HttpBaseCallBack<UserMessage>() {
            @Override
            public void success(ApiResponse<UserMessage> data, Response response) {
                if (uiDisplayListener!=null){
                    uiDisplayListener.onSuccessDisplay(data);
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
