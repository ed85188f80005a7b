// Stand-in for OkGo 3 (not served here): a request builder that runs through OkGo's OkHttpClient, with retries and main-thread callbacks.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final int retryCount;

    public Request(String url) {
        this.url = url;
        this.retryCount = OkGo.getInstance().getRetryCount();
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    protected abstract okhttp3.Request generateRequest();

    /**
     * onStart runs here on the calling thread; convertResponse on OkHttp's thread; onSuccess or onError,
     * then onFinish, on the main thread. A network failure is retried up to OkGo's retry count.
     * A cancelled call delivers nothing.
     */
    public void execute(final Callback<T> callback) {
        // OkGo itself posts onStart to the main thread, while this stub calls it directly.
        callback.onStart(this);
        Call call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        call.enqueue(new okhttp3.Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException is retried here, while OkGo retries only a
                // SocketTimeoutException.
                if (!call.isCanceled() && retried < retryCount) {
                    retried++;
                    Call next = call.clone();
                    next.enqueue(this);
                    if (call.isCanceled()) {
                        next.cancel();
                    }
                    return;
                }
                deliver(call, callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    // Every status outside 2xx is an error here, while OkGo fails only 404 and 5xx
                    // and passes other responses to convertResponse.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    result = Response.success(callback.convertResponse(response));
                } catch (Throwable t) {
                    result = Response.error(t);
                } finally {
                    response.close();
                }
                deliver(call, callback, result);
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
