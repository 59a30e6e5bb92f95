/*
 * Drives four account screens from one fragment class: a phone-and-password login, a registration
 * form with an SMS code, a forgot-password page that requests and checks an SMS code, and a page
 * that sets a new password. The integer in the "fragment" argument picks which layout onCreateView
 * inflates and which views it binds, and initListener then wires the same selection to onClick,
 * which routes each click by view id. Validation methods check the typed phone number and then
 * hand off to controller objects, whose UiDisplayListener callbacks show toasts, save user fields
 * in SharedPreferencesHelper, finish the activity or post a LoginEventBus with a DataType for
 * another component to act on. The forgot-password flow carries state forward: the phone goes into
 * preferences under "PHONE", and the token returned by the code request is kept in a field for the
 * code check.
 */
package com.talretix.media.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.media.AppApplication;
import com.talretix.media.R;
import com.talretix.media.activity.UserAgreementActivity;
import com.talretix.media.bean.LoginEventBus;
import com.talretix.media.bean.MobileCode;
import com.talretix.media.bean.MsgCode;
import com.talretix.media.bean.RegisterEventBus;
import com.talretix.media.bean.User;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.ForMsgCodeController;
import com.talretix.media.controller.ForgetPwdController;
import com.talretix.media.controller.LoginUserController;
import com.talretix.media.controller.MsgCodeCheckController;
import com.talretix.media.controller.MsgCodeController;
import com.talretix.media.controller.RegisterController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.media.utils.StringUtils;
import com.talretix.media.utils.Utily;

import de.greenrobot.event.EventBus;

/**
 * Login、Wxregister、Reset_pwd、Wxforget_pwd  相关fragment
 */

