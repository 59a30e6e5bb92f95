/*
 * Lets the user withdraw part of an account balance to a bank card. onCreate binds the views,
 * shows the balance from the launching intent and prefills the bank fields from the per-user
 * preferences held by CashBankInfo, starts the bank-list request, then wires the listeners.
 * Picking a bank opens BankInfoFragment over frameBankInfo, which reports the choice through
 * callBackListItem. Submitting checks each field in turn, compares the amount with the balance and
 * sends everything through CashSubmitController; on a success flag the card details are saved if
 * the checkbox is ticked, and WithDrawResultActivity opens.
 */
package com.talretix.media.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.AppApplication;
import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.bean.WithDrawCashBean;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.CashSubmitController;
import com.talretix.media.controller.WithDrawCashController;
import com.talretix.media.fragment.BankInfoFragment;
import com.talretix.media.model.ApiResponse;

import java.util.ArrayList;

/**
 * 提现页面
 */
public class WithDrawCashActivity extends BaseActivity implements View.OnClickListener, BankInfoFragment.BankInfoItemListener {
	@InjectView(R.id.txtBalanceMoney)
	TextView txtBalanceMoney; // 用户账户余额

	@InjectView(R.id.editBalanceMoney)
	EditText editBalanceMoney; // 用户输入提现的金额
	@InjectView(R.id.txtSelectBank)
	TextView txtSelectBank; // 银行
	@InjectView(R.id.editBankBranch)
	EditText editBankBranch; // 支行信息
	@InjectView(R.id.editCustomersName)
	EditText editCustomersName; // 开户人姓名
	@InjectView(R.id.editBankCardNumber)
	EditText editBankCardNumber; // 银行卡号
	@InjectView(R.id.editConfirmBankCardNumber)
	EditText editConfirmBankCardNumber; // 确认银行卡号
	@InjectView(R.id.checkSaveBankCardInfo)
	CheckBox checkSaveBankCardInfo; // 是否保存银行卡回显
	@InjectView(R.id.textEstimatedTime)
	TextView textEstimatedTime; // 预计到账时间
	@InjectView(R.id.btnSubmit)
	Button btnSubmit; // 提交
	@InjectView(R.id.frameBankInfo)
	FrameLayout frameBankInfo; // 选择银行框

