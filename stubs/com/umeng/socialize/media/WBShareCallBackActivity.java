/*
 * Stand-in for the Umeng share SDK's Sina Weibo callback screen
 * (com.umeng.socialize.media.WBShareCallBackActivity). No share service is available here, so
 * there is never a Weibo result to take in: the screen closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
