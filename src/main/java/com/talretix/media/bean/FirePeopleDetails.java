package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述 ：火情人物
 */
public class FirePeopleDetails implements Serializable {

    public String title; //人物标题
    public int bizType; //牛人热点案例(20)类型
    public String summary; //人物内容简介
    public String videoAddr; //视频路径
    public int hits; //点击数量
    public int hitsGood; //点赞数
    public ArrayList<DetailsCommentInfo> commentBases; //评论集合
    public ArrayList<CorrelationVideo> mediaList; //视频集合
    /**
     * Int flag, not boolean: compare with 1; unset reads 0, meaning not saved.
     */
    public int favorite; //0:未收藏，1:已收藏
}
