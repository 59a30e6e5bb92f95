package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：用户中心评论信息
 */

public class UserCommentItem implements Serializable {

    public String bizRname; //媒体号/私影视/热点直播
    public String commentTxt; //评论内容
    public String dateStr; //时间
    /**
     * commentId is an int here but a String in DetailsCommentInfo.
     */
    public int commentId; //评论ID
    public String bizUrl; //评论跳转Url
}
