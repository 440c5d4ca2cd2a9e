/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

/** Body of an INFO or NOTIFY; the stand-in never makes one. */
public interface LinphoneContent {
    String getType();

    String getSubtype();

    String getDataAsString();
}
