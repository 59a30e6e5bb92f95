package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 类 描 述：支付密码返回实体
 */
public class PayPwd implements Serializable {

	/**
	 * This is the only field; it is null until set, so check before use.
	 */
	public String Msg;
}
