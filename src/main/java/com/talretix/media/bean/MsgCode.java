/*
 * Holds a reply message plus one further named string value.
 */
package com.talretix.media.bean;

import java.io.Serializable;

//验证码
public class MsgCode implements Serializable {

	public String Msg;
	public String huoRegisterMobileRandomName;
}
