/* Stand-in for the Baidu location SDK, for running the app here: fixes come from Android's LocationManager, in its coordinates. */
package com.baidu.location;

import java.io.Serializable;

/** One fix. Serializable (not Parcelable) so that the app can put it in an Intent. */
public final class BDLocation implements Serializable {
    private static final long serialVersionUID = 1L;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private final String time;
    private final int locType;
    private final String addrStr;

    /**
     * @param time "yyyy-MM-dd HH:mm:ss"
     * @param locType 61 for a satellite fix, 161 for a network fix
     * @param addrStr null when no address was found
     */
    BDLocation(double latitude, double longitude, float radius, float direction, String time, int locType,
            String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
        this.time = time;
        this.locType = locType;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Bearing in degrees. */
    public float getDirection() {
        return direction;
    }

    public String getTime() {
        return time;
    }

    /**
     * This stub only ever gives 61 or 161, because a failed fix produces no callback at all. The
     * real SDK calls back with an error type such as 62 or 167 instead.
     */
    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
