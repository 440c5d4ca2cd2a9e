/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

/**
 * The far end of the stand-in's calls, for tests and launchers; the app does not use it.
 * <p>
 * Each method acts on the core made last by {@link LinphoneCoreFactory#createLinphoneCore} and not
 * yet destroyed, and throws IllegalStateException when there is none. The states it asks for reach
 * the core's listeners on the core's next {@link LinphoneCore#iterate()}, like the app's own calls.
 * <ul>
 * <li>{@link #call(String)}: an incoming call from that SIP address: IncomingReceived.</li>
 * <li>{@link #sendEarlyMedia()}: the oldest unanswered outgoing call: OutgoingEarlyMedia.</li>
 * <li>{@link #answer()}: the oldest unanswered outgoing call: Connected, StreamsRunning.</li>
 * <li>{@link #hangUp()}: the oldest call not yet ending, ringing or connected: CallEnd, CallReleased.</li>
 * </ul>
 */
public final class RemoteParty {
    private RemoteParty() {
    }

    /** @param sipAddress as {@code sip:100@example.org} or {@code "Name" <sip:100@example.org>} */
    public static LinphoneCall call(String sipAddress) {
        LinphoneAddress from;
        try {
            from = LinphoneAddress.parse(sipAddress);
        } catch (LinphoneCoreException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        return core().remoteCall(from);
    }

    /** @return false when no outgoing call waits for an answer */
    public static boolean sendEarlyMedia() {
        return core().remoteEarlyMedia();
    }

    /** @return false when no outgoing call waits for an answer */
    public static boolean answer() {
        return core().remoteAnswer();
    }

    /** @return false when there is no call to end */
    public static boolean hangUp() {
        return core().remoteHangUp();
    }

    private static LinphoneCore core() {
        LinphoneCore core = LinphoneCore.latest;
        if (core == null) {
            throw new IllegalStateException("No LinphoneCore has been created");
        }
        return core;
    }
}
