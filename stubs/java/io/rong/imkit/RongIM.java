// Stand-in for RongCloud IMKit's RongIM (not served here): there is no IM server, so connecting fails.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM instance = new RongIM();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Context context;
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;

    public static void init(Context context) {
        RongIM.context = context.getApplicationContext();
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    /**
     * Ignores the token and always posts RC_NET_UNAVAILABLE to the main thread, never onSuccess,
     * unlike the library.
     */
    public static RongIM connect(String token, final RongIMClient.ConnectCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
                }
            }
        });
        return instance;
    }
}
