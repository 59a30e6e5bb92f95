package com.talretix.media.view;

import android.widget.PopupWindow;

/**
 * The type of the share popup field in NewsDetailsActivity2 and RecommendDetailsActivity, which
 * share through ShareActivity instead.
 */
public class SharePopupWindow extends PopupWindow {
}
