package com.talretix.media.bean;

import java.io.Serializable;

/**
 * One tab of a tab strip: its name, id and place in the order.
 */
public class ChannelItem implements Serializable {

    private int id;
    private String name;
    private int orderId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
