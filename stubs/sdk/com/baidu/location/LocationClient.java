/* Stand-in for the Baidu location SDK, for running the app here: fixes come from Android's LocationManager, in its coordinates. */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports the device's last known fix (satellite provider first when the option opens it, then the
 * network one) to its listeners on the main thread: after start(), after requestLocation(), and
 * every scanSpan ms while started when scanSpan is 1000 or more. While started it keeps the
 * providers asking for fresh fixes. With no fix there is no callback. Coordinates are passed on as
 * the device gives them; the coordinate type is not converted. The address comes from the
 * platform's Geocoder, looked up on the main thread, and is null when it finds none.
 */
public final class LocationClient {
    private static final int TYPE_GPS = 61;
    private static final int TYPE_NETWORK = 161;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final LocationListener providerListener = new ProviderListener();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            report();
        }
    };

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            report();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        listenToProviders(true);
        handler.post(scan);
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        handler.removeCallbacks(scan);
        handler.removeCallbacks(report);
        listenToProviders(false);
    }

    public boolean isStarted() {
        return started;
    }

    /** One more report, when started. */
    public void requestLocation() {
        if (started) {
            handler.post(report);
        }
    }

    private void report() {
        if (!started) {
            return;
        }
        // The last known fix may be old, and the same fix is reported again on every scan while no
        // newer one arrives. The real client asks for a fresh fix and reports a failure rather
        // than staying silent.
        Location fix = lastFix();
        if (fix == null) {
            return;
        }
        String address = option.isNeedAddress ? address(fix) : null;
        BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(),
                fix.getBearing(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(fix.getTime())),
                LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TYPE_GPS : TYPE_NETWORK, address);
        for (BDLocationListener listener : listeners) {
            if (started) {
                listener.onReceiveLocation(location);
            }
        }
    }

    private Location lastFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location fix = option.openGps ? lastKnown(manager, LocationManager.GPS_PROVIDER) : null;
        return fix != null ? fix : lastKnown(manager, LocationManager.NETWORK_PROVIDER);
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private void listenToProviders(boolean listen) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            if (!listen) {
                manager.removeUpdates(providerListener);
                return;
            }
            // Providers are asked for updates at least every second even when scanSpan is 0 or
            // below 1000. For example, scanSpan 0 still asks every 1000 ms, although only one
            // report is made per start or request.
            long interval = Math.max(option.scanSpan, 1000);
            for (String provider : manager.getProviders(true)) {
                if (provider.equals(LocationManager.NETWORK_PROVIDER)
                        || (option.openGps && provider.equals(LocationManager.GPS_PROVIDER))) {
                    manager.requestLocationUpdates(provider, interval, 0f, providerListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // Without permission or provider, only the last known fixes are reported.
        }
    }

    @SuppressWarnings("deprecation")
    private String address(Location fix) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                return found.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // No address for this fix.
        }
        return null;
    }

    /** Keeps the providers producing fixes; the reports read them back as last known fixes. */
    private static final class ProviderListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
