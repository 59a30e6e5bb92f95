package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 类 描 述：支付实体类
 */
public class PayInfoBean implements Serializable {

	 public String seller_id; //卖家ID
	 public String partner;//合作方唯一标识
	 public String privateKey; //私钥路径
	 /**
	  * The amount is kept as text; parse it before any arithmetic.
	  */
	 public String amount;//	金额
	 public String notifyURL;//	支付成功后的回调通知接口
	 public String productName;// 商品名称
	 public String productDescription; //商品描述
	 public String tradeNO; //自己的订单编号
	
}
