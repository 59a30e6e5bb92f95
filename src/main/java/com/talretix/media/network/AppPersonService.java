/*
 * Declares the HTTP calls the app makes for accounts and the personal centre: phone code checks,
 * sign-up and login, wallet and red-packet lists, profile edits, favourites and browsing history,
 * messages, comments, addresses, gifts and self-media accounts. Retrofit turns each annotated
 * method into a request whose path is appended to the RestAdapter's endpoint. The annotation
 * strings, not the Java parameter names, become the form or query keys the server receives. Each
 * call returns at once and later hands an ApiResponse wrapping the named bean to the supplied
 * Callback. The interface itself keeps no state.
 */
package com.talretix.media.network;

import com.talretix.media.bean.BillDetailList;
import com.talretix.media.bean.ChangeLoginPwd;
import com.talretix.media.bean.CommentDeleteMsg;
import com.talretix.media.bean.DelAddrBean;
import com.talretix.media.bean.FireComment;
import com.talretix.media.bean.FooterPrints;
import com.talretix.media.bean.FreeMediaAccount;
import com.talretix.media.bean.FreeMediaField;
import com.talretix.media.bean.FreeMediaInfo;
import com.talretix.media.bean.MedaiAccountData;
import com.talretix.media.bean.MobileCode;
import com.talretix.media.bean.MsgCode;
import com.talretix.media.bean.PayInfoBean;
import com.talretix.media.bean.PayPwd;
import com.talretix.media.bean.RegisterEventBus;
import com.talretix.media.bean.TerraceBean;
import com.talretix.media.bean.UCenterGiftDetail;
import com.talretix.media.bean.User;
import com.talretix.media.bean.UserCenter;
import com.talretix.media.bean.UserCenterComment;
import com.talretix.media.bean.UserCentryGift;
import com.talretix.media.bean.UserInfo;
import com.talretix.media.bean.UserMessage;
import com.talretix.media.bean.WithDrawCashBean;
import com.talretix.media.model.ApiResponse;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface AppPersonService {
	  /**
	   * This has to be a compile-time constant because annotation values may only be constants.
	   * upateCollect concatenates it, so its request goes to "/favorite" + "/appFavorite.htm" =
	   * "/favorite/appFavorite.htm".
	   */
	  public static final String NEWS_DETAIL_COLLECT = "/favorite";// 资讯详情收藏
	  /**
	   * verifyCodeCheck and LoginUser build their paths from this prefix, for example "/appReg" +
	   * "/userLogin.htm" = "/appReg/userLogin.htm". Register writes "/appReg/addUser.htm" as a
	   * literal, so editing this constant would move those two calls but leave Register where it
	   * is.
	   */
	  public static final String ACTION_LOGIN_REGSTER = "/appReg";//资讯登录注册
	/**
	 * 验证手机验证码
	 * @param mobileCode
	 * @param huoRegisterMobileRandomName
	 * @param result
	 */
	@FormUrlEncoded
	@POST(ACTION_LOGIN_REGSTER + "/validateMobileCode.htm")
	void verifyCodeCheck(@Field("mobileCode") String mobileCode,
			@Field("huoRegisterMobileRandomName") String huoRegisterMobileRandomName,
			Callback<ApiResponse<MobileCode>> result);
	
	/**
	 * 生成手机验证码
	 * @param mobile
	 * @param typeId
	 * @param result
	 */
	
	@FormUrlEncoded
	@POST("/appRandom/randomMobileCode.htm")
	void MsgCode(@Field("mobile") String mobile,@Field("donateRentId") int typeId,
			                                    Callback<ApiResponse<MsgCode>> result);
	/**
	 * 注册账号
	 * @param mobile
	 * @param mobileCode
	 * @param password
	 * @param huoRegisterMobileRandomName
	 * @param typeId
	 * @param channel
	 * @param result
	 */
	@FormUrlEncoded
	@POST("/appReg/addUser.htm")
	void Register(@Field("phone") String mobile,
			@Field("mobileCode") String mobileCode,
			@Field("password") String password,
			@Field("huoRegisterMobileRandomName") String huoRegisterMobileRandomName,
			@Field("typeId") int typeId,@Field("channel") int channel,
	        Callback<ApiResponse<RegisterEventBus>> result);

	@FormUrlEncoded
	@POST(ACTION_LOGIN_REGSTER + "/userLogin.htm")
	void LoginUser(@Field("loginId") String loginId,
			@Field("userPwd") String pwd,
			Callback<ApiResponse<User>> result);

	/*************** 个人中心 ******************/
	// 设置支付密码
	@FormUrlEncoded
	@POST("/appPwd/updatePayPwd.htm")
	void payPwd(@Field("userId") String userId,
			@Field("pwd1") String pwd1,
			@Field("pwd2") String pwd2,
			@Field("oldPwd") String oldPwd,
			@Field("setPwdMode") String setPwdMode,
			Callback<ApiResponse<PayPwd>> result);

	// 个人中心数据(usercenter)
	@FormUrlEncoded
	@POST("/appPersonal/getBaseInfo.htm")
	void userCenterData(@Field("userId") String userId,
			Callback<ApiResponse<UserCenter>> result);

	// 收藏
	@FormUrlEncoded
	@POST(NEWS_DETAIL_COLLECT + "/appFavorite.htm")
	void upateCollect(@Field("userId") String userId,
			@Field("bizType") int bizType, @Field("bizRid") String bizRid,
			@Field("collectStatus") int collectStatus,
			Callback<ApiResponse<String>> result);

	// 登录充值========收益
	@FormUrlEncoded
	@POST("/appMyWallet/wallet-account-incomelist.htm")
	void getIncomeList(@Field("userId") String userId,
			@Field("pageIndex") int pageIndex,
			@Field("pageSize") int pageSize,
			Callback<ApiResponse<BillDetailList>> result);

	// 登录充值========消费
	@FormUrlEncoded
	@POST("/appMyWallet/wallet-account-consumelist.htm")
	void getConsumeList(@Field("userId") String userId,
			@Field("pageIndex") int pageIndex,
			@Field("pageSize") int pageSize,
			Callback<ApiResponse<BillDetailList>> result);

	// 登录充值========提现
	@FormUrlEncoded
	@POST("/appMyWallet/wallet-account-crashlist.htm")
	void getCrashList(@Field("userId") String userId,
			@Field("pageIndex") int pageIndex,
			@Field("pageSize") int pageSize,
			Callback<ApiResponse<BillDetailList>> result);

	// 登录充值========充值
	@FormUrlEncoded
	@POST("/appMyWallet/wallet-account-chargelist.htm")
	void getChargeList(@Field("userId") String userId,
			@Field("pageIndex") int pageIndex,
			@Field("pageSize") int pageSize,
			Callback<ApiResponse<BillDetailList>> result);

	// 登录充值========红包
	@FormUrlEncoded
	@POST("/appMyRedPacket/myRedPacketList.htm")
	void getRedPacketList(@Field("userId") String userId,
			@Field("pageIndex") int pageIndex,
			@Field("pageSize") int pageSize,
			Callback<ApiResponse<BillDetailList>> result);

	// 登录充值========支付宝
	@GET("/appPay/charge/alipay.htm")
	void alipay(@Query("userId") String userId,
			@Query("bizType") int bizType,
			@Query("bizRid") String bizRid,
			@Query("money") String money,
			@Query("from") String from,
			@Query("PayFeeOtherParams") String payFeeOtherParams,
			Callback<ApiResponse<PayInfoBean>> result);

	// 邀请好友
	@FormUrlEncoded
	@POST("/share/registerTerrace.htm")
	void registerTerrace(@Field("userId") String userId,
			@Field("bizType") int bizType, @Field("bizRid") String bizRid,
			@Field("outPlatId") String outPlatId,
			Callback<ApiResponse<TerraceBean>> result);

	// 设置昵称
	@FormUrlEncoded
	@POST("/appPersonal/modifyNickName.htm")
	void modifyNickName(@Field("userId") String userId,
			@Field("nickName") String nickName,
			Callback<ApiResponse<String>> result);

	// 设置真实姓名
	@FormUrlEncoded
	@POST("/appPersonal/modifyUserName.htm")
	void modifyRealName(@Field("userId") String userId,
			@Field("userName") String userName,
			Callback<ApiResponse<String>> result);

	// 设置性别
	@FormUrlEncoded
	@POST("/appPersonal/modifySex.htm")
	void modifySex(@Field("userId") String userId, @Field("sex") String sex,
			Callback<ApiResponse<String>> result);

	// 设置生日
	@FormUrlEncoded
	@POST("/appPersonal/modifyBirthday.htm")
	void modifyBirthday(@Field("userId") String userId,
			@Field("birthday") String birthday,
			Callback<ApiResponse<String>> result);

	/*************** 个人中心 ******************/

	/**
	 * 用户收藏
	 * 
	 * @param userId
	 * @param pageIndex
	 * @param pageSize
	 * @param result
	 */
	@FormUrlEncoded
	@POST("/appHistory/collectionList.htm")
	void getUserCollectFooterPrints(@Field("userId") String userId,
			@Field("pageIndex") int pageIndex,
			@Field("pageSize") int pageSize,
			Callback<ApiResponse<FooterPrints>> result);

	/**
	 * 用户足迹
	 * 
	 * @param userId
	 * @param pageIndex
	 * @param pageSize
	 * @param result
	 */
	@FormUrlEncoded
	@POST("/appHistory/historyList.htm")
	void getUserHistoryFooterPrints(@Field("userId") String userId,
			@Field("pageIndex") int pageIndex,
			@Field("pageSize") int pageSize,
			Callback<ApiResponse<FooterPrints>> result);

	/**
	 * 删除收藏足迹
	 * 
	 * @param list
	 * @param result
	 */
	@FormUrlEncoded
	@POST("/appHistory/delCollection.htm")
	void deleteCollectFooterPrints(@Field("list") String list,
			Callback<ApiResponse<String>> result);

	/**
	 * 删除历史足迹
	 * 
	 * @param list
	 * @param result
	 */
	@FormUrlEncoded
	@POST("/appHistory/delHistory.htm")
	void deleteHIstoryFooterPrints(@Field("list") String list,
			Callback<ApiResponse<String>> result);

	/***************** 我的消息 ******************/
	/**
	 * 用户消息列表
	 * 
	 * @param userId
	 * @param pageIndex
	 * @param pageSize
	 * @param result
	 */
	@FormUrlEncoded
	@POST("/appSms/goSmsBase.htm")
	void getUserMessage(@Field("userId") String userId,
			@Field("pageIndex") int pageIndex,
			@Field("pageSize") int pageSize,
			Callback<ApiResponse<UserMessage>> result);

	/**
	 * 删除用户消息
	 * 
	 * @param smsId
	 * @param result
	 */
	@FormUrlEncoded
	@POST("/appSms/delSmsBase.htm")
	void deleteUserMessage(@Field("smsId") int smsId,
			Callback<ApiResponse<String>> result);

	/***************** 设置密码 ******************/
	/**
	 * 更改登录密码
	 */
	@FormUrlEncoded
	@POST("/appPersonal/modifyUserPassword.htm")
	void setChangeLoginPwd(@Field("userId") String userId,
			@Field("userPassword") String userPassword,
			@Field("reUserPassword") String reUserPassword,
			Callback<ApiResponse<ChangeLoginPwd>> callback);

	/**
	 * 忘记密码修改登录密码
	 */
	@FormUrlEncoded
	@POST("/appPwd/goPwdForget.htm")
	void setForgetPwd(@Field("mobile") String mobile,
			@Field("newpassword") String newpassword,
			Callback<ApiResponse<String>> callback);

	/***************** 使用帮助 ******************/
	/**
	 * 提交问题与反馈
	 * 
	 * @param userId
	 * @param content
	 * @param contact
	 * @param callback
	 */
	@FormUrlEncoded
	@POST("/userFeedback/insert.htm")
	void setFeedback(@Field("userId") String userId,
			@Field("content") String content,
			@Field("contact") String contact,
			Callback<ApiResponse<String>> callback);

	/**
	 * 我的红包
	 */
	@FormUrlEncoded
	@POST("/appMyRedPacket/getGainRed.htm")
	void getGainRed(@Field("userId") String userId,
			@Field("pageIndex") int pageIndex,
			@Field("pageSize") int pageSize,
			Callback<ApiResponse<BillDetailList>> callback);

	/**
	 * This has the same shape as getGainRed and the wallet list calls. userId, pageIndex and
	 * pageSize go out as form fields, and the ints are written in decimal, so pageIndex 2 becomes
	 * "2". The reply is parsed into the same BillDetailList bean those calls use, so a change to
	 * that bean affects all the list screens together. The numbering base and size limits of the
	 * pages are decided by the server, not here.
	 */
	@FormUrlEncoded
	@POST("/appMyRedPacket/getConsumeRed.htm")
	void getConsumeRed(@Field("userId") String userId,
			@Field("pageIndex") int pageIndex,
			@Field("pageSize") int pageSize,
			Callback<ApiResponse<BillDetailList>> callback);

	/**
	 * 获取提现的可提现的信息
	 */
	@FormUrlEncoded
	@POST("/appMyWallet/drawMoney.htm")
	void getWithDrawCash(@Field("userId") String userId,
			Callback<ApiResponse<WithDrawCashBean>> callBack);

	/**
	 * 提交提现申请
	 */
	@FormUrlEncoded
	@POST("/appMyWallet/cashSubmit.htm")
	void cashSubmit(@Field("userId") String userId,
			@Field("MONEY") String money,@Field("BANK_ID") String bankId,@Field("BANK_BRANCH_NAME") String bankBranchName,
			@Field("CARD_USER_NAME") String cardUserName,@Field("CARD_NO") String cardNo,Callback<ApiResponse<String>> callBack);

	/**
	 * 获取余额记录(统计)
	 */

	@FormUrlEncoded
	@POST("/appMyWallet/wallet-account-accountlist.htm")
	void getAccountList(@Field("userId") String userId,
			@Field("pageIndex") int pageIndex,
			@Field("pageSize") int pageSize,
			Callback<ApiResponse<BillDetailList>> callBack);

	/*
	 * 免费媒体申请资料
	 */
	@FormUrlEncoded
	@POST("/appOwnMediaAccount/showAccountInfo.htm")
	void getFreeMediaApplyData(@Field("userId") String userId,
			                   Callback<ApiResponse<MedaiAccountData>> callback);
	
	/**
	 * 获取注册用户的基本信息
	 * @param userId
	 * @param callback
	 */
	@FormUrlEncoded
	@POST("/appuser/appUserShow.htm")
	void getAppUserInfo(@Field("userId") String userId,Callback<ApiResponse<UserInfo>> callback);

	/**
	 * 我的评论
	 */
	@FormUrlEncoded
	@POST("/appuser/appShowMyComment.htm")
	void getUserCenterComment(@Field("userId") String userId,
			@Field("pageIndex") int pageIndex,
			@Field("pageSize") int pageSize,
			Callback<ApiResponse<UserCenterComment>> callback);

	/**
	 * 删除我的评论
	 * @param commentId
	 * @param callback
	 */
	@FormUrlEncoded
	@POST("/appuser/appDeleteMyComment.htm")
	void deleteUserCenterComment(@Field("commentId") int commentId,
			Callback<ApiResponse<CommentDeleteMsg>> callback);
	
	/**
	 * 我的收货地址
	 */

	@FormUrlEncoded
	@POST("/appuser/appUpdateUserAdr.htm")
	void modifyUserAddr(@Field("id") String id,@Field("userId") String userId,
			            @Field("reciverName") String reciverName,@Field("reciverMobile") String reciverMobile,
			            @Field("zip") String zip,@Field("areaCode") String areaCode,@Field("address") String address,
			            @Field("isFirst") String isFirst,Callback<ApiResponse<String>> callback);

	
	/**
	 * This takes the same fields as modifyUserAddr except id, because the server assigns the id on
	 * insert. The keys, including reciverName and reciverMobile, are the strings the server
	 * receives, so they must stay exactly as written. isFirst is a String, so the caller decides
	 * its text form, and it should match what modifyUserAddr sends. The callback gets only an
	 * ApiResponse<String>, not a parsed address bean.
	 */
	@FormUrlEncoded
	@POST("/appuser/appInsertUserAdr.htm")
	void insertUserAddr(@Field("userId") String userId,
		            @Field("reciverName") String reciverName,@Field("reciverMobile") String reciverMobile,
		            @Field("zip") String zip,@Field("areaCode") String areaCode,@Field("address") String address,
		            @Field("isFirst") String isFirst,Callback<ApiResponse<String>> callback);

	/**
	 * The key here is addressId, whereas modifyUserAddr sends the address key as id, so the two
	 * calls cannot share one field name. status is forwarded as given, with no check in this
	 * interface. Unlike the insert and update calls, the reply is parsed into DelAddrBean.
	 */
	@FormUrlEncoded
	@POST("/appuser/appDeleteUserAdr.htm")
	void deleteUserAddr(@Field("addressId") String addressId,@Field("status") String status,
			            Callback<ApiResponse<DelAddrBean>> callback);
	/**
	 * 个人中心礼品信息
	 */
	@FormUrlEncoded
	@POST("/appGiftUcenter/giftList.htm")
	void getUserCenterGift(@Field("code") String code, @Field("userId") String userId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, Callback<ApiResponse<UserCentryGift>> callback);
	/*
	 * 礼品订单详情
	 */
	@FormUrlEncoded
	@POST("/appGiftUcenter/giftDetail.htm")
	void getUserCenterGiftDetail(@Field("userId") String userId,@Field("giftOrderId") int giftOrderId,Callback<ApiResponse<UCenterGiftDetail>> callback);

	/**
	 * giftOrderId is the same int key that getUserCenterGiftDetail sends, and addressId uses the
	 * same key name as deleteUserAddr. The call carries no userId, so the server links the gift
	 * order and the address using only these two values. The callback receives only an
	 * ApiResponse<String>.
	 */
	@FormUrlEncoded
	@POST("/appGiftUcenter/addGiftOrderFlow.htm")
	void receiveGift(@Field("giftOrderId") int giftOrderId, @Field("addressId") String addressId,Callback<ApiResponse<String>> callback);
	
	/**
	 * 设置免密自动支付
	 */
	@FormUrlEncoded
	@POST("/appSso/SSOAuth/setAutoPay.htm")
	void setAutoPay(@Field("userId") String userId,@Field("isAutoPay") String isAutoPay, Callback<ApiResponse<String>> callback);
	
	/**
	 * 我的影评
	 */
	@FormUrlEncoded
	@POST("/appuser/appShowUserCommentFilm.htm")
	void loadMyFilm(@Field("userId") String userId, @Field("pageIndex") int pageIndex,@Field("pageSize") int pageSize, @Field("status") int status,
	Callback<ApiResponse<FireComment>> callback);

	/**
	 * 举报
	 * @param bizType
	 * @param bizRid
	 * @param informantId
	 * @param informantContact
	 * @param informantIp
	 * @param remark
	 * @param callback
	 */
	@FormUrlEncoded
	@POST("/appuser/appSaveAccuseBase.htm")
	void appSaveAccuseBase(@Field("bizType") int bizType, @Field("bizRid") String bizRid,@Field("informantId") String informantId,
						   @Field("informantContact") String informantContact, @Field("informantIp") String informantIp,
						   @Field("remark") String remark, Callback<ApiResponse<String>> callback);
	/**
	 * The reply is a list, so the Callback is declared with the full parameterized type
	 * ApiResponse<ArrayList<FreeMediaField>>. Retrofit takes that type from the callback to drive
	 * the converter, so replacing it with a raw ArrayList would lose the element type during
	 * parsing. The request posts only userId, to the getIndustryList path of the self-media
	 * account module.
	 */
	@FormUrlEncoded
	@POST("/appOwnMediaAccount/getIndustryList.htm")
	void getField(@Field("userId") String userId,
			Callback<ApiResponse<ArrayList<FreeMediaField>>> result);

	/**
	 * 免费媒体账户信息
	 */

	@FormUrlEncoded
	@POST("/appOwnMediaAccount/showAccountInfo.htm")
	void getFreeMediaInfo(@Field("userId") String userId,Callback<ApiResponse<FreeMediaInfo>> callback);
	
	/*
	 * 免费媒体账户列表
	 */
	@FormUrlEncoded
	@POST("/appOwnMedia/showMediaList.htm")
	void getFreeMediaAccount(@Field("userId")String userId, @Field("pageIndex")int pageIndex,@Field("pageSize") int pageSize,
			                @Field("status") int status, Callback<ApiResponse<FreeMediaAccount>> callback);
/*
 * 我的媒体-删除当前处于审核中的 或被拒绝的媒体
 */
	@FormUrlEncoded
	@POST("/appOwnMedia/delOrPraiseMedia.htm")
	void deleteArticle(@Field("peopleId") int peopleId, Callback<ApiResponse<MsgCode>> callback);
}
