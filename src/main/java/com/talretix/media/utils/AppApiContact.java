/*
 * Holds the addresses of the app's HTTP API: two base hosts, a set of relative endpoint paths, and
 * a page size. The hosts are read from the system property media.server once, when the class is
 * first initialized. The paths and PAGE_SIZE are compile-time constants, which other classes copy
 * into their own bytecode. Every path starts with a slash and neither default host ends with one,
 * so host plus path joins with a single separator, e.g. the default API_HOST followed by
 * /news.htm.
 */
package com.talretix.media.utils;

/**
 * Only public static final fields, with no methods or mutable state. Several names map to the same
 * string: FIRE_NEWS_DETAILS_PORT, POST_FIRE_MEDIA_DETAILS and POST_FIRECOMMENT_DETAILS are all
 * /detail.htm, and FREEMEDIA_INFO equals GET_FREEMEDIA_APPLY_DATA. Code that compares a path by
 * value therefore cannot tell these apart.
 */
public class AppApiContact {

    /**
     * As a primitive compile-time constant, the value 10 is inlined into each class that reads it,
     * so changing it needs those classes recompiled. API_HOST and API_HOST_PERSON are different:
     * they are computed at class initialization and are not inlined. Both read the same property
     * key, so when media.server is set they get the same value, and only their fallbacks differ.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * rest api host
     */
    public static final String API_HOST = System.getProperty("media.server", "http://app.media.example");

    /**
     * 个人中心接口请求地址
     */
    public static final String API_HOST_PERSON = System.getProperty("media.server", "http://user.media.example");



    /**
     * 用户登录
     */
    public static final String FIRE_LOGIN = "/userLogin.htm";

    /**
     * 媒体账户查看
     */
    public static final String FREEMEDIA_INFO = "/appOwnMediaAccount/showAccountInfo.htm";


    /**
     * 获取发现新闻列表
     */
    public static final String FIRE_NEWS_PORT = "/news.htm";

    /**
     * 点击新闻详情接口
     */
    public static final String FIRE_NEWS_DETAILS_PORT = "/detail.htm";

    /**
     * 获取媒体列表
     */
    public static final String FIRE_FREE_MEDIA_POST = "/media.htm";


    /**
     * 点击媒体文章详情接口
     */
    public static final String POST_FIRE_MEDIA_DETAILS = "/detail.htm";

    /**
     * 自由媒体详情
     */
    public static final String FIRE_FREEMEDIA_DETAIL = "/mediaDetail.htm";


    /**
     * 获取人物媒体列表
     */
    public static final String FIRE_PERSONS_POST = "/appPeople/getFasionVS.htm";

    /**
     * 点击人物文章详情接口
     */
    public static final String FIRE_PEOPLE_DETAILS = "/appPeople/detail.htm";

    /**
     * 获取专题电影媒体列表
     */
    public static final String FIRE_FILM_POST = "/movie.htm";

    /**
     * 获取电视列表
     */
    public static final String FIRE_TV_POST = "/appTv.htm";

    /**
     * 礼物展示
     */
    public static final String FIRE_GIFT = "/giftShow.htm";

    /**
     * 新闻文章添加评论
     */
    public static final String SEND_COMMENT = "/addCommentBase.htm";

    /**
     * 点击影评详情接口
     */
    public static final String POST_FIRECOMMENT_DETAILS = "/detail.htm";

    /**
     * 获取举报内容
     */
    public static final String DETAIL_INFORM = "/appuser/appSaveAccuseBase.htm";

    /**
     * 个人中心获取个人信息
     */
    public static final String USER_CENTER = "/appPersonal/getBaseInfo.htm";

    /**
     * 修改头像
     */
    public static final String MODIFY_HEAD_IMG = "/appPersonal/savePic.htm";

    /**
     * 修改手机号
     */
    public static final String USER_PRIVACY = "/appuser/privacy.htm";

    /**
     * 修改姓名
     */
    public static final String MODIFY_REAL_NAME = "/appPersonal/modifyUserName.htm";

