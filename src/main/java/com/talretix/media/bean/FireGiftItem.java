package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 描述 ：礼物
 */
public class FireGiftItem implements Serializable {

    public String giftId;
    public String name; //礼物名称
    public String descripOneSentence; //礼物描述
    public int giftNum; //数量
    /**
     * A whole-number int, so fractional prices cannot be held here.
     */
    public int marketPrice;//	市场价格
    public String imageUrl;//	礼物图片URL

}
