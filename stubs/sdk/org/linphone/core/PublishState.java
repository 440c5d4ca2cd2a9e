/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

/** Only a type in the app's listener; the stand-in publishes nothing. */
public enum PublishState {
}
