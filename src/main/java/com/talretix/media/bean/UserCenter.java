package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：用户中心
 */
public class UserCenter implements Serializable {

    public String moneyBalance; //零花钱余额
    public String redPacketBalance; //红包余额
    /**
     * Primitive, so an unset status reads 0, the same as the default state.
     */
    public int accountStatus; //免费媒体号状态 0：默认 1：已申请 2：已通过 -1：申请失败
    public int giftCount; //收礼数量
    public int filmCount; //收藏数量
    public int commentCount; //评论数量
    public int mediaCount; //关注媒体号数量

}
