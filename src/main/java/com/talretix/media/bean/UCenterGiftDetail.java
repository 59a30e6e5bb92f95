package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：用户中心 - 我的礼物
 */
public class UCenterGiftDetail implements Serializable {

    public String giftName; //礼物名称
    public int giftNum; //礼物数量
    public String imgUrl; //图片地址
    /**
     * Status codes are not listed; statusName gives the display text.
     */
    public int status; //礼物状态
    public String statusName; //礼物状态说明

    public int giftOrderId; //礼物订单编号
    public String address; //地址
    public String reciverMobile; //收礼人移动电话
    public String reciverName; //收礼人人姓名
    public int expressCorpId; //快递公司编号
    public String expressCorpName; //快递公司
    public String expressOrderNo; //快递单号
    /**
     * The address id is text, unlike the int ids above.
     */
    public String addressId; //收礼人地址编号
}
