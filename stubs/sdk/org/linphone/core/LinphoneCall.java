/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

/** A call in the stand-in core. Its state is the last one delivered to the listeners (null before the first). */
public final class LinphoneCall {
    public enum State {
        IncomingReceived,
        CallIncomingEarlyMedia,
        OutgoingInit,
        OutgoingProgress,
        OutgoingRinging,
        OutgoingEarlyMedia,
        Connected,
        StreamsRunning,
        CallUpdatedByRemote,
        CallEnd,
        CallReleased,
        Error
    }

    final CallDirection direction;
    final LinphoneAddress remote;
    final LinphoneAddress local;
    LinphoneCallParams params;
    volatile State state;
    /** Set when an answer was asked for, before Connected is delivered. */
    boolean answered;
    /** Set when an end was asked for, before CallEnd is delivered. */
    boolean ending;

    LinphoneCall(CallDirection direction, LinphoneAddress remote, LinphoneAddress local, LinphoneCallParams params) {
        this.direction = direction;
        this.remote = remote;
        this.local = local;
        this.params = params;
    }

    public State getState() {
        return state;
    }

    public LinphoneAddress getRemoteAddress() {
        return remote;
    }

    public LinphoneCallParams getCurrentParamsCopy() {
        return new LinphoneCallParams(params);
    }
}
