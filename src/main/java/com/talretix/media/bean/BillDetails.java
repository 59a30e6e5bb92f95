/*
 * Holds one entry's time, amount and model text, all as strings.
 */
package com.talretix.media.bean;

/**
 * 描述 ：零花钱明细
 */
public class BillDetails {
    public String createTime;
    public String money;
    public String model;
}
