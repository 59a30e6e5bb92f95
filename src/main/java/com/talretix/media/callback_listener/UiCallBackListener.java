/*
 * Single click callback that accepts any number of views, including none.
 */
package com.talretix.media.callback_listener;

import android.view.View;

public interface UiCallBackListener{
        void onCallBackOnClick(View... v);
}
