package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：免费入驻媒体 - 媒体号
 */
public class FreeMediaArticle implements Serializable {

    public int mediaId;// 媒体id
    public String imgPath; //图片
    public String title; //	标题
    /**
     * Status codes 1, 0 and -1 travel as text: compare with "1", not 1.
     */
    public String passTime; //状态，1审核通过，0待审核，-1未通过',
}
