/*
 * Holds the logged-in user's avatar, nickname, token, id and payment password flag, all as
 * strings.
 */
package com.talretix.media.bean;

import java.io.Serializable;

public class User implements Serializable {

	 public String imgUrl;
	 public String nickName;
	 public String accessToken;
	 public String userId;
	 public String payPwdFlag; //1表示已经设置过支付密码
}
