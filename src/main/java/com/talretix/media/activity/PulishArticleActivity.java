/*
 * Shows the publish-article layout and binds any injected views. Each of the three BaseActivity
 * button hooks is overridden with an empty body.
 */
package com.talretix.media.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;

public class PulishArticleActivity extends BaseActivity {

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
		setContentView(R.layout.activity_publish_article);
		ButterKnife.inject(this);
	}

}
