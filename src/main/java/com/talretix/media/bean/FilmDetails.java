package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类 描 述：电影资讯详情
 */
public class FilmDetails implements Serializable {

    /**
     * Same five fields, names and types as NewsDetails.
     */
    public NewsInfo newsInfo; //视频详情 基本信息
    public PayFirmBean payFirm; //支付合作方
    public Pay pay; //对应的资讯支付金额信息
    public ArrayList<DetailsCommentInfo> commentInfo; //资讯评论信息
    public ArrayList<RelateInfo> relateInfo; //相关推荐

}
