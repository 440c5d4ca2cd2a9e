/* Stand-in for the Baidu location SDK, for running the app here: fixes come from Android's LocationManager, in its coordinates. */
package com.baidu.location;

/** What the client asks of the providers. Coordinate type, mode, product name and direction are accepted and change nothing. */
public final class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving
    }

    boolean openGps;
    int scanSpan;
    boolean isNeedAddress;

    public LocationClientOption() {
    }

    /** Whether the satellite provider is asked before the network one. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Milliseconds between fixes while started; below 1000, one fix per start or request. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Whether to look up an address for each fix. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setCoorType(String coorType) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setProdName(String prodName) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }
}
