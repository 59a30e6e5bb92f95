/*
 * Runs an SMS code check inside SettingActivity for the phone number stored under
 * "userPhoneNumber". Tapping the send text starts a 60-second countdown and asks MsgCodeController
 * for a code; its reply supplies the key huoRegisterMobileRandomName, which may instead arrive in
 * the "verify_key" argument read in onResume. The check button sends the typed code with that key
 * through MsgCodeCheckController. A successful reply replaces the content with PayPwdFragment,
 * passing on is_find and the key. The send, failure, navigation and destroy paths share the
 * countdown, and each one starts or cancels it.
 */
package com.talretix.media.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseFragment;
import com.talretix.media.R;
import com.talretix.media.activity.SettingActivity;
import com.talretix.media.bean.MobileCode;
import com.talretix.media.bean.MsgCode;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.MsgCodeCheckController;
import com.talretix.media.controller.MsgCodeController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.SharedPreferencesHelper;

public class VerifyFragment extends BaseFragment implements View.OnClickListener{

    @InjectView(R.id.verify_msg_tv)
    TextView verify_msg_tv;
    @InjectView(R.id.get_verify_code_tv)
    TextView get_verify_code_tv;
    @InjectView(R.id.verify_code_edit)
    EditText verify_code_edit;
    @InjectView(R.id.check_verify_code_btn)
    Button check_verify_code_btn;

