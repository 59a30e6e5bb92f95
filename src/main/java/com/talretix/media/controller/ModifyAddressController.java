/*
 * Sends an edit of an address record to the person service and reports the outcome to a UI
 * listener. Every field arrives as a string, including isFirst, and is passed through unchanged.
 * The inherited userId is inserted right after the record id, in the order the service method
 * takes them. modifyUserAddr fires one asynchronous request per call.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ModifyAddressController extends BaseHttpController<String> {

    private String id,reciverName,reciverMobile,zip,areaCode,address,isFirst;
    /**
     * The base constructor is called without a listener, so the callbacks read this public field
     * instead; it hides the base class field of the same name and is set from the constructor
     * argument.
     */
    public UiDisplayListener<String> uiDisplayListener;
    public ModifyAddressController(String id, String reciverName, String reciverMobile, String zip, String areaCode, String address, String isFirst, UiDisplayListener<String> uiDisplayListener) {
        super();
        this.id = id;
        this.reciverName = reciverName;
        this.reciverMobile = reciverMobile;
        this.zip = zip;
        this.areaCode = areaCode;
        this.address = address;
        this.isFirst = isFirst;
        this.uiDisplayListener = uiDisplayListener;
    }

    public void modifyUserAddr() {
        getNetData();
    }

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().modifyUserAddr(id,userId,reciverName,reciverMobile,zip,areaCode,address,isFirst,
                new HttpBaseCallBack<String>() {
            @Override
            public void success(ApiResponse<String> addressApiResponse, Response response) {
                // Resolves to this class's own listener field, not the base one.
                if (uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(addressApiResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                if (uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay(error.toString());
            }
        });
    }


}
