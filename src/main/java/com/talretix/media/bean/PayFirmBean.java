/*
 * Lists payment partners; each entry carries credentials, links, sort order, status and a
 * selection flag.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 转账合作方
 */
public class PayFirmBean implements Serializable {

    public ArrayList<PartnersBean> partners;

    public static class PartnersBean implements Serializable {
        public String id;
        public String name;
        public String accessKey;
        public String accessPwd;
        public String wwwUrl;//钱包地址
        public String rigesterUrl;
        public String remark;
        /**
         * sortNo is held as a String, so when compared as text, "10" comes before "9".
         */
        public String sortNo;
        public String status;
        public String redPacket;
        public boolean isCheck;

    }
}
