/*
 * Calls the registerTerrace service with userId, bizType, bizRid and outPlatId, and passes the
 * TerraceBean reply to a UI listener. loadDetails starts the asynchronous request. The callback
 * passes the ApiResponse on success, or the error's string form on failure, when a listener is
 * set.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.TerraceBean;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterTerraceController extends BaseHttpController<TerraceBean>{

    /**
     * bizType is an int here, while PayFeeController takes it as a String.
     */
    private int bizType;
    private String bizRid;
    private String outPlatId;


	public RegisterTerraceController(int bizType, String bizRid, String outPlatId,UiDisplayListener<TerraceBean> uiDisplayListener) {
		super(uiDisplayListener);
		this.bizType = bizType;
		this.bizRid = bizRid;
		this.outPlatId = outPlatId;
	}

	public void loadDetails(){
		getNetData();
	}

	@Override
	protected void getNetData() {
		AppApplication.getAppPersonService().registerTerrace(userId,bizType, bizRid,outPlatId,new Callback<ApiResponse<TerraceBean>>() {

			@Override
			public void success(ApiResponse<TerraceBean> t, Response response) {
				if(uiDisplayListener != null){
					uiDisplayListener.onSuccessDisplay(t);
				}
			}

			@Override
			public void failure(RetrofitError error) {
				if(uiDisplayListener != null){
					uiDisplayListener.onFailDisplay(error.toString());
				}
			}
		});
	}
}
