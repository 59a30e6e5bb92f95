/*
 * Wraps the list of UserMessageItem entries as one serializable response.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户短信
 */
public class UserMessage implements Serializable{
    public ArrayList<UserMessageItem> list;
}
