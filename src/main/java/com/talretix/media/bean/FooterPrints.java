/*
 * Wraps the list of FooterPrintsItem entries as one serializable response.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述 ：我的足迹
 */
public class FooterPrints implements Serializable {

    public ArrayList<FooterPrintsItem> list;
}
