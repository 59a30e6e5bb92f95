/*
 * Holds default video player settings: a cache folder path, a 512 KiB buffer size, timing values,
 * deinterlacing off and full stereo volume.
 */
package com.talretix.media.utils;

public class PlayerConfig {
    public static final String VIDEO_CACHE_DIR = "hcm/Cache/VIDEO";
    public static final int DEFAULT_BUF_SIZE = 512 * 1024;
    public static final int DEFAULT_SHOW_TIME = 4 * 1000;
    public static final boolean DEFAULT_DEINTERLACE = false;
    public static final float DEFAULT_STEREO_VOLUME = 1;
    public static final int DEFAULT_TIME_REFFRESH = 1 * 1000;
}
