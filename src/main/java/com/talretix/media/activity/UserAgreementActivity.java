/*
 * Shows the user service agreement by loading a fixed page into a progress web view; the left
 * button finishes the screen.
 */
package com.talretix.media.activity;

import android.os.Bundle;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.view.ProgressWebView;

public class UserAgreementActivity extends BaseActivity {

	ProgressWebView webView;
	/**
	 * Host comes from the media.server system property when it is set, else from the built-in
	 * default, followed by the registration page path.
	 */
	String url = System.getProperty("media.server", "http://203.0.113.10:11080") + "/uc/appReg/goRegister.htm";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_agreement_layout);
		setMidTxt("用户服务协议");
		showLeftImg();
		webView = (ProgressWebView) findViewById(R.id.user_web_view);
		webView.loadUrl(url);
	}

	@Override
	protected void onClickLeftBtn() {
		finish();
	}

	@Override
	protected void onClickRigthBtn() {

	}

	@Override
	protected void goMorecommentActivity() {
	}

}
