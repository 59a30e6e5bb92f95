/*
 * A withdrawal bean holding the int drawMonty and a list of banks, each with an id and a name.
 */
package com.talretix.media.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类 描 述：WithDrawCashBean
 */

public class WithDrawCashBean implements Serializable{

    public int drawMonty;
    public ArrayList<BankInfo> bankInfo;

    public static class BankInfo {

        public int bankId;
        public String bankName;
    }
}
