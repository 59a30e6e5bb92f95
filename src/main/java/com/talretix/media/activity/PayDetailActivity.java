/*
 * A payment sheet for a news item's fee, built from the NewsDetails extra. It starts on the main
 * bottom panel and swaps it for either the third-party panel or the self-pay panel. From there the
 * user pays in one of several ways: a partner picked in the list and confirmed with btn_ok; red
 * packet or automatic deduction after a confirm dialog; account balance behind a password
 * fragment; Alipay; or a recharge screen. On a successful payment it may post a FirstEventBus
 * event, chosen by the "type" extra, and then finishes. It also finishes whenever it receives a
 * "finish" event.
 */
package com.talretix.media.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.AlipayActivity;
import com.talretix.media.R;
import com.talretix.media.adapter.ThirdPaymentAdapter;
import com.talretix.media.bean.FirstEventBus;
import com.talretix.media.bean.NewsDetails;
import com.talretix.media.bean.PayFeeBean;
import com.talretix.media.bean.PayFirmBean;
import com.talretix.media.bean.TerraceBean;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.PayFeeController;
import com.talretix.media.controller.RegisterTerraceController;
import com.talretix.media.fragment.PayPasswordFragment;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.StringUtils;
import com.talretix.media.utils.Utily;

import de.greenrobot.event.EventBus;

public class PayDetailActivity extends FragmentActivity implements AdapterView.OnItemClickListener {
    @InjectView(R.id.linear_bottom_pay_view)
    LinearLayout linearBottomPayView;
    @InjectView(R.id.linear_bottom_thred_view)
    LinearLayout linearBottomThredView;
    @InjectView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @InjectView(R.id.linear_bottom_selfpay_view)
    LinearLayout linearBottomSelfPayView;
    @InjectView(R.id.tv_pay_redpacket)
    TextView tvRedPacket;
    @InjectView(R.id.tv_pay_account)
    TextView tvAccount;
    @InjectView(R.id.list_third_pay)
    ListView list_third_pay;
    private ThirdPaymentAdapter paymentAdapter;
    private Context context;
    private Animation mShowAction;
    private Animation mHiddenAction;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    /**
     * Read from the "type" extra, defaulting to 0. 100 posts a "refresh" event after a successful
     * payment, 200 posts an event carrying the type itself, and any other value posts nothing.
     */
    private int type;
    private NewsDetails newsDetails;
    /**
     * Holds the id of the partner chosen in the list. It stays null until a row is tapped, and
     * btn_ok refuses to pay while it is blank.
     */
    private String outPlatId;
    /**
     * The last partner tapped. The terracePay success toast reads its name and redPacket.
     */
    PayFirmBean.PartnersBean partnersBean;

