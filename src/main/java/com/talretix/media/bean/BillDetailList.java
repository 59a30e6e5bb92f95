/*
 * Wraps the list of BillDetails entries as one response body.
 */
package com.talretix.media.bean;

import java.util.ArrayList;

/**
 * 描述 ：零花钱明细
 */
public class BillDetailList {
    public ArrayList<BillDetails> list;
}
