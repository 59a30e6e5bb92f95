/*
 * Has the same three parts as FilmBean: a sort code, movie entries and banners for one list.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述 ：影视剧
 */
public class FireMovie implements Serializable {

    public int bizType; //排序方式（1=最新(默认)，3=点赞数）
    public ArrayList<MovieList> movieList; //包含电影信息的集合
    public ArrayList<Banner> banner; //焦点
}