    private Dialog dialogCommon;
    /**
     * Holds the id of the button that opened the shared confirm dialog, so the dialog listener
     * knows whether to pay by red packet or by automatic deduction.
     */
    private int vTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_detail);
        // Must follow setContentView, because the injected views are looked up in the content that
        // call sets.
        ButterKnife.inject(this);
        context = this;
        type = getIntent().getIntExtra("type", 0);

        // Required: initData and almost every click path read payFirm, pay and newsInfo from this
        // object directly.
        newsDetails = (NewsDetails) getIntent().getSerializableExtra("newsDetails");
        mShowAction = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
        mHiddenAction = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_top);
        initData(newsDetails);
        // Registered only after the views exist; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this on the main thread for each posted FirstEventBus. Only the "finish"
     * DataType closes the screen; every other event is ignored.
     */
    public void onEventMainThread(FirstEventBus event) {
        if(event.DataType.equals("finish")){
            finish();
        }
    }

    private void initData(NewsDetails newsDetails) {
        paymentAdapter = new ThirdPaymentAdapter(context, newsDetails.payFirm.partners);
        list_third_pay.setAdapter(paymentAdapter);
        list_third_pay.setOnItemClickListener(this);
        // The amounts are shown as the raw strings from pay, with no formatting or parsing.
        tv_pay_money.setText("￥" + newsDetails.pay.priceMoney);
        tvRedPacket.setText("红包(可用" + newsDetails.pay.balanceRedPacket + "元)");
        tvAccount.setText("余额(可用" + newsDetails.pay.balanceMoney + "元)");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping another row replaces the choice, and setCheck lets the adapter mark the row that
        // is now chosen.
        partnersBean = (PayFirmBean.PartnersBean) parent.getItemAtPosition(position);
        paymentAdapter.setCheck(partnersBean);
        outPlatId = partnersBean.id;
    }

    @OnClick({R.id.relative_pop_view, R.id.img_pay_windown_close, R.id.btn_three_pay, R.id.btn_own_pay,
            R.id.img_thred_back, R.id.btn_ok, R.id.tv_pay_redpacket, R.id.tv_pay_alipay, R.id.tv_pay_account,
            R.id.tv_go_recharge, R.id.img_pay_own_close, R.id.img_own_back, R.id.img_pay_thred_close,
            R.id.linear_bottom_pay_view, R.id.ll_thred_bg, R.id.ll_ownpay_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            // The four close targets, including a tap on the surrounding pop view, all end the
            // activity without paying.
            case R.id.relative_pop_view://关闭
            case R.id.img_pay_windown_close:
            case R.id.img_pay_own_close:
            case R.id.img_pay_thred_close:
                finish();
                break;
            case R.id.btn_three_pay://第三方支付
                // With an empty partner list the third-party panel never opens.
                if (newsDetails.payFirm.partners.size() == 0) {
                    Toast.makeText(context, "暂无代付的第三方支付平台!", Toast.LENGTH_LONG).show();
                    return;
                }
                showNextView(linearBottomThredView);
                break;
            case R.id.btn_own_pay://自己支付
                // A routeFlag of "6" skips the self-pay panel and asks for confirmation of
                // automatic deduction instead.
                if (newsDetails.pay.routeFlag.equals("6")) {
                    vTag = view.getId();
                    dialogCommon = Utily.dialogCommon(this, "确定要自动扣款吗？", "再考虑一下", "确定", listener);
                } else {
                    showNextView(linearBottomSelfPayView);
                }
                break;
            case R.id.img_own_back:
                hideNextView(linearBottomSelfPayView);
                break;
            case R.id.tv_pay_account://余额
                try {
                    // Both strings are parsed as doubles. For example, a balance of "5.00" against
                    // a price of "8" gives 5.0 < 8.0, so the insufficient-balance toast shows. A
                    // value that fails to parse throws, the exception is caught, and the click
                    // does nothing.
                    if (Double.valueOf(newsDetails.pay.balanceMoney) < Double.valueOf(newsDetails.pay.priceMoney)) {
                        Toast.makeText(context, "账户余额不足，请充值！", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        //输入密码支付
                        showFragment(99);
                    }
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.tv_go_recharge://充值
                Intent intent = new Intent(context, RechargeActivity.class);
                context.startActivity(intent);
                break;
            case R.id.tv_pay_redpacket://红包
                try {
                    // Same comparison as for the balance, but a parse failure is caught and
                    // execution falls through to the confirm dialog.
                    if (Double.valueOf(newsDetails.pay.balanceRedPacket) < Double.valueOf(newsDetails.pay.priceMoney)) {
                        Toast.makeText(context, "红包余额不足！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                }
                // vTag must be set before the dialog opens, because the dialog listener reads it
                // on confirm.
                vTag = view.getId();
                dialogCommon = Utily.dialogCommon(this, "确定用红包支付吗？", "再考虑一下", "确定", listener);

                break;
            case R.id.tv_pay_alipay://支付宝
                intent = new Intent(context, AlipayActivity.class);
                // AlipayActivity gets the business type and id, the price string, a fixed "from"
                // value of "4" and the pay's extra parameters; this screen stays open underneath.
                intent.putExtra("bizType", newsDetails.newsInfo.bizType).putExtra("bizRid", newsDetails.newsInfo.bizRid).
                        putExtra("money", newsDetails.pay.priceMoney).putExtra("from", "4").
                        putExtra("payFeeOtherParams", newsDetails.pay.PayFeeOtherParams);
                context.startActivity(intent);
                break;
            case R.id.img_thred_back:
                hideNextView(linearBottomThredView);
                break;
            case R.id.btn_ok:
                // A blank or missing outPlatId means no partner row has been tapped yet.
                if (StringUtils.isBlank(outPlatId)) {
                    Toast.makeText(context, "请选择一个支付平台", Toast.LENGTH_SHORT).show();
                    return;
                }
                terracePay(newsDetails.newsInfo.bizType, newsDetails.newsInfo.bizRid, outPlatId);

                break;
        }
    }

    /**
     * Shared by both confirm dialogs. Only the dialog_ok id acts; any other id falls to default
     * and does nothing here.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_ok:
                    dialogCommon.dismiss();
                    if (vTag == R.id.tv_pay_redpacket) {
                        // Pays with payMode "2" and empty strings for the password and the
                        // auto-pay flag.
                        payFee(newsDetails.pay.bizType, newsDetails.pay.bizRid, "2", "", "");
                    } else if (vTag == R.id.btn_own_pay) {
                        autoFee(newsDetails.pay.bizType, newsDetails.pay.bizRid);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Slides the main panel out and the given panel in, reusing the same two animation objects
     * every time.
     */
    private void showNextView(View v) {
        linearBottomPayView.startAnimation(mHiddenAction);
        linearBottomPayView.setVisibility(View.GONE);
        v.startAnimation(mShowAction);
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Reverse of showNextView: the given panel leaves and the main panel returns.
     */
    private void hideNextView(View v) {
        v.startAnimation(mHiddenAction);
        v.setVisibility(View.GONE);
        linearBottomPayView.startAnimation(mShowAction);
        linearBottomPayView.setVisibility(View.VISIBLE);
    }

    protected void showFragment(int userType) {
        // Only 99 is handled; any other userType adds no fragment.
        switch (userType) {
            case 99:
                PayPasswordFragment payFragment = new PayPasswordFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("newsDetails", newsDetails);
                payFragment.setArguments(bundle);
                addFragment(payFragment);
                break;
        }
    }

    protected void addFragment(Fragment fragment) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Added into R.id.content_setting over the sheet rather than replacing it. Because the
        // transaction goes on the back stack, Back removes the password fragment before it leaves
        // the activity.
        fragmentTransaction.add(R.id.content_setting, fragment);
        // 添加到回退栈
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    // 第三方平台代付
    private void terracePay(int bizType, String bizRid, String distributeUId) {
        // distributeUId receives the chosen partner id. Success is judged only by data.flag equal
        // to "true"; otherwise data.info.msg is shown, and a failure callback does nothing.
        RegisterTerraceController registerTerraceController = new RegisterTerraceController(bizType, bizRid, distributeUId, new UiDisplayListener<TerraceBean>() {
            @Override
            public void onSuccessDisplay(ApiResponse<TerraceBean> data) {

                if (data.flag.equals("true")) {
                    // The message is built from partnersBean, the partner tapped before btn_ok,
                    // together with the price.
                    Toast.makeText(context, "恭喜您获得由" + partnersBean.name + "提供" + "的" + partnersBean.redPacket
                            + "元红包，扣除" + newsDetails.pay.priceMoney + "元资费，剩余金额已转至您的红包帐户", Toast.LENGTH_LONG).show();
                    // After a successful payment, the type chooses which event is posted before
                    // the activity finishes.
                    if(type == 100){
                        EventBus.getDefault().post(new FirstEventBus("refresh"));
                    }else if(type == 200){
                        EventBus.getDefault().post(new FirstEventBus(type));
                    }
                    finish();
                } else {
                    Toast.makeText(context, data.info.msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {

            }
        });
        registerTerraceController.loadDetails();
    }


    // 自己平台支付
    private void payFee(String bizType, String bizRid, String payMode, String payPwd, String isAutoPay) {
        PayFeeController payFeeController = new PayFeeController(bizType, bizRid, payMode, payPwd, isAutoPay, new UiDisplayListener<PayFeeBean>() {
            @Override
            public void onSuccessDisplay(ApiResponse<PayFeeBean> data) {

                // A null response or null info produces no feedback at all. For a non-null info,
                // payFeeBean.isSuccess() decides between finishing and staying open with the
                // message.
                if (data != null && data.info != null) {
                    PayFeeBean payFeeBean = data.info;
                    if (payFeeBean.isSuccess()) {
                        Toast.makeText(context, payFeeBean.msg, Toast.LENGTH_LONG).show();
                        if(type == 100){
                            EventBus.getDefault().post(new FirstEventBus("refresh"));
                        }else if(type == 200){
                            EventBus.getDefault().post(new FirstEventBus(type));
                        }
                        finish();
                    } else {
                        Toast.makeText(context, payFeeBean.msg, Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {

            }
        });

        payFeeController.loadDetails();
    }

    // 自动扣款
    private void autoFee(String bizType, String bizRid) {
        // Uses the two-argument controller and calls autoFee instead of loadDetails, so no payMode
        // or password is sent.
        PayFeeController payFeeController = new PayFeeController(bizType, bizRid, new UiDisplayListener<PayFeeBean>() {
            @Override
            public void onSuccessDisplay(ApiResponse<PayFeeBean> data) {

                if (data != null && data.info != null) {
                    PayFeeBean payFeeBean = data.info;
                    if (payFeeBean.isSuccess()) {
                        Toast.makeText(context, payFeeBean.msg, Toast.LENGTH_LONG).show();
                        if(type == 100){
                            EventBus.getDefault().post(new FirstEventBus("refresh"));
                        }else if(type == 200){
                            EventBus.getDefault().post(new FirstEventBus(type));
                        }
                        finish();
                    } else {
                        Toast.makeText(context, payFeeBean.msg, Toast.LENGTH_LONG).show();
                        // When deduction is refused, the self-pay panel opens so the user can
                        // choose another way to pay.
                        showNextView(linearBottomSelfPayView);
                    }

                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {

            }
        });

        payFeeController.autoFee();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop arriving once the activity is
        // gone.
        EventBus.getDefault().unregister(this);
    }
}
