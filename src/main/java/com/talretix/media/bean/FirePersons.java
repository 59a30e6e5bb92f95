/*
 * Bundles a sort code, a person list and banners; the people arrive in listMap, not in list.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述 ：看热点发现牛人 - 火情人物列表信息（全部、视频、图文）
 */
public class FirePersons implements Serializable {

    public int bizType; //(1=最新(默认),2=阅读量,3=点赞数)
    public ArrayList<FirePersonsItem> listMap;
    public ArrayList<Banner> banner; //焦点
}
