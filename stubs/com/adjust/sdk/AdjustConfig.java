// Stand-in for Adjust's AdjustConfig (adjust-android): the settings Adjust.onCreate is given.
package com.adjust.sdk;

import android.content.Context;

/**
 * Holds the settings for Adjust.onCreate; the constructor drops its context argument, which
 * Adjust's own AdjustConfig keeps.
 */
public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final String appToken;
    final String environment;
    LogLevel logLevel;
    boolean eventBufferingEnabled;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setEventBufferingEnabled(boolean enabled) {
        this.eventBufferingEnabled = enabled;
    }

    @Override
    public String toString() {
        return "appToken=" + appToken + " environment=" + environment + " logLevel=" + logLevel
                + " eventBuffering=" + eventBufferingEnabled;
    }
}
