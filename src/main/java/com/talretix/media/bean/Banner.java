package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 焦点图
 */
public class Banner implements Serializable {
    /**
     * No explicit serialVersionUID, so changing fields breaks reading older serialized instances.
     */
    public int bannerId; //焦点图id
    public String title; //标题
    public String imgUrl;//图片URL
    public String imgName; //图片名称
    public String imgPath; //图片路径ID
    public String linkUrl; //图片链接URL
}
