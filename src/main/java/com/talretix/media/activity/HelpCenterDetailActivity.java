/*
 * Shows one help answer under a fixed page title. The intent picks the text in one of two ways: a
 * "url" extra names one of eight string resources, or a serialized HelpCenterBean.Help supplies
 * its answer. The left title button and the back key both close the screen.
 */
package com.talretix.media.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.bean.HelpCenterBean;

public class HelpCenterDetailActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.detail_tv)
    TextView detail_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center_detail);
        // Runs after setContentView so detail_tv can be found in the inflated layout, and before
        // initData, which writes to it.
        ButterKnife.inject(this);
        initListener();
        initData();
    }

    private void initData() {

        showLeftImg();
        setMidTxt("常见问题");
        String url = getIntent().getStringExtra("url");

        // A non-empty "url" names a built-in help string; otherwise show the passed answer
        if (url != null && !"".equals(url)) {
            String text = "";
            // Each key maps to the string resource of the same name; a key with no match leaves
            // text empty, so the view is set to an empty string.
            if ("help_account_1".equals(url)) {
                text = getResources().getString(R.string.help_account_1);
            } else if ("help_account_2".equals(url)) {
                text = getResources().getString(R.string.help_account_2);
            } else if ("help_account_3".equals(url)) {
                text = getResources().getString(R.string.help_account_3);
            } else if ("help_account_4".equals(url)) {
                text = getResources().getString(R.string.help_account_4);
            } else if ("help_pay_1".equals(url)) {
                text = getResources().getString(R.string.help_pay_1);
            } else if ("help_pay_2".equals(url)) {
                text = getResources().getString(R.string.help_pay_2);
            } else if ("help_pay_3".equals(url)) {
                text = getResources().getString(R.string.help_pay_3);
            } else if ("help_pay_4".equals(url)) {
                text = getResources().getString(R.string.help_pay_4);
            }
            detail_tv.setText(text);

        } else {
            // Only read when "url" is null or empty; if no Help extra was passed either, detail_tv
            // keeps whatever text the layout gave it.
            HelpCenterBean.Help help = (HelpCenterBean.Help) getIntent().getSerializableExtra("help");
            if (help != null) {
                detail_tv.setText(help.answer);
            }
        }

    }

    private void initListener() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void goMorecommentActivity() {

    }

    @Override
    protected void onClickLeftBtn() {
        finish();
    }

    @Override
    protected void onClickRigthBtn() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on the first back press only (repeat count 0), then still hands the key to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
