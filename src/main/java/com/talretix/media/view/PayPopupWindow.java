/*
 * Shows a bottom payment sheet for one NewsDetails item, with a main panel that gives way to
 * either a third-party-platform panel or a self-pay panel. The constructors load the two slide
 * animations. showShareWindow then inflates and binds the layout, configures the popup and fills
 * the partner list, but does not display the window. Panel switches go through onClick, which
 * hides linearBottomPayView and reveals the chosen panel, or the reverse. A tapped partner row
 * sets outPlatId, which btn_ok requires before calling terracePay; the Alipay option instead opens
 * AlipayActivity with the item's billing fields.
 */
package com.talretix.media.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.AlipayActivity;
import com.talretix.media.R;
import com.talretix.media.adapter.ThirdPaymentAdapter;
import com.talretix.media.bean.NewsDetails;
import com.talretix.media.bean.PayFirmBean;
import com.talretix.media.bean.TerraceBean;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.RegisterTerraceController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.StringUtils;

public class PayPopupWindow extends PopupWindow implements
		AdapterView.OnItemClickListener {
	@InjectView(R.id.img_pay_windown_close)
	ImageView imgPayWindownClose;
	@InjectView(R.id.btn_three_pay)
	Button btnThreePay;
	@InjectView(R.id.btn_own_pay)
	Button btnOwnPay;
	@InjectView(R.id.linear_bottom_pay_view)
	LinearLayout linearBottomPayView;
	@InjectView(R.id.img_thred_back)
	ImageView imgThredBack;
	@InjectView(R.id.img_pay_thred_close)
	ImageView imgPayThredClose;
	@InjectView(R.id.linear_thred_pay)
	LinearLayout linearThredPay;
	@InjectView(R.id.btn_ok)
	Button btnOk;
	@InjectView(R.id.linear_bottom_thred_view)
	LinearLayout linearBottomThredView;
	@InjectView(R.id.linear_bottom_selfpay_view)
	LinearLayout linearBottomSelfPayView;
	View parent_view;
	@InjectView(R.id.tv_pay_alipay)
	TextView tvAlipay;
	@InjectView(R.id.tv_pay_redpacket)
	TextView tvRedPacket;
	@InjectView(R.id.tv_pay_account)
	TextView tvAccount;
	@InjectView(R.id.list_third_pay)
	ListView list_third_pay;
	@InjectView(R.id.relative_pop_view)
	RelativeLayout relativePopView;
	private Context context;
	// 第三方平台list
	private ThirdPaymentAdapter paymentAdapter;
	/**
	 * Partner id chosen in the third-party list; null until a row is tapped, replaced on each
	 * later tap, and checked by btn_ok before paying.
	 */
	private String outPlatId;
	/** 动画 */
	private Animation mShowAction;
	private Animation mHiddenAction;
	/**
	 * Set only by the two-argument constructor; setThrdView, the Alipay case and btn_ok all read
	 * through it, so those paths rely on that constructor.
	 */
	private NewsDetails newsDetails;

	public PayPopupWindow(Context context) {
		this.context = context;
		// 加载动画
		mShowAction = AnimationUtils.loadAnimation(context,
				R.anim.slide_in_from_bottom);
		// These two Animation objects are shared by every panel switch, one for the panel leaving
		// and one for the panel arriving.
		mHiddenAction = AnimationUtils.loadAnimation(context,
				R.anim.slide_out_to_top);
	}

	public PayPopupWindow(Context context, NewsDetails newsDetails) {
		this.context = context;
		this.newsDetails = newsDetails;
		// 加载动画
		mShowAction = AnimationUtils.loadAnimation(context,
				R.anim.slide_in_from_bottom);
		mHiddenAction = AnimationUtils.loadAnimation(context,
				R.anim.slide_out_to_top);
	}

	/**
	 * Needs the bound list_third_pay, so it runs after ButterKnife.inject; registering this as
	 * item listener routes row taps to onItemClick.
	 */
	private void setThrdView() {
		paymentAdapter = new ThirdPaymentAdapter(context,
				newsDetails.payFirm.partners);
		list_third_pay.setAdapter(paymentAdapter);
		list_third_pay.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast relies on the rows being the PartnersBean objects handed to the adapter in
		// setThrdView.
		PayFirmBean.PartnersBean partnersBean = (PayFirmBean.PartnersBean) parent
				.getItemAtPosition(position);
		paymentAdapter.setCheck(partnersBean);
		// For example, tapping the second row passes that partner to the adapter and stores its
		// id, which a later btn_ok tap sends to terracePay.
		outPlatId = partnersBean.id;

	}

	public void showShareWindow() {
		// Inflated with a null parent because the popup has none yet; setContentView below
		// attaches the result.
		parent_view = LayoutInflater.from(context).inflate(
				R.layout.pay_windown_view, null);
		ButterKnife.inject(this, parent_view);
		setContentView(parent_view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Allowing the input method and resizing for it lets the keyboard open over the sheet, and
		// setFocusable(true) lets the popup take focus and key input.
		setInputMethodMode(INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		// ARGB 0xb0000000 is black at alpha 0xb0, 176 of 255 or about 69 percent opaque, which
		// dims what lies behind the sheet.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		setThrdView();
	}

	/** 弹出动画 */
	private void showview() {
		mShowAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, 
				Animation.RELATIVE_TO_SELF, -1.0f, 
				Animation.RELATIVE_TO_SELF, 0.0f);
		mShowAction.setDuration(500);
	}

	/** 隐藏动画 */
	private void hideview() {
		mHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, 
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f);
		mHiddenAction.setDuration(500);
	}

	@OnClick({ R.id.relative_pop_view, R.id.img_pay_windown_close,
			R.id.btn_three_pay, R.id.btn_own_pay, R.id.img_own_back,
			R.id.tv_pay_alipay, R.id.tv_pay_redpacket, R.id.tv_pay_account,
			R.id.img_thred_back, R.id.btn_ok })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.relative_pop_view:
			dismiss();
			break;
		case R.id.img_pay_windown_close:
			dismiss();
			break;
		// The third-party and self-pay buttons each replace the main panel with their own; the
		// matching back buttons below restore it.
		case R.id.btn_three_pay:
			showNextView(linearBottomThredView);
			break;
		case R.id.btn_own_pay:
			showNextView(linearBottomSelfPayView);
			break;

		case R.id.img_own_back:
			hideNextView(linearBottomSelfPayView);
			break;

		case R.id.tv_pay_alipay:
			// Starting the activity leaves this window open; the extras carry the item's business
			// type, record id, price and extra fee parameters from newsDetails.
			Intent intent = new Intent(context, AlipayActivity.class);
			intent.putExtra("bizType", newsDetails.newsInfo.bizType)
					.putExtra("bizRid", newsDetails.newsInfo.bizRid)
					.putExtra("money", newsDetails.pay.priceMoney)
					.putExtra("from", "2")
					.putExtra("payFeeOtherParams",newsDetails.pay.PayFeeOtherParams);
			context.startActivity(intent);
			break;
		case R.id.img_thred_back:
			hideNextView(linearBottomThredView);
			break;
		case R.id.btn_ok:
			// isBlank also covers the null outPlatId left when no row was tapped, so a prompt
			// toast is shown instead of a request.
			if (StringUtils.isBlank(outPlatId)) {
				Toast.makeText(context, "请选择一个", Toast.LENGTH_SHORT).show();
			} else {
				terracePay(newsDetails.newsInfo.bizType,
						newsDetails.newsInfo.bizRid, outPlatId);
			}
			break;
		}
	}

	/**
	 * The main panel leaves with mHiddenAction and the given panel arrives with mShowAction; GONE
	 * removes the main panel from layout so the new one takes its place.
	 */
	private void showNextView(View view) {
		linearBottomPayView.startAnimation(mHiddenAction);// 开始动画
		linearBottomPayView.setVisibility(View.GONE); // 隐藏View,INVISIBLE:隐藏view并保留View控件占用的空间
		view.startAnimation(mShowAction);
		view.setVisibility(View.VISIBLE);
	}

	private void hideNextView(View view) {
		view.startAnimation(mHiddenAction);// 开始动画
		view.setVisibility(View.GONE);
		linearBottomPayView.startAnimation(mShowAction);
		linearBottomPayView.setVisibility(View.VISIBLE);
	}

	/**
	 * On success with non-null info, the server's msg is shown and the window closes. On failure
	 * the error message is shown and the window stays open.
	 */
	private void terracePay(int bizType, String bizRid, String outPlatId) {
		// A new controller is built on each confirmed tap, so repeated confirms issue repeated
		// requests.
		RegisterTerraceController terraceController = new RegisterTerraceController(
				bizType, bizRid, outPlatId,
				new UiDisplayListener<TerraceBean>() {

					@Override
					public void onSuccessDisplay(ApiResponse<TerraceBean> data) {
						// A null response or null info shows nothing and keeps the window open.
						if (data != null && data.info != null) {
							TerraceBean terraceBean = data.info;
							Toast.makeText(context, terraceBean.msg,
									Toast.LENGTH_SHORT).show();
							dismiss();
						}
					}

					@Override
					public void onFailDisplay(String error_msg) {
						Toast.makeText(context, error_msg,
								Toast.LENGTH_SHORT).show();
					}

				});
		// Only loadDetails starts the request; its outcome reaches this window through the
		// listener above.
		terraceController.loadDetails();
	}
}
