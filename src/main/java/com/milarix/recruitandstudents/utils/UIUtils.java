/*
 * Hands out the application-wide context that MyApp holds.
 */
package com.milarix.recruitandstudents.utils;

import android.content.Context;

import com.milarix.recruitandstudents.MyApp;

/**
 * UI相关工具
 */
public class UIUtils {

    public static Context getContext() {
        return MyApp.getContext();
    }
}
