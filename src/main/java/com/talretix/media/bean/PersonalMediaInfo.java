/*
 * Combines a media account header, its article list and an int type code.
 */
package com.talretix.media.bean;

import java.util.ArrayList;

/**
 * 描述 ：媒体号信息
 */
public class PersonalMediaInfo  {
    public MediaPersonal mediaPersonlAccount; //媒体号信息
    public ArrayList<MediaPersonalItem> personalMediaBases; //资讯列表
    public int bizType;
}
