package com.milarix.recruitandstudents.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

/**
 * Form POST through OkGo, tagged with the caller so BaseActivity's cancelTag(this) cancels it.
 */
public class OkGoUtil {

    public static <T> void postRequest(String url, Object tag, Map<String, String> params, Callback<T> callback) {
        OkGo.<T>post(url)
                .tag(tag)
                .params(params)
                .execute(callback);
    }
}
