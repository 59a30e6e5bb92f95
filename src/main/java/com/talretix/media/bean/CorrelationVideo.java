/*
 * Describes one related video by person id, title, video and image addresses, publish time and hit
 * count.
 */
package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：相关视频
 */
public class CorrelationVideo implements Serializable {
    public int peopleId;
    public String title;
    public String videoAddr;
    public String imgAddr;
    public String publicTime;
    public int hits;
}
