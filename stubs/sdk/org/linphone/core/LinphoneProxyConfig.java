/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

/**
 * An account. Registration needs no server: the core marks a config registered when it delivers
 * RegistrationOk for it. The tuning setters are accepted and change nothing.
 */
public final class LinphoneProxyConfig {
    final LinphoneAddress identity;
    final boolean registerEnabled;
    boolean registered;

    LinphoneProxyConfig(LinphoneAddress identity, boolean registerEnabled) {
        this.identity = identity;
        this.registerEnabled = registerEnabled;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setExpires(int seconds) {
    }

    public void enableAvpf(boolean enable) {
    }

    public void setAvpfRRInterval(int seconds) {
    }

    public void enableQualityReporting(boolean enable) {
    }

    public void setQualityReportingCollector(String collector) {
    }

    public void setQualityReportingInterval(int seconds) {
    }

    public void setRealm(String realm) {
    }

    public void setDialEscapePlus(boolean enable) {
    }
}
