/*
 * A serializable holder for a single Msg string from a response.
 */
package com.talretix.media.bean;

import java.io.Serializable;

public class MobileCode implements Serializable {

	public String Msg;
}
