/*
 * Thin wrappers over android.util.Log: v always uses one fixed app tag, while d takes the caller's
 * tag.
 */
package com.milarix.recruitandstudents.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "recruitandstudents";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
