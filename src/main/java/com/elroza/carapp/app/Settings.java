/*
 * Reads settings.properties from the classpath once, when the class is first used, and exposes
 * each entry as a String constant. A key missing from the file leaves its constant null, and an
 * unreadable file stops class initialization with IllegalStateException.
 */
package com.elroza.carapp.app;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The settings that ship with the app (settings.properties): server address, DES key and IV, SIP hosts. */
public final class Settings {

    /**
     * This must stay above the constants: static fields initialize in text order, so values has to
     * be loaded before any getProperty call runs.
     */
    private static final Properties values = load();

    public static final String SERVER = values.getProperty("server");
    public static final String DES_KEY = values.getProperty("desKey");
    public static final String DES_IV = values.getProperty("desIv");
    public static final String SIP_SERVER = values.getProperty("sipServer");
    public static final String SIP_PORT = values.getProperty("sipPort");
    public static final String CALL_DOMAIN = values.getProperty("callDomain");

    private Settings() {
    }

    private static Properties load() {
        Properties p = new Properties();
        try (InputStream in = Settings.class.getResourceAsStream("/settings.properties")) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("settings.properties unreadable", e);
        }
        return p;
    }
}
