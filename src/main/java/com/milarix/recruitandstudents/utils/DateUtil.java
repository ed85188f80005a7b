/*
 * Gives the current local time as a 14-digit yyyyMMddHHmmss string; each call builds its own
 * formatter.
 */
package com.milarix.recruitandstudents.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtil {

    /**
     * 当前时间, 格式 yyyyMMddHHmmss (用作文件名)
     */
    public static String getCurrentTimeForFileName() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }
}
