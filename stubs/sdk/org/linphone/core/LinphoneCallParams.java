/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

/** Call parameters: kept with the call, read by nothing, as there is no media. */
public final class LinphoneCallParams {
    private boolean videoEnabled;
    private int audioBandwidth;
    private boolean lowBandwidth;

    LinphoneCallParams() {
    }

    LinphoneCallParams(LinphoneCallParams other) {
        videoEnabled = other.videoEnabled;
        audioBandwidth = other.audioBandwidth;
        lowBandwidth = other.lowBandwidth;
    }

    public void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
    }

    public void setAudioBandwidth(int kbits) {
        audioBandwidth = kbits;
    }

    public void enableLowBandwidth(boolean enabled) {
        lowBandwidth = enabled;
    }
}
