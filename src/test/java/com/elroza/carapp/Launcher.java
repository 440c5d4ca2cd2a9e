package com.elroza.carapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.elroza.carapp.ui.StartActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric as a phone would (ThisApp, then StartActivity and each screen it
 * opens) and prints what each screen shows. Commands on standard input act as the user:
 * tap NAME, type NAME TEXT, back, wait SECONDS, locate LATITUDE LONGITUDE (the device's position),
 * show, quit (NAME: a view's id name or its text).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    private int toasts;

    @Test
    public void run() throws Exception {
        Host host = new Host();
        host.start(StartActivity.class);
        show(host);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap": host.tap(words[1]); break;
                    case "type": host.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "back": host.back(); break;
                    case "wait":
                        long end = System.currentTimeMillis() + 1000 * Long.parseLong(words[1]);
                        host.waitFor(() -> System.currentTimeMillis() > end);
                        break;
                    case "locate": locate(Double.parseDouble(words[1]), Double.parseDouble(words[2])); host.settle(); break;
                    case "show": case "": break;
                    default: System.out.println("? tap NAME | type NAME TEXT | back | wait SECONDS | locate LAT LNG | show | quit");
                }
            } catch (RuntimeException | AssertionError e) {
                System.out.println("! " + e.getMessage());
            }
            show(host);
        }
    }

    /** The device's satellite position from now on. */
    private static void locate(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private void show(Host host) {
        System.out.println("== " + (host.current() == null ? "(no screen)" : host.current().getClass().getSimpleName()) + " ==");
        for (String text : host.current() == null ? java.util.Collections.<String>emptyList() : host.texts()) {
            System.out.println("  " + text.replace("\n", " / "));
        }
        if (toasts < ShadowToast.shownToastCount()) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
        }
        System.out.flush();
    }
}
