/*
 * Settings screen that shows one fragment, chosen by the "user_type" intent extra: 19 for the
 * login password, 13 for the pay password, 18 for feedback, 17 for About and 16 for the help
 * center. Each case sets the title and the left image, and some cases also set the right text
 * button. Clicks on the right button go to the listener registered through setBtnClickListener.
 * The left button and the hardware back key both go through back(), which pops the fragment back
 * stack and finishes the activity when one entry remains.
 */
package com.talretix.media.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.fragment.AboutOurFragment;
import com.talretix.media.fragment.HelpCenterFragment;
import com.talretix.media.fragment.IdeaTicklingFragment;
import com.talretix.media.fragment.LoginPwdModifyFragment;
import com.talretix.media.fragment.PayPwdFragment;
import com.talretix.media.fragment.VerifyFragment;
import com.talretix.media.utils.SharedPreferencesHelper;

/**
 * 设置列表
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener
{
	private int					userType;
	private FragmentManager		fragmentManager;
	private FragmentTransaction	fragmentTransaction;
	private BtnClickListener	btnClickListener;

	public interface BtnClickListener
	{
		public void btnClick();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// The default of 99 matches no case, so without the extra no fragment is added.
		userType = getIntent().getIntExtra("user_type", 99);

		showFragment(userType);

		textRightBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if (v == textRightBtn)
		{
			// Goes to the listener last passed to setBtnClickListener.
			btnClickListener.btnClick();
		}
	}

	@Override
	protected void onClickLeftBtn()
	{
		back();
	}

	@Override
	protected void onClickRigthBtn()
	{

	}

	@Override
	protected void goMorecommentActivity()
	{

	}

	protected void showFragment(int userType)
	{
		Fragment fragment;
		switch (userType)
		{
			//修改登录密码
			case 19:
				setMidTxt("修改登录密码");
				showLeftImg();
				LoginPwdModifyFragment loginPwdModifyFragment = new LoginPwdModifyFragment();
				addFragment(loginPwdModifyFragment);
				break;
			//设置/修改支付密码
			case 13:
				// A stored flag of "1" selects the modify title, the "找回密码?" right button and
				// PayPwdFragment. Any other value, including none, selects VerifyFragment.
				String isPayPwd = SharedPreferencesHelper.getInstance().getString("payPwdFlag");
				if ("1".equals(isPayPwd))
				{
					setMidTxt("修改支付密码");
					setRightBtnVisibility(View.VISIBLE);
					setRightBtnText("找回密码?");
					fragment = new PayPwdFragment();
				}
				else
				{
					setMidTxt("设置支付密码");
					fragment = new VerifyFragment();
				}
				showLeftImg();

				//找回密码时把is_find标记传给Fragment
				Intent data = getIntent();
				if (data != null)
				{
					boolean isFind = data.getBooleanExtra("is_find", false);
					Bundle bundle = new Bundle();
					// Arguments are attached only when is_find is true, so the fragment gets no
					// Bundle at all in the other case.
					if (isFind)
					{
						bundle.putBoolean("is_find", isFind);
						fragment.setArguments(bundle);
					}
				}
				addFragment(fragment);
				break;
			//意见反馈
			case 18:
				textRightBtn.setText("提交");
				textRightBtn.setVisibility(View.VISIBLE);
				setMidTxt("意见反馈");
				showLeftImg();
				IdeaTicklingFragment ideaTicklingFragment = new IdeaTicklingFragment();
				addFragment(ideaTicklingFragment);
				break;
			//关于我们
			case 17:
				setMidTxt("关于我们");
				showLeftImg();
				AboutOurFragment aboutOurFragment = new AboutOurFragment();
				addFragment(aboutOurFragment);
				break;
			//帮助中心
			case 16:
				setMidTxt("帮助中心");
				showLeftImg();
				HelpCenterFragment helpCenterFragment = new HelpCenterFragment();
				addFragment(helpCenterFragment);
				break;
		}

	}

	protected void addFragment(Fragment fragment)
	{
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.content_setting, fragment);
		// Each fragment goes on the back stack, so the first one brings the count to 1, and back()
		// treats that count as the signal to finish rather than pop to an empty container.
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first event of a held key is handled, and returning true stops the default
		// finish so back() decides instead.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
		{
			back();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 返回：只剩一个Fragment时关闭Activity，否则弹出当前Fragment
	 */
	public void back()
	{
		int num = this.getSupportFragmentManager().getBackStackEntryCount();
		// Example: with two fragments stacked, the first back pops one and leaves 1, and the next
		// back finishes.
		if (1 == num)
		{
			finish();
		}
		else
		{
			this.getSupportFragmentManager().popBackStackImmediate(); // 回退
		}

	}

	/**
	 * 修改标题
	 */
	public void setMiddleText(String text)
	{
		setMidTxt(text);
	}

	public void setRightBtnVisibility(int visibile)
	{
		textRightBtn.setVisibility(visibile);
	}

	public void setRightBtnText(String text)
	{
		textRightBtn.setText(text);
	}

	//右侧按钮点击回调
	public void setBtnClickListener(BtnClickListener btnClickListener)
	{
		// Replaces any earlier listener, since only one receives right-button clicks.
		this.btnClickListener = btnClickListener;
	}
}
