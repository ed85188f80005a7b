// Stand-in for Baidu location SDK's BDLocationListener (not served here): receives a location fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
