/* Stand-in for the Baidu map SDK, for running the app here: no tiles, no drawing; the map keeps what the app puts on it. */
package com.baidu.mapapi.map;

/** An icon, held as its drawable resource id. getResourceId is for tests and launchers. */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Nothing to free: no bitmap is loaded. */
    public void recycle() {
    }

    public int getResourceId() {
        return resourceId;
    }
}
