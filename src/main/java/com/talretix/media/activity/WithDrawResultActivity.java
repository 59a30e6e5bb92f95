/*
 * Shows the withdrawal result after a successful submit and leads back out. onCreate hands the
 * activity to MyWalletActivity.addActivity, as the withdrawal screen also does, then binds the
 * button and sets the title. The button goes through onBackPressed, which finishes this screen and
 * then calls MyWalletActivity.removeAllActivity.
 */
package com.talretix.media.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;

/**
 * 提现结果页面
 */
public class WithDrawResultActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.btnBackWallet)
	Button btnBackWallet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_result);
		MyWalletActivity.addActivity(this);
		ButterKnife.inject(this);
		setMidTxt("提现成功");
		btnBackWallet.setOnClickListener(this);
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

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnBackWallet:
				onBackPressed();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// This runs only on the onBackPressed path. onClickLeftBtn just finishes this screen
		// without it.
		MyWalletActivity.removeAllActivity();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

}
