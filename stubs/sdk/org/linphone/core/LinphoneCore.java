/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-memory core. Nothing goes on the network: the app's calls, and {@link RemoteParty} for the
 * far end, queue registration and call states, and each {@link #iterate()} delivers the queued ones,
 * in order, to the listener given to createLinphoneCore and to those added with addListener.
 * <p>
 * A call joins {@link #getCalls()} when IncomingReceived or OutgoingInit is delivered and leaves it
 * when CallEnd is delivered; its log is kept from then on. The current call is the oldest one in the
 * list. A config with registering on is registered when RegistrationOk is delivered for it.
 * Credentials, codecs, audio, video, timeouts and keep-alive settings are accepted and change nothing.
 */
public final class LinphoneCore {
    public enum RegistrationState {
        RegistrationOk,
        RegistrationFailed
    }

    public enum FirewallPolicy {
        NoFirewall
    }

    /** Only a type in the app's listener; never reported. */
    public enum GlobalState {
    }

    /** Only a type in the app's listener; never reported. */
    public enum EcCalibratorStatus {
    }

    /** Only a type in the app's listener; never reported. */
    public enum LogCollectionUploadState {
    }

    /** Only a type in the app's listener; never reported. */
    public enum RemoteProvisioningState {
    }

    public static class Transports {
        public int udp;
        public int tcp;
    }

    /** One queued state change: of a call, or of a config's registration. */
    private static final class Event {
        final LinphoneCall call;
        final LinphoneCall.State callState;
        final LinphoneProxyConfig config;
        final RegistrationState registrationState;
        final String message;

        Event(LinphoneCall call, LinphoneCall.State callState, LinphoneProxyConfig config,
                RegistrationState registrationState, String message) {
            this.call = call;
            this.callState = callState;
            this.config = config;
            this.registrationState = registrationState;
            this.message = message;
        }
    }

    /** The core made last and not yet destroyed: the one RemoteParty acts on. */
    static volatile LinphoneCore latest;

    private final LpConfig config;
    private final List<LinphoneCoreListener> listeners = new ArrayList<>();
    private final List<Event> pending = new ArrayList<>();
    private final List<LinphoneProxyConfig> proxyConfigs = new ArrayList<>();
    private LinphoneProxyConfig defaultProxyConfig;
    /** Calls whose IncomingReceived or OutgoingInit was delivered and whose CallEnd was not. */
    private final List<LinphoneCall> calls = new ArrayList<>();
    /** Calls made and not yet asked to end, delivered or not. */
    private final List<LinphoneCall> liveCalls = new ArrayList<>();
    /** Newest first. */
    private final List<LinphoneCallLog> callLogs = new ArrayList<>();
    private final PayloadType[] audioCodecs = {
        new PayloadType("PCMU"), new PayloadType("PCMA"), new PayloadType("G729")
    };
    private final Transports transports = new Transports();
    private boolean networkReachable = true;
    private boolean destroyed;

    LinphoneCore(LinphoneCoreListener listener, LpConfig config) {
        this.config = config;
        listeners.add(listener);
        transports.udp = 5060;
        transports.tcp = 5060;
        latest = this;
    }

    // Settings with nothing behind them.

    public void setContext(Object context) {
    }

    public void setRing(String path) {
    }

    public void setRootCA(String path) {
    }

    public void setPlayFile(String path) {
    }

    public void setChatDatabasePath(String path) {
    }

    public void enableIpv6(boolean enable) {
    }

    public void setCpuCount(int count) {
    }

    public void setUserAgent(String name, String version) {
    }

    public void enableKeepAlive(boolean enable) {
    }

    public void setInCallTimeout(int seconds) {
    }

    public void setIncomingTimeout(int seconds) {
    }

    public void setVideoPolicy(boolean autoInitiate, boolean autoAccept) {
    }

    public void enableVideo(boolean capture, boolean display) {
    }

    public void setUseRfc2833ForDtmfs(boolean use) {
    }

    public void setUseSipInfoForDtmfs(boolean use) {
    }

    public void enableEchoLimiter(boolean enable) {
    }

    public void enableEchoCancellation(boolean enable) {
    }

    public void setStunServer(String server) {
    }

    public void setFirewallPolicy(FirewallPolicy policy) {
    }

    public void enableSpeaker(boolean enable) {
    }

    public void addAuthInfo(LinphoneAuthInfo info) {
    }

    public void clearAuthInfos() {
    }

    public synchronized Transports getSignalingTransportPorts() {
        Transports copy = new Transports();
        copy.udp = transports.udp;
        copy.tcp = transports.tcp;
        return copy;
    }

    public synchronized void setSignalingTransportPorts(Transports ports) {
        transports.udp = ports.udp;
        transports.tcp = ports.tcp;
    }

    public PayloadType[] getAudioCodecs() {
        // Always these same three codecs, whatever the rc files hold, unlike the SDK, which lists
        // the codecs its build and config provide.
        return audioCodecs.clone();
    }

    public void enablePayloadType(PayloadType type, boolean enable) throws LinphoneCoreException {
        for (PayloadType codec : audioCodecs) {
            if (codec == type) {
                return;
            }
        }
        throw new LinphoneCoreException("Not a codec of this core: " + (type == null ? null : type.getMime()));
    }

    public LpConfig getConfig() {
        return config;
    }

    // Network and registration.

    /** Going unreachable fails every registration; coming back registers again. */
    public synchronized void setNetworkReachable(boolean reachable) {
        if (reachable == networkReachable) {
            return;
        }
        networkReachable = reachable;
        for (LinphoneProxyConfig cfg : proxyConfigs) {
            if (cfg.registerEnabled) {
                queueRegistration(cfg);
            }
        }
    }

    public LinphoneProxyConfig createProxyConfig(String identity, String proxy, String route, boolean enableRegister)
            throws LinphoneCoreException {
        LinphoneAddress address = LinphoneAddress.parse(identity);
        // The proxy is parsed only so that a malformed one throws, and the route is never read,
        // unlike the SDK's config, which keeps both as the server it registers with and the route
        // it sends through.
        LinphoneAddress.parse(proxy);
        return new LinphoneProxyConfig(address, enableRegister);
    }

    public synchronized void addProxyConfig(LinphoneProxyConfig cfg) throws LinphoneCoreException {
        if (cfg == null) {
            throw new LinphoneCoreException("No proxy config to add");
        }
        if (!proxyConfigs.contains(cfg)) {
            proxyConfigs.add(cfg);
        }
        if (cfg.registerEnabled) {
            queueRegistration(cfg);
        }
    }

    public synchronized void setDefaultProxyConfig(LinphoneProxyConfig cfg) {
        defaultProxyConfig = cfg;
    }

    public synchronized LinphoneProxyConfig getDefaultProxyConfig() {
        return defaultProxyConfig;
    }

    public synchronized LinphoneProxyConfig[] getProxyConfigList() {
        return proxyConfigs.toArray(new LinphoneProxyConfig[0]);
    }

    /** Registrations of removed configs still queued are dropped, not delivered. */
    public synchronized void clearProxyConfigs() {
        for (LinphoneProxyConfig cfg : proxyConfigs) {
            cfg.registered = false;
        }
        proxyConfigs.clear();
        defaultProxyConfig = null;
    }

    public synchronized void refreshRegisters() {
        for (LinphoneProxyConfig cfg : proxyConfigs) {
            if (cfg.registerEnabled) {
                queueRegistration(cfg);
            }
        }
    }

    private void queueRegistration(LinphoneProxyConfig cfg) {
        if (networkReachable) {
            pending.add(new Event(null, null, cfg, RegistrationState.RegistrationOk, "Registration successful"));
        } else {
            pending.add(new Event(null, null, cfg, RegistrationState.RegistrationFailed, "Network unreachable"));
        }
    }

    // Listeners and delivery.

    public synchronized void addListener(LinphoneCoreListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(LinphoneCoreListener listener) {
        listeners.remove(listener);
    }

    /** Delivers the states queued before this call; those queued by the listeners wait for the next one. */
    public void iterate() {
        List<Event> batch;
        synchronized (this) {
            if (pending.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (Event event : batch) {
            List<LinphoneCoreListener> targets;
            synchronized (this) {
                if (destroyed) {
                    return;
                }
                if (!apply(event)) {
                    continue;
                }
                targets = new ArrayList<>(listeners);
            }
            for (LinphoneCoreListener listener : targets) {
                if (event.call != null) {
                    listener.callState(this, event.call, event.callState, event.message);
                } else {
                    listener.registrationState(this, event.config, event.registrationState, event.message);
                }
            }
        }
    }

    /** Makes the core show the state about to be delivered; false to drop the event. */
    private boolean apply(Event event) {
        if (event.call == null) {
            if (!proxyConfigs.contains(event.config)) {
                return false;
            }
            event.config.registered = event.registrationState == RegistrationState.RegistrationOk;
            return true;
        }
        LinphoneCall call = event.call;
        call.state = event.callState;
        if (event.callState == LinphoneCall.State.IncomingReceived
                || event.callState == LinphoneCall.State.OutgoingInit) {
            calls.add(call);
        } else if (event.callState == LinphoneCall.State.CallEnd) {
            calls.remove(call);
            callLogs.add(0, new LinphoneCallLog(call));
        }
        return true;
    }

    public synchronized void destroy() {
        destroyed = true;
        pending.clear();
        listeners.clear();
        calls.clear();
        liveCalls.clear();
        proxyConfigs.clear();
        defaultProxyConfig = null;
        if (latest == this) {
            latest = null;
        }
    }

    // Calls.

    public synchronized LinphoneCall getCurrentCall() {
        // A ringing incoming call counts as current here, so isIncall is already true before that
        // call is accepted, unlike the SDK, where the current call is the one that is running.
        return calls.isEmpty() ? null : calls.get(0);
    }

    public synchronized LinphoneCall[] getCalls() {
        return calls.toArray(new LinphoneCall[0]);
    }

    public synchronized int getCallsNb() {
        return calls.size();
    }

    public boolean isIncall() {
        return getCurrentCall() != null;
    }

    public synchronized LinphoneCallLog[] getCallLogs() {
        return callLogs.toArray(new LinphoneCallLog[0]);
    }

    public LinphoneCallParams createDefaultCallParameters() {
        return new LinphoneCallParams();
    }

    /** OutgoingInit, OutgoingProgress, OutgoingRinging; then it waits for {@link RemoteParty} or a hang-up. */
    public synchronized LinphoneCall inviteAddressWithParams(LinphoneAddress to, LinphoneCallParams params)
            throws LinphoneCoreException {
        if (to == null) {
            throw new LinphoneCoreException("No address to call");
        }
        if (destroyed || !networkReachable) {
            throw new LinphoneCoreException("Network unreachable");
        }
        LinphoneCall call = new LinphoneCall(CallDirection.Outgoing, to, localAddress(),
                params != null ? new LinphoneCallParams(params) : new LinphoneCallParams());
        liveCalls.add(call);
        queueCall(call, LinphoneCall.State.OutgoingInit, "Starting outgoing call");
        queueCall(call, LinphoneCall.State.OutgoingProgress, "Outgoing call in progress");
        queueCall(call, LinphoneCall.State.OutgoingRinging, "Remote ringing");
        return call;
    }

    /** Connected, StreamsRunning; only for an incoming call that is ringing. */
    public synchronized void acceptCallWithParams(LinphoneCall call, LinphoneCallParams params)
            throws LinphoneCoreException {
        if (call == null || call.direction != CallDirection.Incoming || call.answered || call.ending
                || !calls.contains(call)) {
            throw new LinphoneCoreException("No ringing call to accept");
        }
        if (params != null) {
            call.params = new LinphoneCallParams(params);
        }
        connect(call);
    }

    /** Takes the new parameters; the call stays in its state. */
    public synchronized void acceptCallUpdate(LinphoneCall call, LinphoneCallParams params)
            throws LinphoneCoreException {
        if (call == null || params == null) {
            throw new LinphoneCoreException("No call update to accept");
        }
        call.params = new LinphoneCallParams(params);
    }

    /** CallEnd, CallReleased. */
    public void declineCall(LinphoneCall call, Reason reason) {
        // The reason only goes into the message text, unlike the SDK, which sends it to the caller
        // in the decline response.
        end(call, "Call declined (" + reason + ")");
    }

    /** CallEnd, CallReleased. */
    public void terminateCall(LinphoneCall call) {
        end(call, "Call terminated");
    }

    private synchronized void end(LinphoneCall call, String message) {
        if (call == null || call.ending || destroyed) {
            return;
        }
        call.ending = true;
        liveCalls.remove(call);
        queueCall(call, LinphoneCall.State.CallEnd, message);
        queueCall(call, LinphoneCall.State.CallReleased, "Call released");
    }

    private void connect(LinphoneCall call) {
        call.answered = true;
        queueCall(call, LinphoneCall.State.Connected, "Connected");
        queueCall(call, LinphoneCall.State.StreamsRunning, "Streams running");
    }

    private void queueCall(LinphoneCall call, LinphoneCall.State state, String message) {
        pending.add(new Event(call, state, null, null, message));
    }

    private LinphoneAddress localAddress() {
        if (defaultProxyConfig != null) {
            return defaultProxyConfig.identity;
        }
        return new LinphoneAddress(null, "anonymous", "localhost", 0, null);
    }

    // The far end, for RemoteParty.

    synchronized LinphoneCall remoteCall(LinphoneAddress from) {
        LinphoneCall call = new LinphoneCall(CallDirection.Incoming, from, localAddress(), new LinphoneCallParams());
        if (!destroyed) {
            liveCalls.add(call);
            queueCall(call, LinphoneCall.State.IncomingReceived, "Incoming call");
        }
        return call;
    }

    synchronized boolean remoteEarlyMedia() {
        LinphoneCall call = firstUnansweredOutgoing();
        if (call == null) {
            return false;
        }
        queueCall(call, LinphoneCall.State.OutgoingEarlyMedia, "Early media");
        return true;
    }

    synchronized boolean remoteAnswer() {
        LinphoneCall call = firstUnansweredOutgoing();
        if (call == null) {
            return false;
        }
        connect(call);
        return true;
    }

    synchronized boolean remoteHangUp() {
        if (liveCalls.isEmpty()) {
            return false;
        }
        end(liveCalls.get(0), "Call ended by remote");
        return true;
    }

    private LinphoneCall firstUnansweredOutgoing() {
        for (LinphoneCall call : liveCalls) {
            if (call.direction == CallDirection.Outgoing && !call.answered) {
                return call;
            }
        }
        return null;
    }
}
