/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

/** Makes the in-memory core and its addresses. */
public final class LinphoneCoreFactory {
    private static final LinphoneCoreFactory INSTANCE = new LinphoneCoreFactory();

    private LinphoneCoreFactory() {
    }

    public static LinphoneCoreFactory instance() {
        return INSTANCE;
    }

    /** No SIP stack, so nothing to log. */
    public void setDebugMode(boolean enable, String tag) {
    }

    /** No SIP stack, so no log files. */
    public void enableLogCollection(boolean enable) {
    }

    public void setLogCollectionPath(String path) {
    }

    /** The new core becomes the one {@link RemoteParty} acts on. userData and context are not used. */
    public LinphoneCore createLinphoneCore(LinphoneCoreListener listener, String userConfig, String factoryConfig,
            Object userData, Object context) throws LinphoneCoreException {
        if (listener == null) {
            throw new LinphoneCoreException("A core needs a listener");
        }
        return new LinphoneCore(listener, new LpConfig(userConfig, factoryConfig));
    }

    public LinphoneAddress createLinphoneAddress(String address) throws LinphoneCoreException {
        return LinphoneAddress.parse(address);
    }

    public LinphoneAddress createLinphoneAddress(String username, String domain, String displayName) {
        return new LinphoneAddress(displayName, username, domain, 0, null);
    }

    /**
     * Every argument is dropped and the returned info holds none of them, unlike the SDK's, which
     * keeps the username, password, realm and domain it is given.
     */
    public LinphoneAuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm,
            String domain) {
        return new LinphoneAuthInfo();
    }
}
