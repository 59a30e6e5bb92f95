/*
 * Pairs a sort code with gift items and banner images for one page.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述 ：礼物
 */
public class FireGift implements Serializable {

    public int bizType; //要排序的方式（1=最新(默认)，3=点赞数）
    public ArrayList<FireGiftItem> list; //礼物详情
    public ArrayList<Banner> banner; //焦点图

}
