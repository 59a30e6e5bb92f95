/*
 * Edits either the user's nickname or real name, picked by the integer "type" extra, and starts
 * from the value in the "name" extra. On submit the text is checked for emptiness and compared
 * with the old value. Only a changed name goes to the matching controller, and a successful reply
 * puts the new name in the result intent and finishes. The type field drives the titles, hints,
 * toasts, controller and result code, so a value other than 1 or 2 leaves those branches idle.
 */
package com.talretix.media.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.ModifyNickNameController;
import com.talretix.media.controller.ModifyRealNameController;
import com.talretix.media.model.ApiResponse;

public class UpdateNickNameActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * 1 means nickname and 2 means real name; it is read once from the intent and defaults to 0.
	 */
	private int type;
	/**
	 * Value shown on entry; a submit equal to it closes without any request.
	 */
	private String oldName;
	@InjectView(R.id.update_nick_name_root)
	LinearLayout rootLinear;
	@InjectView(R.id.upd_nick_name_edit)
	EditText nickNameEdit;
	@InjectView(R.id.text_clear_img)
	ImageView textClearImg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_nick_name);
		ButterKnife.inject(this);
		initData();
		setListenter();
	}

	/**
	 * Must run after ButterKnife.inject, since it writes to the injected edit field and to the
	 * base-class right button.
	 */
	private void initData() {
		type = getIntent().getIntExtra("type", 0);
		oldName = getIntent().getStringExtra("name");
		
		showLeftImg();
		if(1 == type) {
			setMidTxt("修改昵称");
			nickNameEdit.setHint("请输入昵称");
		} else if(2 == type) {
			setMidTxt("真实姓名");
			nickNameEdit.setHint("请输入真实姓名");
		}
		// Puts the cursor after the prefilled text, e.g. a 5-character name leaves the selection
		// at 5.
		if(oldName != null && !"".equals(oldName)) {
			nickNameEdit.setText(oldName);
			nickNameEdit.setSelection(oldName.length());
		}
		textRightBtn.setText("提交");
		textRightBtn.setVisibility(View.VISIBLE);
	}
	
	private void setListenter() {
		textClearImg.setOnClickListener(this);
		textRightBtn.setOnClickListener(this);
		// Enlarge the touch area of the clear icon once it has been laid out
		rootLinear.post(new Runnable() {
			@Override
			public void run() {
				Rect delegateRect = new Rect();
				textClearImg.getHitRect(delegateRect);
				// Grows the hit area by 20 pixels on each side, so a 24x24 icon answers taps over
				// 64x64. The parent holds one touch delegate, so this replaces any earlier one.
				delegateRect.top -= 20;
				delegateRect.left -= 20;
				delegateRect.right += 20;
				delegateRect.bottom += 20;
				TouchDelegate touchDelegate = new TouchDelegate(delegateRect, textClearImg);
				((View) textClearImg.getParent()).setTouchDelegate(touchDelegate);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_clear_img:
			nickNameEdit.setText("");
			break;
		case R.id.text_right_item:
			// An unchanged name skips the network call and just closes the screen.
			final String nameString = nickNameEdit.getText().toString();
			if(checkInput(nameString)) {
				if(nameString.equals(oldName)) {
					close();
				}else{
					executeModify(nameString);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * A first back press finishes the screen with no result set, and the key is still passed to
	 * the base handler.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()== 0){
			close();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Rejects only null or empty text, so a name of spaces passes. For a type other than 1 or 2 it
	 * still returns false but shows no toast.
	 */
	public boolean checkInput(String nameString) {
		boolean flag = true;
		if(nameString == null || "".equals(nameString)) {
			if(1 == type) {
				Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
			}else if(2 == type) {
				Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
			}
			flag = false;
		}
		return flag;
	}
	
	/**
	 * Result code is 0 for a nickname and 2 for a real name; for any other type no result is set
	 * before finishing.
	 */
	private void modifyBack(String nameString) {
		Intent retData = new Intent();
		retData.putExtra("name", nameString);
		if(1 == type) {
			setResult(0, retData);
		}else if(2 == type) {
			setResult(2, retData);
		}
		close();
	} 
	
	private void close() {
		this.finish();
	}

	@Override
	protected void onClickLeftBtn() {
		close();
	}

	@Override
	protected void onClickRigthBtn() {
	}

	@Override
	protected void goMorecommentActivity() {
		
	}

	/**
	 * Both branches use the same callback shape. A reply with flag "success" toasts and returns
	 * the name, any other flag toasts failure and keeps the screen open, a null reply does
	 * nothing, and a failed call shows the controller's message.
	 */
	private void executeModify(final String nameString) {
		if(1 == type) {
			ModifyNickNameController modifyNickNameController = new ModifyNickNameController(nameString,new UiDisplayListener<String>() {
				@Override
				public void onSuccessDisplay(ApiResponse<String> data) {
					if(data != null) {
						if("success".equals(data.flag)) {
							Toast.makeText(UpdateNickNameActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
							modifyBack(nameString);
						}else{
							Toast.makeText(UpdateNickNameActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
						}
					}
				}
				@Override
				public void onFailDisplay(String errorMsg) {
					Toast.makeText(UpdateNickNameActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
				}
			});
			modifyNickNameController.modifyNickName();
		}else if(2 == type) {
			ModifyRealNameController modifyRealNameController = new ModifyRealNameController(nameString, new UiDisplayListener<String>() {
				@Override
				public void onSuccessDisplay(ApiResponse<String> data) {
					if(data != null) {
						if("success".equals(data.flag)) {
							Toast.makeText(UpdateNickNameActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
							modifyBack(nameString);
						}else{
							Toast.makeText(UpdateNickNameActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
						}
					}
				}
				@Override
				public void onFailDisplay(String errorMsg) {
					Toast.makeText(UpdateNickNameActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
				}
			});
			modifyRealNameController.modifyRealName();
		}
	}

}
