/*
 * Hooks that receive the view for a left or a right button.
 */
package com.talretix.media.callback_listener;

import android.view.View;

public interface ViewClickListener {
    void setOnLeftBtnClickListener(View view);
    void setOnRightBtnClickListener(View view);
}
