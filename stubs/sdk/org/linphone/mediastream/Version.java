/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.mediastream;

import android.os.Build;

public final class Version {
    private Version() {
    }

    public static boolean sdkAboveOrEqual(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