public class LoginFragment extends Fragment implements View.OnClickListener {
    /**
     * Only the views of the layout picked by flag are bound; fields for the other screens stay
     * null for the life of this instance.
     */
    TextView tvMidTitle;
    ImageView deletedPhoneIv;
    ImageView deletedPwdIv;
    TextView errorTv;
    ImageView deletedPhoneIv1;
    ImageView deletedPwdIv1;
    ImageView deletedNewPwdIv2;
    ImageView deletedResetPwdIv3;
    ImageView fordeletedPhoneIv;
    Button codeBtn;
    Button registerBtn;
    EditText phoneEet;
    Button loginBtn;
    TextView registerTv;
    EditText phoneLogEt;
    EditText passwordLogEt;
    EditText codeEt;
    EditText passwordEt;
    CheckBox checkBox;
    Button resetBtn;
    TextView forgetPwdTv;
    EditText passwordForEt;
    EditText resetPwdEt;
    EditText forCodeEt;
    EditText forPhoneEet;
    Button forgotNextstepBtn;
    ImageView ivBack;
    TextView agreementTv;
    /**
     * Confirmation password from the reset screen; judgePwd and getForPwd both read it from
     * resetPwdEt.
     */
    String newpassword;
    public String loginId;
    public String userPwd;
    public MyCount mc;
    /**
     * Token returned by a successful SMS code request. initDataRegister and codeCheck send it
     * back, so it is null until a code request on this same instance succeeds.
     */
    public String huoRegisterMobileRandomName;
    /**
     * Shared scratch field: msgCode, register, forgetPwd, forcheck and getForPwd each overwrite it
     * with the number they are working on.
     */
    public String mobile;
    public String password;
    public String mobileCode;
    public String phone;
    /**
     * Used with String.matches, so the whole password must be 6 to 16 ASCII letters or digits:
     * "abc123" passes, while "abc12" (5 characters) and "abc_123" (underscore) fail.
     */
    String FMPWD = "[0-9a-zA-Z]{6,16}";
    private ProgressDialog progress;
    /**
     * Screen selector read from the arguments: 9 login, 10 register, 11 forgot password, 12 reset
     * password. Any other value matches no case.
     */
    private int flag;
    ImageView closeIv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires a non-null arguments Bundle. A missing "fragment" key makes Bundle.getInt
        // return 0, which matches no case, so view stays null and no listener is set.
        flag = getArguments().getInt("fragment");
        Log.e("Bundle", flag + "");
        View view = null;
        switch (flag) {
            case 9:
                view = inflater.inflate(R.layout.fragment_login, container, false);
                loginBtn = (Button) view.findViewById(R.id.login_btn);
                forgetPwdTv = (TextView) view.findViewById(R.id.forget_pwd_tv);
                registerTv = (TextView) view.findViewById(R.id.register_tv);
                phoneLogEt = (EditText) view.findViewById(R.id.phone_et);
                closeIv = (ImageView) view.findViewById(R.id.close_iv);
                // The watcher only runs after the user types, and by then deletedPhoneIv has been
                // looked up below, so the later findViewById is not a problem.
                phoneLogEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Trimming means a field holding only spaces still counts as empty, so the
                        // clear icon stays hidden.
                        String phone = phoneLogEt.getText().toString().trim();
                        if (!TextUtils.isEmpty(phone)) {
                            deletedPhoneIv.setVisibility(View.VISIBLE);
                        } else {
                            deletedPhoneIv.setVisibility(View.GONE);
                        }
                    }
                });
                passwordLogEt = (EditText) view.findViewById(R.id.password_et);
                passwordLogEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String pwd = passwordLogEt.getText().toString().trim();
                        if (!TextUtils.isEmpty(pwd)) {
                            deletedPwdIv.setVisibility(View.VISIBLE);
                        } else {
                            deletedPwdIv.setVisibility(View.GONE);
                        }
                    }
                });
                // Clear icons and the inline error label for the login screen; login() shows phone
                // errors in errorTv rather than in a toast.
                deletedPhoneIv = (ImageView) view.findViewById(R.id.deleted_phone_iv);
                deletedPwdIv = (ImageView) view.findViewById(R.id.deleted_pwd_iv);
                errorTv = (TextView) view.findViewById(R.id.error_tv);
                break;
            case 10:
                // Registration screen: phone, SMS code and password fields, a send-code button, an
                // agreement checkbox and an agreement link.
                view = inflater.inflate(R.layout.fragment_register, container, false);
                tvMidTitle = (TextView) view.findViewById(R.id.tv_mid_title);
                tvMidTitle.setText(R.string.register);
                ivBack = (ImageView) view.findViewById(R.id.iv_back);
                codeBtn = (Button) view.findViewById(R.id.code_btn);
                registerBtn = (Button) view.findViewById(R.id.register_btn);
                // The login and register layouts both use R.id.phone_et, so this lookup depends on
                // which layout was inflated above.
                phoneEet = (EditText) view.findViewById(R.id.phone_et);
                agreementTv = (TextView) view.findViewById(R.id.agreement_tv);
                phoneEet.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String phone = phoneEet.getText().toString().trim();
                        if (!TextUtils.isEmpty(phone)) {
                            deletedPhoneIv1.setVisibility(View.VISIBLE);
                        } else {
                            deletedPhoneIv1.setVisibility(View.GONE);
                        }
                    }
                });
                codeEt = (EditText) view.findViewById(R.id.code_et);
                passwordEt = (EditText) view.findViewById(R.id.password_et);
                passwordEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The local is called phone but holds the password text; it only decides
                        // whether the clear icon is shown.
                        String phone = passwordEt.getText().toString().trim();
                        if (!TextUtils.isEmpty(phone)) {
                            deletedPwdIv1.setVisibility(View.VISIBLE);
                        } else {
                            deletedPwdIv1.setVisibility(View.GONE);
                        }
                    }
                });

                // Its clicks enable or disable registerBtn in onClick. The button's state before
                // the first click comes from the layout.
                checkBox = (CheckBox) view.findViewById(R.id.check_box);
                deletedPhoneIv1 = (ImageView) view.findViewById(R.id.deleted_phone_iv1);
                deletedPwdIv1 = (ImageView) view.findViewById(R.id.deleted_pwd_iv1);
                break;
            case 12:
                // Reset screen: the new password is typed twice into passwordForEt and resetPwdEt,
                // and judgePwd compares the two.
                view = inflater.inflate(R.layout.fragment_reset_password, container, false);
                tvMidTitle = (TextView) view.findViewById(R.id.tv_mid_title);
                tvMidTitle.setText(R.string.reset_pwd);
                ivBack = (ImageView) view.findViewById(R.id.iv_back);
                resetBtn = (Button) view.findViewById(R.id.reset_btn);
                passwordForEt = (EditText) view.findViewById(R.id.new_password_et);
                passwordForEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String phone = passwordForEt.getText().toString().trim();
                        if (!TextUtils.isEmpty(phone)) {
                            deletedNewPwdIv2.setVisibility(View.VISIBLE);
                        } else {
                            deletedNewPwdIv2.setVisibility(View.GONE);
                        }
                    }
                });
                resetPwdEt = (EditText) view.findViewById(R.id.reset_password_et);
                resetPwdEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String phone = resetPwdEt.getText().toString().trim();
                        if (!TextUtils.isEmpty(phone)) {
                            deletedResetPwdIv3.setVisibility(View.VISIBLE);
                        } else {
                            deletedResetPwdIv3.setVisibility(View.GONE);
                        }
                    }
                });
                deletedNewPwdIv2 = (ImageView) view.findViewById(R.id.deleted_pwd_iv2);
                deletedResetPwdIv3 = (ImageView) view.findViewById(R.id.deleted_pwd_iv3);
                break;
            case 11:
                // Forgot-password screen: phone, code field and its own send-code button, bound to
                // the same codeBtn field so MyCount can run its countdown here as well.
                view = inflater.inflate(R.layout.forget_password, container, false);
                tvMidTitle = (TextView) view.findViewById(R.id.tv_mid_title);
                tvMidTitle.setText(R.string.forget_pwd);
                forgotNextstepBtn = (Button) view.findViewById(R.id.forgot_nextstep_btn);
                forPhoneEet = (EditText) view.findViewById(R.id.for_phone_et);
                forPhoneEet.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String pwd = forPhoneEet.getText().toString().trim();
                        if (!TextUtils.isEmpty(pwd)) {
                            fordeletedPhoneIv.setVisibility(View.VISIBLE);
                        } else {
                            fordeletedPhoneIv.setVisibility(View.GONE);
                        }
                    }
                });
                ivBack = (ImageView) view.findViewById(R.id.iv_back);
                // The id here is for_code_btn, so onClick routes this button to forgetPwd and not
                // to msgCode, even though it uses the codeBtn field.
                codeBtn = (Button) view.findViewById(R.id.for_code_btn);
                forCodeEt = (EditText) view.findViewById(R.id.for_code_et);
                fordeletedPhoneIv = (ImageView) view.findViewById(R.id.for_deleted_phone_iv);
                break;
        }
        // Must run after the switch, because it uses the views bound there for the same flag
        // value.
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so onTick and onFinish do not write to codeBtn after its view is
        // destroyed; mc is null when no code was requested.
        if (mc != null) {
            mc.cancel();
        }
    }

    private void initListener() {
        // Mirrors the cases in onCreateView. Each case only touches views bound for that flag,
        // because every other view field is still null.
        switch (flag) {
            case 9:
                loginBtn.setOnClickListener(this);
                forgetPwdTv.setOnClickListener(this);
                registerTv.setOnClickListener(this);
                deletedPhoneIv.setOnClickListener(this);
                deletedPwdIv.setOnClickListener(this);
                closeIv.setOnClickListener(this);
                break;
            case 10:
                codeBtn.setOnClickListener(this);
                registerBtn.setOnClickListener(this);
                checkBox.setOnClickListener(this);
                deletedPhoneIv1.setOnClickListener(this);
                deletedPwdIv1.setOnClickListener(this);
                ivBack.setOnClickListener(this);
                agreementTv.setOnClickListener(this);
                break;
            case 12:
                resetBtn.setOnClickListener(this);
                deletedNewPwdIv2.setOnClickListener(this);
                deletedResetPwdIv3.setOnClickListener(this);
                ivBack.setOnClickListener(this);
                break;
            case 11:
                forgotNextstepBtn.setOnClickListener(this);
                codeBtn.setOnClickListener(this);
                fordeletedPhoneIv.setOnClickListener(this);
                ivBack.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids from all four layouts share one switch. Only the views wired in initListener for the
        // current flag can reach it.
        switch (v.getId()) {
            case R.id.code_btn:
                msgCode();
                break;
            case R.id.register_btn:
                register();
                break;
            case R.id.for_deleted_phone_iv:
                forPhoneEet.setText("");
                break;
            case R.id.for_code_btn:
                forgetPwd();
                break;
            case R.id.forgot_nextstep_btn:
                forcheck();
                break;
            case R.id.close_iv:
                // Takes the activity off the application's activity registry before finishing it.
                AppApplication.getInstance().removeActivity(getActivity());
                getActivity().finish();
                break;
            case R.id.deleted_phone_iv:
                phoneLogEt.setText("");
                errorTv.setVisibility(View.GONE);
                break;
            case R.id.deleted_pwd_iv:
                passwordLogEt.setText("");
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.forget_pwd_tv:
                // Posts on the default EventBus; any subscriber registered for LoginEventBus
                // reacts to DataType 6. This fragment does no navigation itself.
                LoginEventBus forget = new LoginEventBus();
                forget.DataType = 6;
                EventBus.getDefault().post(forget);
                break;
            case R.id.register_tv:
                LoginEventBus register = new LoginEventBus();
                register.DataType = 8;
                EventBus.getDefault().post(register);
                break;
            case R.id.deleted_phone_iv1:
                phoneEet.setText("");
                break;
            case R.id.deleted_pwd_iv1:
                passwordEt.setText("");
                break;
            case R.id.check_box:
                // Keeps the register button's enabled state matching the agreement checkbox after
                // each tap.
                if (checkBox.isChecked()) {
                    registerBtn.setEnabled(true);
                } else {
                    registerBtn.setEnabled(false);
                }
                break;
            case R.id.agreement_tv:
                intent = new Intent(getActivity(), UserAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.deleted_pwd_iv2:
                passwordForEt.setText("");
                break;
            case R.id.deleted_pwd_iv3:
                resetPwdEt.setText("");
                break;
            case R.id.reset_btn:
                judgePwd();
                break;
            case R.id.iv_back:
                // Shared by the register, reset and forgot screens: it finishes the whole host
                // activity.
                getActivity().finish();
                break;
        }
    }

    /**
     * 注册界面获取验证码按钮的点击事件
     */
    public void msgCode() {
        // A valid number must be non-empty, exactly 11 characters and accepted by
        // Utily.isMobileNO. The length test fails "12345" (5 characters) before isMobileNO is
        // called.
        mobile = phoneEet.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() < 11 || mobile.length() > 11) {
                Toast.makeText(getContext(), R.string.phone1, Toast.LENGTH_SHORT).show();
            } else {
                boolean b = Utily.isMobileNO(mobile);
                if (!b) {
                    Toast.makeText(getContext(), R.string.phone1, Toast.LENGTH_SHORT).show();
                } else {
                    initDataMsgCode();
                }
            }
        } else {
            Toast.makeText(getActivity(), R.string.no_phone, Toast.LENGTH_SHORT).show();
        }
    }

    private void initDataMsgCode() {
        // Reads the field again rather than trusting mobile, though msgCode has just set it to the
        // same trimmed text.
        mobile = phoneEet.getText().toString().trim();
        //实例化定时器 参数1为总时间，参数2为间隔时间 计时器对象（倒计时60秒）
        mc = new MyCount(60000, 1000);
        mc.start();
        MsgCodeController msgCodeController = new MsgCodeController(mobile, new UiDisplayListener<MsgCode>() {

            @Override
            public void onSuccessDisplay(ApiResponse<MsgCode> data) {
                Log.e("TAG", data.toJson());
                // Compares the literal "success" with data.flag; a non-success reply shows the
                // server's info.Msg instead.
                if (data.flag.equals("success")) {
                    // Kept so that initDataRegister can send it with the typed code.
                    huoRegisterMobileRandomName = data.info.huoRegisterMobileRandomName;
                    Toast.makeText(getContext(), R.string.code_s, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), data.info.Msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                Toast.makeText(getActivity(), "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }
        });
        msgCodeController.MsgCode();
    }

    /**
     * Checks in order: phone present, 11 characters, accepted by isMobileNO, code present, then
     * the FMPWD pattern. The first failure shows a toast and stops, so later fields are not
     * checked.
     */
    public void register() {
        mobile = phoneEet.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        password = passwordEt.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() < 11 || mobile.length() > 11) {
                Toast.makeText(getContext(), R.string.phone1, Toast.LENGTH_SHORT).show();
            } else {
                boolean b = Utily.isMobileNO(mobile);
                if (!b) {
                    Toast.makeText(getContext(), R.string.phone1, Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(code)) {
                        if (!password.matches(FMPWD)) {
                            Toast.makeText(getActivity(), R.string.pwd_style, Toast.LENGTH_LONG).show();
                        } else {
                            initDataRegister();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.no_code, Toast.LENGTH_LONG).show();
                    }
                }
            }

        } else {
            Toast.makeText(getActivity(), R.string.no_phone, Toast.LENGTH_SHORT).show();
        }
    }

    private void initDataRegister() {
        // Every value is re-read from the form, so edits made after validation but before this
        // point are what get sent.
        phone = phoneEet.getText().toString().trim();
        password = passwordEt.getText().toString().trim();
        mobileCode = codeEt.getText().toString().trim();
        // huoRegisterMobileRandomName is passed as it stands: null if no code request on this
        // instance has succeeded.
        RegisterController registerController = new RegisterController(phone, mobileCode, password, huoRegisterMobileRandomName, new UiDisplayListener<RegisterEventBus>() {
            @Override
            public void onSuccessDisplay(ApiResponse<RegisterEventBus> data) {
                // The reply can arrive after the fragment is detached, when getActivity() is null;
                // the later toast and finish() would then have nothing to act on.
                if (getActivity() == null) {
                    return;
                }
                if (data.flag.equals("success")) {
                    Toast.makeText(getActivity(), R.string.register_s, Toast.LENGTH_LONG).show();
                    if (data.info != null) {
                        // Each user field is stored only when non-empty, so an empty value in the
                        // reply leaves any earlier stored value in place.
                        if (!StringUtils.isEmpty(data.info.userId)) {
                            SharedPreferencesHelper.getInstance().putString("userId", data.info.userId);
                        }
                        if (!StringUtils.isEmpty(data.info.imgUrl)) {
                            SharedPreferencesHelper.getInstance().putString("imgUrl", data.info.imgUrl);
                        }
                        if (!StringUtils.isEmpty(data.info.nickName)) {
                            SharedPreferencesHelper.getInstance().putString("nickName", data.info.nickName);
                        }
                        if (!StringUtils.isEmpty(data.info.accessToken)) {
                            SharedPreferencesHelper.getInstance().putString("accessToken", data.info.accessToken);
                        }
                        // Saves the registering number whenever info is present, even if every
                        // other field was empty.
                        SharedPreferencesHelper.getInstance().putString("userPhoneNumber", phone);
                    }
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), data.info.Msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                Toast.makeText(getActivity(), "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }

        });
        registerController.Register();
    }


    /**
     * 判断新密码
     */
    public void judgePwd() {
        // Only checks that the first entry is non-empty and that both entries match after
        // trimming. FMPWD is not applied on this screen.
        String pwd = passwordForEt.getText().toString().trim();
        newpassword = resetPwdEt.getText().toString().trim();
        if (!TextUtils.isEmpty(pwd)) {
            if (pwd.equals(newpassword)) {
                getForPwd();
            } else {
                Toast.makeText(getContext(), R.string.old_new, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.pwd, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置新密码
     */
    public void getForPwd() {
        // This number comes from preferences, not from this screen. forgetPwd writes "PHONE" on
        // the forgot-password screen, so that step must come before a reset.
        mobile = SharedPreferencesHelper.getInstance().getString("PHONE");
        newpassword = resetPwdEt.getText().toString().trim();
        ForgetPwdController forgetPwdController = new ForgetPwdController(mobile, newpassword, new UiDisplayListener<String>() {
            @Override
            public void onSuccessDisplay(ApiResponse<String> data) {
                Log.e("TAG", data.toJson());
                if (data.flag.equals("success")) {
                    Toast.makeText(getContext(), R.string.new_pwd_s, Toast.LENGTH_SHORT).show();
                    LoginEventBus login = new LoginEventBus();
                    // On success, a LoginEventBus with DataType 5 goes to subscribers on the
                    // default bus.
                    login.DataType = 5;
                    EventBus.getDefault().post(login);
                } else {
                    Toast.makeText(getContext(), R.string.new_pwd_f, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                Toast.makeText(getActivity(), "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }
        });
        forgetPwdController.forgetPwd();
    }

    /**
     * 忘记密码界面获取验证码按钮的点击事件
     * 判断手机号
     */
    public void forgetPwd() {
        // Same phone checks as msgCode, applied to the forgot-password field.
        mobile = forPhoneEet.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() < 11 || mobile.length() > 11) {
                Toast.makeText(getContext(), R.string.phone1, Toast.LENGTH_SHORT).show();
            } else {
                boolean b = Utily.isMobileNO(mobile);
                if (!b) {
                    Toast.makeText(getContext(), R.string.phone1, Toast.LENGTH_SHORT).show();
                } else {
                    // Saved before the code request is sent, so getForPwd on the reset screen can
                    // later read the number even though the reset screen has no phone field.
                    SharedPreferencesHelper.getInstance().putString("PHONE", mobile);
                    initDataMsgForgetCode();
                }
            }
        } else {
            Toast.makeText(getActivity(), R.string.no_phone, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 忘记密码获取验证码
     */
    private void initDataMsgForgetCode() {
        // Starts a new countdown on codeBtn, which on this screen is the for_code_btn button.
        mc = new MyCount(60000, 1000);
        mc.start();
        ForMsgCodeController forMsgCodeController = new ForMsgCodeController(mobile, new UiDisplayListener<MsgCode>() {

            @Override
            public void onSuccessDisplay(ApiResponse<MsgCode> data) {
                if (data.flag.equals("success")) {
                    // The token codeCheck sends back; it lives only in this fragment instance's
                    // field.
                    huoRegisterMobileRandomName = data.info.huoRegisterMobileRandomName;
                    Log.e("TAG", huoRegisterMobileRandomName);
                    Toast.makeText(getContext(), R.string.code_s, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), data.info.Msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                Toast.makeText(getActivity(), "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }
        });
        forMsgCodeController.forMsgCode();
    }


    /**
     * 如果验证码验证成功则可进入重置密码界面
     */
    public void forcheck() {
        // Validates the phone again but sends only the code and token. The typed number itself is
        // not passed to the check request.
        mobile = forPhoneEet.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() < 11 || mobile.length() > 11) {
                Toast.makeText(getContext(), R.string.phone1, Toast.LENGTH_SHORT).show();
            } else {
                boolean b = Utily.isMobileNO(mobile);
                if (!b) {
                    Toast.makeText(getContext(), R.string.phone1, Toast.LENGTH_SHORT).show();
                } else {
                    codeCheck();
                }
            }
        } else {
            Toast.makeText(getActivity(), R.string.no_phone, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 验证码是否正确
     */
    public void codeCheck() {
        mobileCode = forCodeEt.getText().toString().trim();
        // If no forgot-code request on this instance has succeeded, huoRegisterMobileRandomName is
        // null here.
        MsgCodeCheckController msgCodeCheckController = new MsgCodeCheckController(mobileCode, huoRegisterMobileRandomName, new UiDisplayListener<MobileCode>() {
            @Override
            public void onSuccessDisplay(ApiResponse<MobileCode> data) {
                Log.e("TAG", "" + huoRegisterMobileRandomName);
                // Unlike the other callbacks, this one guards against a null response; a null data
                // does nothing at all.
                if (data != null) {
                    String flag = data.flag;
                    Log.e("TAG", data.toJson());
                    if (flag.equals("success")) {
                        Toast.makeText(getContext(), R.string.true_code, Toast.LENGTH_SHORT).show();
                        LoginEventBus nextstep = new LoginEventBus();
                        // DataType 7 is posted once the server accepts the code; another
                        // subscriber decides what screen comes next.
                        nextstep.DataType = 7;
                        EventBus.getDefault().post(nextstep);
                    } else {
                        Toast.makeText(getContext(), data.info.Msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                Toast.makeText(getActivity(), "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }
        });
        msgCodeCheckController.checkRequest();
    }

    /**
     * 判断手机号和密码是否为空
     */
    public void login() {
        // Phone errors go to the inline errorTv and are hidden again after 2000 ms, while a
        // missing password uses a toast. The checks run in order: empty, length, isMobileNO, then
        // password.
        loginId = phoneLogEt.getText().toString().trim();
        userPwd = passwordLogEt.getText().toString().trim();
        if (!TextUtils.isEmpty(loginId)) {
            if (loginId.length() < 11 || loginId.length() > 11) {
                errorTv.setVisibility(View.VISIBLE);
                errorTv.setText(R.string.phone1);
                // Each failed attempt posts another hide, so several quick failures queue several
                // hides and the first one due hides the label.
                handler.postDelayed(hideErrorRunnable, 2000);
            } else {
                boolean b = Utily.isMobileNO(loginId);
                if (!b) {
                    errorTv.setVisibility(View.VISIBLE);
                    errorTv.setText(R.string.phone1);
                    handler.postDelayed(hideErrorRunnable, 2000);
                } else {
                    if (!TextUtils.isEmpty(userPwd)) {
                        initDataLogin();
                    } else {
                        Toast.makeText(getActivity(), R.string.no_pwd, Toast.LENGTH_LONG).show();
                    }
                }
            }

        } else {
            // Here the hide is posted before the text is set; both run on the same thread, so the
            // order does not change the result.
            handler.postDelayed(hideErrorRunnable, 2000);
            errorTv.setVisibility(View.VISIBLE);
            errorTv.setText(R.string.no_phone);

        }
    }

    private void initDataLogin() {
        loginId = phoneLogEt.getText().toString().trim();
        userPwd = passwordLogEt.getText().toString().trim();
        // Indeterminate and not cancelable, so the user cannot dismiss it. Only a callback below
        // closes it.
        progress = ProgressDialog.show(getActivity(), "", "正在登录...", true, false);
        LoginUserController loginUserController = new LoginUserController(loginId, userPwd, new UiDisplayListener<User>() {
            @Override
            public void onSuccessDisplay(ApiResponse<User> data) {
                // The success toast, stored fields and finish() all sit inside the progress !=
                // null check, so they depend on the dialog having been created above.
                if (data.flag.equals("success")) {
                    if (progress != null) {
                        progress.dismiss();
                        Toast.makeText(getActivity(), R.string.login_s, Toast.LENGTH_LONG).show();
                        errorTv.setVisibility(View.GONE);
                        if (data.info != null) {
                            if (!StringUtils.isEmpty(data.info.userId)) {
                                SharedPreferencesHelper.getInstance().putString("userId", data.info.userId);
                            }
                            if (!StringUtils.isEmpty(data.info.imgUrl)) {
                                SharedPreferencesHelper.getInstance().putString("imgUrl", data.info.imgUrl);
                            }
                            if (!StringUtils.isEmpty(data.info.nickName)) {
                                SharedPreferencesHelper.getInstance().putString("nickName", data.info.nickName);
                            }
                            if (!StringUtils.isEmpty(data.info.accessToken)) {
                                SharedPreferencesHelper.getInstance().putString("accessToken", data.info.accessToken);
                            }
                            // Login also stores payPwdFlag, which the registration reply does not
                            // handle.
                            if (!StringUtils.isEmpty(data.info.payPwdFlag)) {
                                SharedPreferencesHelper.getInstance().putString("payPwdFlag", data.info.payPwdFlag);
                            }
                            // Stores the number that was typed at login, whenever info is present.
                            SharedPreferencesHelper.getInstance().putString("userPhoneNumber", loginId);

                        }
                        getActivity().finish();
                    }
                } else {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    Toast.makeText(getActivity(), R.string.login_f, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                // Closes the dialog on a network failure too, so the UI never stays blocked.
                if (progress != null) {
                    progress.dismiss();
                }
                Toast.makeText(getActivity(), "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }

        });
        loginUserController.loadUser();
    }

    /**
     * 定义一个倒计时的内部类
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Uses setClickable rather than setEnabled, so during the countdown the button looks
            // active but ignores clicks.
            codeBtn.setText(R.string.get_code1);
            codeBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59999 ms remaining shows as 59, and 999 ms shows as 0.
            codeBtn.setText("请等待(" + millisUntilFinished / 1000 + ")秒");
            codeBtn.setClickable(false);
        }

    }

    /**
     * Created during field initialisation and bound to the Looper of the thread that builds the
     * fragment. login() uses it to post the delayed hide of errorTv.
     */
    private Handler handler = new Handler();
    // 隐藏错误提示
    private Runnable hideErrorRunnable = new Runnable() {
        @Override
        public void run() {
            // Only hides the label; the text stays until the next error replaces it.
            errorTv.setVisibility(View.GONE);
        }
    };
}
