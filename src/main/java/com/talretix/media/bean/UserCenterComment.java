/*
 * Wraps the list of UserCommentItem entries as one serializable response.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *评论
 */
public class UserCenterComment implements Serializable{
    public ArrayList<UserCommentItem> list;
}
