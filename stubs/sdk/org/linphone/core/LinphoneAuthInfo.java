/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

/** Credentials are accepted and never checked: registration always succeeds while the network is reachable. */
public final class LinphoneAuthInfo {
    LinphoneAuthInfo() {
    }
}
