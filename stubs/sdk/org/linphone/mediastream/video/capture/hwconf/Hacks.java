/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.mediastream.video.capture.hwconf;

public final class Hacks {
    private Hacks() {
    }

    /** No device needs the audio-mode workaround here. */
    public static boolean needGalaxySAudioHack() {
        // Always false in this stub, unlike the SDK, whose version decides by the device model.
        return false;
    }
}
