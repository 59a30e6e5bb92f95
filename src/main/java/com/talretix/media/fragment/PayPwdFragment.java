/*
 * Runs a six-digit payment password keypad screen hosted in SettingActivity. Keypad clicks feed
 * insert and del, which keep the digits in data and show one mask per digit in the six slot views.
 * Once the sixth digit arrives, insert either rejects it, stores it as the old password and asks
 * for a new one, or bundles the state and replaces this screen with PayPwdAgainFragment. onResume
 * rebuilds the title and mode from the stored payPwdFlag preference and the fragment arguments.
 * The activity's right button calls back into btnClick, which opens VerifyFragment for recovery.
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
import com.talretix.media.utils.SharedPreferencesHelper;

import java.util.ArrayList;

public class PayPwdFragment extends BaseFragment implements View.OnClickListener,SettingActivity.BtnClickListener{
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
    Button nextBtn;
    /**
     * Slot views indexed 0 to 5, filled by initData; index i shows a mask exactly when data holds
     * more than i digits.
     */
    TextView[] textViews = new TextView[6];
    /**
     * Digits in entry order; insert caps it at count and del removes from the end.
     */
    private ArrayList<Integer> data = new ArrayList<>();
    /**
     * Preference flag re-read in each onResume; "1" turns on the enter-old-then-new change flow.
     */
    String isPayPwd ;
    /**
     * The first six digits captured in the change flow, later compared with the new code and
     * forwarded.
     */
    String oldPayPwd ;
    /**
     * Key taken from the arguments and passed unchanged to both the next screen and
     * VerifyFragment.
     */
    private String huoRegisterMobileRandomName;
    /**
     * Maximum digits accepted by insert; insert's completion test reads slot 5, so it assumes six.
     */
    private int count = 6;
    boolean isFind = false;
    /**
     * Becomes true once oldPayPwd is captured, so the next six digits count as the new password.
     */
    boolean isOld = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_pay_pwd, container, false);
        // Views must be injected before initData and initListener, which both read the injected
        // fields.
        ButterKnife.inject(this, contentView);
        initData();
        initListener();
        return contentView;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        // data lives on the fragment and can hold digits when the view is rebuilt, so the masks
        // are redrawn from it.
        for(int i = 0 ; i < textViews.length ; i ++){
            if(i < data.size())
                textViews[i].setText("*");
        }
        // A masked sixth slot means six digits are present, so the next button is shown again.
        if("*".equals(textViews[5].getText().toString())){
            nextBtn.setText("下一步");
            nextBtn.setVisibility(View.VISIBLE);
        }
        // Returning in the change flow restarts it: the captured old code and digits are dropped
        // and the old password is asked for again.
        if(isOld){
            oldPayPwd = "";
            clearDataAndText();
            nextBtn.setVisibility(View.GONE);
            isOld = false;
        }
        isPayPwd = SharedPreferencesHelper.getInstance().getString("payPwdFlag");
        if("1".equals(isPayPwd)) {    //已经有支付密码,请输入原支付密码
            title_tv.setText("请输入原支付密码");
            ((SettingActivity)getActivity()).setRightBtnVisibility(View.VISIBLE);
            ((SettingActivity)getActivity()).setRightBtnText("找回密码?");
        }else
            title_tv.setText("请输入支付密码");
        // Arguments override the preference title; the verify key is read whenever arguments
        // exist, even outside find mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFind = bundle.getBoolean("is_find");
            if (isFind) {
                title_tv.setText("请输入新的支付密码");
                ((SettingActivity)getActivity()).setRightBtnVisibility(View.GONE);
                ((SettingActivity)getActivity()).setMiddleText("重置支付密码");
                isOld = false;
                oldPayPwd = "";
            }
                huoRegisterMobileRandomName = bundle.getString("verify_key");
        }
        super.onResume();
    }

    @Override
    protected int getLayoutResId() {
        // onCreateView inflates fragment_pay_pwd itself, so no resource id is given here.
        return 0;
    }

    protected void initData(){
        TextView tempTv = null;
        // Each index 0 to 5 picks its matching val_tv; the last pick carries into tempTv, and the
        // default case is never reached while count is 6.
        for(int i = 0 ; i < count ; i ++){
            switch (i){
                case 0 :
                    tempTv = val_tv1;
                    break;
                case 1 :
                    tempTv = val_tv2;
                    break;
                case 2 :
                    tempTv = val_tv3;
                    break;
                case 3 :
                    tempTv = val_tv4;
                    break;
                case 4 :
                    tempTv = val_tv5;
                    break;
                case 5 :
                    tempTv = val_tv6;
                    break;
                default:
                    break;
            }
            textViews[i] = tempTv;
        }

    }
    protected void initListener(){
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
        nextBtn.setOnClickListener(this);
        ((SettingActivity)getActivity()).setBtnClickListener(this);
        // Input comes only from the on-screen keypad, so the system keyboard is closed.
        hideKeyboard(title_tv);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pay_pwd_sure_btn:
                // Repeats insert's all-same check before forwarding the same bundle that insert
                // builds.
                if(isSame(getCode())){
                    Toast.makeText(getActivity(), "支付密码不能用相同数字", Toast.LENGTH_SHORT).show();
                    break;
                }
                Bundle not_verify = new Bundle();
                // The digits are passed with the same mode flags that insert adds.
                not_verify.putString("pay_pwd", getCode());
                not_verify.putString("is_pay_pwd",isPayPwd);
                not_verify.putBoolean("is_find",isFind);
                not_verify.putString("old_pay_pwd",oldPayPwd);
                not_verify.putBoolean("if_update",isOld);
                not_verify.putString("verify_key",huoRegisterMobileRandomName);
                forwardPayPwdAgain(not_verify);
                break;
            case R.id.digit_keypad_1 :
                insert(1);
                break;
            case R.id.digit_keypad_2 :
                insert(2);
                break;
            case R.id.digit_keypad_3 :
                insert(3);
                break;
            case R.id.digit_keypad_4 :
                insert(4);
                break;
            case R.id.digit_keypad_5 :
                insert(5);
                break;
            case R.id.digit_keypad_6 :
                insert(6);
                break;
            case R.id.digit_keypad_7 :
                insert(7);
                break;
            case R.id.digit_keypad_8 :
                insert(8);
                break;
            case R.id.digit_keypad_9 :
                insert(9);
                break;
            case R.id.digit_keypad_0 :
                insert(0);
                break;
            case R.id.digit_keypad_del :
                del();
                break;
            case R.id.digit_keypad_c :
                // After clearing, del finds an empty list, so it only blanks every slot and hides
                // the next button.
                data.clear();
                del();
                break;
            default:
                    break;

        }
    }
    private void insert(int val){
        // Presses after six digits are ignored until del or clear frees a place.
        if(data.size() < count){
            data.add(val);
            for(int i = 0 ; i < textViews.length ; i ++){
                if(i < data.size())
                    textViews[i].setText("*");
            }
            if(textViews[5].getText().equals("*")) {
                // The toast branches leave all six digits in place, so the user must delete before
                // retrying.
                if(isSame(getCode()))
                    Toast.makeText(getActivity(), "支付密码不能用相同数字", Toast.LENGTH_SHORT).show();
                else if("1".equals(isPayPwd) && !isOld && !isFind ) {    //已经有支付密码,请输入原支付密码
                    oldPayPwd = getCode();
                    clearDataAndText();
                    title_tv.setText("请输入新的支付密码");
                    isOld = true;
                }else if(getCode().equals(oldPayPwd) && isOld){
                    Toast.makeText(getActivity(), "新支付密码与原支付密码相同", Toast.LENGTH_SHORT).show();
                }else{
                    Bundle not_verify = new Bundle();
                    // Carries the new code, the mode flags, the old code (empty or null outside
                    // the change flow) and the verify key.
                    not_verify.putString("pay_pwd", getCode());
                    not_verify.putString("is_pay_pwd",isPayPwd);
                    not_verify.putBoolean("is_find",isFind);
                    not_verify.putString("old_pay_pwd",oldPayPwd);
                    not_verify.putBoolean("if_update",isOld);
                    not_verify.putString("verify_key",huoRegisterMobileRandomName);
                    forwardPayPwdAgain(not_verify);
                }
            }
        }

    }
    public void forwardPayPwdAgain(@Nullable Bundle args){
        PayPwdAgainFragment payPwdAgainFragment = new PayPwdAgainFragment();
        if (args != null) {
            payPwdAgainFragment.setArguments(args);
        }
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replaces whatever is in content_setting; the back-stack entry lets Back return to this
        // screen.
        ft.replace(R.id.content_setting, payPwdAgainFragment);
        ft.addToBackStack(null);
        ft.commit();
    }
    private void clearDataAndText() {
        data.clear();
        for(int i = 0 ; i < textViews.length ; i ++){
                // Unlike del, every slot is blanked and the next button's visibility is left as it
                // was.
                textViews[i].setText("");
        }
    }

    private void del(){
        // Safe on an empty list: the slots are still repainted and the next button hidden.
        if(data.size() > 0){
            data.remove(data.size() - 1);
        }
        for(int i = 0 ; i < textViews.length ; i ++){
            if(i < data.size()){
                textViews[i].setText("*");
            }else{
                textViews[i].setText("");
            }
        }
        if(nextBtn.getVisibility() == View.VISIBLE)
            nextBtn.setVisibility(View.GONE);
    }
    private String getCode(){
       // Joins the digits in order, so data [1, 2, 3] gives "123".
       String code = "";
        for(int i = 0 ; i < data.size() ; i ++){
            code += String.valueOf(data.get(i));
        }
        return code;
    }
    public boolean isSame(String payPwd){
        // Builds a pattern from the first digit repeated to the full length: "111111" gives
        // "1{6}", which matches, while "112111" does not.
        String regex=payPwd.substring(0,1)+"{"+payPwd.length()+"}";
        return payPwd.matches(regex);
    }
    public void hideKeyboard(View view){
        InputMethodManager imm =(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            // Uses the window token of the given view so the keyboard shown for that window is
            // closed.
            imm.hideSoftInputFromWindow( view.getApplicationWindowToken() , 2);
        }
    }
    // setting界面按钮的回调,执行找回支付密码方法

    @Override
    public void btnClick() {
        ((SettingActivity)getActivity()).setMiddleText("找回支付密码");
        ((SettingActivity)getActivity()).setRightBtnVisibility(View.GONE);
        // The activity header is updated for recovery before the verification screen replaces this
        // one.
        forwardFindPayPwd();
    }
    //  忘记密码进行验证跳转
    protected void forwardFindPayPwd(){
        VerifyFragment verifyFragment = new VerifyFragment();
        Bundle args = new Bundle();
        // Marks find mode so the recovery flow can come back to the enter-new-password state shown
        // in onResume.
        args.putBoolean("is_find", true);
        args.putString("verify_key", huoRegisterMobileRandomName);
        verifyFragment.setArguments(args);
        FragmentManager fm = getFragmentManager ();
        FragmentTransaction ft = fm.beginTransaction ();
        ft.replace(R.id.content_setting, verifyFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Switches to find mode in place, without navigation, setting the same title and header as the
     * is_find argument does.
     */
    protected void findPayPwd(){
        isFind = true;
        title_tv.setText("请输入新的支付密码");
        ((SettingActivity)getActivity()).setRightBtnVisibility(View.GONE);
        ((SettingActivity)getActivity()).setMiddleText("重置支付密码");
    }



}
