/*
 * Holds the response fields plus a userObject holding two strings.
 */
package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 类 描 述：打火平台返回的红包实体类
 */
public class TerraceBean implements Serializable {

    public String code;
    public String msg;
    /**
     * This stays a String; no helper here converts it, unlike PayFeeBean.isSuccess.
     */
    public String success;
    public UserObject userObject;

    public static class UserObject implements Serializable {

        public String ThirdCorpName;
        public String ThirdGivenRedPacket;
    }

}
