package com.talretix.media.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.talretix.media.R;

/**
 * Universal Image Loader display options shared by the lists.
 */
public class ImageOptions {

    private static DisplayImageOptions listOptions;

    /**
     * Cached in memory and on disk; an empty or failing link shows the default logo.
     */
    public static synchronized DisplayImageOptions getListOptions() {
        if (listOptions == null) {
            listOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.mipmap.default_logo)
                    .showImageOnFail(R.mipmap.default_logo)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return listOptions;
    }
}
