/*
 * Wraps the list of UserCentryGiftItem entries as one serializable response.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的礼物
 */
public class UserCentryGift implements Serializable{
    public ArrayList<UserCentryGiftItem> list;
}
