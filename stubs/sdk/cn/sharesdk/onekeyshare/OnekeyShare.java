/* Stand-in for the ShareSDK, for running the app here: no social network; shares are only recorded. */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * show() shares nothing and opens no screen: it adds what would have been shared to {@link #SHOWN},
 * for tests and launchers to read. Keys: "title", "titleUrl", "text", "url", "comment", "site",
 * "siteUrl", "notificationIcon", "notificationTitle", "ssoDisabled"; a value is null when its setter
 * was not called.
 */
public class OnekeyShare {
    /** Every share shown, oldest first; not used by the app. */
    public static final List<Map<String, String>> SHOWN = new CopyOnWriteArrayList<>();

    private final Map<String, String> content = new LinkedHashMap<>();

    public OnekeyShare() {
        for (String key : new String[] {"title", "titleUrl", "text", "url", "comment", "site", "siteUrl",
                "notificationIcon", "notificationTitle"}) {
            content.put(key, null);
        }
        content.put("ssoDisabled", "false");
    }

    public void disableSSOWhenAuthorize() {
        content.put("ssoDisabled", "true");
    }

    public void setNotification(int iconResource, String title) {
        content.put("notificationIcon", String.valueOf(iconResource));
        content.put("notificationTitle", title);
    }

    public void setTitle(String title) {
        content.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        content.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        content.put("text", text);
    }

    public void setUrl(String url) {
        content.put("url", url);
    }

    public void setComment(String comment) {
        content.put("comment", comment);
    }

    public void setSite(String site) {
        content.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        content.put("siteUrl", siteUrl);
    }

    public void show(Context context) {
        // The context is unused. Each call records its own frozen copy, so showing one object
        // twice gives two entries, and later setter calls leave earlier entries unchanged. The
        // real show() opens the share menu instead.
        SHOWN.add(Collections.unmodifiableMap(new LinkedHashMap<>(content)));
    }
}
