package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 类 描 述：修改密码
 */
public class ChangeLoginPwd implements Serializable {

    /**
     * Renaming this capitalized field changes the Java serialized form.
     */
    public String Msg;
}
