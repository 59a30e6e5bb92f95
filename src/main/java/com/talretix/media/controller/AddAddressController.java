/*
 * Sends a new delivery address for the current user to the person service and passes the result to
 * a UiDisplayListener. The constructor stores every form value, and insertUserAddr then sends them
 * with the userId that the base class read at construction. The result arrives later through the
 * callback, which forwards the ApiResponse on success or the error's text on failure, in each case
 * only when a listener is present.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddAddressController extends BaseHttpController<String> {

    private String reciverName;
    private String reciverMobile;
    private String zip;
    private String areaCode;
    private String address;
    private String isFirst;
    /**
     * Hides the inherited listener, because the base no-argument constructor runs. The callbacks
     * read this field, and setUiDisplayListener changes only the inherited copy.
     */
    public UiDisplayListener<String> uiDisplayListener;


    public AddAddressController(String reciverName, String reciverMobile, String zip, String areaCode, String address,String isFirst,
                                UiDisplayListener<String> uiDisplayListener) {
        this.reciverName = reciverName;
        this.reciverMobile = reciverMobile;
        this.zip = zip;
        this.areaCode = areaCode;
        this.address = address;
        this.isFirst = isFirst;
        this.uiDisplayListener = uiDisplayListener;
    }
    public void insertUserAddr() {
        // Calls getNetData directly, so the network check in loadData does not run.
        getNetData();
    }
    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().insertUserAddr(userId,reciverName,reciverMobile,zip,areaCode,address,isFirst,
                new HttpBaseCallBack<String>() {

            @Override
            public void success(ApiResponse<String> data, Response response) {
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(data);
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
