/*
 * Reads and writes strings in the private SharedPreferences file "config" through the app-wide
 * context from MyApp. Writes use apply, so they show in memory at once and reach disk later.
 */
package com.milarix.recruitandstudents.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.milarix.recruitandstudents.MyApp;

/**
 * 本地存储(SharedPreferences)
 */
public class PreferenceHelper {
    private static final String NAME = "config";

    private static SharedPreferences getSp() {
        return MyApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }
}
