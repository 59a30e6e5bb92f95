/*
 * Stand-in for the Umeng share SDK's entry point (com.umeng.socialize.UMShareAPI). No share ever
 * leaves the app here, so there is no platform result to hand on.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The real SDK passes a share app's result to the waiting listener; none is ever waiting here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
