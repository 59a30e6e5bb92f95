/*
 * Binds the payment-password fragment's view fields to the views of an inflated layout, and
 * unbinds them again. inject looks up each id through the ButterKnife Finder, casts the result to
 * the field's declared type and assigns it directly to the fragment's package-visible field. reset
 * sets the same fields back to null. The two methods must stay in step: a field added to one
 * belongs in the other, and each id and cast must match both the layout and the @InjectView
 * declaration in the fragment.
 */
package com.talretix.media.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.media.R;

/**
 * Holds no state; both methods are static and act only on the target passed in.
 */
public class PayPasswordFragment$$ViewInjector
{
    public PayPasswordFragment$$ViewInjector()
    {
    }

    /**
     * Every lookup is required, so findRequiredView fails when an id is absent from source, and
     * the quoted description, such as "field 'nextBtn'", names the field in that failure message.
     * Each cast must match the widget type the layout declares for that id; otherwise the
     * assignment throws ClassCastException and no later field in this method is set.
     */
    public static void inject(ButterKnife.Finder finder, final PayPasswordFragment target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tv_pay_money'");
        target.tv_pay_money = (TextView) view;
        view = finder.findRequiredView(source, R.id.val_tv1, "field 'val_tv1'");
        target.val_tv1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.val_tv2, "field 'val_tv2'");
        target.val_tv2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.val_tv3, "field 'val_tv3'");
        target.val_tv3 = (TextView) view;
        view = finder.findRequiredView(source, R.id.val_tv4, "field 'val_tv4'");
        target.val_tv4 = (TextView) view;
        view = finder.findRequiredView(source, R.id.val_tv5, "field 'val_tv5'");
        target.val_tv5 = (TextView) view;
        view = finder.findRequiredView(source, R.id.val_tv6, "field 'val_tv6'");
        target.val_tv6 = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_pay_pwd, "field 'll_pay_pwd'");
        target.ll_pay_pwd = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.digit_keypad_1, "field 'digit_keypad_1'");
        target.digit_keypad_1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.digit_keypad_2, "field 'digit_keypad_2'");
        target.digit_keypad_2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.digit_keypad_3, "field 'digit_keypad_3'");
        target.digit_keypad_3 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.digit_keypad_4, "field 'digit_keypad_4'");
        target.digit_keypad_4 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.digit_keypad_5, "field 'digit_keypad_5'");
        target.digit_keypad_5 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.digit_keypad_6, "field 'digit_keypad_6'");
        target.digit_keypad_6 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.digit_keypad_7, "field 'digit_keypad_7'");
        target.digit_keypad_7 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.digit_keypad_8, "field 'digit_keypad_8'");
        target.digit_keypad_8 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.digit_keypad_9, "field 'digit_keypad_9'");
        target.digit_keypad_9 = (LinearLayout) view;
        // Digits zero, clear and delete are Buttons, while digits one to nine are LinearLayouts;
        // each cast follows the field type declared in the fragment.
        view = finder.findRequiredView(source, R.id.digit_keypad_0, "field 'digit_keypad_0'");
        target.digit_keypad_0 = (Button) view;
        view = finder.findRequiredView(source, R.id.digit_keypad_c, "field 'digit_keypad_c'");
        target.digit_keypad_c = (Button) view;
        view = finder.findRequiredView(source, R.id.digit_keypad_del, "field 'digit_keypad_del'");
        target.digit_keypad_del = (Button) view;
        // The id pay_pwd_sure_btn binds to the field nextBtn, so the description names the field
        // rather than the id.
        view = finder.findRequiredView(source, R.id.pay_pwd_sure_btn, "field 'nextBtn'");
        target.nextBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.img_pay_back, "field 'img_pay_back'");
        target.img_pay_back = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_pay_pwd_close, "field 'img_pay_pwd_close'");
        target.img_pay_pwd_close = (ImageView) view;
        view = finder.findRequiredView(source, R.id.cb_auto_pay, "field 'cb_auto_pay'");
        target.cb_auto_pay = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.tv_forget_paypwd, "field 'tv_forget_paypwd'");
        target.tv_forget_paypwd = (TextView) view;
    }

    /**
     * Releases the view references so the fragment stops holding the layout's views. It touches
     * only the fields, not the views, and clears the same 25 fields that inject assigns.
     */
    public static void reset(PayPasswordFragment target)
    {
        target.tv_pay_money = null;
        target.val_tv1 = null;
        target.val_tv2 = null;
        target.val_tv3 = null;
        target.val_tv4 = null;
        target.val_tv5 = null;
        target.val_tv6 = null;
        target.ll_pay_pwd = null;
        target.digit_keypad_1 = null;
        target.digit_keypad_2 = null;
        target.digit_keypad_3 = null;
        target.digit_keypad_4 = null;
        target.digit_keypad_5 = null;
        target.digit_keypad_6 = null;
        target.digit_keypad_7 = null;
        target.digit_keypad_8 = null;
        target.digit_keypad_9 = null;
        target.digit_keypad_0 = null;
        target.digit_keypad_c = null;
        target.digit_keypad_del = null;
        target.nextBtn = null;
        target.img_pay_back = null;
        target.img_pay_pwd_close = null;
        target.cb_auto_pay = null;
        target.tv_forget_paypwd = null;
    }
}
