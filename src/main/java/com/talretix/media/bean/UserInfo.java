/*
 * A user profile plus a default address; Users holds the address list, and defAdr sits beside it
 * at the top level.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {

	public Users user;

	public Address defAdr; //我的地址默认 地址

	public static class Users implements Serializable {
		public int id;
		public String userName;
		public String nickName;
		public String mobile;
		public int sex;
		public String userImg;
		public String birthday;
		/**
		 * Unlike User.payPwdFlag, this flag is an int, so compare it to 1, not "1".
		 */
		public int payPwdFlag; //1表示已经设置过支付密码
		public List<Address> addressList; //我的地址列表
	}

	public static class Address implements Serializable {

		public String id;
		public String userId;
		public String address;
		public String areaCode;
		public String remark; //备注
		/**
		 * status and isFirst are strings, so compare them against "1", "-1" or "0".
		 */
		public String status; //状态 ：启用（1），删除（-1）
		public String reciverName; //收件人
		public String isFirst; //0默认地址
		public String zip;
		public String reciverMobile; //收件人 手机
		public String reciverTel; //固定电话
		public String createTime;
		public String areaName;
	}
}
