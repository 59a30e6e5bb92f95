package com.talretix.media.bean;

import java.util.ArrayList;

/**
 * 描述 ：媒体号资讯
 */
public class MediaPersonalItem {
    public int mediaId; //火情世界资讯id
    public String title; //热点案例标题
    public ArrayList<String> imgPaths; //图片(多张，以”；”分隔)
    /**
     * Counts read 0 when unset, the same as a real zero.
     */
    public int commentNum; //评论数量
    public int hits; //点击数量
    public String dataStr; //公开时间
}
