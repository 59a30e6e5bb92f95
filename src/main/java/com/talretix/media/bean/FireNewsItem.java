package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述 ：看火情 item
 */
public class FireNewsItem implements Serializable {

    public String title; //资讯标题
    public int newsId; //资讯id
    public String contentTxt; //内容文本
    public String dateStr; //日期
    /**
     * The like count is an int here but a String in FooterPrintsItem.
     */
    public int hitsGood; //点赞数量
    public int commentNum;//	评论数量
    public int hits;//	点击数量
    public ArrayList<String> imgPaths; //图片URL地址
}
