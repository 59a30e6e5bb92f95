/*
 * Wallet screen with two panels, the available balance and the red-packet balance, switched by a
 * radio group. initView first shows amounts taken from the intent extras, using "0" when one is
 * missing or empty, and selects the red-packet panel when the "action" extra is "envelope". Each
 * onResume then asks the server for user-center data and overwrites both amounts. Buttons open the
 * recharge, withdraw and bill-detail screens; the bill screen gets bigType 1 from the header link
 * and 2 from the details button. A static list of activities lets other code finish a group of
 * them at once.
 */
package com.talretix.media.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.AppApplication;
import com.talretix.media.R;
import com.talretix.media.bean.UserCenter;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.UserCenterController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户
 */
public class MyWalletActivity extends  Activity implements View.OnClickListener {
	@InjectView(R.id.iv_back)
	ImageView ivBack;
	@InjectView(R.id.tv_mid_title)
	TextView tvMidTitle;

	@InjectView(R.id.tv_right_title)
	TextView tv_right_title;

	@InjectView(R.id.rg_group)
	RadioGroup rg_group;

	@InjectView(R.id.rb_balance)
	RadioButton rb_balance;
	@InjectView(R.id.rb_red_envelope)
	RadioButton rb_red_envelope;

	@InjectView(R.id.layout_my_balance)
	LinearLayout layout_my_balance;
	@InjectView(R.id.layout_my_red_envelope)
	LinearLayout layout_my_red_envelope;

	@InjectView(R.id.my_balance)
	TextView my_balance;
	@InjectView(R.id.red_envelope)
	TextView red_envelope;

	@InjectView(R.id.btn_recharge)
	Button btn_recharge;

	@InjectView(R.id.btn_withdraw_cash)
	Button btn_withdraw_cash;

	@InjectView(R.id.btn_view_details)
	Button btn_view_details;
	
	/**
	 * Starts from the intent extra and is replaced by the server's value in getUserCenter; onClick
	 * passes it to the withdraw screen.
	 */
	String moneyBalance;
	/**
	 * Set only from the intent; the server's red-packet value goes straight to the text view, not
	 * into this field.
	 */
	String redPacketBalance;
	//存放activity的集合
	public static List<Activity> activitys = new ArrayList<Activity>();
	//添加activity到集合中
	public static void addActivity(Activity activity){
		activitys.add(activity);
	}
	//移除所有的activity
	public static void removeAllActivity(){
		// Finishes each non-null entry, then empties the list.
		for(Activity activity : activitys){
			if(activity !=null){
				activity.finish();
			}
		}
		activitys.clear();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mywallet);
		ButterKnife.inject(this);
		// Registers with the application object, not with the static list above.
		AppApplication.getInstance().addActivity(this);
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes on every resume, e.g. after a recharge or withdrawal screen closes.
		getUserCenter();
	}
	public void getUserCenter(){
		// With no stored userId there is no request; a toast shows and the intent's amounts stay
		// on screen.
		String userId=SharedPreferencesHelper.getInstance().getString("userId");
		if(!TextUtils.isEmpty(userId)){
			UserCenterController userCenterController = new UserCenterController(
					new UiDisplayListener<UserCenter>() {
						@Override
						public void onSuccessDisplay(
								ApiResponse<UserCenter> data) {
							// Any flag other than "success" shows a toast and leaves both amounts
							// unchanged.
							if(data.flag.equals("success")){
								//可用余额
								moneyBalance=data.info.moneyBalance;
								my_balance.setText("¥"+moneyBalance);
								//结余红包
								red_envelope.setText("¥"+data.info.redPacketBalance);
							}else{
								Toast.makeText(getApplicationContext(),
										"未获取到数据!", Toast.LENGTH_SHORT)
										.show();
							}
						}

						@Override
						public void onFailDisplay(String errorMsg) {
							Toast.makeText(getApplicationContext(),
									"网络连接有问题!", Toast.LENGTH_SHORT).show();
						}
					});
			userCenterController.getUserInfo();
		}else{
			Toast.makeText(getApplicationContext(),
					"获取数据失败", Toast.LENGTH_SHORT).show();
		}
	}
	private void initView() {
		this.moneyBalance = getIntent().getStringExtra("moneyBalance");
		this.redPacketBalance = getIntent().getStringExtra("redPacketBalance");
		// Null or "" becomes "0", so the text reads ¥0 rather than ¥null.
		if("".equals(moneyBalance) || moneyBalance ==null){
			this.moneyBalance = "0";
		}
		if("".equals(redPacketBalance) || redPacketBalance ==null){
			this.redPacketBalance = "0";
		}
		tv_right_title.setText("账单");
		tv_right_title.setVisibility(View.VISIBLE);
		tvMidTitle.setText("钱包管理");
		my_balance.setText("¥" + moneyBalance);
		red_envelope.setText("¥" + redPacketBalance);

		btn_recharge.setOnClickListener(this);

		btn_withdraw_cash.setOnClickListener(this);

		btn_view_details.setOnClickListener(this);

		tv_right_title.setOnClickListener(this);

		ivBack.setOnClickListener(this);

		// Registered before the setChecked call below, so selecting the red-packet button there
		// also swaps the panels.
		rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				switch (checkedId) {
				// 可用余额
				case R.id.rb_balance:
					layout_my_balance.setVisibility(View.VISIBLE);
					layout_my_red_envelope.setVisibility(View.GONE);
					tv_right_title.setVisibility(View.VISIBLE);
					break;
				// 结余红包
				case R.id.rb_red_envelope:
					layout_my_balance.setVisibility(View.GONE);
					layout_my_red_envelope.setVisibility(View.VISIBLE);
					// The bill link is hidden while the red-packet panel shows, and shown again on
					// the balance panel.
					tv_right_title.setVisibility(View.GONE);
					break;

				default:
					break;
				}

			}
		});
		
		String rb_checked = this.getIntent().getStringExtra("action"); // 接受选中红包

		// Any other action value keeps the layout's default selection.
		if("envelope".equals(rb_checked)){
			rb_red_envelope.setChecked(true);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 返回键
		case R.id.iv_back:
			// The back arrow leaves the screen as the system back key does.
			onBackPressed();
			overridePendingTransition(R.anim.slide_in_from_left,
					R.anim.slide_out_to_right);
			break;
		case R.id.tv_right_title:
			// 账单
			Intent bill_detail = new Intent(this, BillDetailsActivity.class);
			// bigType 1 comes from the header bill link; the details button sends 2.
			bill_detail.putExtra("bigType", 1);
			startActivity(bill_detail);
			overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		// 充值
		case R.id.btn_recharge:
			Intent intent = new Intent(this, RechargeActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		// 提现
		case R.id.btn_withdraw_cash:
			Intent WithDrawCash = new Intent(this, WithDrawCashActivity.class);
			// Passes the server's balance once it has arrived, else the intent's value ("0" when empty).
			WithDrawCash.putExtra("balanceMoney", moneyBalance);
			startActivity(WithDrawCash);
			overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		// 查看详情
		case R.id.btn_view_details:
			Intent bill_detail1 = new Intent(this, BillDetailsActivity.class);
			// bigType 2 marks the request as coming from the details button.
			bill_detail1.putExtra("bigType", 2);
			startActivity(bill_detail1);
			overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Adds the slide-out animation to the system back behaviour.
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);
	}

}
