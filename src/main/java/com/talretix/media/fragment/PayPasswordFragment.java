/*
 * Shows a six-digit payment password pad for a paid item and submits the payment as soon as the
 * sixth digit is typed. onCreateView inflates the layout, lets ButterKnife fill the view fields
 * and reads the NewsDetails argument. initData then maps the six display cells and presets the
 * auto-pay box, and initListener routes every key, button and the check box to this fragment.
 * Typed digits go into the data list; insert and del redraw the cells as masked stars from that
 * list, and a full list triggers payFee with the joined code. The request's callbacks either
 * finish the PayDetailActivity host after posting a refresh event, or reset the entry.
 */
package com.talretix.media.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseFragment;
import com.talretix.media.R;
import com.talretix.media.activity.PayDetailActivity;
import com.talretix.media.activity.SettingActivity;
import com.talretix.media.bean.FirstEventBus;
import com.talretix.media.bean.NewsDetails;
import com.talretix.media.bean.PayFeeBean;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.PayFeeController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.SharedPreferencesHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PayPasswordFragment extends BaseFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    @InjectView(R.id.tv_pay_money)
    TextView tv_pay_money;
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
    @InjectView(R.id.ll_pay_pwd)
    LinearLayout ll_pay_pwd;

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

    @InjectView(R.id.img_pay_back)
    ImageView img_pay_back;
    @InjectView(R.id.img_pay_pwd_close)
    ImageView img_pay_pwd_close;

    @InjectView(R.id.cb_auto_pay)
    CheckBox cb_auto_pay;
    @InjectView(R.id.tv_forget_paypwd)
    TextView tv_forget_paypwd;

    /**
     * Host activity captured in onCreateView. The toasts and hideKeyboard use it, and the close
     * paths cast it to PayDetailActivity.
     */
    private Context context;

    /**
     * Payment item read from the arguments. Its pay part supplies routeFlag for the auto-pay
     * preset, and bizType and bizRid for the request.
     */
    private NewsDetails newsDetails;

    /**
     * Display cells in typing order, filled by initData: index 0 is val_tv1 through index 5, which
     * is val_tv6.
     */
    TextView textViews[] = new TextView[6];
    /**
     * Digits typed so far, oldest first. Its size equals the number of starred cells, and insert
     * never lets it grow past count.
     */
    private ArrayList<Integer> data = new ArrayList<Integer>();
    /**
     * count must stay equal to the length of textViews, because insert reads textViews[5] to
     * detect a full entry.
     */
    private int count = 6;//密码位数

    /**
     * Sent to the server as a string and kept in step with the check box by onCheckedChanged.
     */
    private String isAutoPay = "0";//0 为非自动,1为自动

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.window_pay_pwd, container, false);
        // View的注解
        ButterKnife.inject(this, contentView);

        // This runs after injection and before initData and initListener, because both of those
        // read the injected fields and hideKeyboard needs context.
        context = getActivity();
        // Requires an arguments bundle holding a serializable "newsDetails" whose pay part is
        // present, since initData and payFee dereference it.
        newsDetails = (NewsDetails) getArguments().getSerializable("newsDetails");
        initData();
        initListener();

        return contentView;
    }

    /**
     * onCreateView here inflates window_pay_pwd directly and does not consult this value.
     */
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Fills textViews from the six val_tv fields; with count at 6 each switch case runs exactly
     * once, so no entry stays null. A routeFlag of "6" presets the auto-pay box to checked, and
     * any other value unchecks it.
     */
    protected void initData() {

        TextView tempTv = null;
        for (int i = 0; i < count; i++) {
            switch (i) {
                case 0:
                    tempTv = val_tv1;
                    break;
                case 1:
                    tempTv = val_tv2;
                    break;
                case 2:
                    tempTv = val_tv3;
                    break;
                case 3:
                    tempTv = val_tv4;
                    break;
                case 4:
                    tempTv = val_tv5;
                    break;
                case 5:
                    tempTv = val_tv6;
                    break;
            }
            textViews[i] = tempTv;
        }
        if (newsDetails.pay.routeFlag.equals("6")) {
            cb_auto_pay.setChecked(true);
        } else {
            cb_auto_pay.setChecked(false);
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Registers this fragment for every clickable view, and onClick tells them apart by id.
     */
    protected void initListener() {
        ll_pay_pwd.setOnClickListener(this);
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
        img_pay_back.setOnClickListener(this);
        img_pay_pwd_close.setOnClickListener(this);
        tv_forget_paypwd.setOnClickListener(this);
        cb_auto_pay.setOnCheckedChangeListener(this);

        // hideKeyboard relies on context, which onCreateView sets before this call.
        hideKeyboard(tv_pay_money);
    }

    /**
     * Records the choice in isAutoPay, which the next payFee call sends, and under the "auto_pay"
     * preference key. Calling setChecked with the state the box already has does not fire this
     * listener again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            isAutoPay = "1";
            cb_auto_pay.setChecked(true);
            SharedPreferencesHelper.getInstance().putBoolean("auto_pay", isChecked);
        } else {
            isAutoPay = "0";
            cb_auto_pay.setChecked(false);
            SharedPreferencesHelper.getInstance().putBoolean("auto_pay", isChecked);
        }
    }

    /**
     * Digit keys append through insert, and delete drops the last digit. Clear empties the list
     * first, so del then finds nothing to remove and only blanks all six cells. Back pops the back
     * stack immediately, close finishes the host, and the forgotten-password link opens
     * SettingActivity with the extras user_type 13 and is_find true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.img_pay_back:
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
            case R.id.img_pay_pwd_close:
                ((PayDetailActivity) context).finish();
                break;
            case R.id.tv_forget_paypwd:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("user_type", 13);
                intent.putExtra("is_find", true);
                startActivity(intent);
                break;
        }

    }


    /**
     * Ignores the key once six digits are held; otherwise it appends the digit and stars each cell
     * whose index is below the new size. For example, with data [4,0,2,7,1], insert(9) makes the
     * size 6, all six cells show "*", textViews[5] equals "*", and payFee receives the code
     * "402719". If the server rejects the payment the six digits remain, so further keys are
     * ignored until the user deletes or clears.
     */
    private void insert(int val) {
        if (data.size() < count) {
            data.add(val);
            for (int i = 0; i < textViews.length; i++) {
                if (i < data.size()) {
                    textViews[i].setText("*");
                }
            }
            if (textViews[5].getText().equals("*")) {
                payFee(newsDetails.pay.bizType, newsDetails.pay.bizRid, "1", getCode(), isAutoPay);
            }
        }
    }

    /**
     * 删除
     */
    private void del() {
        // On an empty list nothing is removed, but the cells below are still redrawn.
        if (data.size() > 0) {
            data.remove(data.size() - 1);
        }

        // Redraws every cell from the list: with four digits, one removal leaves cells 0 to 2
        // starred and cells 3 to 5 blank.
        for (int i = 0; i < textViews.length; i++) {
            if (i < data.size()) {
                textViews[i].setText("*");
            } else {
                textViews[i].setText("");
            }
        }
        // Any deletion or clear also hides nextBtn.
        if (nextBtn.getVisibility() == View.VISIBLE) {
            nextBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 支付缴费
     *
     * @param payPwd  支付密码
     */
    private void payFee(String bizType, String bizRid, String payMode, String payPwd, String isAutoPay) {
        // Builds a new controller for each attempt. The only caller passes payMode "1" and the
        // joined digit string as payPwd. loadDetails starts the request, and the result arrives in
        // one of the two callbacks.
        PayFeeController payFeeController = new PayFeeController(bizType, bizRid, payMode, payPwd, isAutoPay,
                new UiDisplayListener<PayFeeBean>() {
                    @Override
                    public void onSuccessDisplay(ApiResponse<PayFeeBean> data) {
                        // A response without info shows nothing and leaves the digits as they are.
                        if (data != null && data.info != null) {
                            PayFeeBean payFeeBean = data.info;
                            if (payFeeBean.isSuccess()) {
                                Toast.makeText(context, payFeeBean.msg, Toast.LENGTH_LONG).show();
                                // Posted before the host finishes, so any EventBus subscriber
                                // receives FirstEventBus carrying "refresh".
                                EventBus.getDefault().post(new FirstEventBus("refresh"));
                                ((PayDetailActivity) context).finish();
                            } else {
                                // A rejected payment only shows the server message; the entered
                                // digits stay.
                                Toast.makeText(context, payFeeBean.msg, Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailDisplay(String errorMsg) {
                        // A failed request clears the digits, so the password can be typed again.
                        Toast.makeText(context, R.string.no_newwork, Toast.LENGTH_LONG).show();
                        data.clear();
                        del();
                    }
                }
        );
        payFeeController.loadDetails();
    }

    /**
     * Concatenates the digits in typing order as text, so leading zeros survive: [0,0,7] gives
     * "007", and an empty list gives an empty string.
     */
    private String getCode() {
        String code = "";
        for (int i = 0; i < data.size(); i++) {
            code += String.valueOf(data.get(i));
        }
        return code;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        // Hides the soft keyboard using the given view's window token, and only when the input
        // method reports itself active. HIDE_NOT_ALWAYS leaves a keyboard that was shown with
        // SHOW_FORCED on screen.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
