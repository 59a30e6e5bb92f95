package com.talretix.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The film-review text field (WriteFilmCommentActivity's edit_content); a plain EditText.
 */
public class RichEditText extends EditText {

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
