package com.talretix.media.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.talretix.media.R;

import java.lang.reflect.Field;

/**
 * Turns the emoji in a comment into pictures. As in SendCommentPopupWindow, an emoji code (the
 * characters after the "\ud83d" prefix, written as "emoji_" and its code point in hex) is looked
 * up by name among R.drawable; codes without a drawable stay as text.
 */
public class SmileUtils {

    private static final char EMOJI_PREFIX = '\ud83d';

    public static Spannable getSmiledText(Context context, String text) {
        Spannable spannable = new SpannableString(text == null ? "" : text);
        String str = spannable.toString();
        for (int i = 0; i < str.length() - 1; i++) {
            if (str.charAt(i) != EMOJI_PREFIX) {
                continue;
            }
            int codePoint = str.codePointAt(i);
            int end = i + Character.charCount(codePoint);
            int resId = drawableId("emoji_" + Integer.toHexString(codePoint));
            if (resId != 0) {
                Drawable drawable = context.getResources().getDrawable(resId);
                int size = (int) (context.getResources().getDisplayMetrics().scaledDensity * 18);
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), i, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = end - 1;
        }
        return spannable;
    }

    private static int drawableId(String name) {
        try {
            Field field = R.drawable.class.getField(name);
            return field.getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
