/*
 * Holds the Msg string of a response as a serializable bean.
 */
package com.talretix.media.bean;

import java.io.Serializable;

//删除地址
public class DelAddrBean implements Serializable {
	
	public String Msg;
}
