/*
 * Groups a sort type, banners and free media items for one list page.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述 ：免费入驻媒体
 */
public class FireFreeMedia implements Serializable {

    public int bizType;
    public ArrayList<Banner> banner; //焦点
    public ArrayList<FireFreeMediaItem> mediaList;
}
