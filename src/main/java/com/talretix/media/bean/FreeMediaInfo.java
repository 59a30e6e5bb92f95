package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：新增媒体号
 */
public class FreeMediaInfo implements Serializable {

    public String name; //媒体名称
    public String axtraInfo; //媒体信息
    public String summary; //简介
    public String operatorName; //运营者姓名
    public String operatorId;
    public String operatorMail; //电子邮箱
    public String operatorOtherContact; //其他联系方式
    public String operatorTel; //联系电话
    /**
     * userId is an int here; User and MedaiAccountData keep it as a String.
     */
    public int userId; //用户ID
    public String araeCode; //地区代码

}
