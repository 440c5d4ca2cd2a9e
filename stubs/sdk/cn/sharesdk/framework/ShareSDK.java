/* Stand-in for the ShareSDK, for running the app here: no social network; shares are only recorded. */
package cn.sharesdk.framework;

import android.content.Context;

/** Nothing to set up or tear down: there are no social networks to connect to. */
public final class ShareSDK {
    private ShareSDK() {
    }

    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }
}
