package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：免费入驻媒体资讯
 */
public class FreeMediaField implements Serializable {

    /**
     * The industry id is an int, while MedaiAccountData.industryId holds it as a String.
     */
    public int industryId; //媒体领域自增ID
    public String name; //名称
}
