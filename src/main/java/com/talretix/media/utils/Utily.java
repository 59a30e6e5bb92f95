/*
 * Static helpers used across screens, with no state of their own besides three precompiled
 * patterns. The check methods return false for null and otherwise need the whole string to match.
 * Both dialog builders get a title-less window from newDialog and then wire its buttons.
 * dialogBack and both go2Activity overloads launch screens through the private startActivity,
 * which adds FLAG_ACTIVITY_NEW_TASK when the Context is not an Activity. Screen size, sp
 * conversion, a blurred background, a like animation and a guide flag stored in shared preferences
 * complete the set.
 */
package com.talretix.media.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.media.R;
import com.talretix.media.activity.LoginRegisterActivity;
import com.talretix.media.view.GifView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Small static helpers: input checks, screen size, dialogs, starting screens.
 */
public class Utily {

    /**
     * Compiled once and reused by every call. Because matches() is used, the whole string must
     * fit. For example "13812345678" passes, while "12812345678" fails on its second digit.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Either exactly 15 digits, or 17 digits followed by a digit or an X in either case, so an
     * 18-character value ending in "x" passes.
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 手机号：11位，以1开头，第二位3-9
     */
    public static boolean isMobileNO(String mobile) {
        // The null check comes first, so null returns false instead of being passed to matcher().
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 身份证号：15位数字，或17位数字加一位数字或X
     */
    public static boolean isIdCardNum(String idCard) {
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 显示加载动画
     */
    public static void showProgress(LinearLayout layout, GifView gif) {
        layout.setVisibility(View.VISIBLE);
        // Pairs with dissProgress, which hides the layout again and pauses the GifView instead of
        // clearing it.
        gif.setMovieResource(R.raw.app_content_refresh);
    }

    /**
     * 取消加载动画
     */
    public static void dissProgress(LinearLayout layout, GifView gif) {
        layout.setVisibility(View.GONE);
        gif.setPaused(true);
    }

    /**
     * Shows a dialog with the message and two buttons. The cancel button closes it; the confirm
     * button (id dialog_ok) calls listener, which closes the dialog itself when it wants.
     */
    public static Dialog dialogCommon(Context context, String msg, String cancel, String ok, View.OnClickListener listener) {
        // The dialog_common layout must contain base_dialog_msg, dialog_cancel and dialog_ok. A
        // missing view gives null here, and the setText calls below then throw.
        final Dialog dialog = newDialog(context, R.layout.dialog_common);
        ((TextView) dialog.findViewById(R.id.base_dialog_msg)).setText(msg);
        TextView btnCancel = (TextView) dialog.findViewById(R.id.dialog_cancel);
        btnCancel.setText(cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView btnOk = (TextView) dialog.findViewById(R.id.dialog_ok);
        btnOk.setText(ok);
        // The listener receives only the clicked view, so a caller that wants to close the dialog
        // from it keeps the returned Dialog.
        btnOk.setOnClickListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * 未登录提示：确定后进入登录页
     */
    public static void dialogBack(final Context context) {
        // The dialog_back layout must hold views with the ids dialog_cancel and dialog_ok.
        final Dialog dialog = newDialog(context, R.layout.dialog_back);
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the login screen starts, so it does not stay open
                // behind the new screen.
                dialog.dismiss();
                startActivity(context, new Intent(context, LoginRegisterActivity.class));
            }
        });
        dialog.show();
    }

    private static Dialog newDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        // The platform requires requestWindowFeature to run before setContentView and throws if
        // content is already set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        return dialog;
    }

    private static void startActivity(Context context, Intent intent) {
        // Starting a screen from a Context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK. An Activity starts it in its own task without the
        // flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts cls; a non-null bean goes along as the extra "mbean".
     */
    public static void go2Activity(Context context, Class<?> cls, Serializable bean) {
        Intent intent = new Intent(context, cls);
        if (bean != null) {
            // The started screen reads the bean back under the key "mbean". With a null bean, no
            // extra is added at all.
            intent.putExtra("mbean", bean);
        }
        startActivity(context, intent);
    }

    /**
     * Starts cls with each map entry as an int extra, and a non-null bean as the extra "mbean".
     */
    public static void go2Activity(Context context, Class<?> cls, HashMap<String, Integer> params, Serializable bean) {
        Intent intent = new Intent(context, cls);
        if (params != null) {
            for (Map.Entry<String, Integer> entry : params.entrySet()) {
                // Null values are skipped because intValue() would throw on them. For example
                // {"id"→5, "type"→null} sends only id=5.
                if (entry.getValue() != null) {
                    intent.putExtra(entry.getKey(), entry.getValue().intValue());
                }
            }
        }
        if (bean != null) {
            intent.putExtra("mbean", bean);
        }
        startActivity(context, intent);
    }

    private static DisplayMetrics getMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills a new DisplayMetrics from the activity's default display on each call, so the two
        // size getters below always read current values.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getWindowsWidth(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getHeight(Activity activity) {
        return getMetrics(activity).heightPixels;
    }

    public static int px2sp(Context context, int px) {
        // Divides by scaledDensity, which includes the user's font scale, then adds 0.5 before the
        // int cast to round positive values. For example 44 px at 3.0 gives 14.67 + 0.5, which
        // becomes 15.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Blurs a quarter-size copy of the bitmap and sets it as the view's background.
     */
    public static void blur(Context context, Bitmap bkg, View view) {
        float scaleFactor = 4;
        int radius = 8;
        // The copy is scaled down by 4, so the blur runs over a sixteenth of the pixels. Math.max
        // keeps it at least 1 pixel per side, so a 1080×3 source gives 270×1.
        int width = Math.max(1, (int) (bkg.getWidth() / scaleFactor));
        int height = Math.max(1, (int) (bkg.getHeight() / scaleFactor));
        Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Scaling the canvas by 1/4 lets the full-size source fit the small bitmap. The filter
        // flag smooths the downscale.
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
        // Blurs with radius 8 and replaces overlay with the result. As a background the small
        // bitmap is stretched to the view's bounds, which adds more softening.
        overlay = FastBlur.doBlur(overlay, radius, true);
        view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), overlay));
    }

    /**
     * 点赞动画：图标放大后复原，数字淡入
     */
    public static void supportAnimation(Context context, ImageView imageView, TextView textView) {
        // Pivots at 0.5 of the view's own size on each axis, so the icon grows around its centre.
        ScaleAnimation scale = new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The icon grows to 1.5× over 200 ms, and one REVERSE repeat shrinks it back over another
        // 200 ms. The total of 400 ms matches the count's fade-in.
        scale.setDuration(200);
        scale.setRepeatCount(1);
        scale.setRepeatMode(Animation.REVERSE);
        imageView.startAnimation(scale);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(400);
        textView.startAnimation(alpha);
    }

    /**
     * Whether the guide pages have been shown.
     */
    public static boolean getGuiDed() {
        // Key "guided" defaults to false, so before saveGuiDed is first called this reads as not
        // yet guided.
        return SharedPreferencesHelper.getInstance().getBoolean("guided", false);
    }

    public static void saveGuiDed(boolean guided) {
        SharedPreferencesHelper.getInstance().putBoolean("guided", guided);
    }
}
