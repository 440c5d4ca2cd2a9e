/* Stand-in for the Baidu map SDK, for running the app here: no tiles, no drawing; the map keeps what the app puts on it. */
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

public final class SDKInitializer {
    private SDKInitializer() {
    }

    /** Nothing to load or check: it only notes in the log that it ran. */
    public static void initialize(Context context) {
        Log.i("SDKInitializer", "map stand-in initialized");
    }
}
