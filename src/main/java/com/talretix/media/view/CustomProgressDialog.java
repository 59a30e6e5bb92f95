/*
 * Builds a busy dialog from R.layout.custom_progress_dialog with no title bar and a transparent
 * window, so only the layout's own content shows. The static show creates one, fills or hides its
 * message, sets how it can be cancelled, shows it and returns it so the caller can dismiss it.
 */
package com.talretix.media.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talretix.media.R;

/**
 * A busy dialog: a spinner with an optional message.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
        // Must come before setContentView; a window rejects feature requests once its content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Creates and shows the dialog; an empty message shows the spinner alone.
     */
    public static CustomProgressDialog show(Context context, CharSequence message, boolean cancelable,
                                            DialogInterface.OnCancelListener cancelListener) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        TextView msgView = (TextView) dialog.findViewById(R.id.base_progress_msg);
        if (TextUtils.isEmpty(message)) {
            msgView.setVisibility(View.GONE);
        } else {
            msgView.setText(message);
        }
        dialog.setCancelable(cancelable);
        // Even when cancelable, the user can cancel it with Back but not by tapping outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
