package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 类 描 述：隐私设置
 */
public class PrivateSetting implements Serializable {

	 /**
	  * The id is kept as text; compare it with equals, not ==.
	  */
	 public String id; //编号
}
