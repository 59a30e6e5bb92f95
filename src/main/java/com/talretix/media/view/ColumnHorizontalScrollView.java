package com.talretix.media.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The tab strip. The left shade shows while the strip can scroll left, the right shade while it
 * can scroll right; both hide when all tabs fit. INVISIBLE, not GONE, so
 * hiding a shade never moves the strip.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

    private ImageView leftImage;
    private ImageView rightImage;

    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Hands over the shades. The other views are the strip's surroundings in the screen.
     */
    public void setParam(Activity activity, int mScreenWidth, LinearLayout paramView, ImageView paramLeftImage,
                         ImageView paramRightImage, LinearLayout ll_more, RelativeLayout rl_column) {
        leftImage = paramLeftImage;
        rightImage = paramRightImage;
        updateShades();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateShades();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateShades();
    }

    private void updateShades() {
        if (leftImage != null) {
            leftImage.setVisibility(canScrollHorizontally(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (rightImage != null) {
            rightImage.setVisibility(canScrollHorizontally(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
