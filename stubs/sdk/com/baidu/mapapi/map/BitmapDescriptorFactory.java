/* Stand-in for the Baidu map SDK, for running the app here: no tiles, no drawing; the map keeps what the app puts on it. */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
