/*
 * Stand-in for the Baidu location SDK (a device, not served here): the listener that
 * LocationClient reports fixes to.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