    /**
     * 修改性别
     */
    public static final String MODIFY_SEX = "/appPersonal/modifySex.htm";

    /**
     * 修改生日
     */
    public static final String MODIFY_BIRTHDAY = "/appPersonal/modifyBirthday.htm";

    /**
     * 修改昵称
     */
    public static final String MODIFY_NICK_NAME = "/appPersonal/modifyNickName.htm";

    /**
     * 获取用户意见反馈标签
     */
    public static final String POST_LOAD_LABEL = "/showFilmExpression.htm";

    /**
     * 提交意见反馈信息
     */
    public static final String USER_FEEDBACK = "/userFeedback/insert.htm";

    /**
    * 验证短信验证码
    * */
    public static final String ACTION_MOBILE_CODE_CHECK	= "/validateMobileCode.htm";

    /**
    * 获取短信验证码
    * */
    public static final String ACTION_MSG_CODE_REGSTER = "/appRandom/randomMobileCode.htm";

    /**
    * 点击确定注册按钮
    * */
    public static final String ACTION_REGISTER_REGSTER = "/addUser.htm";

    /**
     * 获取全部账户列表
     */
    public static final String ALL_ACCOUNTLIST = "/appMyWallet/wallet-account-accountlist.htm";

    /**
     * 点击当前页充值节目
     */
    public static final String ALL_CHARGELIST = "/appMyWallet/wallet-account-chargelist.htm";

    /**
     * 点击当前页消费界面
     */
    public static final String ALL_CONSUMELIST = "/appMyWallet/wallet-account-consumelist.htm";


    /**
     * 点击进入当前页提现界面
     */
    public static final String ALL_CRASHLIST = "/appMyWallet/wallet-account-crashlist.htm";

    /**
     * 点击进入当前页收益界面
     */
    public static final String ALL_INCOMELIST = "/appMyWallet/wallet-account-incomelist.htm";

    /**
    * 红包项目获取已发、已收、已收红包列表
    * */
    public static final String RED_REDPACKETLIST = "/appMyRedPacket/myRedPacketList.htm";

    /**
    * 获取我收到的红包列表
    * */
    public static final String RED_GAINLIST = "/appMyRedPacket/getGainRed.htm";

    /**
    * 获取已消费的红包列表
    * */
    public static final String RED_CONSUMELIST = "/appMyRedPacket/getConsumeRed.htm";

    /**
     * 获取发现明星影评列表
     */
    public static final String USER_FILM = "/appShowTheCommentFilm.htm";

    /**
     * 获取影评评论
     */
    public static final String USER_FILM_COMMENT = "/appShowTheComment.htm";

    /**
     * 电影详情展示
     */
    public static final String FIRE_COMMENT = "/appCommentFilmShow.htm";



    /*用户中心接口*/

    /**
     * 获取用户显示信息
     */
    public static final String PERSONAL_INFO = "/appuser/appUserShow.htm";

    /**
    * 获取全部评论内容
    * */
    public static final String	MORE_COMMENT	=	"/getHotComment.htm";

    /**
     * 获取评价列表
     */
    public static final String	ROST_COMM_LIST 	=	"/appShowMovies.htm";

    /**
     * 新增或修改评分
     */
    public static final String	SAVE_COMM_ROST 	=	"/appAddOrUpdateReleaseFilm.htm";


    /**删除地址*/
    public static final String	DELETE_USER_ADDR =	"/appuser/appDeleteUserAdr.htm";

    /**添加地址*/
    public static final String	INSERT_USER_ADDR =	"/appuser/appInsertUserAdr.htm";

    /**修改地址*/
    public static final String	MODIFY_USER_ADDR =	"/appuser/appUpdateUserAdr.htm";

    /**删除我的评论 */
    public static final String	DELETE_USER_CENTRY_COMMENT =	"/appuser/appDeleteMyComment.htm";

    /**获取我的评论列表信息*/
    public static final String	USER_CENTRY_COMMENT_LIST =	"/appuser/appShowMyComment.htm";

