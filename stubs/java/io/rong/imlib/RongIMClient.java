// Stand-in for RongCloud IMLib's RongIMClient (not served here): its connection listener, callback and error types.
package io.rong.imlib;

public class RongIMClient {

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus {
            TOKEN_INCORRECT
        }
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        RC_NET_UNAVAILABLE
    }
}
