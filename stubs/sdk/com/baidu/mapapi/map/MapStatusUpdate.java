/* Stand-in for the Baidu map SDK, for running the app here: no tiles, no drawing; the map keeps what the app puts on it. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change of zoom or of centre; the part left null stays as it is. */
public final class MapStatusUpdate {
    final Float zoom;
    final LatLng center;

    MapStatusUpdate(Float zoom, LatLng center) {
        this.zoom = zoom;
        this.center = center;
    }
}
