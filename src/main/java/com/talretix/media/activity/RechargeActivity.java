/*
 * A recharge screen that takes a money amount, sends it to AlipayActivity and registers itself
 * with MyWalletActivity and AppApplication. A TextWatcher reshapes the input while typing: no
 * leading zero before a digit, and at most two decimals. The pay button is enabled only while the
 * checkbox is checked. Both the checkbox and the button call focusChange first, which turns an
 * empty field into "0.00" and completes a trailing dot with "00". The click then sends the amount
 * only if it parses to a value above zero.
 */
package com.talretix.media.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.AlipayActivity;
import com.talretix.media.AppApplication;
import com.talretix.media.R;

/**
 * 充值
 */
public class RechargeActivity extends Activity
{
	@InjectView(R.id.iv_back)
	ImageView				ivBack;
	@InjectView(R.id.tv_mid_title)
	TextView				tvMidTitle;
	@InjectView(R.id.cb_alipay)
	CheckBox				cb_alipay;
	@InjectView(R.id.btn_agree_recharge)
	Button					btn_agree_recharge;
	@InjectView(R.id.et_recharge)
	EditText				et_recharge;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		// The views exist only after setContentView, and initView dereferences the injected
		// fields, so this order matters.
		ButterKnife.inject(this);
		MyWalletActivity.addActivity(this);
		AppApplication.getInstance().addActivity(this);
		initView();
	}

	private void initView()
	{
		tvMidTitle.setText("充值");
		et_recharge.addTextChangedListener(new TextWatcher()
		{
			// setText inside afterTextChanged fires this watcher again, and this flag makes that
			// nested call return without editing.
			private boolean	isChanged	= false;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				if (isChanged)
				{
					return;
				}
				String cuttedStr = s.toString();
				isChanged = true;
				if (cuttedStr != null && !"".equals(cuttedStr))
				{
					// Examples: "." becomes "0."; "05" becomes "5", but "0." stays; "1.234" has
					// its dot at index 1 and 5 - 1 = 4 > 3, so substring(0, 4) gives "1.23".
					if (".".equals(cuttedStr))
					{
						cuttedStr = "0.";
					}
					if (cuttedStr.length() == 2 && cuttedStr.indexOf("0") == 0
							&& !".".equals(cuttedStr.substring(1, 2)))
					{
						cuttedStr = cuttedStr.substring(1, 2);
					}
					if (!(cuttedStr.indexOf(".") == -1)
							&& cuttedStr.length() - cuttedStr.indexOf(".") > 3)
					{
						cuttedStr = cuttedStr.substring(0, cuttedStr.indexOf(".") + 3);
					}
				}
				et_recharge.setText(cuttedStr);
				// setText leaves the cursor at the start, so it is moved to the end to let typing
				// keep appending.
				et_recharge.setSelection(et_recharge.length());
				isChanged = false;
			}
		});
		et_recharge.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{

			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{

			}
		});
		cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// The field is normalized before the button state changes, so the amount is
				// already padded when the button is used.
				focusChange();
				if (isChecked)
				{
					btn_agree_recharge
							.setBackgroundResource(R.drawable.button_bg_red_wallet);

					btn_agree_recharge.setEnabled(true);
				}
				else
				{
					btn_agree_recharge
							.setBackgroundResource(R.drawable.button_bg_gray_wallet);
					btn_agree_recharge.setEnabled(false);
				}
			}
		});
		btn_agree_recharge.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				focusChange();

				// After focusChange an empty field reads "0.00" and "5." reads "5.00". A value of
				// 0 fails the check below and shows the toast instead.
				double recharge = Double.parseDouble(et_recharge.getText()
						.toString());
				if (et_recharge.getText() != null
						&& et_recharge.getText().length() > 0 && recharge > 0)
				{
					Intent intent = new Intent(RechargeActivity.this,
							AlipayActivity.class);
					intent.putExtra("money", et_recharge.getText().toString());
					intent.putExtra("from", "1");
					startActivity(intent);
					overridePendingTransition(R.anim.base_slide_right_in,
							R.anim.base_slide_remain);
				}
				else
				{
					Toast.makeText(RechargeActivity.this, "请输入正确的金额", Toast
							.LENGTH_SHORT)
							.show();
				}
			}
		});
		ivBack.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
	}

	public void focusChange()
	{
		if (et_recharge.getText() != null)
		{
			// Example: for "12." the dot is at index 2, which equals length - 1, so the text
			// becomes "12.00".
			if (et_recharge.getText().length() > 0
					&& et_recharge.getText().toString().indexOf(".") == et_recharge
					.getText()
					.length() - 1)
			{
				et_recharge.setText(et_recharge.getText().toString() + "00");
			}
			// This check reads the text again after any change above, and only a field that was
			// empty gets "0.00".
			if (et_recharge.getText().length() == 0)
			{
				et_recharge.setText("0.00");
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Applied after super so that finishing uses this slide-out animation.
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}
}
