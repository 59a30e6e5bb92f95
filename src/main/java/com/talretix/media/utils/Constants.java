/*
 * Gathers shared keys and codes as static final constants. These are string keys and flag values
 * (user id, token, location, first-run and detail-origin flags), one absolute upload address, and
 * integer codes grouped by the comments above them. The groups cover event-bus navigation,
 * free-media application states, settings entries and footprint editing states. None of it holds
 * state, and every field is a compile-time constant inlined into the classes that use it, so a
 * change needs those classes recompiled.
 */
package com.talretix.media.utils;

/**
 * The int codes are unique only within their group, not across the class: 33 is both
 * FOOTER_PRINT_EDIT and FROM_COMMENT, 1 is both TO_USER_MESSAGE and AUTOPAYSET, and 7 is both
 * EVENT_BUS_FORGOT_NEXTSTEP and LOGINPWDCHANGE. A new code should be checked against the others
 * read by the same receiver. GPS_MIN_TIME evaluates 3*60*1000 in int arithmetic to 180000, well
 * within range, and is then widened to long; read as milliseconds it is three minutes.
 */
public class Constants {
    /**
     * 判断定位到当前位置是否需要注销定位接口
     */
    public static final long GPS_MIN_TIME = 3 * 60 * 1000;
    /** 根据dispatchActivity来获取上一个activity并返回  */
    public static final String EXTRA_FLAG = "class";
    /** 用来判断是否是第一次进入APP需要显示引导页  */
    public static final String IS_FRIST_IN = "isFirstIn";
    /**判断是否显示支付密码*/
    public static final String PAY_PWD_FLAG = "payPwdFlag";
    /** 标示点击详情需要判断是从哪个地方进入的  */
    public static final String DETAIL_FROM_FLAG = "FROM_FLAG";
    /** 根据fromFlag来判断点击详情需要返回是否需要刷新  */
    public static final String TO_FRAGMENT_FLAG = "fragment";
    /** 评论数  */
    public static final String Comment = "commentCount";
    /** 赞  */
    public static final String Praise = "praiseCount";
    /** 刷新  */
    public static final String REFRESH = "refresh";
    /** 结束  */
    public static final String FINISH = "finish";
    /** Y  */
    public static final String YES = "Y";
    /** N  */
    public static final String NO = "N";
    /** 判断验证码是否发送成功  */
    public static final String SUCCESS = "success";
    /**
     * Pairs with SUCCESS as a result marker. Both are Strings, so a check must use equals, since
     * == compares references and matches only when both sides are the same interned instance.
     */
    public static final String FAIL = "fail";
    /** 判断用户id  */
    public static final String UID_KEY  = "userId";
    /** 判断用户名  */
    public static final String NICKNAME_KEY = "nickName";
    /** 判断头像  */
    public static final String IMGURL_KEY = "imgUrl";
    /** 判断用户token  */
    public static final String ACCESSTOKEN_KEY = "accessToken";
    /**判断纬度*/
    public static final String LAT_KEY = "latitude";
    /**判断经度*/
    public static final String LNG_KEY = "longitude";
    /**判断详细位置*/
    public static final String LOCATION_ADDRESS = "address";
    /**判断城市*/
    public static final String LOCATION_CITY = "locationCity";
    /**判断用户手机号*/
    public static final String USER_PHONE_NUMBER = "userPhoneNumber";

    //修改头像接口
    public static final String UPLOADFILE_URL = "http://203.0.113.10:8090/appService/login/updateUserImg.do";


    /** 告诉eventbus需要跳转到  */
    public static final int TO_USER_MESSAGE = 1;
    /**
     * Continues the navigation codes after TO_USER_MESSAGE, giving 1 to 4 here. The event-bus,
     * fragment and settings codes below carry the run on from 5 to 19.
     */
    public static final int TO_USER_COMMENT = 2;
    /**
     * Value 3 is also HELPCENTER in the settings menu group, which uses every value from 0 to 7.
     */
    public static final int TO_USER_GIFT = 3;
    /**
     * Value 4 is also ABOUTOUR, while the free-media status codes further down start at 44
     * instead.
     */
    public static final int TO_FREEMEDIA_ACCOUNT = 4;

