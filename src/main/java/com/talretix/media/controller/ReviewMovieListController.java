/*
 * Loads a list of CommMovie items and hands the wrapped ArrayList to a UI listener. loadList
 * starts the asynchronous request. The callback passes the ApiResponse on success, or the error
 * text on failure, and skips both when the listener is null.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.CommMovie;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReviewMovieListController extends BaseHttpController<ArrayList<CommMovie>> {

	public ReviewMovieListController(UiDisplayListener<ArrayList<CommMovie>> uiDisplayListener) {
		super(uiDisplayListener);
	}

	public void loadList(){
		getNetData();
	}
	
	@Override
	protected void getNetData() {
		// Both arguments are literals and nothing in this class changes them, so every call sends
		// the same request.
		AppApplication.getAppApiService().loadMOvieList(1,10,new Callback<ApiResponse<ArrayList<CommMovie>>>() {

			@Override
			public void success(ApiResponse<ArrayList<CommMovie>> t, Response response) {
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
