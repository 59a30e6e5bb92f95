package com.talretix.media.callback_listener;

import com.talretix.media.model.ApiResponse;

import retrofit.Callback;

/**
 * Retrofit callback for responses in the ApiResponse envelope; each user implements success and
 * failure.
 */
public abstract class HttpBaseCallBack<T> implements Callback<ApiResponse<T>> {
}
