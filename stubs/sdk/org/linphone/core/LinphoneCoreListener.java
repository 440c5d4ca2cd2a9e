/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

import java.nio.ByteBuffer;

/** What the core tells its listeners. The stand-in only ever calls registrationState and callState. */
public interface LinphoneCoreListener {
    void authInfoRequested(LinphoneCore lc, String realm, String username, String domain);

    void callEncryptionChanged(LinphoneCore lc, LinphoneCall call, boolean encrypted, String authenticationToken);

    void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message);

    void callStatsUpdated(LinphoneCore lc, LinphoneCall call, LinphoneCallStats stats);

    void configuringStatus(LinphoneCore lc, LinphoneCore.RemoteProvisioningState state, String message);

    void displayMessage(LinphoneCore lc, String message);

    void displayStatus(LinphoneCore lc, String message);

    void displayWarning(LinphoneCore lc, String message);

    void ecCalibrationStatus(LinphoneCore lc, LinphoneCore.EcCalibratorStatus status, int delayMs, Object data);

    void transferState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State newCallState);

    void fileTransferProgressIndication(LinphoneCore lc, LinphoneChatMessage message, LinphoneContent content,
            int progress);

    void fileTransferRecv(LinphoneCore lc, LinphoneChatMessage message, LinphoneContent content, byte[] buffer,
            int size);

    int fileTransferSend(LinphoneCore lc, LinphoneChatMessage message, LinphoneContent content, ByteBuffer buffer,
            int size);

    void globalState(LinphoneCore lc, LinphoneCore.GlobalState state, String message);

    void infoReceived(LinphoneCore lc, LinphoneCall call, LinphoneInfoMessage info);

    void isComposingReceived(LinphoneCore lc, LinphoneChatRoom cr);

    void messageReceived(LinphoneCore lc, LinphoneChatRoom cr, LinphoneChatMessage message);

    void newSubscriptionRequest(LinphoneCore lc, LinphoneFriend lf, String url);

    void notifyPresenceReceived(LinphoneCore lc, LinphoneFriend lf);

    void notifyReceived(LinphoneCore lc, LinphoneCall call, LinphoneAddress from, byte[] event);

    void notifyReceived(LinphoneCore lc, LinphoneEvent ev, String eventName, LinphoneContent content);

    void publishStateChanged(LinphoneCore lc, LinphoneEvent ev, PublishState state);

    void registrationState(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState state,
            String message);

    void show(LinphoneCore lc);

    void subscriptionStateChanged(LinphoneCore lc, LinphoneEvent ev, SubscriptionState state);

    void textReceived(LinphoneCore lc, LinphoneChatRoom cr, LinphoneAddress from, String message);

    void dtmfReceived(LinphoneCore lc, LinphoneCall call, int dtmf);

    void uploadProgressIndication(LinphoneCore lc, int offset, int total);

    void uploadStateChanged(LinphoneCore lc, LinphoneCore.LogCollectionUploadState state, String info);
}