    /**
     * Filled from the send reply or, if still empty on resume, from the "verify_key" argument. It
     * is sent with the code and forwarded to PayPwdFragment.
     */
    private String huoRegisterMobileRandomName;//验证码关键字
    private CountDownTimer countDownTimer;//获取验证码操作
    private String phoneNumber;//电话号码
    private String verifyCode;//验证码
    /**
     * Read from the "is_find" argument and passed to PayPwdFragment unchanged.
     */
    private boolean isFind = false;//是否预留手机号找回支付密码成功的跳转
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_verify,container,false);
        // Binding must come before initListener, which sets listeners on the bound views.
        ButterKnife.inject(this,contentView);
        initListener();
        return contentView;
    }


    @Override
    protected int getLayoutResId() {
        return 0;
    }

    protected void initListener() {
        get_verify_code_tv.setOnClickListener(this);
        check_verify_code_btn.setOnClickListener(this);

        // Counts down 60000 ms in 1000 ms ticks; with 45300 ms left the label reads 45S, since the
        // division truncates. onFinish makes the text tappable again.
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                get_verify_code_tv.setText(millisUntilFinished/1000+"S");
            }

            @Override
            public void onFinish() {
                get_verify_code_tv.setText("重新发送");
                get_verify_code_tv.setClickable(true);;
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.get_verify_code_tv://发送验证码
                // Disabled first so a second tap cannot restart the countdown or send a second
                // request; the finish and failure paths re-enable it.
                get_verify_code_tv.setClickable(false);
                if(countDownTimer !=null){
                    countDownTimer.start();
                }
                verifyCodeRequest();
                break;
            case R.id.check_verify_code_btn://验证验证码
                // The check request goes out only when checkInput has stored a non-empty code in
                // verifyCode.
                if(checkInput()){
                    verifyCodeCheckRequest();
                }
                break;
        }
    }

    /**
     * 检查数据
     * @return 检查数据是否为空
     */
    protected boolean checkInput(){
        boolean bool = false;
        verifyCode = verify_code_edit.getText().toString();
        if(verifyCode == null || "".equals(verifyCode)){
            Toast.makeText(getActivity(),"请输入验证码",Toast.LENGTH_SHORT).show();
        }else{
            bool = true;
        }
        return bool;
    }

    /**
     * 获取验证码,每个60秒获取验证码
     */
    protected void verifyCodeRequest() {
        phoneNumber = SharedPreferencesHelper.getInstance().getString("userPhoneNumber");
        // With no stored number, no request is sent; the countdown just started in onClick is
        // cancelled and the label reset.
        if(phoneNumber != null && !"".equals(phoneNumber)){
            MsgCodeController msgCodeController = new MsgCodeController(phoneNumber, new UiDisplayListener<MsgCode>() {
                @Override
                public void onSuccessDisplay(ApiResponse<MsgCode> data) {
                    if (data != null) {
                        // Any flag other than "success" counts as failure: the countdown stops and
                        // the text becomes tappable again. A null reply changes nothing, leaving
                        // the countdown to run out.
                        if ("success".equals(data.flag)) {//获取成功
                            huoRegisterMobileRandomName = data.info.huoRegisterMobileRandomName;
                            verify_msg_tv.setText("请输入手机号"+ phoneReplace(phoneNumber) +"收到的短信验证码");
                            verify_msg_tv.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity(), "获取验证码失败，请重试", Toast.LENGTH_SHORT).show();
                            get_verify_code_tv.setClickable(true);;
                            countDownTimer.cancel();
                            get_verify_code_tv.setText("重新发送");
                        }
                    }
                }

                @Override
                public void onFailDisplay(String errorMsg) {
                    Toast.makeText(getActivity(), "网络错误，请重试", Toast.LENGTH_SHORT).show();
                    get_verify_code_tv.setClickable(true);;
                    countDownTimer.cancel();
                    get_verify_code_tv.setText("获取验证码");
                }
            });
            msgCodeController.setDonateRentId(2);
            msgCodeController.MsgCode();
        }else{
            countDownTimer.cancel();
            get_verify_code_tv.setClickable(true);
            get_verify_code_tv.setText("获取验证码");
        }

    }
    /**
     * 将数字3~7个数替换成*号
     * @param phoneNumber 电话号码
     * @return 替换后的号码
     */
    private String phoneReplace(String phoneNumber){
        //中间替换为4个*号
        if(phoneNumber.length()>7){
            // Keeps the first three characters and everything from index 7 on, so "12345678901"
            // becomes "123****8901". Numbers of 7 characters or fewer come back unchanged.
            phoneNumber = phoneNumber.substring(0,3) + "****" + phoneNumber.substring(7); // 在取字符串
        }
        return phoneNumber;
    }

    /**
     * 验证验证码
     */
    protected void verifyCodeCheckRequest() {
        // Disabled while the check is in flight; both callbacks re-enable it.
        check_verify_code_btn.setClickable(false);
        MsgCodeCheckController msgCodeCheckController = new MsgCodeCheckController(verifyCode, huoRegisterMobileRandomName, new UiDisplayListener<MobileCode>() {
            @Override
            public void onSuccessDisplay(ApiResponse<MobileCode> data) {
                if(data != null){
                    if("success".equals(data.flag)){//验证成功
                        forwardNextPage();
                    }else{
                        Toast.makeText(getActivity(),data.info.Msg, Toast.LENGTH_SHORT).show();
                    }
                }
                check_verify_code_btn.setClickable(true);
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                Toast.makeText(getActivity(),"吆~网络离家出走了@_@",Toast.LENGTH_SHORT).show();
                check_verify_code_btn.setClickable(true);
            }
        });
        msgCodeCheckController.checkRequest();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from PayPwdFragment through the back stack.
        initData();
    }

    /**
     * 接收传递过来数据
     */
    private void initData() {
        Bundle bundle = getArguments();
        if(bundle != null){
            isFind = bundle.getBoolean("is_find");
            // Fills only an empty key, so a key from a later send reply is not overwritten by the
            // argument.
            if(huoRegisterMobileRandomName == null || "".equals(huoRegisterMobileRandomName)){
                huoRegisterMobileRandomName = bundle.getString("verify_key");
            }
        }
        //填充预留手机号
        if(huoRegisterMobileRandomName != null && !"".equals(huoRegisterMobileRandomName)){//验证预留手机
            phoneNumber = SharedPreferencesHelper.getInstance().getString("userPhoneNumber");
            if(phoneNumber!= null && !"".equals(phoneNumber)) {
                verify_msg_tv.setText("请输入手机号" + phoneReplace(phoneNumber) + "收到的短信验证码");
            }
            verify_msg_tv.setVisibility(View.VISIBLE);
        }
        // The host must be a SettingActivity; its right button is hidden on this page.
        SettingActivity activity = (SettingActivity)getActivity();
        activity.setRightBtnVisibility(View.GONE);
    }

    /**
     * 跳转到设置密码界面
     */
    protected void forwardNextPage() {
        // Stops the countdown so it does not keep running while PayPwdFragment is shown.
        if (countDownTimer !=null){
            countDownTimer.cancel();
        }
        PayPwdFragment fragment = new PayPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_find",isFind);
        bundle.putString("verify_key",huoRegisterMobileRandomName);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // PayPwdFragment takes over the R.id.content_setting container; with the back-stack entry,
        // pressing back restores this page instead of leaving it.
        transaction.replace(R.id.content_setting,fragment);
        //返回回退栈，界面跳转后当前界面不销毁
        transaction.addToBackStack(null);
        transaction.commit();
    }


    /**
     * 销毁回调
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick or finish callback runs after the fragment is
        // destroyed.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }
}
