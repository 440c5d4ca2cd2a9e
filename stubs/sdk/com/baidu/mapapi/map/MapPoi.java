/* Stand-in for the Baidu map SDK, for running the app here: no tiles, no drawing; the map keeps what the app puts on it. */
package com.baidu.mapapi.map;

/** Only a type in the app's map click listener; the stand-in has no points of interest. */
public final class MapPoi {
    private MapPoi() {
    }
}
