/*
 * Static pass-through that stores the login phone number with AppPreferenceUtils.saveLoginPhone.
 */
package com.sylarix.androidframe.utils.storage;

import app.zalletix.utils.AppPreferenceUtils;

/**
 * 本地保存的登录手机号
 */
public class LocalStorage {

    public static void save(String loginPhone) {
        AppPreferenceUtils.saveLoginPhone(loginPhone);
    }
}