    /** 自由媒体申请是否成功  */
    public static final int FREEMEDIA_CHECK = 45;
    /**
     * The application status codes form the block 44 to 47 but are listed out of numeric order: 44
     * is FREEMEDIA_NO_APPLY and 45 is FREEMEDIA_CHECK.
     */
    public static final int FREEMEDIA_NO_APPLY = 44;
    /**
     * 46 sits between FREEMEDIA_CHECK and FREEMEDIA_SUCCESS numerically even though it is declared
     * after FREEMEDIA_NO_APPLY.
     */
    public static final int FREEMEDIA_APPLY_FAILED = 46;
    /**
     * APPLY_ADD and APPLY_UPDATE continue this block with 48 and 49, so a new status must avoid 44
     * to 49 to stay distinct from them.
     */
    public static final int FREEMEDIA_SUCCESS = 47;
    /**
     * 提交申请
     */
    public static final int APPLY_ADD = 48;
    /**
     * 提交更新
     */
    public static final int APPLY_UPDATE = 49;
    /** eventBus登录请求  */
    public static final int EVENT_BUS_LOGIN = 5;
    /**eventBus忘记密码请求*/
    public static final int EVENT_BUS_FORGET_PWD = 6;
    /**从忘记密码第一步跳往第二步*/
    public static final int EVENT_BUS_FORGOT_NEXTSTEP = 7;
    /**eventBus注册请求*/
    public static final int EVENT_BUS_REGISTER = 8;

    /**登录跳转*/
    public static final int TO_LOGIN_FRAGMENT = 9;
    /**注册跳转*/
    public static final int TO_REGIEST_FRAGMENT = 10;
    /**忘记密码跳转*/
    public static final int TO_FORGOTPED_FRAGMENT = 11;
    /**忘记密码下一步*/
    public static final int TO_FORGOTPED_NEXTSTEP_FRAGMENT = 12;

    /**设置----》修改交易密码*/
    public static final int PAY_PWDSET = 13;
    /**设置----》自动授权*/
    public static final int AUTO_PAYSET = 14;
    /**
     *自动授权
     */
    public static final int AUTOPAYSET = 1;
    /**
     *设置支付密码
     */
    public static final int PAYPWDSET = 0;
    /**
     *修改登陆密码
     */
    public static final int LOGINPWDCHANGE = 7;

    /**
     * 帮助中心
     */
    public static final int HELPCENTER = 3;

    /**
     * 想法吐槽
     */
    public static final int IDEATICKLING = 5;

    /**
     * 关于我们
     */
    public static final int ABOUTOUR = 4;

    /**
     * 修改账户
     */
    public static final int EDITACOOUNT = 6;
    /**
     * 清楚缓冲
     */
    public static final int ALEANCACHE = 2;

    /**
     *  清楚缓存
     */
    public static final int CLEAN_CACHE = 15;

    /**
     *关于我们
     */
    public static final int ABOUT_OUR = 17;

    /**
     *帮助中心
     */
    public static final int HELP_CENTER = 16;

    /**
     *编辑想法吐槽
     */
    public static final int EDIT_TICKLING = 18;

    /**
     *修改密码成功
     */
    public static final int LOGIN_PWD_CHANGE = 19;

    /**
     * 足迹——编辑状态时的弹窗
     */
    public static final int FOOTER_PRINT_EDIT = 33;

    /**
     * 足迹——删除状态
     */
    public static final int FOOTER_PRINT_DELETE = 34;

    /**
     * 足迹——删除完毕状态
     */
    public static final int FOOTER_PRINT_DELETE_DONE = 35;

    /**点击发现详情的标记*/
    public static final int FROM_NEWS = 31;

    /**点击媒体详情的标记*/
    public static final int FROM_FREEMEDIA = 32;

    /**评论详情的标记*/
    public static final int FROM_COMMENT = 33;

    /**
     * 赠送/领取的礼品订单id
     */
    public static final String GIFTORDERID = "giftOrderId";

}
