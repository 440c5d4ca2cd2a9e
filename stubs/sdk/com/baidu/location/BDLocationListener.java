/* Stand-in for the Baidu location SDK, for running the app here: fixes come from Android's LocationManager, in its coordinates. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
