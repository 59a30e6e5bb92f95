/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose methods each map to one path.
 * Parameters go out as form fields on the POST methods and as query parameters on the single GET.
 * Each method returns nothing and hands the reply, parsed into ApiResponse of a bean type, to its
 * Callback. Paths are built from the prefix constants or written out in full from the server root.
 * Paged lists take pageIndex and pageSize from the caller, and user-scoped calls add userId.
 */
package com.talretix.media.network;

import com.talretix.media.bean.BillDetailList;
import com.talretix.media.bean.CommMovie;
import com.talretix.media.bean.FilmDetails;
import com.talretix.media.bean.FireComment;
import com.talretix.media.bean.FireFreeMedia;
import com.talretix.media.bean.FireGift;
import com.talretix.media.bean.FireMovie;
import com.talretix.media.bean.FireNews;
import com.talretix.media.bean.FirePeopleDetails;
import com.talretix.media.bean.FirePersons;
import com.talretix.media.bean.LabelItemBean;
import com.talretix.media.bean.MoreComm;
import com.talretix.media.bean.NewsDetails;
import com.talretix.media.bean.PayFeeBean;
import com.talretix.media.bean.PayInfoBean;
import com.talretix.media.bean.PersonalMediaInfo;
import com.talretix.media.bean.TerraceBean;
import com.talretix.media.bean.WithDrawCashBean;
import com.talretix.media.model.ApiResponse;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface AppApiService {

    /**
     * Prefix used by getNewsDetails. The news list posts to /news.htm, which is a sibling path and
     * does not use this prefix.
     */
    String ACTION_NEWS_ROOT = "/news";//新闻
    /**
     * Prefix for setAutoPay, the wallet list calls, the red-packet lists and registerTerrace. The
     * alipay path writes /uc into its literal, and getWithDrawCash, cashSubmit, payFee and autoFee
     * use paths without it, so changing this value moves none of those.
     */
    String ACTION_USER_CENTER = "/uc";//我的
    /**
     * Used by getFireGift alone, which gives the path /giftView/giftShow.htm.
     */
    String ACTION_GIFT_ROOT = "/giftView";
    /**
     * Prefix for the film-comment calls: saving a comment, comment detail, the label list, the
     * movie list offered when posting, the general comment feed, and the user's own reviews and
     * comments.
     */
    String ACTION_COMMENT_ROOT = "/appcommentfilm";
    String PERSONAL_MEDIA = "/appPersonalMedia";

    /**
     * Prefix for the list, detail and per-creator list calls; it differs from PERSONAL_MEDIA,
     * whose path is another string.
     */
    String FREE_MEDIA_ROOT = "/personalMedia";//生活范

    /**
     * Prefix for the generic comment calls keyed by bizType and bizRid: posting a comment, paging
     * hot comments, and liking a comment by commentId.
     */
    String COMMENT_DZ = "/comment";

    /**
     * 获取新闻列表
     */
    @FormUrlEncoded
    @POST("/news.htm")
    void getFireNews(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, Callback<ApiResponse<FireNews>> callback);

    /**
     * 获取视频列表
     */
    @FormUrlEncoded
    @POST("/movie.htm")
    void getFireMovie(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, Callback<ApiResponse<FireMovie>> callback);

    /**
     * 时尚
     */
    @FormUrlEncoded
    @POST("/appPeople/getFasionVS.htm")
    void getFirePersons(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("type") int type, Callback<ApiResponse<FirePersons>> callback);

    /**
     * 礼物
     */
    @FormUrlEncoded
    @POST(ACTION_GIFT_ROOT + "/giftShow.htm")
    void getFireGift(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, Callback<ApiResponse<FireGift>> callback);

    /**
     * 生活范
     */
    @FormUrlEncoded
    @POST(FREE_MEDIA_ROOT + "/media.htm")
    void getFireFreeMedia(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, Callback<ApiResponse<FireFreeMedia>> callback);

    /**
     * 人物-详情
     */
    @FormUrlEncoded
    @POST("/appPeople/detail.htm")
    void loadFirePeopleDetails(@Field("peopleId") int peopleInfoId, Callback<ApiResponse<FirePeopleDetails>> callback);

    /**
     * The only GET here: every argument travels in the URL query string under the exact key shown,
     * including PayFeeOtherParams with its capital P. The /uc segment is written into the literal,
     * not taken from ACTION_USER_CENTER. bizType is an int here but a String in payFee and
     * autoFee, and all of them are sent as text.
     */
    @GET("/uc/appPay/charge/alipay.htm")
    public void alipay(@Query("userId") String userId,
                       @Query("bizType") int bizType,
                       @Query("bizRid") String bizRid,
                       @Query("money") String money,
                       @Query("from") String from,
                       @Query("PayFeeOtherParams") String PayFeeOtherParams,
                       Callback<ApiResponse<PayInfoBean>> callback
    );

    /**
     * 支付费用
     *
     * @param userId  用户id
     * @param bizType 业务类型
     * @param bizRid  业务附属id
     */
    @FormUrlEncoded
    @POST("/pay/fee.htm")
    public void payFee(@Field("userId") String userId,
                       @Field("bizType") String bizType,
                       @Field("bizRid") String bizRid,
                       @Field("payMode") String payMode,
                       @Field("payPwd") String payPwd,
                       @Field("isAutoPay") String isAutoPay,
                       Callback<ApiResponse<PayFeeBean>> callback);

    /**
     * 支付费用
     *
     * @param userId  用户id
     * @param bizType 业务类型
     * @param bizRid  业务附属id
     */
    @FormUrlEncoded
    @POST("/pay/autoFee.htm")
    public void autoFee(@Field("userId") String userId,
                        @Field("bizType") String bizType,
                        @Field("bizRid") String bizRid,
                        Callback<ApiResponse<PayFeeBean>> callback);

    /**
     * 设置自动支付
     *
     * @param userId  用户id
     * @param isAutoPay 是否自动支付
     */
    @FormUrlEncoded
    @POST(ACTION_USER_CENTER + "/appSso/SSOAuth/setAutoPay.htm")
    public void setAutoPay(@Field("userId") String userId,
                      @Field("isAutoPay") String isAutoPay,
                      Callback<ApiResponse<String>> callback);
    /**
     * 个人资料-我的余额-账户信息
     */
    @FormUrlEncoded
    @POST(ACTION_USER_CENTER + "/appMyWallet/wallet-account-accountlist.htm")
    public void getAccountList(@Field("userId") String userId,
                               @Field("pageIndex") int pageIndex,
                               @Field("pageSize") int pageSize,
                               Callback<ApiResponse<BillDetailList>> callback);

    /**
     * 个人资料-我的余额-收入明细
     */
    @FormUrlEncoded
    @POST(ACTION_USER_CENTER + "/appMyWallet/wallet-account-incomelist.htm")
    public void getIncomeList(@Field("userId") String userId,
                              @Field("pageIndex") int pageIndex,
                              @Field("pageSize") int pageSize,
                              Callback<ApiResponse<BillDetailList>> callback);

    /**
     * 个人资料-我的余额-提现明细
     */
    @FormUrlEncoded
    @POST(ACTION_USER_CENTER + "/appMyWallet/wallet-account-crashlist.htm")
    public void getCrashList(@Field("userId") String userId,
                             @Field("pageIndex") int pageIndex,
                             @Field("pageSize") int pageSize,
                             Callback<ApiResponse<BillDetailList>> callback);

    /**
     * 个人资料-我的余额-消费明细
     */
    @FormUrlEncoded
    @POST(ACTION_USER_CENTER + "/appMyWallet/wallet-account-consumelist.htm")
    public void getConsumeList(@Field("userId") String userId,
                               @Field("pageIndex") int pageIndex,
                               @Field("pageSize") int pageSize,
                               Callback<ApiResponse<BillDetailList>> callback);

    /**
     * 个人资料-我的余额-充值明细
     */
    @FormUrlEncoded
    @POST(ACTION_USER_CENTER + "/appMyWallet/wallet-account-chargelist.htm")
    public void getChargeList(@Field("userId") String userId,
                              @Field("pageIndex") int pageIndex,
                              @Field("pageSize") int pageSize,
                              Callback<ApiResponse<BillDetailList>> callback);


    /**
     * 个人资料-我的余额-(获取提现首页信息)
     */
    @FormUrlEncoded
    @POST("/appMyWallet/drawMoney.htm")
    public void getWithDrawCash(@Field("userId") String userId,
                                Callback<ApiResponse<WithDrawCashBean>> callback);


    /**
     * 个人资料-我的余额-(提现)
     */
    @FormUrlEncoded
    @POST("/appMyWallet/cashSubmit.htm")
    public void cashSubmit(@Field("userId") String userId,
                           @Field("MONEY") String MONEY,
                           @Field("BANK_ID") String BANK_ID,
                           @Field("BANK_BRANCH_NAME") String BANK_BRANCH_NAME,
                           @Field("CARD_USER_NAME") String CARD_USER_NAME,
                           @Field("CARD_NO") String CARD_NO,
                           Callback<ApiResponse<String>> callback);


    /**
     * 个人资料-我的余额-获得的红包
     */
    @FormUrlEncoded
    @POST(ACTION_USER_CENTER + "/appMyRedPacket/getGainRed.htm")
    public void getGainRed(@Field("userId") String userId,
                           @Field("pageIndex") int pageIndex,
                           @Field("pageSize") int pageSize,
                           Callback<ApiResponse<BillDetailList>> callback);

    /**
     * 个人资料-我的余额-消费红包
     */
    @FormUrlEncoded
    @POST(ACTION_USER_CENTER + "/appMyRedPacket/getConsumeRed.htm")
    public void getConsumeRed(@Field("userId") String userId,
                              @Field("pageIndex") int pageIndex,
                              @Field("pageSize") int pageSize,
                              Callback<ApiResponse<BillDetailList>> callback);

    /**
     * 个人资料-我的余额-红包列表
     */
    @FormUrlEncoded
    @POST(ACTION_USER_CENTER + "/appMyRedPacket/myRedPacketList.htm")
    public void getRedPacketList(@Field("userId") String userId,
                                 @Field("pageIndex") int pageIndex,
                                 @Field("pageSize") int pageSize,
                                 Callback<ApiResponse<BillDetailList>> callback);

    /***
     * 新闻详情
     */
    @FormUrlEncoded
    @POST(AppApiService.ACTION_NEWS_ROOT + "/detail.htm")
    void getNewsDetails(@Field("bizRid") int newsInfoId, @Field("userId") String userId, Callback<ApiResponse<NewsDetails>> callback);

    /***
     * 生活范-详情
     */
    @FormUrlEncoded
    @POST(AppApiService.FREE_MEDIA_ROOT + "/mediaDetail.htm")
    void getFreeMediaDetails(@Field("bizRid") int newsInfoId, @Field("userId") String userId, Callback<ApiResponse<NewsDetails>> callback);

    /***
     * 评论发表
     */
    @FormUrlEncoded
    @POST(AppApiService.ACTION_COMMENT_ROOT + "/appAddOrUpdateReleaseFilm.htm")
    void saveComm(@Field("oper") String oper, @Field("title") String title, @Field("contentTxt") String contentTxt, @Field("filmId") int filmId, @Field("userId") String userId, @Field("score") float score, @Field("priceId") String priceId, @Field("commentFilmId") int commentFilmId, Callback<ApiResponse<String>> callback);

    /***
     * 评论-详情
     */
    @FormUrlEncoded
    @POST(AppApiService.ACTION_COMMENT_ROOT + "/detail.htm")
    void loadCommDetails(@Field("bizRid") int newsInfoId, @Field("userId") String userId, Callback<ApiResponse<FilmDetails>> callback);

    /**
     * 标签列表
     */
    @FormUrlEncoded
    @POST(AppApiService.ACTION_COMMENT_ROOT + "/showFilmExpression.htm")
    void loadLabel(@Field("id") int newsInfoId, Callback<ApiResponse<ArrayList<LabelItemBean>>> callback);
    /**
     * 生活范-列表
     */
    @FormUrlEncoded
    @POST(AppApiService.FREE_MEDIA_ROOT + "/mediaDetailByAccountId.htm")
    void loadMediaPerson(@Field("creatorId") int accountId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, Callback<ApiResponse<PersonalMediaInfo>> callback);
    /**
     * 时尚发表时,影片列表
     */
    @FormUrlEncoded
    @POST(AppApiService.ACTION_COMMENT_ROOT + "/appShowMovies.htm")
    void loadMOvieList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, Callback<ApiResponse<ArrayList<CommMovie>>> callback);

    /***
     * 通用评论
     */
    @FormUrlEncoded
    @POST(AppApiService.ACTION_COMMENT_ROOT + "/appCommentFilmShow.htm")
    void getFireComment(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, Callback<ApiResponse<FireComment>> callback);


    /***
     * 自己的测评-列表
     */
    @FormUrlEncoded
    @POST(AppApiService.ACTION_COMMENT_ROOT + "/appShowTheCommentFilm.htm")
    void loadUserFilm(@Field("userId") String userId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, Callback<ApiResponse<FireComment>> callback);

    /**
     * 自己的评论-列表
     */
    @FormUrlEncoded
    @POST(AppApiService.ACTION_COMMENT_ROOT + "/appShowTheComment.htm")
    void loadUserFilmComm(@Field("userId") String userId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, Callback<ApiResponse<FireComment>> callback);

    /**
     * 评论评论信息
     */
    @FormUrlEncoded
    @POST(AppApiService.COMMENT_DZ + "/addCommentBase.htm")
    void sendComment(@Field("userId") String userId, @Field("bizType") int bizType, @Field("bizRid") String bizRid, @Field("commentTxt") String commentText, Callback<ApiResponse<String>> callback);


    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST(AppApiService.COMMENT_DZ + "/updateCommentNum.htm")
    void toCommDz(@Field("commentId") String commentId, Callback<ApiResponse<String>> callback);

    /**
     * 评论  热点详情评论列表
     */
    @FormUrlEncoded
    @POST(AppApiService.COMMENT_DZ + "/getHotComment.htm")
    void getMoreComm(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("bizType") int bizType, @Field("bizRid") String bizRid, Callback<ApiResponse<ArrayList<MoreComm>>> callback);


    /***
     * 注册平台 分享积分
     */
    @FormUrlEncoded
    @POST(ACTION_USER_CENTER + "/share/registerTerrace.htm")
    void registerTerrace(@Field("userId") String userId,
                         @Field("bizType") int BIZ_TYPE_SHARE,
                         @Field("bizRid") String bizRid,
                         @Field("outPlatId") String outPlatId,
                         Callback<ApiResponse<TerraceBean>> callback);
}
