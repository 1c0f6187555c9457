/*
 * Sends info-level messages to Android's Log under the caller's tag.
 */
package com.example.module_ad.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
