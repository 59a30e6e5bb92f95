/*
 * Settings screen for the user centre. Most rows open SettingActivity with a numeric user_type
 * extra that selects the page, and several first need a non-empty stored userId, otherwise showing
 * Utily.dialogBack. The auto-pay switch mirrors the stored auto_pay flag. A real change is sent
 * through SetAutoPayController, saved on success and flipped back on failure. Logout removes the
 * stored user data and closes.
 */
package com.talretix.media.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.SetAutoPayController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.LoginUtil;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.media.utils.Utily;

public class UserCenterSettingActivity extends BaseActivity implements View.OnClickListener{
		@InjectView(R.id.login_pwd_change_relayout)
		RelativeLayout loginPwdChangeRelayout;
    	@InjectView(R.id.pay_pwd_set_relayout)
	    RelativeLayout pay_pwd_set_relayout;
		@InjectView(R.id.pay_pwd_set_tv)
		TextView payPwdSetTv;
		@InjectView(R.id.auto_pay_set_tv)
		TextView autoPaySetTv;
		@InjectView(R.id.cache_nub_tv)
		TextView cache_nub_tv;

		@InjectView(R.id.clean_cache_rl)
		RelativeLayout clean_cache_rl;

        @InjectView(R.id.help_center_rl)
        RelativeLayout helpCenterRl;

        @InjectView(R.id.about_our_rl)
        RelativeLayout aboutOurRl;

        @InjectView(R.id.idea_tickling_relayout)
        RelativeLayout idea_tickling_relayout;

        @InjectView(R.id.idea_tickling_tv)
		TextView ideaTicklingTv;

		@InjectView(R.id.edit_account_btn)
		Button editAccountBtn;