    /**获取我的影评列表信息*/
    public static final String	MY_FILM_REVIEW =	"/appuser/appShowUserCommentFilm.htm";

    /**获取我的礼物列表*/
    public static final String	USER_CENTRY_GIFT =	"/appGiftUcenter/giftList.htm";

    /**获取礼物详情*/
    public static final String	UCENTRY_GIFT_DETAIL =	"/appGiftUcenter/giftDetail.htm";

    /**领取礼物*/
    public static final String	UCENTRY_RECEIVE_GIFT =	"/appGiftUcenter/addGiftOrderFlow.htm";

    /*用户中心点击事件*/

    /**我的足迹 历史*/
    public static final String	FOOTERPRINTS_HISTTORY = "/appHistory/historyList.htm";

    /**我的足迹 收藏*/
    public static final String	FOOTERPRINTS_COLLECT =	"/appHistory/collectionList.htm";

    /**删除历史足迹*/
    public static final String	DELETE_FOOTERPRINTS_HISTORY = "/appHistory/delHistory.htm";

    /**删除收藏足迹*/
    public static final String	DELETE_FOOTERPRINTS_COLLECT = "/appHistory/delCollection.htm";

    /**收藏文章或影评*/
    public static final String  COLLECT	= "/appFavorite.htm";

    /**点赞*/
    public static final String COMMENT_DZ =	"/updateCommentNum.htm";

    /**提现*/
    public static final String WITHDRAWCASH =	"/appMyWallet/drawMoney.htm";
    /**获取忘记密码页面链接*/
    public static final String FORGET_PWD =	"/appPwd/goPwdForget.htm";
    /**设置修改支付密码地址*/
    public static final String	SET_CHANGE_PAY_PWD	= "/appPwd/updatePayPwd.htm";
    /**申请自由媒体之前是否申请过  */
    public static final String GET_FREEMEDIA_APPLY_DATA	=	"/appOwnMediaAccount/showAccountInfo.htm";
    /**获取自由媒体账户列表  */
    public static final String GET_FREEMEDIA_ACCOUNT	=	"/appOwnMedia/showMediaList.htm";
    /**获取自由媒体领域 */
    public static final String	GET_FREEMEDIA_FIELD	=	"/appOwnMediaAccount/getIndustryList.htm";
    /**申请自由媒体信息 */
    public static final String APPLY_FIRE_ACCOUNT	=	"/appOwnMediaAccount/saveOrUpdateAccountInfo.htm";
    /**修改登录密码*/
    public static final String	SET_CHANGE_LOGIN_PWD ="/appPersonal/modifyUserPassword.htm";
    /**设置自动支付*/
    public static final String	SET_ISAUTOPAY =	"/appSso/SSOAuth/setAutoPay.htm";
    /**资金管理列表*/
    public static final String	PAY_PAYMENT	=	"/share/registerTerrace.htm";
    /**自动缴费授权*/
    public static final String	AUTO_FEE =	"/pay/autoFee.htm";
    /**授权成功后缴费*/
    public static final String	PAY_FEE	=	"/pay/fee.htm";
    /**支付宝充值授权*/
    public static final String	CHARGE_ALIPAY	="/appPay/charge/alipay.htm";
    /**获取消息联系人*/
    public static final String	ACTION_USERMESSAGE	=	"/appSms/goSmsBase.htm";
    /**删除消息联系人*/
    public static final String	DELETE_USERMESSAGE	=	"/appSms/delSmsBase.htm";
    /**提交提现*/
    public static final String	CASHSUBMIT	=	"/appMyWallet/cashSubmit.htm";
    /**我的页面获取媒体信息详情*/
    public static final String	MEDIA_PERSONAL	="/mediaDetailByAccountId.htm";
    /**删除或点赞自由媒体文章*/
    public static final String	DELETE_FREEMEDIA_ARTICLE	=	"/appOwnMedia/delOrPraiseMedia.htm";
}
