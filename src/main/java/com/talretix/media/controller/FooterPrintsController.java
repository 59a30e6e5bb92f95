/*
 * Loads one page of the user's records from the app person service, from either of two endpoints,
 * and reports the result to a UI listener. getHsitoryFooterPrints goes through getNetData to
 * getUserHistoryFooterPrints, while getCoolectFooterPrints goes through getCoolectNetData to
 * getUserCollectFooterPrints. Both send the inherited userId with pageIndex and the page size of
 * 10, and both feed the same listener, so the callback itself does not say which request answered.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.FooterPrints;
import com.talretix.media.callback_listener.HttpBaseCallBack;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FooterPrintsController extends BaseHttpController<FooterPrints> {
    public int pageSize=10;
    public int pageIndex;
    /**
     * Assigned by this constructor and hiding the base controller's field of the same name; both
     * request paths read this one.
     */
    public UiDisplayListener<FooterPrints> uiDisplayListener;
    public FooterPrintsController(int pageIndex, UiDisplayListener<FooterPrints> uiDisplayListener) {
        this.pageIndex = pageIndex;
        this.uiDisplayListener = uiDisplayListener;
    }

    public void getHsitoryFooterPrints() {
        getNetData();
    }
    //获取我收藏的
    public void getCoolectFooterPrints() {
       getCoolectNetData();
    }

    /**
     * Sends the same arguments as getNetData; only the endpoint differs.
     */
    private void getCoolectNetData() {
        AppApplication.getAppPersonService().getUserCollectFooterPrints(userId,pageIndex, pageSize, new HttpBaseCallBack<FooterPrints>() {
            @Override
            public void success(ApiResponse<FooterPrints> data, Response response) {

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

    @Override
    protected void getNetData() {
        AppApplication.getAppPersonService().getUserHistoryFooterPrints(userId,pageIndex, pageSize, new HttpBaseCallBack<FooterPrints>() {
            @Override
            public void success(ApiResponse<FooterPrints> data, Response response) {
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
