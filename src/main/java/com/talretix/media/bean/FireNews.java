/*
 * Bundles a sort code, banners and news items for one news listing page.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述 ：看火情
 */
public class FireNews implements Serializable {

    public int bizType; //(1=最新(默认),2=阅读量,3=点赞数)
    public ArrayList<Banner> banner; //焦点
    public ArrayList<FireNewsItem> list;
}
