/*
 * A payment reply made of string status fields plus a nested gift record.
 */
package com.talretix.media.bean;

import java.io.Serializable;

public class PayFeeBean implements Serializable{
	
	
	public String success;
	
	public String code;
	
	public String msg;
	
	public String status;
	
	public String userTypeId;

	private UserObject userObject;

	/**
	 * It is true only for the exact string "true"; null, "TRUE" or "1" all give false.
	 */
	public boolean isSuccess() {
		return "true".equals(success);
	}

	public static class UserObject implements Serializable{
		
		public String giftName;
		public String giftNum;
		public String giftUnit;
		public String giftSummary;
		public String giftImg;
		
	}

}