	private FragmentTransaction fragmentTransaction;
	BankInfoFragment bankInfoFragment;
	CashBankInfo cashBankInfo;
	private String balanceMoney = "0"; // 账户余额，用来做判断输入的金额是否大于余额
	/**
	 * Stays null until the bank-list response carries flag "success"; showFragment will not open
	 * the picker while it is null or empty.
	 */
	private ArrayList<WithDrawCashBean.BankInfo> banks; // 银行

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_cash);
		// Injection must come before initViewData and setListener, since both use the injected
		// fields.
		ButterKnife.inject(this);
		initViewData();
		// Until this request's success callback fills banks, tapping the bank field only shows a
		// toast.
		getWithDrawCash();
		setListener();
	}

	private void initViewData() {
		MyWalletActivity.addActivity(this);
		showLeftImg();
		setMidTxt("提现");
		// Loads the card details saved for the current user id, each defaulting to "" when nothing
		// has been stored.
		cashBankInfo = new CashBankInfo(AppApplication.getInstance().getUserId_2());
		// getStringExtra gives null when the extra is absent, and the else branch then stores "0".
		// compareMoney can therefore always parse a balance; with no extra the screen shows "0元".
		balanceMoney = getIntent().getStringExtra("balanceMoney");
		if (!TextUtils.isEmpty(balanceMoney)) {
			txtBalanceMoney.setText(balanceMoney + "元");
		} else {
			balanceMoney = "0";
			txtBalanceMoney.setText(balanceMoney + "元");
		}
		// A bank is restored only when both id and name were saved, so the tag read in cashSubmit
		// and the shown name always come from the same saved entry.
		if (!TextUtils.isEmpty(cashBankInfo.bank_id) && !TextUtils.isEmpty(cashBankInfo.bank_name)) {
			txtSelectBank.setTag(cashBankInfo.bank_id);
			txtSelectBank.setText(cashBankInfo.bank_name);
		}
		if (!TextUtils.isEmpty(cashBankInfo.bank_branch_name)) {
			editBankBranch.setText(cashBankInfo.bank_branch_name);
		}
		if (!TextUtils.isEmpty(cashBankInfo.card_user_name)) {
			editCustomersName.setText(cashBankInfo.card_user_name);
		}
		// The saved number fills both fields, so the equality check on the confirm field passes
		// without retyping.
		if (!TextUtils.isEmpty(cashBankInfo.card_no)) {
			editBankCardNumber.setText(cashBankInfo.card_no);
			editConfirmBankCardNumber.setText(cashBankInfo.card_no);
		}
	}

	private void setListener() {
		txtSelectBank.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);

		editBalanceMoney.addTextChangedListener(new TextWatcher() {
			// setText inside afterTextChanged fires the watcher again; this flag makes that nested
			// call do nothing instead of reprocessing the text forever.
			private boolean isChanged = false;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!isChanged) {
					String cuttedStr = s.toString();
					isChanged = true;
					// 不允许输入.和0做开头
					if (cuttedStr != null && !"".equals(cuttedStr)) {
						// For example, typing "." first turns the text into "0.".
						if (".".equals(cuttedStr)) {
							cuttedStr = "0.";
						}
						// Only two-character text is checked, so a leading zero is dropped just as
						// the second digit arrives: "05" becomes "5", while "0." is kept because
						// its second character is the point.
						if (cuttedStr.length() == 2 && cuttedStr.indexOf("0") == 0
                                && !".".equals(cuttedStr.substring(1, 2))) {
							cuttedStr = cuttedStr.substring(1, 2);
						}
						// 小数点后只能输入两位
						if (cuttedStr.indexOf(".") != -1 && cuttedStr.length() - cuttedStr.indexOf(".") > 3) {
							cuttedStr = cuttedStr.substring(0, cuttedStr.indexOf(".") + 3);
						}
					}
					// The text is written back even when unchanged, which resets the cursor, so
					// the next line moves it to the end.
					editBalanceMoney.setText(cuttedStr);
					// EditText光标移动到最后位置
					editBalanceMoney.setSelection(editBalanceMoney.length());
					isChanged = false;
				}
			}
		});
	}

	/**
	 * Returns "" when the amount is not above the balance, otherwise the message to show. submit
	 * calls it only after the amount field has passed its empty check.
	 */
	private String compareMoney() {
		String money = getEditTextValue(editBalanceMoney);
		// A trailing point is removed before parsing, so "12." is compared as "12".
		if (money.indexOf(".") == money.length() - 1) {
			money = money.substring(0, money.length() - 1);
		}
		String toastStr = "";
		if (!TextUtils.isEmpty(balanceMoney) && !TextUtils.isEmpty(money)) {
			// The test is >=, so balance "100" with amount "100" passes, while "100.01" yields the
			// message.
			if (Double.parseDouble(balanceMoney) >= Double.parseDouble(money)) {
				toastStr = "";
			} else {
				toastStr = "输入的金额必须小于可提现的金额";
			}
		}
		return toastStr;
	}

	/**
	 * 提现界面的相关数据
	 */
	private void getWithDrawCash() {
		WithDrawCashController controller = new WithDrawCashController(new UiDisplayListener<WithDrawCashBean>() {
			@Override
			public void onSuccessDisplay(ApiResponse<WithDrawCashBean> data) {
				// Any flag other than "success" shows a toast and leaves banks as it was;
				// onFailDisplay leaves it as well.
				if (!"".equals(data.flag) && "success".equals(data.flag)) {
					banks = data.info.bankInfo;
				} else {
					toastText("未获取到数据!");
				}
			}

			@Override
			public void onFailDisplay(String errorMsg) {
			}
		});
		controller.getWithDrawCash();
	}

	@Override
	protected void onClickLeftBtn() {
		finish();
	}

	@Override
	protected void onClickRigthBtn() {
	}

	@Override
	protected void goMorecommentActivity() {

	}

	/**
	 * 返回键先关闭银行选择 Fragment
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press is handled here; auto-repeat events from a held key go to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void back() {
		// showFragment is the only place shown that adds back-stack entries. With exactly one
		// entry, the bank picker is popped and the activity stays open; any other count goes to
		// onBackPressed, which plays the slide-out animation.
		int num = getSupportFragmentManager().getBackStackEntryCount();
		if (1 == num) {
			getSupportFragmentManager().popBackStackImmediate();
		} else {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.txtSelectBank:
				showFragment();
				break;
			case R.id.btnSubmit:
				submit();
				break;
		}
	}

	/**
	 * 提交按钮事件
	 */
	private void submit() {
		// The && chain stops at the first field that fails, so at most one message appears, in
		// screen order. The confirm-number check compares the two card numbers rather than testing
		// for empty.
		if (!checkEditText(editBalanceMoney) && !checkTextView(txtSelectBank) && !checkEditText(editBankBranch)
                && !checkEditText(editCustomersName) && !checkEditText(editBankCardNumber)
                && !checkEditText(editConfirmBankCardNumber)) {
			// toastText returns true only when it showed a message, so cashSubmit runs only when
			// compareMoney returned "".
			boolean isSubmit = toastText(compareMoney());
			if (!isSubmit && !isSubmit) {
				cashSubmit();
			}
		}
	}

	/**
	 * 提现提交
	 */
	private void cashSubmit() {
		String money = getEditTextValue(editBalanceMoney);
		String bankId;
		// The tag is a String when restored from preferences and an Integer when chosen in the
		// picker; String.valueOf turns either into the id text.
		if (txtSelectBank.getTag() == null) {
			bankId = "";
		} else {
			bankId = String.valueOf(txtSelectBank.getTag());
		}
		String bank_branch_name = getEditTextValue(editBankBranch);
		String card_user_name = getEditTextValue(editCustomersName);
		String card_no = getEditTextValue(editBankCardNumber);

		// These values go into cashBankInfo before the request, but they reach preferences only in
		// the success callback and only with the checkbox ticked.
		cashBankInfo.bank_id = bankId;
		cashBankInfo.bank_name = getTextViewValue(txtSelectBank);
		cashBankInfo.bank_branch_name = bank_branch_name;
		cashBankInfo.card_user_name = card_user_name;
		cashBankInfo.card_no = card_no;

		CashSubmitController controller = new CashSubmitController(money, bankId, bank_branch_name, card_user_name, card_no, new UiDisplayListener<String>() {
			@Override
			public void onSuccessDisplay(ApiResponse<String> data) {
				if (!"".equals(data.flag) && "success".equals(data.flag)) {
					if (checkSaveBankCardInfo.isChecked()) {
						cashBankInfo.saveUserBankInfo(cashBankInfo);
					}
					Intent intent = new Intent(WithDrawCashActivity.this, WithDrawResultActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.base_slide_right_in,
							R.anim.base_slide_remain);
				} else {
					toastText("提现失败");
				}
			}

			@Override
			public void onFailDisplay(String errorMsg) {
			}
		});
		controller.cashSubmit();
	}

	/**
	 * 验证EditText数据！
	 */
	private boolean checkEditText(EditText et) {
		// Returns true when the field failed, after its message has been shown.
		String etString = getEditTextValue(et);
		return toastText(checkAllViewText(etString, et));
	}

	/**
	 * 获取EditText中去掉首尾空格的数据
	 */
	private String getEditTextValue(EditText et) {
		return et.getText().toString().trim();
	}

	/**
	 * 获取textview中去掉首尾空格的数据
	 */
	private String getTextViewValue(TextView txt) {
		return txt.getText().toString().trim();
	}

	/**
	 * 验证 TextView 数据
	 */
	private boolean checkTextView(TextView txt) {
		String etString = getTextViewValue(txt);
		return toastText(checkAllViewText(etString, txt));
	}

	/**
	 * Maps a view id to its error message; "" means the value is acceptable. Ids not listed here
	 * also give "".
	 */
	private String checkAllViewText(String str, View view) {
		String toastString = "";
		switch (view.getId()) {
			case R.id.editBalanceMoney:
				if (TextUtils.isEmpty(str)) {
					toastString = "请输入提现金额";
				}
				break;
			case R.id.txtSelectBank:
				if (TextUtils.isEmpty(str)) {
					toastString = "请选择银行";
				}
				break;
			case R.id.editBankBranch:
				if (TextUtils.isEmpty(str)) {
					toastString = "请输入支行名称";
				}
				break;
			case R.id.editCustomersName:
				if (TextUtils.isEmpty(str)) {
					toastString = "请输入户主姓名";
				}
				break;
			case R.id.editBankCardNumber:
				if (TextUtils.isEmpty(str)) {
					toastString = "请输入银行卡号";
				}
				break;
			case R.id.editConfirmBankCardNumber:
				// This reads both fields directly rather than using str. submit has already
				// rejected an empty card number before it gets here.
				String bankNumber = editBankCardNumber.getText().toString().trim();
				String confirmBankNumber = editConfirmBankCardNumber.getText().toString().trim();
				if (!bankNumber.equals(confirmBankNumber)) {
					toastString = "请检查两次卡号是否一致";
				}
				break;
		}
		return toastString;
	}

	/**
	 * 显示Fragment
	 */
	protected void showFragment() {
		// 获取到银行数据才显示银行选择框
		if (banks != null && banks.size() > 0) {
			// Each call adds a new fragment and a new back-stack entry over frameBankInfo; back()
			// removes it again.
			bankInfoFragment = new BankInfoFragment(banks);
			fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(R.id.frameBankInfo, bankInfoFragment);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
		} else {
			toastText("数据加载失败,请稍后再试...");
		}
	}

	// 选择的银行信息返回到这里
	@Override
	public void callBackListItem(WithDrawCashBean.BankInfo bankInfo) {
		// The id is stored as an Integer tag and read back as text in cashSubmit; the visible name
		// is what checkTextView validates.
		txtSelectBank.setTag(Integer.valueOf(bankInfo.bankId));
		txtSelectBank.setText(bankInfo.bankName);
	}

	/**
	 * 提示文本，有内容时弹出并返回 true
	 */
	private boolean toastText(String str) {
		// The return value lets callers tell whether a message was shown, which the validation
		// chain uses as "failed".
		boolean shown = false;
		if (!TextUtils.isEmpty(str)) {
			Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
			shown = true;
		}
		return shown;
	}

	/**
	 * This is an inner class because it calls the activity's getSharedPreferences. Its preferences
	 * file is named by the user id, so each user keeps their own saved card.
	 */
	public class CashBankInfo {
		public String bank_id; // 银行id

		public String bank_name; // 银行名称

		public String bank_branch_name; // 支行名称

		public String card_user_name; // 用户名字

		public String card_no; // 银行卡号

		private SharedPreferences sp;

		private String BANK_ID = "bank_id";
		private String BANK_NAME = "bank_name";
		private String BANK_BRANCH_NAME = "bank_branch_name";
		private String CARD_USER_NAME = "card_user_name";
		private String CARD_NO = "card_no";

		public CashBankInfo(String userId) {
			// Mode 0 is Context.MODE_PRIVATE.
			sp = getSharedPreferences(userId, 0);
			bank_id = sp.getString(BANK_ID, "");
			bank_name = sp.getString(BANK_NAME, "");
			bank_branch_name = sp.getString(BANK_BRANCH_NAME, "");
			card_user_name = sp.getString(CARD_USER_NAME, "");
			card_no = sp.getString(CARD_NO, "");
		}

		/**
		 * 保存用户银行卡信息免得下次再填写
		 */
		public void saveUserBankInfo(String bank_id, String bank_name, String bank_branch_name, String card_user_name, String card_no) {
			if (sp != null) {
				SharedPreferences.Editor ed = sp.edit();
				ed.putString(BANK_ID, bank_id);
				ed.putString(BANK_NAME, bank_name);
				ed.putString(BANK_BRANCH_NAME, bank_branch_name);
				ed.putString(CARD_USER_NAME, card_user_name);
				ed.putString(CARD_NO, card_no);
				// commit writes to storage synchronously on the calling thread.
				ed.commit();
			}
		}

		/**
		 * cashSubmit passes the activity's own instance here, so the values it just copied from
		 * the form are the ones persisted.
		 */
		public void saveUserBankInfo(CashBankInfo cashBankInfo) {
			if (sp != null) {
				SharedPreferences.Editor ed = sp.edit();
				ed.putString(BANK_ID, cashBankInfo.bank_id);
				ed.putString(BANK_NAME, cashBankInfo.bank_name);
				ed.putString(BANK_BRANCH_NAME, cashBankInfo.bank_branch_name);
				ed.putString(CARD_USER_NAME, cashBankInfo.card_user_name);
				ed.putString(CARD_NO, cashBankInfo.card_no);
				ed.commit();
			}
		}
	}

}
