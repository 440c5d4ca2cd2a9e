/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

/** Checked, as the app's catch blocks need. */
public class LinphoneCoreException extends Exception {
    private static final long serialVersionUID = 1L;

    public LinphoneCoreException(String message) {
        super(message);
    }
}
