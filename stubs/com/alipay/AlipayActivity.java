/*
 * Stand-in for the Alipay payment screen (com.alipay.AlipayActivity), whose Alipay SDK is not
 * available here. It takes the order extras, asks the app's server for the order through
 * PayAlipayController, and always answers unpaid: a Toast, then it closes. Nothing here can pay.
 */
package com.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.talretix.media.bean.PayInfoBean;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.PayAlipayController;
import com.talretix.media.model.ApiResponse;

public class AlipayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(content);

        // Extras: "money" and "from" always; "bizType", "bizRid" and "payFeeOtherParams" when an
        // article is paid for ("from" 2 or 4), not for a recharge ("from" 1).
        Intent intent = getIntent();
        PayAlipayController controller = new PayAlipayController(intent.getIntExtra("bizType", 0),
                intent.getStringExtra("bizRid"), intent.getStringExtra("money"), intent.getStringExtra("from"),
                intent.getStringExtra("payFeeOtherParams"), new UiDisplayListener<PayInfoBean>() {
            @Override
            public void onSuccessDisplay(ApiResponse<PayInfoBean> data) {
                // The order came back, but there is no Alipay client to pay it with.
                unpaid("支付宝不可用，支付未完成");
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                unpaid("获取订单失败，支付未完成");
            }
        });
        controller.loadDetails();
    }

    private void unpaid(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        finish();
    }
}
