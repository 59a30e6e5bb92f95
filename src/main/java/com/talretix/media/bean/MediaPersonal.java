package com.talretix.media.bean;

/**
 * 描述 ：媒体号信息
 */
public class MediaPersonal {
    /**
     * Not Serializable, unlike most beans, so keep it out of Java serialization.
     */
    public String headImgPath; //媒体号头像PATH
    public String name; //媒体名称
    public String summary; //简介
}
