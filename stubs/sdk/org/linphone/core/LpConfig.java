/* Stand-in for the Linphone SDK, for running the app here: no SIP, no audio; states move as the app's calls ask. */
package org.linphone.core;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** The core's settings, read from the ini-style rc files given to createLinphoneCore (user file first). */
public final class LpConfig {
    private final Map<String, String> values = new HashMap<>();

    LpConfig(String... paths) {
        for (String path : paths) {
            if (path != null) {
                read(path);
            }
        }
    }

    private void read(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String section = "";
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = line.substring(1, line.length() - 1).trim();
                } else if (!line.isEmpty() && !line.startsWith("#") && line.indexOf('=') > 0) {
                    int equals = line.indexOf('=');
                    values.putIfAbsent(section + "/" + line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                }
            }
        } catch (IOException e) {
            // A missing or unreadable file adds no settings.
        }
    }

    public String getString(String section, String key, String defaultValue) {
        String value = values.get(section + "/" + key);
        return value != null ? value : defaultValue;
    }
}
