package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：看热点发现牛人 - 火情人物列表信息
 */
public class FirePersonsItem implements Serializable {

    public String title; //人物标题
    public int peopleId; //火情人物id
    public String imgAddr; //图片地址
    public String nickName; //昵称（作为管理后台）
    public int hits; //点击数量
    /**
     * A numeric long here, whereas CorrelationVideo stores publicTime as text.
     */
    public long publicTime; //发布时间
    public int commentNum; //评论数量
}
