/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

/** A SIP address: optional display name, optional user, domain, optional port and transport. */
public final class LinphoneAddress {
    public enum TransportType {
        LinphoneTransportTcp("tcp");

        final String param;

        TransportType(String param) {
            this.param = param;
        }
    }

    private String displayName;
    private final String userName;
    private final String domain;
    private final int port;
    private TransportType transport;

    LinphoneAddress(String displayName, String userName, String domain, int port, TransportType transport) {
        this.displayName = displayName;
        this.userName = userName;
        this.domain = domain;
        this.port = port;
        this.transport = transport;
    }

    /** Reads {@code sip:user@host:port;transport=tcp}, optionally as {@code "Name" <sip:...>}. */
    static LinphoneAddress parse(String text) throws LinphoneCoreException {
        if (text == null) {
            throw new LinphoneCoreException("Cannot parse a null address");
        }
        String rest = text.trim();
        String displayName = null;
        int open = rest.indexOf('<');
        if (open >= 0) {
            int close = rest.indexOf('>', open);
            if (close < 0) {
                throw new LinphoneCoreException("Cannot parse address " + text);
            }
            displayName = rest.substring(0, open).trim();
            if (displayName.length() >= 2 && displayName.startsWith("\"") && displayName.endsWith("\"")) {
                displayName = displayName.substring(1, displayName.length() - 1);
            }
            if (displayName.isEmpty()) {
                displayName = null;
            }
            rest = rest.substring(open + 1, close).trim();
        }
        // Only the "sip:" prefix parses here, so a "sips:" address throws. The real parser accepts
        // that address.
        if (!rest.startsWith("sip:")) {
            throw new LinphoneCoreException("Not a SIP address: " + text);
        }
        rest = rest.substring(4);
        TransportType transport = null;
        int semicolon = rest.indexOf(';');
        if (semicolon >= 0) {
            // Parameters other than transport=tcp are read past and dropped. So
            // "sip:bob@host;transport=udp;lr" gives user bob, domain host, port 0 and no
            // transport, and asStringUriOnly() then returns "sip:bob@host". The real address keeps
            // its URI parameters.
            for (String param : rest.substring(semicolon + 1).split(";")) {
                if (param.equalsIgnoreCase("transport=tcp")) {
                    transport = TransportType.LinphoneTransportTcp;
                }
            }
            rest = rest.substring(0, semicolon);
        }
        String userName = null;
        int at = rest.lastIndexOf('@');
        if (at >= 0) {
            userName = rest.substring(0, at);
            rest = rest.substring(at + 1);
        }
        int port = 0;
        int colon = rest.lastIndexOf(':');
        if (colon >= 0) {
            try {
                port = Integer.parseInt(rest.substring(colon + 1));
            } catch (NumberFormatException e) {
                throw new LinphoneCoreException("Bad port in address " + text);
            }
            rest = rest.substring(0, colon);
        }
        if (rest.isEmpty() || (userName != null && userName.isEmpty())) {
            throw new LinphoneCoreException("Cannot parse address " + text);
        }
        return new LinphoneAddress(displayName, userName, rest, port, transport);
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setTransport(TransportType type) {
        transport = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUserName() {
        return userName;
    }

    public String asStringUriOnly() {
        return "sip:" + (userName != null ? userName + "@" : "") + domain
                + (port > 0 ? ":" + port : "")
                + (transport != null ? ";transport=" + transport.param : "");
    }

    public String asString() {
        return displayName != null ? "\"" + displayName + "\" <" + asStringUriOnly() + ">" : asStringUriOnly();
    }

    @Override
    public String toString() {
        return asString();
    }
}
