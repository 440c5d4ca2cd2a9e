/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

/** A presence contact; the stand-in never makes one. */
public interface LinphoneFriend {
    LinphoneAddress getAddress();
}
