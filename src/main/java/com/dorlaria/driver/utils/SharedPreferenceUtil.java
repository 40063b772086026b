/*
 * Saves and reads login and location values in one private preferences file owned by the
 * application. Readers rely on the empty-string and false defaults to mean "not stored".
 */
package com.dorlaria.driver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorlaria.driver.MyApplication;

/**
 * 本地存储，所有数据放在同一个文件 driver_prefs 里
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "driver_prefs";

    private static SharedPreferences getSp() {
        return MyApplication.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，支持 String 和 Boolean（其他类型按字符串保存）
     */
    public static void SaveData(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        // A Boolean is stored as a boolean. Null becomes "", so getStringData cannot tell it apart
        // from a missing key. Any other value goes through toString, so the number 5 reads back as
        // "5", and only through getStringData.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value == null) {
            editor.putString(key, "");
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * 读取字符串，默认 ""
     */
    public static String getStringData(String key) {
        return getSp().getString(key, "");
    }

    /**
     * 读取布尔值，默认 false
     */
    public static boolean getBooleanData(String key) {
        return getSp().getBoolean(key, false);
    }
}
