// Stand-in for the ZenmeFen native-ad SDK's AdRotator url helpers (used by its click-tracking
// reports).
package com.zenmefen.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AdRotator {

    /** The url encoded as a query parameter value (UTF-8). */
    public static String encodeUrl(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 1 when a resolved click url leads to the app store (market:// or play.google.com), else 0. */
    public static int classifyUrl(String url) {
        return url != null && (url.startsWith("market://") || url.contains("play.google.com"))
                ? 1 : 0;
    }
}
