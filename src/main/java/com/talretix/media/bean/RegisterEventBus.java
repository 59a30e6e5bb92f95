/*
 * Carries the user's message, avatar URL, nickname, token and id for an event.
 */
package com.talretix.media.bean;

import java.io.Serializable;

/**
 * 类 描 述：注册成功后的 EventBus 回调信息
 */
public class RegisterEventBus implements Serializable {

    public String Msg;
    public String imgUrl;
    public String nickName;
    public String accessToken;
    public String userId;
}
