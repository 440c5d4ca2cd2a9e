/*
 * Runs the whole app interactively inside a single Robolectric test. main starts JUnit on this
 * class, and run() brings a Host up through StartActivity. It then reads one command per line from
 * standard input and applies it to the host, the map, the call's far end or the simulated
 * position. After each command it prints the current screen. For toasts, outgoing intents and
 * shares, show() prints only what is new, using counters kept across commands.
 */
package com.elroza.carapp;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.elroza.carapp.ui.StartActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.linphone.core.RemoteParty;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Starts the app under Robolectric as a phone would (ThisApp, then StartActivity and each screen it
 * opens) and prints what each screen shows. Commands on standard input act as the user:
 * tap NAME, type NAME TEXT, pull NAME, marker N, back, wait SECONDS, locate LATITUDE LONGITUDE (the
 * device's position), pick FILE (the gallery's answer), push TEXT (a pushed message), network off|on,
 * show, quit (NAME: a view's id name or its text, NAME#N the Nth shown one; tap takes the rest of the
 * line; marker N taps the shown map's marker N); remote call SIP | early | answer | hangup acts as the
 * far end of a call (the Linphone stand-in's RemoteParty). It also prints the map's markers, the shown
 * page's address, the intents sent to other apps and what was handed to the share stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        // Set before any Robolectric test starts. The exit status is 0 only when run() passes.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * Counts already printed, so each show() reports only toasts, intents and shares that arrived
     * since the previous call.
     */
    private int toasts;
    private int sent;
    private int shares;

    @Test
    public void run() throws Exception {
        Host host = new Host();
        host.start(StartActivity.class);
        show(host);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The session ends at end of input or at a line reading quit.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            // Splitting into at most three words keeps spaces in type's text. For example, "type
            // editTextPhone a b" gives the text "a b". tap and push instead take the raw rest of
            // the line after their command word.
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap": host.tap(line.trim().substring(3).trim()); break;
                    case "type": host.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "pull": host.pull(words[1]); break;
                    case "marker":
                        // N indexes the map's current marker list from 0, matching the numbers
                        // show() prints. A missing map or an out-of-range N throws, and the error
                        // is printed below.
                        map(host).performMarkerClick(map(host).getMarkers().get(Integer.parseInt(words[1])));
                        host.settle();
                        break;
                    case "back": host.back(); break;
                    case "wait":
                        // The condition turns true once the wall clock passes now plus 1000·N ms;
                        // for "wait 3" that is 3000 ms later.
                        long end = System.currentTimeMillis() + 1000 * Long.parseLong(words[1]);
                        host.waitFor(() -> System.currentTimeMillis() > end);
                        break;
                    case "remote":
                        remote(words);
                        // A fixed half second lets the far end's action reach the app before the
                        // screen is printed.
                        long soon = System.currentTimeMillis() + 500;
                        host.waitFor(() -> System.currentTimeMillis() > soon);
                        break;
                    case "locate": Host.locate(Double.parseDouble(words[1]), Double.parseDouble(words[2])); host.settle(); break;
                    case "pick": host.pick(new File(words[1])); break;
                    case "push": host.push(line.trim().substring(4).trim()); break;
                    case "network": host.network(words[1].equals("on")); break;
                    case "show": case "": break;
                    default: System.out.println("? tap NAME | type NAME TEXT | pull NAME | marker N | back | wait SECONDS | remote call SIP|early|answer|hangup | locate LAT LNG | pick FILE | push TEXT | network off|on | show | quit");
                }
            } catch (RuntimeException | AssertionError e) {
                System.out.println("! " + e.getMessage());
            }
            show(host);
        }
    }

    private static void remote(String[] words) {
        switch (words[1]) {
            case "call": RemoteParty.call(words[2]); break;
            case "early": RemoteParty.sendEarlyMedia(); break;
            case "answer": RemoteParty.answer(); break;
            case "hangup": RemoteParty.hangUp(); break;
            default: throw new IllegalArgumentException("remote call SIP | early | answer | hangup");
        }
    }

    private void show(Host host) {
        System.out.println("== " + (host.current() == null ? "(no screen)" : host.current().getClass().getSimpleName()) + " ==");
        for (String text : host.current() == null ? java.util.Collections.<String>emptyList() : host.texts()) {
            System.out.println("  " + text.replace("\n", " / "));
        }
        // Only the newest toast is printed, even when several appeared since the last show().
        if (toasts < ShadowToast.shownToastCount()) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
        }
        BaiduMap map = host.current() == null ? null : map(host);
        for (int i = 0; map != null && i < map.getMarkers().size(); i++) {
            Marker marker = map.getMarkers().get(i);
            System.out.println("  (marker " + i + ") " + marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        for (View view : host.current() == null ? java.util.Collections.<View>emptyList() : host.shown()) {
            if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
                System.out.println("  (page) " + shadowOf((WebView) view).getLastLoadedUrl());
            }
        }
        // Intents are read from host.sentOut by index, which relies on that list only growing at
        // its end.
        for (; sent < host.sentOut.size(); sent++) {
            System.out.println("  (sent) " + host.sentOut.get(sent).getAction() + " " + host.sentOut.get(sent).getDataString());
        }
        for (; shares < OnekeyShare.SHOWN.size(); shares++) {
            System.out.println("  (shared) " + OnekeyShare.SHOWN.get(shares));
        }
        System.out.flush();
    }

    /** The shown map, or null. */
    private static BaiduMap map(Host host) {
        try {
            return ((MapView) host.find("bmapView")).getMap();
        } catch (AssertionError e) {
            return null;
        }
    }
}
