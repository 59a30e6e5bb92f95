package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 类 描 述：影视剧详情
 */
public class NewsInfo implements Serializable {

    public String bizRid; //对应的资讯id
    public String title;//	资讯标题
    public String movieName;//	影视剧名称
    public String url;//	对应资讯URL
    public String name; //媒体号名称
    public int commentNum;//		评论数量
    /**
     * The like count is a String, while hitsGoodNum below is an int.
     */
    public String hitsNum;//		点赞数量
    public String authorId;//		作者昵称
    public String publicTime;//		公开时间

    public int bizType; /* 类型(0:其他,资讯=1,闪影视媒体=2,闪影视人物=10,闪影视剧=20,牛人热点案例=30,看热点看门道=40,VR视频=50,资讯直播=60,电竞赛事=70)
    			注：如果是看热点看门道，则url对应的是视频地址 */

    public int hitsGoodNum; //全部电影赞数量
    /**
     * Int flag: compare with 1; it reads 0 when unset.
     */
    public int isFavorite; //是否赞过
    public String shareUrl; //分享地址
    public String summary; //资讯简介
    public String headImgPath;//头像
    public String passTime; //阅读量
    public int creatorId;//创建人id
}
