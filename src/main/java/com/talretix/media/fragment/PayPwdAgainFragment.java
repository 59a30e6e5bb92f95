/*
 * Confirmation screen for a six-digit payment password entered on an on-screen keypad. Keypad
 * clicks go to insert, del or clear, which keep the digits in the data list and show one asterisk
 * per digit across six TextViews. When the sixth box fills, the joined digits are compared with
 * the first-entry password taken from the arguments, and the confirm button appears on a match.
 * Confirming sends both entries, the old password and a mode through PayPwdController. On success
 * it stores a flag and finishes the activity. The host activity is cast to SettingActivity
 * throughout, and its right button opens the verification screen.
 */
package com.talretix.media.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseFragment;
import com.talretix.media.R;
import com.talretix.media.activity.SettingActivity;
import com.talretix.media.bean.PayPwd;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.PayPwdController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.SharedPreferencesHelper;

import java.util.ArrayList;

public class PayPwdAgainFragment extends BaseFragment implements View.OnClickListener, SettingActivity.BtnClickListener {
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.val_tv1)
    TextView val_tv1;
    @InjectView(R.id.val_tv2)
    TextView val_tv2;
    @InjectView(R.id.val_tv3)
    TextView val_tv3;
    @InjectView(R.id.val_tv4)
    TextView val_tv4;
    @InjectView(R.id.val_tv5)
    TextView val_tv5;
    @InjectView(R.id.val_tv6)
    TextView val_tv6;
    @InjectView(R.id.digit_keypad_1)
    LinearLayout digit_keypad_1;
    @InjectView(R.id.digit_keypad_2)
    LinearLayout digit_keypad_2;
    @InjectView(R.id.digit_keypad_3)
    LinearLayout digit_keypad_3;
    @InjectView(R.id.digit_keypad_4)
    LinearLayout digit_keypad_4;
    @InjectView(R.id.digit_keypad_5)
    LinearLayout digit_keypad_5;
    @InjectView(R.id.digit_keypad_6)
    LinearLayout digit_keypad_6;
    @InjectView(R.id.digit_keypad_7)
    LinearLayout digit_keypad_7;
    @InjectView(R.id.digit_keypad_8)
    LinearLayout digit_keypad_8;
    @InjectView(R.id.digit_keypad_9)
    LinearLayout digit_keypad_9;
    @InjectView(R.id.digit_keypad_0)
    Button digit_keypad_0;
    @InjectView(R.id.digit_keypad_c)
    Button digit_keypad_c;
    @InjectView(R.id.digit_keypad_del)
    Button digit_keypad_del;
    @InjectView(R.id.pay_pwd_sure_btn)
    Button pay_pwd_sure_btn;

    /**
     * ButterKnife.inject must come first, because initData and initListener read the injected
     * fields. initListener also casts the host to SettingActivity.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_pay_pwd, container, false);

        ButterKnife.inject(this, contentView);

        initData();
        initListener();

        return contentView;
    }

    /**
     * payPwd comes from the "pay_pwd" argument and holds the first entry. payPwdAgain is set by
     * insert once six digits are typed. oldPwd is passed through unchanged to the request, and
     * setPwdMode is chosen in setPayPwdRequest.
     */
    private String payPwd;
    private String payPwdAgain;
    private String isPayPwd;
    private String oldPwd;
    private String setPwdMode;

    @Override
    public void onResume() {

        // Redraws asterisks for digits already held in data when the fragment resumes. Boxes past
        // data.size() are left as they are.
        for (int i = 0; i < textViews.length; i++) {
            if (i < data.size()) {
                textViews[i].setText("*");
            }
        }
        // The button is shown only when the sixth box holds an asterisk and the joined digits
        // equal payPwd as it stands before the arguments below are read.
        if ("*".equals(textViews[5].getText().toString()) && getCode().equals(payPwd)) {
            pay_pwd_sure_btn.setVisibility(View.VISIBLE);
        }

        // Reads the first entry, the is_pay_pwd flag, find mode, old password and update flag.
        // Without arguments these fields keep their earlier values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            payPwd = bundle.getString("pay_pwd");
            isPayPwd = bundle.getString("is_pay_pwd");
            isFind = bundle.getBoolean("is_find");
            oldPwd = bundle.getString("old_pay_pwd");
            isUpdate = bundle.getBoolean("if_update");

            // In find mode the host's right button is hidden. Otherwise it is shown as a recovery
            // link only when is_pay_pwd is "1".
            if (isFind) {
                title_tv.setText("请再次输入新的支付密码");
                ((SettingActivity) getActivity()).setRightBtnVisibility(View.GONE);
            } else {
                if ("1".equals(isPayPwd)) {
                    ((SettingActivity) getActivity()).setRightBtnVisibility(View.VISIBLE);
                    ((SettingActivity) getActivity()).setRightBtnText("找回密码?");
                }
            }
        }

        // Runs whether or not arguments exist and overwrites the title set above. For example,
        // is_find true with is_pay_pwd absent ends with the second text.
        if ("1".equals(isPayPwd)) {
            title_tv.setText("请再次输入新的支付密码");
        } else {
            title_tv.setText("请再次输入支付密码");
        }

        super.onResume();
    }

    /**
     * Fills textViews so index 0 to 5 maps to val_tv1 to val_tv6. count is 6, matching the array
     * length. Field initializers run before onCreateView, so both are ready here.
     */
    protected void initData() {
        for (int i = 0; i < count; i++) {
            TextView tv = null;

            switch (i) {
                case 0:
                    tv = val_tv1;
                    break;
                case 1:
                    tv = val_tv2;
                    break;
                case 2:
                    tv = val_tv3;
                    break;
                case 3:
                    tv = val_tv4;
                    break;
                case 4:
                    tv = val_tv5;
                    break;
                case 5:
                    tv = val_tv6;
                    break;
            }

            textViews[i] = tv;
        }
    }

    /**
     * All thirteen keypad and confirm controls share this fragment as click handler. The fragment
     * also registers as SettingActivity's right-button listener, then hides any soft keyboard.
     */
    protected void initListener() {
        digit_keypad_0.setOnClickListener(this);
        digit_keypad_1.setOnClickListener(this);
        digit_keypad_2.setOnClickListener(this);
        digit_keypad_3.setOnClickListener(this);
        digit_keypad_4.setOnClickListener(this);
        digit_keypad_5.setOnClickListener(this);
        digit_keypad_6.setOnClickListener(this);
        digit_keypad_7.setOnClickListener(this);
        digit_keypad_8.setOnClickListener(this);
        digit_keypad_9.setOnClickListener(this);
        digit_keypad_del.setOnClickListener(this);
        digit_keypad_c.setOnClickListener(this);
        pay_pwd_sure_btn.setOnClickListener(this);

        ((SettingActivity) getActivity()).setBtnClickListener(this);

        hideKeyboard(title_tv);
    }

    /**
     * Returns 0; onCreateView inflates fragment_pay_pwd itself.
     */
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Maps each key id to its digit value. C clears data and then calls del, which on the empty
     * list only blanks all six boxes and hides the confirm button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_pwd_sure_btn:
                setPayPwdRequest();
                break;
            case R.id.digit_keypad_1:
                insert(1);
                break;
            case R.id.digit_keypad_2:
                insert(2);
                break;
            case R.id.digit_keypad_3:
                insert(3);
                break;
            case R.id.digit_keypad_4:
                insert(4);
                break;
            case R.id.digit_keypad_5:
                insert(5);
                break;
            case R.id.digit_keypad_6:
                insert(6);
                break;
            case R.id.digit_keypad_7:
                insert(7);
                break;
            case R.id.digit_keypad_8:
                insert(8);
                break;
            case R.id.digit_keypad_9:
                insert(9);
                break;
            case R.id.digit_keypad_0:
                insert(0);
                break;
            case R.id.digit_keypad_del:
                del();
                break;
            case R.id.digit_keypad_c:
                data.clear();
                del();
                break;
        }
    }

    /**
     * The button stays unclickable until a callback re-enables it, so taps during a pending
     * request do nothing.
     */
    protected void setPayPwdRequest() {
        pay_pwd_sure_btn.setClickable(false);

        // Mode "1" is sent when the if_update argument was true, "0" otherwise.
        if (isUpdate) {
            setPwdMode = "1";
        } else {
            setPwdMode = "0";
        }

        PayPwdController payPwdController = new PayPwdController(payPwd, payPwdAgain, oldPwd, setPwdMode, new UiDisplayListener<PayPwd>() {
            @Override
            public void onSuccessDisplay(ApiResponse<PayPwd> data) {
                // A "success" flag toasts, stores payPwdFlag "1" and finishes the activity. Any
                // other flag shows info.Msg, or a generic failure if info is null. A null response
                // only re-enables the button.
                if (data != null) {
                    if ("success".equals(data.flag)) {
                        Toast.makeText(getActivity(), "成功", Toast.LENGTH_SHORT).show();
                        SharedPreferencesHelper.getInstance().putString("payPwdFlag", "1");
                        getActivity().finish();
                    } else {
                        if (data.info != null) {
                            Toast.makeText(getActivity(), data.info.Msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                pay_pwd_sure_btn.setClickable(true);
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                // Network or other failure: a toast is shown and the button is re-enabled for
                // another try.
                Toast.makeText(getActivity(), "吖~网络离家出走了@_@", Toast.LENGTH_SHORT).show();
                pay_pwd_sure_btn.setClickable(true);
            }
        });
        payPwdController.payPwd();
    }

    /**
     * data holds the typed digits in entry order and is capped at count. textViews mirrors it, one
     * box per position.
     */
    TextView[] textViews = new TextView[6];
    private ArrayList<Integer> data = new ArrayList<>();
    private int count = 6;

    /**
     * 添加一位数字，满六位时与第一次输入的密码比较
     */
    private void insert(int val) {
        // Digits beyond six are ignored. After adding, each box up to data.size() gets an
        // asterisk.
        if (data.size() < count) {
            data.add(val);
            for (int i = 0; i < textViews.length; i++) {
                if (i < data.size()) {
                    textViews[i].setText("*");
                }
            }
            // The sixth box's text marks a full entry. The joined digits, for example 1,2,3,4,5,6
            // giving "123456", become payPwdAgain and are compared with payPwd; a mismatch only
            // toasts.
            if ("*".equals(textViews[5].getText())) {
                payPwdAgain = getCode();
                if (payPwdAgain.equals(payPwd)) {
                    pay_pwd_sure_btn.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getActivity(), "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 删除最后一位数字
     */
    private void del() {
        // On an empty list nothing is removed, but all boxes are still redrawn. Boxes at
        // data.size() and beyond are blanked.
        if (data.size() > 0) {
            data.remove(data.size() - 1);
        }
        for (int i = 0; i < textViews.length; i++) {
            if (i < data.size()) {
                textViews[i].setText("*");
            } else {
                textViews[i].setText("");
            }
        }

        // Any deletion leaves fewer than six digits, so the confirm button is hidden until the
        // entry is full and matching again.
        if (View.VISIBLE == pay_pwd_sure_btn.getVisibility()) {
            pay_pwd_sure_btn.setVisibility(View.GONE);
        }
    }

    /**
     * 拼接已输入的数字
     */
    private String getCode() {
        // Concatenates the digits in entry order, so [0,4,7] gives "047" with the leading zero
        // kept. An empty list gives "".
        String codeString = "";
        for (int i = 0; i < data.size(); i++) {
            codeString = codeString + String.valueOf(data.get(i));
        }
        return codeString;
    }

    /**
     * Builds a regex from the first character repeated str.length() times. For example "111111"
     * gives "1{6}" and matches, while "112111" does not. An empty string throws at substring.
     */
    public boolean isSame(String str) {

        String s = str.substring(0, 1);
        String regex = s + "{" + str.length() + "}";
        return str.matches(regex);
    }

    /**
     * Hides the soft input attached to v's window, but only when the input method manager reports
     * itself active.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 2);
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Invoked through the listener registered in initListener. It retitles the host, hides its
     * right button and opens the verification screen.
     */
    @Override
    public void btnClick() {
        ((SettingActivity) getActivity()).setMiddleText("找回支付密码");
        ((SettingActivity) getActivity()).setRightBtnVisibility(View.GONE);
        forwardFindPayPwd();
    }

    /**
     * 跳转到找回支付密码
     */
    protected void forwardFindPayPwd() {
        // Replaces content_setting with a VerifyFragment in find mode. Adding it to the back stack
        // lets back navigation return to this screen.
        VerifyFragment verifyFragment = new VerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_find", true);
        verifyFragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_setting, verifyFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * 跳转到找回支付密码
     */
    protected void forwardFindPayPwd2() {
        // Same navigation as forwardFindPayPwd, but with a PayPwdFragment in find mode.
        PayPwdFragment payPwdFragment = new PayPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_find", true);
        payPwdFragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_setting, payPwdFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Both flags start false and are set from the is_find and if_update arguments in onResume.
     * isUpdate decides the mode sent in setPayPwdRequest.
     */
    boolean isFind = false;
    boolean isUpdate = false;


}
