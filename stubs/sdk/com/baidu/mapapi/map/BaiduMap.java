/* Stand-in for the Baidu map SDK, for running the app here: no tiles, no drawing; the map keeps what the app puts on it. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map as data: its markers, zoom, centre and my-location data. Status updates apply at once
 * (no animation). The methods under "For tests and launchers" are not called by the app: they read
 * what the app did and tap the map or a marker as a person would.
 */
public final class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private float zoom = 12f;
    private LatLng center;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.zoom != null) {
            // Any zoom is kept as given, so zoomTo(30) leaves 30 here. The real map limits zoom to
            // its own range of levels.
            zoom = update.zoom;
        }
        if (update.center != null) {
            center = update.center;
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public Marker addOverlay(MarkerOptions options) {
        // A null position or icon is accepted here and stored as is. The real map rejects marker
        // options that lack them.
        Marker marker = new Marker(options.position, options.icon, options.zIndex, options.extraInfo);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    // For tests and launchers.

    /** The markers in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** A tap on the marker; returns what the app's listener returned, false when there is none. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** A tap on the map away from any marker. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    public float getZoom() {
        return zoom;
    }

    /** Null until a status update sets it. */
    public LatLng getCenter() {
        return center;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Null until the app sets it. */
    public MyLocationData getMyLocationData() {
        return myLocationData;
    }
}
