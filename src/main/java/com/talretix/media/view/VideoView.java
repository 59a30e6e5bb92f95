package com.talretix.media.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video surface type of VideoPlayDetailsActivity; a plain android.widget.VideoView.
 */
public class VideoView extends android.widget.VideoView {

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
