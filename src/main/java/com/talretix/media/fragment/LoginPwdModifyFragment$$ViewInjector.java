/*
 * Binds the three password EditTexts and the confirm Button of LoginPwdModifyFragment to the views
 * carrying the matching ids in source, casting each found View to its field type; reset sets all
 * four fields back to null so the fragment holds no view references once its views are gone.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talretix.media.R;

public class LoginPwdModifyFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, LoginPwdModifyFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.old_pwd_edit, "field 'old_pwd_edit'");
        target.old_pwd_edit = (EditText) view;
        view = finder.findRequiredView(source, R.id.new_pwd_edit, "field 'new_pwd_edit'");
        target.new_pwd_edit = (EditText) view;
        view = finder.findRequiredView(source, R.id.new_pwd_repeat_edit, "field 'new_pwd_repeat_edit'");
        target.new_pwd_repeat_edit = (EditText) view;
        view = finder.findRequiredView(source, R.id.modify_pwd_btn, "field 'modify_pwd_btn'");
        target.modify_pwd_btn = (Button) view;
    }

    public static void reset(LoginPwdModifyFragment target) {
        target.old_pwd_edit = null;
        target.new_pwd_edit = null;
        target.new_pwd_repeat_edit = null;
        target.modify_pwd_btn = null;
    }
}
