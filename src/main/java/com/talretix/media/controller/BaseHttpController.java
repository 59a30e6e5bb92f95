/*
 * Base for controllers that each send one asynchronous request and report the outcome to a
 * UiDisplayListener. Both constructors snapshot the user id and the stored longitude and latitude
 * at the moment the controller is built. Subclasses implement getNetData to make the call.
 * loadData checks connectivity first and, when offline, reports a fixed no-network message instead
 * of calling getNetData.
 */
package com.talretix.media.controller;

import com.talretix.media.AppApplication;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.network.AppNetworkInfo;
import com.talretix.media.utils.SharedPreferencesHelper;

public abstract class BaseHttpController<T> {
	protected static final String TAG = BaseHttpController.class.getSimpleName();
	protected UiDisplayListener<T> uiDisplayListener;
	protected String userId;
	protected double longitude;
	protected double dimensions;

	public BaseHttpController() {
		userId = AppApplication.getInstance().getUserId_2();
		longitude = SharedPreferencesHelper.getInstance().getDouble("longitude");
		// The latitude preference is stored in the field named dimensions.
		dimensions = SharedPreferencesHelper.getInstance().getDouble("latitude");
	}

	protected abstract void getNetData();

	public BaseHttpController(UiDisplayListener<T> uiDisplayListener) {
		this.uiDisplayListener = uiDisplayListener;
		userId = AppApplication.getInstance().getUserId_2();
		longitude = SharedPreferencesHelper.getInstance().getDouble("longitude");
		dimensions = SharedPreferencesHelper.getInstance().getDouble("latitude");
	}

	public void setUiDisplayListener(UiDisplayListener<T> uiDisplayListener) {
		this.uiDisplayListener = uiDisplayListener;
	}

	/**
	 * 加载网络数据
	 */
	public void loadData() {
		// 网络可用时获取网络最新数据
		if (AppNetworkInfo.isNetworkAvailable(AppApplication.getContext())) {
			getNetData();// 获取网络数据
		} else {
			if (uiDisplayListener != null) {
				uiDisplayListener.onFailDisplay("无网络");
			}
		}
	}
}
