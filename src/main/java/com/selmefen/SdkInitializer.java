/*
 * Starts the Facebook, analytics and Adjust SDKs, then runs extra startup work only in the main
 * process. The application context is stored before initAdjust reads it, and AdStats.init runs
 * before any AdStats logging needs its country config. The advertising ID fetch is started last.
 */
package com.selmefen;

import android.content.Context;
import android.os.Handler;

import com.analytics.agent.Analytics;
import com.analytics.agent.ScenarioType;
import com.selmefen.device.AdStats;
import com.selmefen.device.DeviceInfo;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.StringUtil;
import com.quavilia.battery.net.LocationSource;
import com.quavilia.battery.net.StatsReporter;

import java.util.HashMap;

public class SdkInitializer {

    public static void init (Context context) {
        FacebookSdk.sdkInitialize(context);
        AppEventsLogger.activateApp(context);

        AppContext.appContext = context.getApplicationContext();

        initUmeng(context);
        AdStats.init(context);
        initAdjust(AppContext.appContext);

        String processName = AppUtils.getCurrentProcessName(context);
        // Only the process whose name equals the package name sends the launch report and the init
        // event; other processes skip both.
        if (processName.equalsIgnoreCase(AppUtils.getAppPackageName())) {
            initLaunchTask(context);

            HashMap<String, String> data = new HashMap<>();
            data.put("processName", processName);
            Analytics.onEvent(context, "init_br_count", data);

        }

        DeviceInfo.getAdId(context);
    }

    private static void initUmeng(Context context) {
        Analytics.setScenarioType(context, ScenarioType.E_UM_NORMAL);
        Analytics.setCrashReportEnabled(false);
        Analytics.setEncryptEnabled(true);
        Analytics.setPageTrackEnabled(false);
    }

    private static void initLaunchTask(Context context) {
        // With no saved country, a location fetch starts and the report waits 2 s; otherwise the
        // report runs at once.
        if (StringUtil.isEmpty(new CountryConfig(context).readCountry())) {
            LocationSource.getInstance(context).fetch();
            // The Handler binds to the calling thread's looper, so init must run on a thread with
            // one.
            new Handler().postDelayed(new DelayedLaunch(context), 2 * 1000);
        } else {
            StatsReporter.getInstance(context, context.getApplicationContext().getClass().getSimpleName()).report();
        }

    }

    private static void initAdjust(Context context) {
        AdjustConfig config = new AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
        // Only error-level Adjust logs are printed, and events are sent without buffering.
        config.setLogLevel(LogLevel.ERROR);
        config.setEventBufferingEnabled(false);

        Adjust.onCreate(config);
    }
}
