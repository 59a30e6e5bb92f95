/*
 * A serializable holder for the message text returned after a delete.
 */
package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：删除评论返回信息
 */
public class CommentDeleteMsg implements Serializable {
    public String Msg;
}
