package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 用户 短信 item
 */

public class UserMessageItem implements Serializable {
    public int smsId; //短信id
    public String title; //短信标题
    public String content; //短信内容
    /**
     * The send time is text; no parsing happens in this class.
     */
    public String sendTime; //短信发送时间
}
