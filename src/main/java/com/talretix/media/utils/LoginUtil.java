/*
 * Stores, reads and clears the signed-in user's id, nickname, image URL and access token through
 * the SharedPreferencesHelper singleton, under fixed keys shared by the save, remove and get
 * methods.
 */
package com.talretix.media.utils;

import com.talretix.media.bean.User;

public class LoginUtil {
    private static LoginUtil loginutil;
    private SharedPreferencesHelper helper;

    /**
     * Lazily creates one shared instance; synchronized so concurrent first calls can't create two.
     */
    public static synchronized LoginUtil getInstance() {
        if (loginutil == null) {
            loginutil = new LoginUtil();
        }
        return loginutil;
    }

    public void saveUserInfo(User user) {
        helper = SharedPreferencesHelper.getInstance();
        helper.putString("userId", user.userId);
        helper.putString("nickName", user.nickName);
        helper.putString("imgUrl", user.imgUrl);
        helper.putString("accessToken", user.accessToken);
    }

    public boolean isLogin() {
        helper = SharedPreferencesHelper.getInstance();
        // Login state depends only on a non-blank nickName, not on userId or accessToken.
        return StringUtils.isNotBlank(helper.getString("nickName"));
    }

    public void saveRemoveUserInfo() {
        helper = SharedPreferencesHelper.getInstance();
        helper.remove("userId");
        helper.remove("nickName");
        helper.remove("imgUrl");
        helper.remove("accessToken");
    }

    public String getUserId() {
        helper = SharedPreferencesHelper.getInstance();
        return helper.getString("userId");
    }

    public String getUserName() {
        helper = SharedPreferencesHelper.getInstance();
        return helper.getString("nickName");
    }

}
