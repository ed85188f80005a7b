/*
 * Posts the runnable to the main looper's queue, so it runs later even when called from the main
 * thread.
 */
package com.milarix.recruitandstudents.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具
 */
public class ThreadUtils {

    /**
     * 在主线程执行
     */
    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
