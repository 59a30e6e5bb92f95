package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 类 描 述：电影评论
 */
public class DetailsCommentInfo implements Serializable {

	 public String commentId; //评论id
	 public String nickName;//	昵称
	 public String userImg;//	头像
	 public String commentTxt;//	评论内容
	 public String dateStr;//	评论时间
	 public int commentNum;//  回复个数
	 public String imgUrl;  //用户头像 地址
	 public String createTime; //评论时间
	 /**
	  * Primitive, so it defaults to false (not liked) when never assigned.
	  */
	 public boolean isCheck; //TRUE是否点赞
}
