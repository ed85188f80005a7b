// Stand-in for RongCloud push's PushType (not served here): which channel delivered a push.
package io.rong.push;

public enum PushType {
    RONG
}
