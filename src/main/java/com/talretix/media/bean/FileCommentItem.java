package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述 ：私影视
 */
public class FileCommentItem implements Serializable {

    /**
     * Primitive counts read zero when unset, the same as a real zero.
     */
    public int hitsGoodNum; //全部电影赞数量
    public String title; //按影视点赞列表
    public int commentFilmId; //影视id
    public int commentNum; //评论数量
    public String nickName;//	昵称
    public String userImg;//	头像
    public String commentTxt;//	评论内容
    public ArrayList<String> imgUrl; //用户评论图片URL
    public String dateStr;//	评论时间
    public String filmName; //影视剧名称
    public String contentTxt;//  私影视内容
}
