/*
 * Shows a bottom comment box whose text goes back to its owner through SendCommentListener.
 * showShareWindow inflates and binds the layout, configures the popup for keyboard input, and
 * attaches a TextWatcher that keeps the remaining-characters label current. Tapping send hands the
 * trimmed text to the registered listener, while cancel or the backdrop dismiss the window. Send
 * does nothing until a listener is set with goSendCommentHttplsListener.
 */
package com.talretix.media.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.media.R;

public class SendCommentPopupWindow extends PopupWindow {
	@InjectView(R.id.txt_consel)
	TextView txtConsel;
	@InjectView(R.id.txt_send_number)
	TextView txtSendNumber;
	@InjectView(R.id.txt_send)
	TextView txtSend;
	@InjectView(R.id.edit_send)
	EditText editSend;
	@InjectView(R.id.relative_pop_view)
	RelativeLayout relativePopView;
	private Context context;
	private ProgressDialog progress;

	private String textSend;// 发送内容

	/**
	 * Null until goSendCommentHttplsListener is called; while null, a send tap with text does
	 * nothing.
	 */
	private SendCommentListener mListener;

	public SendCommentPopupWindow(Context context) {
		this.context = context;
	}

	public void showShareWindow() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.send_comment_popwindown, null);
		ButterKnife.inject(this, view);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setInputMethodMode(INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		// Black at alpha 0xb0 dims the screen behind the comment box.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		InputMethodManager inm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inm.showSoftInputFromInputMethod(editSend.getWindowToken(), 0);
		// Attached only after inject, since editSend is null before binding.
		editSend.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (s != null) {
					// Remaining count is 140 minus the current length, e.g. 12 typed characters
					// show 128; it is recomputed on every change.
					int number = 140 - editSend.getText().length();
					txtSendNumber.setText("您还可输入" + number + "个字");
					textSend = editSend.getText().toString();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});
	}

	private int setText() {
		int number = 0;
		String str = "\ud83d";
		try {
			Field field = R.drawable.class.getField(str);
			number = Integer.parseInt(field.get(null).toString());
		} catch (Exception e2) {
			e2.printStackTrace();
			int finalNumber = number;
			Html.ImageGetter imageGetter = new Html.ImageGetter() {
				@Override
				public Drawable getDrawable(String source) {

					// 根据id从资源文件中获取图片对象
					Drawable d = context.getResources().getDrawable(finalNumber);
					return d;
				}
			};

			CharSequence str1 = Html.fromHtml(str, imageGetter, null);
			editSend.setText(str1);
			number = 0;
		}
		return number;
	}

	@OnClick({ R.id.relative_pop_view, R.id.txt_consel, R.id.txt_send })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.relative_pop_view:
			dismiss();
			break;
		case R.id.txt_consel:
			dismiss();
			break;
		case R.id.txt_send:
			// Empty text shows a prompt toast and sends nothing.
			if (!TextUtils.isEmpty(editSend.getText().toString())) {
				if (mListener != null) {
					Log.e("NK1", editSend.getText().toString().trim());
					// This method never dismisses after sending, so the window stays open unless
					// something else closes it.
					mListener.callBackSendComment(editSend.getText().toString().trim());
				}
			} else {
				Toast.makeText(context, "请输入评论!", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * 提交监听
	 * */
	public interface SendCommentListener {
		/** 点击回调 */
		void callBackSendComment(String comment);
	}

	/**
	 * Replaces any earlier listener; only one is kept.
	 */
	public void goSendCommentHttplsListener(SendCommentListener sendCommentListener) {
		mListener = sendCommentListener;
	}
}
