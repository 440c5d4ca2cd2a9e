/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

/** An audio codec the core offers; with no audio, enabling one changes nothing. */
public final class PayloadType {
    private final String mime;

    PayloadType(String mime) {
        this.mime = mime;
    }

    public String getMime() {
        return mime;
    }
}