		@InjectView(R.id.auto_pay_switch)
		Switch auto_pay_switch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usercentry_setting);
			ButterKnife.inject(this);
			initView();
	}

	/**
	 * Must follow ButterKnife.inject because every field it touches is injected.
	 */
	private void initView(){
			showLeftImg();
		    //登入密码,支付密码
			loginPwdChangeRelayout.setOnClickListener(this);
			pay_pwd_set_relayout.setOnClickListener(this);
		    //自动学费
			autoPaySetTv.setOnClickListener(this);
			
			//清除缓存
			clean_cache_rl.setOnClickListener(this);
			//帮助中心
			helpCenterRl.setOnClickListener(this);
			//关于我们
			aboutOurRl.setOnClickListener(this);
			//意见反馈
			ideaTicklingTv.setOnClickListener(this);
			//意见反馈
			idea_tickling_relayout.setOnClickListener(this);
			//退出登录
			editAccountBtn.setOnClickListener(this);
			// The switch is set before its listener is attached, so restoring the saved state
			// sends no request.
			boolean isOpen=SharedPreferencesHelper.getInstance().getBoolean("auto_pay", false);
			auto_pay_switch.setChecked(isOpen);
			auto_pay_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// A request goes out only when the new state differs from the stored flag and
					// a user id is stored. This also stops the failure revert from sending a
					// second request: stored false, user turns it on, the call fails, the switch
					// goes back to false, which equals the stored value, so nothing is sent.
					if(isChecked!=SharedPreferencesHelper.getInstance().getBoolean("auto_pay", false)&&!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))){
						setAutoPayRequest(isChecked);
					}
				}
			});
			// A payPwdFlag of "1" means a pay password exists, so the row label switches to the
			// change wording; otherwise the layout text stays.
			String flag = SharedPreferencesHelper.getInstance().getString("payPwdFlag", "0");
			if("1".equals(flag)){
				payPwdSetTv.setText("修改支付密码");
			}
			
		   
	}
	@Override
	protected void onClickLeftBtn() {
		this.finish();
	}

	@Override
	protected void onClickRigthBtn() {

	}

	@Override
	protected void goMorecommentActivity() {

	}

	@Override
	public void onClick(View v) {
			switch (v.getId()){
				//修改登录密码
				case R.id.login_pwd_change_relayout:
					// user_type picks the page inside SettingActivity: 19 login password, 13 pay
					// password, 16 help, 17 about, 18 feedback. Only the login-password route also
					// finishes this screen.
					if(!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))){
						Intent pwdIntent = new Intent(UserCenterSettingActivity.this, SettingActivity.class);
						pwdIntent.putExtra("user_type", 19);
						startActivity(pwdIntent);
						this.finish();
					}else{
						Utily.dialogBack(UserCenterSettingActivity.this);
					}
					
					break;
					//设置支付密码跳转设置界面
				case R.id.pay_pwd_set_relayout:
					if(!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))){
						Intent inpwdIntent = new Intent(UserCenterSettingActivity.this, SettingActivity.class);
						inpwdIntent.putExtra("user_type", 13);
						startActivity(inpwdIntent);
					}else{
						Utily.dialogBack(UserCenterSettingActivity.this);
					}
				break;
				
					//清除缓存
				case R.id.clean_cache_rl:
						Toast.makeText(UserCenterSettingActivity.this, "很干净，无缓存数据^_^", Toast.LENGTH_SHORT).show();
						cache_nub_tv.setText("0.0M");
						break;
					//帮助中心
                case R.id.help_center_rl:
                        Intent inIntent=new Intent(UserCenterSettingActivity.this,SettingActivity.class);
                        inIntent.putExtra("user_type", 16);
                        startActivity(inIntent);
                    break;
					//关于我们
                case R.id.about_our_rl:
                        Intent abIntent=new Intent(UserCenterSettingActivity.this,SettingActivity.class);
                        abIntent.putExtra("user_type", 17);
                        startActivity(abIntent);
                    break;
					//意见反馈
                case R.id.idea_tickling_tv:
                // The feedback text and its row fall through to the same login-checked route.
                case R.id.idea_tickling_relayout:
					if(!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getString("userId"))){
						Intent idIntent=new Intent(UserCenterSettingActivity.this,SettingActivity.class);
						idIntent.putExtra("user_type", 18);
						startActivity(idIntent);
					}else{
						Utily.dialogBack(UserCenterSettingActivity.this);
					}
                    
                    break;
				   //判断是否登录
				case R.id.edit_account_btn:
					// Logout clears the saved user info, phone number, pay password flag and
					// auto_pay flag, then closes. When not logged in the button is just disabled.
					if(LoginUtil.getInstance().isLogin()){
						LoginUtil.getInstance().saveRemoveUserInfo();
						SharedPreferencesHelper.getInstance().remove("userPhoneNumber");
						SharedPreferencesHelper.getInstance().remove("payPwdFlag");
						SharedPreferencesHelper.getInstance().remove("auto_pay");
                        this.finish();
					}else{
						editAccountBtn.setEnabled(false);
					}
					
					break;
			}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press finishes the screen; the event still goes to the base handler.
		if(KeyEvent.KEYCODE_BACK==keyCode&&event.getRepeatCount()==0){
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 请求自动缴费
	 * */
	private void setAutoPayRequest(final boolean isChecked) {
		// The server gets "1" for on and "0" for off.
		String param="";
		if(isChecked){
			param="1";
		}else{
			param="0";
		}
		SetAutoPayController controller = new SetAutoPayController(param, new UiDisplayListener<String>() {
			@Override
			public void onSuccessDisplay(ApiResponse<String> data) {
				if (null != data) {
					if("success".equals(data.flag)){
						// Only a confirmed change updates the stored flag that the listener
						// compares against.
						SharedPreferencesHelper.getInstance().putBoolean("auto_pay", isChecked);
					}else{
						// A reply with any other flag reverts the switch and toasts. A null reply
						// neither saves nor reverts, so the switch stays in its new position.
						auto_pay_switch.setChecked(!isChecked);
						Toast.makeText(UserCenterSettingActivity.this, "咦，设置失败啦~_~", Toast.LENGTH_SHORT).show();
					}
				}
				// Clickability comes back in every outcome of the success path, including a null
				// reply.
				auto_pay_switch.setClickable(true);
			}

			@Override
			public void onFailDisplay(String errorMsg) {
				Toast.makeText(UserCenterSettingActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
				auto_pay_switch.setChecked(!isChecked);
				auto_pay_switch.setClickable(true);
			}
		});
		// Taps are blocked before the request starts, so the switch cannot be toggled again while
		// the request is pending; both callbacks re-enable it.
		auto_pay_switch.setClickable(false);
		controller.setIsAutoPay();
	}
}
