/*
 * Receives a request outcome: an ApiResponse on success, else an error string.
 */
package com.talretix.media.callback_listener;

import com.talretix.media.model.ApiResponse;

public interface UiDisplayListener<T> {
    void onSuccessDisplay(ApiResponse<T> data);

    void onFailDisplay(String data);
}
