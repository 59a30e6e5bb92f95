package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述 ：免费入驻媒体
 */
public class FireFreeMediaItem implements Serializable {

    public String title; //资讯标题
    public int mediaId; //资讯id
    /**
     * A list of URLs rather than one joined string; null until assigned.
     */
    public ArrayList<String> imgPaths; //图片URL地址
    public String name; //名称
    public int commentNum;//	评论数量
    public int hits;//	点击数量
}
