/*
 * Carries one film's int id, image path and title as a serializable record.
 */
package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：影视剧
 */
public class CommMovie implements Serializable {
    public int filmId;
    public String imgPath;
    public String title;
}
