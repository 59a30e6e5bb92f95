package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：我的足迹
 */
public class FooterPrintsItem implements Serializable {

    public String title; //历史记录关联的资讯标题
    public int historyId; //浏览历史编号
    public int bizType; //类型(0:其他,资讯=1,闪影视媒体=2,闪影视人物=10,闪影视剧=20,牛人热点案例=30,看热点看门道=40,VR视频=50,资讯直播=60,电竞赛事=70)
    public int bizRid; //业务rid（资讯id、媒体id、人物id等）
    public String url; //资讯URL
    public String imgUrl; //图片ID
    /**
     * Text, unlike the int commentNum below.
     */
    public String hitsGood; //点赞数
    public int commentNum; //评论数
    public String dateStr; //成交时间
    /**
     * Selection state for this entry; false on every new instance.
     */
    public boolean isCheck; //是否选中

}
