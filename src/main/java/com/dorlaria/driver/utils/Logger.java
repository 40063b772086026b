/*
 * Writes debug log lines, substituting "null" for a null message.
 */
package com.dorlaria.driver.utils;

import android.util.Log;

/**
 * 日志
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
