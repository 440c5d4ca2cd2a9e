/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

public enum Reason {
    None,
    Declined,
    Busy
}
