package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 类 描 述：电影更多评论
 */
public class MoreComm implements Serializable {

	 /**
	  * Matches DetailsCommentInfo minus imgUrl and createTime.
	  */
	 public String commentId; //评论id
	 public String nickName;//	昵称
	 public String userImg;//	头像
	 public String commentTxt;//	评论内容
	 public String dateStr;//	评论时间
	 public int commentNum;//  回复个数
	 public boolean isCheck; //TRUE是否点赞
}
