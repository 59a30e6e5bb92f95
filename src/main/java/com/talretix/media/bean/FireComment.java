package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述 ：私影视
 */
public class FireComment implements Serializable {

    public int count1; //我的点赞数
    public int count2; //我的评论量
    public int count3; //我的影视剧数
    public int commentBaseCnt; //按影视剧点赞量统计
    public int commentFilmCnt;//按创作者评论量统计
    /**
     * Default 1 is stated, but an unassigned int reads 0 here.
     */
    public int bizType; //starType影视剧视频类型，默认1影视剧 2 VR视频类型，3：电竞
    public String userImg; //头像
    public String nickName; //昵称
    //影视剧标题和图片
    public ArrayList<FileCommentItem> list;
    public ArrayList<Banner> banner; //焦点
}
