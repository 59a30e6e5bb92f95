/*
 * Shows the submission result screen with one button that leaves it. Both the button and a first
 * back key press finish the activity, drop it from the application's activity list and play the
 * slide-right exit. ButterKnife binds the button in onCreate and clears it in onDestroy.
 */
package com.talretix.media.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.AppApplication;
import com.talretix.media.BaseActivity;
import com.talretix.media.R;

/**
 * 报名成功
 */
public class ApplyActSuccessActivity extends BaseActivity {

	@InjectView(R.id.btn_go_back)
	Button btnGoBack;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyact_success);
		setMidTxt(getResources().getString(R.string.text_commit_result));
		ButterKnife.inject(this);
		
		btnGoBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ApplyActSuccessActivity.this.finish();
				AppApplication.getInstance().removeActivity(ApplyActSuccessActivity.this);
				overridePendingTransition(0, R.anim.base_slide_right_out);	
			}
		});
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeat count 0 means only the first press acts; the event still goes to the default
		// handler afterward.
		if(keyCode  == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			AppApplication.getInstance().removeActivity(this);
			overridePendingTransition(0, R.anim.base_slide_right_out);	
		}
		return super.onKeyDown(keyCode, event);
	}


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
	protected void onDestroy() {
		super.onDestroy();
		// Nulls the injected button through the generated reset.
		ButterKnife.reset(this);	
	}

}
