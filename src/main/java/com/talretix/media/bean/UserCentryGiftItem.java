/*
 * One gift order row: its id, name, image, count, and status as both a code and text.
 */
package com.talretix.media.bean;

import java.io.Serializable;

public class UserCentryGiftItem implements Serializable {
	 public int giftOrderId;    //礼物订单编号   
	 public String giftName;    //礼物名
	 public String statusName;    //礼物状态说明
	 public String imgUrl;    //礼物图片地址
	 public int giftNum;    //礼物数量
	 public int status;    //礼物状态
}
