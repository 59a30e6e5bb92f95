package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：相关推荐
 */
public class RelateInfo implements Serializable {

    /**
     * Unset ids read 0, the same as a real zero.
     */
    public int commentFilmId; //影视剧ID
    public int newsId; //资讯ID
    public String imgPath; //图片
    public String title; //标题
    public String dateStr; //日期
    public String passTime; //阅读量
    public int mediaId; //媒体号Id

}
