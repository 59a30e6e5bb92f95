package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：视频集合
 */
public class MovieList implements Serializable{

    public int movieId; //影视剧id
    public String title; //影视剧标题
    public String imgPath;//	影视剧路径
    /**
     * The score is text; parse it before sorting or averaging.
     */
    public String score;//	影视剧评分
    public String mobileTitle; //手机标题-截取标题前20个
    public int playCnt; //播放次数
    public int commentNum; //评论数

}
