/*
 * Loads one page of a user's bill records and picks the person-service endpoint by a numeric type.
 * The constructor fixes the page index and the listener, and loadMore stores the type and sends
 * the request. Every endpoint shares one callback, which forwards the BillDetailList response or
 * the error text.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.BillDetailList;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.network.AppPersonService;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillDetailsController extends BaseHttpController<BillDetailList> {

    private int type;
    private int pageSize=10;//每页size,默认10
    /**
     * Set only by the constructor, so every loadMore call requests the same page. A different page
     * needs a new controller.
     */
    private int pageIndex=0;
    /**
     * Hides the inherited field. super also receives the listener, but setUiDisplayListener
     * changes only the inherited copy, which the callback does not read.
     */
    public UiDisplayListener<BillDetailList> uiDisplayListener;
    /**
     * Created once per controller and reused for every request. It reads the listener field at the
     * moment a response arrives.
     */
    Callback<ApiResponse<BillDetailList>> callback=new Callback<ApiResponse<BillDetailList>>() {
        @Override
        public void success(ApiResponse<BillDetailList> data, Response response) {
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
    };
    public BillDetailsController(int pageIndex, UiDisplayListener<BillDetailList> uiDisplayListener) {
        super(uiDisplayListener);
        this.pageIndex=pageIndex;
        this.uiDisplayListener=uiDisplayListener;
    }


    public void loadMore(int type) {
        this.type=type;
        getNetData();
    }
    @Override
    protected void getNetData() {
        AppPersonService appPersonService = AppApplication.getAppPersonService();
        // type stays 0 until loadMore sets it. Unmatched values such as 0 reach default, so no
        // request is sent and no callback fires. For example, loadMore(6) calls
        // getRedPacketList(userId, pageIndex, 10, callback).
        switch (type) {
            case 1:
                appPersonService.getAccountList(userId, pageIndex,pageSize, callback);
                break;
            case 6:
                appPersonService.getRedPacketList(userId, pageIndex,pageSize, callback);
                break;
            case 3:
                appPersonService.getConsumeList(userId,pageIndex, pageSize,callback);
                break;
            case 4:
                appPersonService.getCrashList(userId, pageIndex,pageSize,callback);
                break;
            case 5:
                appPersonService.getIncomeList(userId, pageIndex,pageSize,callback);
                break;
            case 2:
                appPersonService.getChargeList(userId,pageIndex, pageSize, callback);
                break;
            case 8:
                appPersonService.getGainRed(userId,pageIndex, pageSize, callback);
                break;
            case 7:
                appPersonService.getConsumeRed(userId,pageIndex, pageSize, callback);
                break;
            default:
                break;
        }
    }
}
