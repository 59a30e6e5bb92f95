/*
 * An event carrying only an int type code, with no payload.
 */
package com.talretix.media.bean;

public class LoginEventBus {
	
	public int DataType;

}
