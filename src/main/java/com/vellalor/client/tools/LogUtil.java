/*
 * Wraps Log.e for error-level lines; with the flag off the call does nothing, though callers still
 * build the message string.
 */
package com.vellalor.client.tools;

import android.util.Log;

import com.vellalor.client.BuildConfig;

/**
 * 只在 BuildConfig.LOG_DEBUG 为 true 时打印
 */
public class LogUtil {

    public static void showELog(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag, msg);
        }
    }
}
