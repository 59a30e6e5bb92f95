/*
 * A serializable record of one media account; every field, ids included, is a String.
 */
package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：媒体号信息bean
 */
public class MedaiAccountData implements Serializable{
    public String accountId;
    public String userId;
    public String name;
    public String axtraInfo;
    public String summary;
    public String operatorId;
    public String operatorName;
    public String operatorTel;
    public String operatorMail;
    public String operatorOtherContact;
    public String areaCode;
    /**
     * This is a String here, unlike the int industryId in FreeMediaField.
     */
    public String industryId;
    public String headImgPath;
}
