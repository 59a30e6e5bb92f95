package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 类 描 述：资讯支付金额信息
 */
public class Pay implements Serializable {

    public String priceId; //标识
    /**
     * Amounts are strings; parse them before arithmetic.
     */
    public String priceMoney; //支付价格
    public String priceRedPacket; //支付价格红包
    /**
     * Modes 1 to 5 arrive as strings; compare them as text.
     */
    public String priceMode; //支付模式（1：零花钱 2：第三方 3：币种小于等于4零花钱混合第三方 4：币种大于4零花钱混合第三方 5：零花钱红包混合第三方）

    public String msg; //显示消息
    /**
     * The code travels as text: compare with "0", not the number 0.
     */
    public String code; //状态码(0为正常,1为免费（无支付）,10002为每天针对这篇文章的评论只能支付5次,10003为移动平台的文章在非移动端不能支付及评论,10004为简介类介绍不能赞,10005为未登陆不能支付/评论)
    public String priceName; //支付名称

    public String balanceMoney; //余额（零花钱）
    public String balanceRedPacket; //余额红包

    public String bizRid; //对应资讯id
    public String bizType; //对应资讯类型(0:其他,资讯=1,火情世界媒体=2,闪影视人物=10,闪影视剧=20,牛人热点案例=30,看热点看门道=40,VR视频=50,资讯直播=60,电竞赛事=70)
    public String donates; //可以打赏的零花钱
    public String routeFlag; //第三方通道标识
    public String PayFeeOtherParams; //第三方通道 预留字段


}
