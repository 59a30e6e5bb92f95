package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 电竞赛事 话题标签
 */

public class LabelItemBean implements Serializable{
    public String contentTxt; //电竟赛事标签内容
    /**
     * Int id; when unset it reads 0, the same as a real id of zero.
     */
    public int id; //电竟赛事标签id
}
