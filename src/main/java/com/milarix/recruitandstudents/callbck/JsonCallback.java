package com.milarix.recruitandstudents.callbck;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.milarix.recruitandstudents.utils.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the response body with Gson into the type argument of the caller's subclass,
 * e.g. new JsonCallback<LoginResponse>() {...} gives a LoginResponse.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data = new Gson().fromJson(response.body().string(), type);
        if (data == null) {
            throw new JsonParseException("empty response body");
        }
        return data;
    }

    @Override
    public void onError(Response<T> response) {
        LogUtils.v("request failed: " + response.getException());
    }
}
