/*
 * Groups a sort type, a movie list and banners for one listing.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FilmBean implements Serializable {
    public int bizType; //排序方式（1=最新(默认)，3=点赞数）
    public ArrayList<MovieList> movieList;
    public ArrayList<Banner> banner; //焦点
}
