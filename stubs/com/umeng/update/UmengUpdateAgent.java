/*
 * Stand-in for the Umeng auto-update SDK (com.umeng.update.UmengUpdateAgent), which is not
 * available here. The update service can't be reached, so every check finds no update and tells
 * a set listener so (status 1, no update).
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    /**
     * The status the real SDK reports when there is no newer version.
     */
    private static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;

    public static void update(Context context) {
        if (updateListener != null) {
            updateListener.onUpdateReturned(STATUS_NO_UPDATE, null);
        }
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        // Checks never reach a server, so the network type does not matter.
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        // No update is ever found, so there is never a dialog to pop up.
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Shows nothing: without a found update there is nothing to offer.
     */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
