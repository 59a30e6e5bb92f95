/*
 * Shows the wallet management screen from the wallet_manger layout; the base activity's left,
 * right and more-comments hooks are overridden with empty bodies, so they do nothing here.
 */
package com.talretix.media.activity;

import android.os.Bundle;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;

/**
 * 钱包管理
 */
public class UserWalletManageActivity extends BaseActivity{
	@Override
	protected void onClickLeftBtn() {
		
	}
	@Override
	protected void onClickRigthBtn() {
		
	}
	@Override
	protected void goMorecommentActivity() {
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_manger);
	}

}
