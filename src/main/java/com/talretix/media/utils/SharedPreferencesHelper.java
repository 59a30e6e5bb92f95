package com.talretix.media.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talretix.media.AppApplication;
import com.talretix.media.bean.UserInfo;

/**
 * The app's settings and login data, kept in one SharedPreferences file of the current
 * application context. Missing string keys read as null.
 */
public class SharedPreferencesHelper {

    private static final String PREFS_NAME = "app_settings";

    private static SharedPreferencesHelper helper;

    public static synchronized SharedPreferencesHelper getInstance() {
        if (helper == null) {
            helper = new SharedPreferencesHelper();
        }
        return helper;
    }

    private SharedPreferences sp() {
        return AppApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp().getString(key, null);
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    /**
     * A double stored as text; 0 when missing or not a number.
     */
    public double getDouble(String key) {
        try {
            return Double.parseDouble(sp().getString(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void remove(String key) {
        sp().edit().remove(key).commit();
    }

    /**
     * Stored user fields by index: 2 the nickname, 3 the avatar link; other indexes give null.
     */
    public String getSPUserInfoValue(int index) {
        switch (index) {
            case 2:
                return getString("nickName");
            case 3:
                return getString("imgUrl");
            default:
                return null;
        }
    }

    /**
     * Stores the nickname and avatar link of a fetched profile; null or missing values change
     * nothing.
     */
    public void saveUserInfo(UserInfo info) {
        if (info == null || info.user == null) {
            return;
        }
        if (info.user.nickName != null) {
            putString("nickName", info.user.nickName);
        }
        if (info.user.userImg != null) {
            putString("imgUrl", info.user.userImg);
        }
    }
}
