package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述 ：免费入驻媒体 - 媒体号
 */
public class FreeMediaAccount implements Serializable {

    public String headImgPath;//	媒体号头像PATH
    public String name; //媒体号名称
    public String industryName; //媒体行业
    public String summary; //简介
    /**
     * The three counts are strings; parse them before adding or comparing.
     */
    public String count1; //全部媒体
    public String count2;//	火情世界
    public String count3;//	私影视
    public ArrayList<FreeMediaArticle> list; //文章列表
}
