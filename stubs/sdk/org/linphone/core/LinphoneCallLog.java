/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

/** The record of an ended call. */
public final class LinphoneCallLog {
    private final CallDirection direction;
    private final LinphoneAddress from;
    private final LinphoneAddress to;

    LinphoneCallLog(LinphoneCall call) {
        direction = call.direction;
        boolean outgoing = call.direction == CallDirection.Outgoing;
        from = outgoing ? call.local : call.remote;
        to = outgoing ? call.remote : call.local;
    }

    public CallDirection getDirection() {
        return direction;
    }

    public LinphoneAddress getFrom() {
        return from;
    }

    public LinphoneAddress getTo() {
        return to;
    }
}
