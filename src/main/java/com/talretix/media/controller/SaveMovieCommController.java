/*
 * Submits the saveComm request, built from the constructor's values plus the inherited userId, and
 * passes the string reply to a UI listener. The fields are package-private and are read only when
 * getNetData runs. Code in this package can therefore change them between construction and
 * saveComm. Success passes the ApiResponse and failure the error text, each only when a listener
 * is set.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.model.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 保存影评
 */
public class SaveMovieCommController extends BaseHttpController<String> {
	
	String oper;
	String title;
	String contentTxt;
	int filmId;
	float score;
	String priceId;
	int commentFilmId;

	public SaveMovieCommController(String oper, String title, String contentTxt, int filmId, float score, String priceId,
		int commentFilmId, UiDisplayListener<String> uiDisplayListener) {
		super(uiDisplayListener);
		this.oper = oper;
		this.title = title;
		this.contentTxt = contentTxt;
		this.filmId = filmId;
		this.score = score;
		this.priceId = priceId;
		this.commentFilmId = commentFilmId;
	}

	public void saveComm(){
		getNetData();
	}

	@Override
	protected void getNetData() {
		// The argument order differs from the field order, because userId sits between filmId and
		// score; keep this order in step with the service method's parameters.
		AppApplication.getAppApiService().saveComm(oper,title,contentTxt,filmId,userId,score,priceId,commentFilmId, new Callback<ApiResponse<String>>() {

			@Override
			public void success(ApiResponse<String> t, Response response) {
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
