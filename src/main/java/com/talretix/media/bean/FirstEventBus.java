/*
 * An event message carrying a type string, an Object payload and a string array.
 */
package com.talretix.media.bean;

/**
 * 事件消息实体类
 */

public class FirstEventBus {

    public String DataType;
    public Object Data;
    public String[] HookList;


    public FirstEventBus() {
        super();
    }

    public FirstEventBus(int DataType) {
        super();
        // The int is boxed into Data, and DataType stays null here.
        this.Data = DataType;
    }

    public FirstEventBus(String DataType) {
        super();
        this.DataType = DataType;
    }

}
