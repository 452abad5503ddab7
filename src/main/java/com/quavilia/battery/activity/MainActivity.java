/*
 * Runs the main battery screen: a status card and a grid of quick-setting tiles for power mode,
 * Wi-Fi, brightness, Bluetooth, auto brightness, NFC, airplane mode, location, screen timeout,
 * sync and vibrate. Each tile has a refresh method and a toggle or cycle method. The refresh
 * method reads the system state through BatteryCapacityUtil into a cached field and redraws the
 * tile. The toggle or cycle method, called from onClick, decides the next state from that cached
 * field, writes it and redraws the tile. onResume registers a battery-changed receiver that
 * onPause removes, refreshes every tile and, while whitelist is null, starts refreshRunnable on a
 * new thread. getRunningApps lists running non-system packages, skipping those in a recent-clean
 * cache that is stored as JSON in preferences.
 */
package com.quavilia.battery.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.Analytics;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.selmefen.AdCacheService;
import com.quavilia.battery.R;
import com.quavilia.battery.ads.AdRatedItem;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.BatteryCapacityUtil;
import com.quavilia.battery.helper.LogHelper;
import com.quavilia.battery.helper.PackageChecks;
import com.quavilia.battery.helper.PrefsHelper;
import com.quavilia.battery.helper.ProcessWhitelist;
import com.quavilia.battery.helper.ProtectedPackages;
import com.quavilia.battery.view.RippleBuilder;
import com.quavilia.battery.view.WaveLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Created in onCreate as a MainHandler bound to this activity, so it is null before onCreate
     * runs.
     */
    Handler updateHandler;
    /**
     * A CountUpdateTask built in onCreate; onResume starts it on a fresh thread each time
     * whitelist is still null.
     */
    private Runnable refreshRunnable;
    /**
     * Supplies the country value attached to the entry analytics event in onCreate.
     */
    private com.quavilia.battery.ads.CountryConfig countryProvider;
    private PullToRefreshScrollView pullRefreshScroll;
    LinearLayout warningLayout;
    private RelativeLayout giftEntry;
    RelativeLayout batteryCard;
    TextView temperatureText;
    TextView voltageText;
    WaveLoadingView waveView;
    FrameLayout adContainer;
    TextView usageTimeText;
    private TextView screenOnText;
    TextView standbyText;
    TextView statusText;
    TextView warningText;
    TextView chargeTimeText;
    TextView remainTimeText;
    TextView healthText;
    TextView titleText;
    LinearLayout usageLayout;
    TextView batteryPercentText;
    private RelativeLayout chargingStatusLayout;
    private RelativeLayout normalStatusLayout;
    private TextView chargingHintText;
    private ImageView menuButton;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private LinearLayout saverLayout;
    private LinearLayout chargeLayout;
    private LinearLayout powerModeLayout;
    private LinearLayout settingsLayout;
    private InterstitialAd interstitialAd;
    private View batteryInfoView;
    private View chargeInfoView;
    private View screenInfoView;
    private ImageView powerModeIcon;
    private ImageView wifiIcon;
    private ImageView brightnessIcon;
    private ImageView bluetoothIcon;
    private ImageView autoBrightnessIcon;
    private ImageView nfcIcon;
    private ImageView airplaneIcon;
    private ImageView gpsIcon;
    private ImageView screenTimeoutIcon;
    private ImageView syncIcon;
    private ImageView vibrateIcon;
    private TextView powerModeText;
    private TextView wifiText;
    private TextView brightnessText;
    private TextView bluetoothText;
    private TextView autoBrightnessText;
    private TextView nfcText;
    private TextView airplaneText;
    private TextView gpsText;
    private TextView screenTimeoutText;
    private TextView syncText;
    private TextView vibrateText;
    /**
     * Set in onCreate: 30000 ms by default, or AppUtils.getAdReqInterval(this, 1) seconds times
     * 1000 when that value is positive.
     */
    private long refreshIntervalMillis;
    /**
     * Simple class name, used as the page name for Analytics page start and end and as the tracker
     * screen name.
     */
    private static final String logTag = MainActivity.class.getSimpleName();

    /**
     * Last mode read by refreshPowerMode; 3 selects the performance look, 1 the power-save look
     * and any other value the normal look.
     */
    private int powerMode;
    /**
     * This and the flags below cache the last state read by a refresh method or written by a
     * toggle. Toggles branch on the cached value, not on a fresh system read, so the tiles must be
     * refreshed (onResume calls refreshAllStates) before the first tap means anything.
     */
    private boolean wifiEnabled;
    private int brightnessLevel;
    private boolean bluetoothEnabled;
    private boolean autoBrightnessEnabled;
    /**
     * The "from" extra of the launch intent; the value "toolbar" selects the notification variant
     * of the entry analytics event.
     */
    private String fromSource;
    private boolean syncEnabled;
    /**
     * Timeout in milliseconds, compared against exact values such as 15000 and 60000 by the
     * screen-timeout tile.
     */
    private int screenTimeout;
    private boolean vibrateEnabled;
    private boolean brightnessManual;
    /**
     * Binds every view field from activity_main and wires the click listeners. It must run after
     * setContentView and before any refresh or toggle, because those dereference these fields.
     */
    private void initViews() {
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        // The second lock-mode call replaces the first, so the drawer ends up locked closed and
        // cannot be swiped open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerList = (ListView)findViewById(R.id.left_drawer);


        chargingStatusLayout = (RelativeLayout)findViewById(R.id.charging_status_layout);
        normalStatusLayout = (RelativeLayout)findViewById(R.id.normal_status_layout);
        menuButton = (ImageView)findViewById(R.id.menu_button);
        menuButton.setOnClickListener(this);

        batteryCard = (RelativeLayout)findViewById(R.id.battery_card);
        warningLayout = (LinearLayout)findViewById(R.id.warning_layout);
        adContainer = (FrameLayout)findViewById(R.id.ad_container);
        giftEntry = (RelativeLayout)findViewById(R.id.gift_entry);
        giftEntry.setOnClickListener(this);

        usageLayout = (LinearLayout)findViewById(R.id.usage_layout);
        titleText = (TextView)findViewById(R.id.title_text);
        batteryPercentText = (TextView)findViewById(R.id.battery_percent_text);
        temperatureText = (TextView)findViewById(R.id.temperature_text);
        voltageText = (TextView)findViewById(R.id.voltage_text);
        usageTimeText = (TextView)findViewById(R.id.usage_time_text);
        screenOnText = (TextView)findViewById(R.id.screen_on_text);
        standbyText = (TextView)findViewById(R.id.standby_text);
        statusText = (TextView)findViewById(R.id.status_text);
        warningText = (TextView)findViewById(R.id.warning_text);
        chargeTimeText = (TextView)findViewById(R.id.charge_time_text);
        remainTimeText = (TextView)findViewById(R.id.remain_time_text);
        healthText = (TextView)findViewById(R.id.health_text);
        saverLayout = (LinearLayout)findViewById(R.id.saver_layout);
        chargeLayout = (LinearLayout)findViewById(R.id.charge_layout);
        powerModeLayout = (LinearLayout)findViewById(R.id.power_mode_layout);
        settingsLayout = (LinearLayout)findViewById(R.id.settings_layout);
        waveView = (WaveLoadingView)findViewById(R.id.wave_loading_view);
        waveView.setRatio(2);

        chargeLayout.setOnClickListener(this);
        powerModeLayout.setOnClickListener(this);
        // The settings layout gets its own MainCoolingClickListener, so onClick has no case for
        // its id.
        settingsLayout.setOnClickListener(new MainCoolingClickListener(this));
        saverLayout.setOnClickListener(this);

        pullRefreshScroll = (PullToRefreshScrollView)findViewById(R.id.pull_refresh_scroll);
        // With pull-to-refresh disabled, the scroll view works as a plain scrolling container.
        pullRefreshScroll.setMode(PullToRefreshBase.Mode.DISABLED);

        batteryInfoView = findViewById(R.id.battery_info);
        chargeInfoView = findViewById(R.id.charge_info);
        screenInfoView = findViewById(R.id.screen_info);

        // Every tile container routes to onClick, which picks the action by switching on the view
        // id.
        findViewById(R.id.power_mode_item).setOnClickListener(this);
        findViewById(R.id.wifi_item).setOnClickListener(this);
        findViewById(R.id.brightness_item).setOnClickListener(this);
        findViewById(R.id.bluetooth_item).setOnClickListener(this);
        findViewById(R.id.auto_brightness_item).setOnClickListener(this);
        findViewById(R.id.nfc_item).setOnClickListener(this);
        findViewById(R.id.airplane_item).setOnClickListener(this);
        findViewById(R.id.gps_item).setOnClickListener(this);
        findViewById(R.id.screen_timeout_item).setOnClickListener(this);
        findViewById(R.id.sync_item).setOnClickListener(this);
        findViewById(R.id.vibrate_item).setOnClickListener(this);

        powerModeIcon = (ImageView)findViewById(R.id.power_mode_icon);
        wifiIcon = (ImageView)findViewById(R.id.wifi_icon);
        brightnessIcon = (ImageView)findViewById(R.id.brightness_icon);
        bluetoothIcon = (ImageView)findViewById(R.id.bluetooth_icon);
        autoBrightnessIcon = (ImageView)findViewById(R.id.auto_brightness_icon);
        nfcIcon = (ImageView)findViewById(R.id.nfc_icon);
        airplaneIcon = (ImageView)findViewById(R.id.airplane_icon);
        gpsIcon = (ImageView)findViewById(R.id.gps_icon);
        screenTimeoutIcon = (ImageView)findViewById(R.id.screen_timeout_icon);
        syncIcon = (ImageView)findViewById(R.id.sync_icon);
        vibrateIcon = (ImageView)findViewById(R.id.vibrate_icon);

        powerModeText = (TextView)findViewById(R.id.power_mode_text);
        wifiText = (TextView)findViewById(R.id.wifi_text);
        brightnessText = (TextView)findViewById(R.id.brightness_text);
        bluetoothText = (TextView)findViewById(R.id.bluetooth_text);
        autoBrightnessText = (TextView)findViewById(R.id.auto_brightness_text);
        nfcText = (TextView)findViewById(R.id.nfc_text);
        airplaneText = (TextView)findViewById(R.id.airplane_text);
        gpsText = (TextView)findViewById(R.id.gps_text);
        screenTimeoutText = (TextView)findViewById(R.id.screen_timeout_text);
        syncText = (TextView)findViewById(R.id.sync_text);
        vibrateText = (TextView)findViewById(R.id.vibrate_text);
        chargingHintText = (TextView)findViewById(R.id.charging_hint_text);

        // Adds the same ripple touch effect to the three shortcut layouts and the menu button.
        setRippleView(settingsLayout);
        setRippleView(powerModeLayout);
        setRippleView(chargeLayout);
        setRippleView(menuButton);
    }

    private void initBars() {
    }

    /**
     * Set lazily to ProcessWhitelist.PACKAGES by getRunningApps and reset to null when the saver
     * layout is tapped. onResume starts refreshRunnable and checks warnings only while this is
     * null.
     */
    private List whitelist;
    /**
     * Builds the list of running packages from two sources, running processes first and then
     * running services, keyed by package name. A package is left out if it is in the whitelist,
     * was recorded in the cache within the last five minutes, is a system app, is ignored by
     * PackageChecks, or is in ProtectedPackages. Each item carries the package name, the app label
     * in title and a pid.
     */
    final List getRunningApps() {
        // Prunes the stored clean cache to entries from the last five minutes and writes it back,
        // so the read on the next line sees only recent cleanings.
        filterCache(5, MainActivity.this);
        // A flat list of package names, split from the comma-separated key_package of each
        // remaining cache entry.
        List<Object> cacheSet = getCachedPackages();
        ActivityManager activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = getPackageManager();
        List<AdRatedItem> mDatas = new ArrayList<AdRatedItem>();
        // The list can be null, which the size check below turns into zero iterations.
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
        final Set<String> unique = new HashSet<String>();
        if (whitelist == null) {
            whitelist = ProcessWhitelist.PACKAGES;
        }
        int processSize = procList != null ? procList.size() : 0;
        for (int i = 0; i < processSize; i ++) {
            // The process name is used as a package name. A process whose name is not an installed
            // package, for example one with a ":suffix", makes getPackageInfo throw, and the catch
            // below skips it.
            String processName = procList.get(i).processName;
            int processId = procList.get(i).pid;
            try {
                // 不检测白名单中的应用
                if (whitelist != null && whitelist.size() > 0 && whitelist.contains(processName)) {
                    continue;
                }
                // 在系统缓存中则直接跳过
                if (cacheSet != null && cacheSet.contains(processName)) continue;
                // Requested with GET_SIGNATURES so that the PackageInfo handed to
                // PackageChecks.isSystemSigned carries signature data.
                PackageInfo pi = pm.getPackageInfo(processName, PackageManager.GET_SIGNATURES);
                // 系统应用，跳过检测
                if (PackageChecks.isSystemSigned(pm, pi)) {
                    continue;
                }
                ApplicationInfo ai = pm.getApplicationInfo(processName, 0);
                if (!PackageChecks.hasInputMethodService(MainActivity.this, processName)
                        && !ProtectedPackages.getPackages().contains(processName)) {
                    AdRatedItem item = new AdRatedItem();
                    item.packageName = processName;
                    item.title = ai.loadLabel(pm).toString();
                    item.pid = processId;
                    // Recording the package here lets the service pass below skip packages already
                    // added from a running process.
                    unique.add(item.packageName);
                    mDatas.add(item);
                }
            } catch (Exception e) {
                continue;
            }

        }
        // A limit of Integer.MAX_VALUE asks for every running service.
        List<ActivityManager.RunningServiceInfo> perRunningServices = activityManager.getRunningServices(
                Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo serviceInfo : perRunningServices) {
            int processId = serviceInfo.pid;
            // Services are keyed by the package of their component rather than their process name,
            // so a service in a ":suffix" process still maps to its package.
            String processName = serviceInfo.service.getPackageName();
            // 不检测白名单中的应用
            if (whitelist != null && whitelist.size() > 0 && whitelist.contains(processName)) {
                continue;
            }
            if (cacheSet != null && cacheSet.contains(processName)) continue;
            try {
                PackageInfo pi = pm.getPackageInfo(processName, PackageManager.GET_SIGNATURES);
                if (PackageChecks.isSystemSigned(pm, pi)) {
                    continue;
                }
                if (PackageChecks.hasInputMethodService(MainActivity.this, processName)
                        || ProtectedPackages.getPackages().contains(processName)) {
                    continue;
                }
                // Only the first entry seen for a package is added. Its pid is therefore
                // the first one found for that package.
                if (!unique.contains(processName)) {
                    ApplicationInfo ai = pm.getApplicationInfo(processName, 0);
                    AdRatedItem item = new AdRatedItem();
                    item.title = ai.loadLabel(pm).toString();
                    item.packageName = processName;
                    item.pid = processId;
                    unique.add(processName);
                    mDatas.add(item);
                }
            }  catch (Exception e) {
            }

        }
        // Items from running processes come first, followed by packages seen only through
        // services.
        return mDatas;
    }
    /**
     * Built from the whole stored cache without a time filter, so callers prune it first, as
     * getRunningApps does with filterCache. The list may hold duplicates, which is harmless for
     * contains checks.
     */
    private List<Object> getCachedPackages() {
        return parsePackages(loadCache(MainActivity.this));
    }
    /**
     * Uses ad slot 1, the same slot that onResume shows into adContainer and onDestroy releases.
     */
    private void preloadAd() {
        AdCacheService.preload(1);
    }

    /**
     * Re-reads every tile from the system; the toggles rely on the cached fields this refreshes.
     */
    private void refreshAllStates() {
        refreshPowerMode();
        refreshWifi();
        refreshBrightness();
        refreshBluetooth();
        refreshAutoBrightness();
        refreshNfc();
        refreshAirplane();
        refreshLocation();
        refreshScreenTimeout();
        refreshSync();
        refreshVibrate();
    }

    /**
     * Splits each entry's key_package on commas, so "a.b,c.d" adds two names. An entry without
     * that key throws, is logged and skipped, and the remaining entries are still parsed.
     */
    private List<Object> parsePackages(JSONArray packages) {
        List<Object> store = new ArrayList<Object>();
        for (int i = 0,size = packages.length(); i < size; i ++) {
            try {
                JSONObject entry = packages.getJSONObject(i);
                String packageNames = entry.getString("key_package");
                String[] currentPackages = packageNames.split(",");
                for (String p: currentPackages) {
                    store.add(p);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return store;
    }

    /**
     * 加载缓存清理清单，过滤指定时间之内清理值
     */
    static JSONArray filterCache(int minutes, Context context) {
        // Worked in int arithmetic before widening, so 5 minutes gives 300000 ms.
        long interval = minutes * 60 * 1000;
        JSONArray store = new JSONArray();
        try {
            JSONArray caches = loadCache(context);
            for (int i = 0,size = caches.length(); i < size; i ++) {
                JSONObject entry = caches.getJSONObject(i);
                // A missing or non-numeric key_time throws out of the loop into the catch. The
                // preference is then not rewritten, and only the entries collected so far are
                // returned.
                long time = entry.getLong("key_time");
                long now = System.currentTimeMillis();
                // Keeps entries aged from zero up to, but not including, the interval. With 5
                // minutes, an entry 4 minutes old is kept, one 6 minutes old is dropped, and one
                // stamped in the future (negative age) is also dropped.
                if (now - time < interval && now - time >= 0) {
                    store.put(entry);
                }
            }
            // commit writes synchronously, replacing the stored cache with the filtered entries.
            PrefsHelper.getPreferences(context).edit()
                    .putString("save_battery_cache", store.toString())
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return store;
    }

    /**
     * Never returns null: a missing, empty or unparseable preference yields an empty array.
     */
    private static JSONArray loadCache(Context context) {
        JSONArray cache = null;
        try {
            String cacheString = PrefsHelper.getPreferences(context).getString("save_battery_cache", "");
            if (cacheString != null && cacheString.length() > 0) {
                cache = new JSONArray(cacheString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cache == null) {
            cache = new JSONArray();
        }
        return cache;
    }
    /**
     * 从结果页或完成页进入时展示广告
     */
    private void maybeShowInterstitial() {
        // Reads the intent the activity was created with. The ad goes to slot 7 with a one-element
        // ViewGroup array whose only element is null, and MainAdCloseListener receives the close
        // callback.
        if (getIntent() != null && (getIntent().getBooleanExtra("isFromResultActivity", false) || getIntent().getBooleanExtra("isFromFinishActivity", false))) {
            AdCacheService.showAd(7, new ViewGroup[1], false, new MainAdCloseListener(MainActivity.this));
        }

    }

    /**
     * Counts battery-draining settings: automatic brightness, a timeout above 30 s, airplane mode,
     * vibration, and Wi-Fi on API 19 or older only. The result is 0 to 5; for example, automatic
     * brightness, a 60000 ms timeout and vibration on give 3.
     */
    public int getWarningCount() {
        boolean manualBrightness = BatteryCapacityUtil.isBrightnessManual(this);

        int timeoutMillis = BatteryCapacityUtil.getScreenTimeout(this);

        boolean airplaneMode = BatteryCapacityUtil.isAirplaneModeOn();
        boolean vibration = BatteryCapacityUtil.isVibrateOn(this);
        boolean wifiOn =  false;
        // On newer API levels Wi-Fi is never counted, so wifiOn stays false.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)  {
            wifiOn = BatteryCapacityUtil.isWifiEnabled(this, null);
        }
        int count = 0;

        count += !manualBrightness ? 1 : 0;
        count += timeoutMillis > 30000 ? 1 : 0;
        count += airplaneMode ? 1 : 0;
        count += vibration ? 1 : 0;
        count += wifiOn ? 1 : 0;
        return count < 0 ? 0 : count;
    }
    /**
     * Applies the primary color state list, skipping the call if the resource loads as null.
     */
    public void setTextColorPrimary(TextView view) {
        ColorStateList colorStateList = getResources().getColorStateList(R.color.tex_color_primary);
        if (colorStateList != null) view.setTextColor(colorStateList);
    }
    /**
     * Animates the "Alpha" property (resolved to setAlpha) from transparent to opaque over 2000
     * ms.
     */
    public void fadeIn(Object target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "Alpha", 0.0f, 1.0f);
        animator.setDuration(2000);
        animator.start();
    }
    /**
     * Picks the look from total, the warning count plus running apps. 20 to 29 gives the normal
     * layout and animates from green to red. 30 and above gives the charging layout and animates
     * from green to yellow. Below 20, including negative values, sets static green with no
     * animation.
     */
    public void animateBackground(Object view, int total) {
        // For example, a total of 25 takes this branch (red tint), 30 takes the next one (yellow),
        // and 19 falls to the static green branch.
        if (total >= 20 && total < 30) {
            showNormalLayout();
            saverLayout.setBackgroundResource(R.drawable.round_background_danger);
            fadeIn(saverLayout);
            // Animating the color as an int with ArgbEvaluator interpolates each ARGB channel
            // separately; a plain int interpolation would pass through unrelated colors.
            ValueAnimator backgroundAnim = ObjectAnimator.ofInt(view, "backgroundColor",
                    getResources().getColor(R.color.green),
                    getResources().getColor(R.color.norm_red));

            backgroundAnim.setEvaluator(new ArgbEvaluator());
            backgroundAnim.setDuration(2000);
            backgroundAnim.start();
            titleText.setTextColor(getResources().getColor(R.color.norm_red));
            warningText.setBackgroundResource(R.drawable.warning_norm);
        } else if (total >= 30) {
            showChargingLayout();
            saverLayout.setBackgroundResource(R.drawable.round_background_norm);
            fadeIn(saverLayout);

            ValueAnimator backgroundAnim = ObjectAnimator.ofInt(view, "backgroundColor",
                    getResources().getColor(R.color.green),
                    getResources().getColor(R.color.norm_yellow));

            backgroundAnim.setEvaluator(new ArgbEvaluator());
            backgroundAnim.setDuration(2000);
            backgroundAnim.start();
        } else {
            showNormalLayout();
            // The static branch colors warningLayout and batteryCard directly and does not touch
            // the view argument.
            warningLayout.setBackgroundColor(getResources().getColor(R.color.green));
            batteryCard.setBackgroundColor(getResources().getColor(R.color.green));
            saverLayout.setBackgroundResource(R.drawable.round_background);
            titleText.setTextColor(getResources().getColor(R.color.green));
            warningText.setBackgroundResource(R.drawable.warning_danger);
        }
    }

    /**
     * Looks the views up again on each call, then maps the mode value to icon and text color.
     */
    public void refreshPowerMode() {
        powerModeIcon = (ImageView)findViewById(R.id.power_mode_icon);
        powerModeText = (TextView)findViewById(R.id.power_mode_text);
        powerMode = BatteryCapacityUtil.getPowerMode(this);
        if (3 == powerMode) {
            powerModeIcon.setImageResource(R.drawable.power_mode_performance_icon);
            setTextColorPrimary(powerModeText);
        } else if (1 == powerMode) {
            powerModeIcon.setImageResource(R.drawable.power_mode_power_save_icon);
            setTextColorAccent(powerModeText);
        } else {
            powerModeIcon.setImageResource(R.drawable.power_mode_normal_icon);
            setTextColorSecondary(powerModeText);
        }
    }

    /**
     * Applies the secondary color state list, used for the normal power-mode look.
     */
    public void setTextColorSecondary(TextView view) {
        ColorStateList colorStateList = getResources().getColorStateList(R.color.tex_color_secondary);
        if (colorStateList != null) view.setTextColor(colorStateList);
    }

    /**
     * Mode 3 switches the setting off (normal); any other mode, including 1, switches it on
     * (performance). The tile and powerMode are then read again, so it shows the new mode and the
     * next tap switches back.
     */
    public void togglePowerMode() {
        if (3 == powerMode) {
            Toast.makeText(this, R.string.power_mode_normal_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setPowerMode(this, false);
        } else {
            Toast.makeText(this, R.string.power_mode_performance_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setPowerMode(this, true);
        }
        refreshPowerMode();
    }


    /**
     * Applies the accent color state list, used across the tiles for the "off" or power-saving
     * look.
     */
    public void setTextColorAccent(TextView view) {
        ColorStateList colorStateList = getResources().getColorStateList(R.color.tex_color_accent);
        if (colorStateList != null) view.setTextColor(colorStateList);
    }

    /**
     * Caches the Wi-Fi state for toggleWifi and shows the open or closed icon.
     */
    public void refreshWifi() {
        wifiIcon = (ImageView)findViewById(R.id.wifi_icon);
        wifiText = (TextView)findViewById(R.id.wifi_text);
        this.wifiEnabled = BatteryCapacityUtil.isWifiEnabled(this, null);
        if (this.wifiEnabled) {
            wifiIcon.setImageResource(R.drawable.wifi_icon);
            setTextColorPrimary(wifiText);
        } else {
            wifiIcon.setImageResource(R.drawable.wifi_icon_closed);
            setTextColorAccent(wifiText);
        }
    }
    /**
     * Changes the tile and the cached flag only when setWifiEnabled returns true. On failure
     * nothing changes and no toast shows, so the next tap tries the same direction again.
     */
    public void toggleWifi() {
        if (this.wifiEnabled) {
            if (BatteryCapacityUtil.setWifiEnabled(this, false)) {
                wifiIcon.setImageResource(R.drawable.wifi_icon_closed);
                setTextColorAccent(wifiText);
                Toast.makeText(this, R.string.wifi_closed_msg, Toast.LENGTH_SHORT).show();
                this.wifiEnabled = false;
            }
        } else {
            if (BatteryCapacityUtil.setWifiEnabled(this, true)) {
                wifiIcon.setImageResource(R.drawable.wifi_icon);
                setTextColorPrimary(wifiText);
                Toast.makeText(this, R.string.wifi_opened_msg, Toast.LENGTH_SHORT).show();
                this.wifiEnabled = true;

            }
        }
    }

    /**
     * Caches the Bluetooth state that toggleBluetooth branches on.
     */
    public void refreshBluetooth() {
        bluetoothIcon = (ImageView)findViewById(R.id.bluetooth_icon);
        bluetoothText = (TextView)findViewById(R.id.bluetooth_text);
        this.bluetoothEnabled = BatteryCapacityUtil.isBluetoothOn(this);
        if (this.bluetoothEnabled) {
            bluetoothIcon.setImageResource(R.drawable.bluetooth_icon);
            setTextColorPrimary(bluetoothText);
        } else {
            bluetoothIcon.setImageResource(R.drawable.bluetooth_icon_closed);
            setTextColorAccent(bluetoothText);
        }
    }
    /**
     * Unlike toggleWifi, this updates the icon, the toast and the cached flag whatever
     * setBluetoothEnabled does. The current auto-brightness state is passed as the third argument.
     */
    public void toggleBluetooth() {
        if (this.bluetoothEnabled) {
            bluetoothIcon.setImageResource(R.drawable.bluetooth_icon_closed);
            setTextColorAccent(bluetoothText);
            Toast.makeText(this, R.string.bluetooth_closed_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setBluetoothEnabled(this, false, BatteryCapacityUtil.isAutoBrightnessOn(this));
            this.bluetoothEnabled = false;
        } else {
            bluetoothIcon.setImageResource(R.drawable.bluetooth_icon);
            setTextColorPrimary(bluetoothText);
            Toast.makeText(this, R.string.bluetooth_opened_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setBluetoothEnabled(this, true, BatteryCapacityUtil.isAutoBrightnessOn(this));
            this.bluetoothEnabled = true;
        }
    }

    /**
     * Only this refresh guards against a missing icon view; syncEnabled is updated even when the
     * icon is absent.
     */
    public void refreshSync() {
        syncIcon = (ImageView)findViewById(R.id.sync_icon);
        syncText = (TextView)findViewById(R.id.sync_text);
        this.syncEnabled = BatteryCapacityUtil.isSyncOn(this);
        if (syncIcon != null) {
            if (this.syncEnabled) {
                syncIcon.setImageResource(R.drawable.sync_icon);
                setTextColorPrimary(syncText);
            } else {
                syncIcon.setImageResource(R.drawable.sync_icon_closed);
                setTextColorAccent(syncText);
            }
        }
    }
    /**
     * Writes 0 to turn sync off and 1 to turn it on, then flips the cached flag.
     */
    public void toggleSync() {
        if (this.syncEnabled) {
            syncIcon.setImageResource(R.drawable.sync_icon_closed);
            setTextColorAccent(syncText);
            Toast.makeText(this, R.string.sync_closed_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setSync(this, 0);
            this.syncEnabled = false;
        } else {
            syncIcon.setImageResource(R.drawable.sync_icon);
            setTextColorPrimary(syncText);
            Toast.makeText(this, R.string.sync_opened_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setSync(this, 1);
            this.syncEnabled = true;
        }
    }

    /**
     * Only the exact values 15000, 60000 and 600000 ms get their own icons. Any other value, for
     * example 30000, shows the "always" icon in the accent color.
     */
    public void refreshScreenTimeout() {
        screenTimeoutIcon = (ImageView)findViewById(R.id.screen_timeout_icon);
        screenTimeoutText = (TextView)findViewById(R.id.screen_timeout_text);
        this.screenTimeout = BatteryCapacityUtil.getScreenTimeout(this);
        if (15 * 1000 == this.screenTimeout) {
            screenTimeoutIcon.setImageResource(R.drawable.screen_timeout_15s_icon);
            setTextColorPrimary(screenTimeoutText);
        } else if (60 * 1000 == this.screenTimeout) {
            screenTimeoutIcon.setImageResource(R.drawable.screen_timeout_1min_icon);
            setTextColorPrimary(screenTimeoutText);
        } else if (10 * 60 * 1000 == this.screenTimeout) {
            screenTimeoutIcon.setImageResource(R.drawable.screen_timeout_10min_icon);
            setTextColorPrimary(screenTimeoutText);
        } else {
            screenTimeoutIcon.setImageResource(R.drawable.screen_timeout_always_icon);
            setTextColorAccent(screenTimeoutText);
        }
    }
    /**
     * Cycles 15 s, then 1 min, then 10 min, then back to 15 s. Any value outside that cycle, such
     * as 30000, jumps to 15 s and is the only branch that resets the text to the primary color.
     */
    public void cycleScreenTimeout() {
        if (15 * 1000 == this.screenTimeout) {
            screenTimeoutIcon.setImageResource(R.drawable.screen_timeout_1min_icon);
            Toast.makeText(this, R.string.screen_timeout_1min_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setScreenTimeout(this, 1 * 60 * 1000);
            this.screenTimeout = 1 * 60 * 1000;
        } else if (60 * 1000 == this.screenTimeout) {
            screenTimeoutIcon.setImageResource(R.drawable.screen_timeout_10min_icon);
            Toast.makeText(this, R.string.screen_timeout_10min_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setScreenTimeout(this, 10 * 60 * 1000);
            this.screenTimeout = 10 * 60 * 1000;

        } else if (10 * 60 * 1000 == this.screenTimeout) {
            screenTimeoutIcon.setImageResource(R.drawable.screen_timeout_15s_icon);
            Toast.makeText(this, R.string.screen_timeout_15s_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setScreenTimeout(this, 15 * 1000);
            this.screenTimeout = 15 * 1000;
        } else {
            screenTimeoutIcon.setImageResource(R.drawable.screen_timeout_15s_icon);
            Toast.makeText(this, R.string.screen_timeout_15s_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setScreenTimeout(this, 15 * 1000);
            setTextColorPrimary(screenTimeoutText);
            this.screenTimeout = 15 * 1000;
        }
    }

    /**
     * Caches the auto-brightness state that toggleAutoBrightness branches on.
     */
    public void refreshAutoBrightness() {
        autoBrightnessIcon = (ImageView)findViewById(R.id.auto_brightness_icon);
        autoBrightnessText = (TextView)findViewById(R.id.auto_brightness_text);
        this.autoBrightnessEnabled = BatteryCapacityUtil.isAutoBrightnessOn(this);
        if (this.autoBrightnessEnabled) {
            autoBrightnessIcon.setImageResource(R.drawable.auto_brightness_icon);
            setTextColorPrimary(autoBrightnessText);
        } else {
            autoBrightnessIcon.setImageResource(R.drawable.auto_brightness_icon_closed);
            setTextColorAccent(autoBrightnessText);
        }
    }
    /**
     * Passes the inverse of the current Bluetooth state as the third argument of
     * setAutoBrightness.
     */
    public void toggleAutoBrightness() {
        if (this.autoBrightnessEnabled) {
            autoBrightnessIcon.setImageResource(R.drawable.auto_brightness_icon_closed);
            setTextColorAccent(autoBrightnessText);
            Toast.makeText(this, R.string.auto_brightness_closed_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setAutoBrightness(this, false, !BatteryCapacityUtil.isBluetoothOn(this));
            this.autoBrightnessEnabled = false;
        } else {
            autoBrightnessIcon.setImageResource(R.drawable.auto_brightness_icon);
            setTextColorPrimary(autoBrightnessText);
            Toast.makeText(this, R.string.auto_brightness_opened_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setAutoBrightness(this, true, !BatteryCapacityUtil.isBluetoothOn(this));
            this.autoBrightnessEnabled = true;
        }
    }




    /**
     * Keeps no cached flag. A tap opens the location settings instead of toggling, so the tile
     * catches up on the next onResume.
     */
    public void refreshLocation() {
        gpsIcon = (ImageView)findViewById(R.id.gps_icon);
        gpsText = (TextView)findViewById(R.id.gps_text);
        if (BatteryCapacityUtil.isLocationOn(this)) {
            gpsIcon.setImageResource(R.drawable.location_icon);
            setTextColorPrimary(gpsText);
        } else {
            gpsIcon.setImageResource(R.drawable.location_icon_closed);
            setTextColorAccent(gpsText);
        }
    }

    /**
     * Leaves the change to the system settings screen; refreshLocation runs again through
     * onResume.
     */
    public void openLocationSettings() {
        BatteryCapacityUtil.openLocationSettings(this);
    }


    /**
     * Dispatches taps by view id. The power_mode_item tile toggles in place, while the
     * power_mode_layout shortcut opens PowerModeActivity. Unknown ids fall to default and do
     * nothing.
     */
    @Override public void onClick(View view) {

        switch (view.getId()) {
            case R.id.power_mode_item:
                togglePowerMode();
                break;
            case R.id.wifi_item:
                toggleWifi();
                break;
            case R.id.airplane_item:
                toggleAirplane();
                break;
            case R.id.bluetooth_item:
                toggleBluetooth();
                break;
            case R.id.sync_item:
                toggleSync();
                break;
            case R.id.screen_timeout_item:
                cycleScreenTimeout();
                break;
            case R.id.auto_brightness_item:
                toggleAutoBrightness();
                break;
            case R.id.gps_item:
                openLocationSettings();
                break;
            case R.id.nfc_item:
                openNfcSettings();
                break;
            case R.id.brightness_item:
                cycleBrightness();
                break;
            case R.id.vibrate_item:
                toggleVibrate();
                break;
            case R.id.power_mode_layout:
                startActivity(new Intent(this, PowerModeActivity.class));
                break;
            case R.id.menu_button:
                startActivity(new Intent(this, SettingActivity.class));
                // Uses a left-slide transition only for the settings screen.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.gift_entry:
                Intent intent = new Intent(this, GiftActivity.class);
                startActivity(intent);
                break;
            case R.id.charge_layout:
                startActivity(new Intent(this, ChargeActivity.class));
                break;
            case R.id.saver_layout:
                // Clearing whitelist makes the next onResume start refreshRunnable and check
                // warnings again, and makes getRunningApps reload it.
                whitelist = null;
                startActivity(new Intent(this, BatterySaverActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: setContentView must come before initViews, and initViews before the handler
     * and tasks that use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 主页面界面
        setContentView(R.layout.activity_main);


        fromSource = getIntent().getStringExtra("from");

        countryProvider = new CountryConfig(this);
        refreshIntervalMillis = 30000;
        // An interval of 20 from AppUtils becomes 20000 ms; zero or negative keeps the 30000 ms
        // default.
        long firstRefreshInterval = AppUtils.getAdReqInterval(this, 1);
        if (firstRefreshInterval > 0) {
            refreshIntervalMillis = firstRefreshInterval * 1000;
        }
        initViews();
        initBars();
        // 预请求广告
        preloadAd();
        // switchResetTask is built here, so toggleAirplane depends on onCreate having run.
        updateHandler = new MainHandler(this);
        refreshRunnable = new CountUpdateTask(this);
        switchResetTask = new MainDelayTask(this);
        HashMap<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("country", countryProvider.getCountryOrDefault());
        // Both event names carry the same country parameter; only the launch origin changes the
        // name.
        if ("toolbar".equals(fromSource)) {
            Analytics.onEvent(this, "notification_entry_main_activity_count", eventParams);
        } else {
            Analytics.onEvent(this, "entry_main_activity_count", eventParams);
        }
    }

    /**
     * Destroys any interstitial and releases ad slot 1, which preloadAd filled in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        AdCacheService.release(1);
        super.onDestroy();
    }

    /**
     * Any drawer item tap simply closes the drawer.
     */
    @Override public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        drawerLayout.closeDrawer(drawerList);
    }


    /**
     * setIntent is not called, so getIntent keeps returning the first launch intent, and
     * maybeShowInterstitial reads that intent's extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The flag prevents a second unregister, which would throw IllegalArgumentException for a
     * receiver that is no longer registered.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogHelper.log("MainActivity-onPause");
        Analytics.onPageEnd(logTag);
        Analytics.onPause(this);
        if (receiverRegistered) {
            unregisterReceiver(batteryReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Registers the battery receiver on every resume, paired with the unregister in onPause, then
     * refreshes tiles and ad state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.log("MainActivity-onResume");
        Analytics.onPageStart(logTag);
        Analytics.onResume(this);
        // 注册监听电池改变广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        // BATTERY_CHANGED is a sticky broadcast, so the receiver is called at once with the
        // current battery state.
        registerReceiver(batteryReceiver, intentFilter);
        receiverRegistered = true;
        AdCacheService.showAd(1, adContainer);
        refreshAllStates();
        // The capacity is cast to int, dropping any fraction.
        batteryCapacity = (int) BatteryCapacityUtil.getBatteryCapacity(this);
        // The task and the warning check run only while whitelist is null, that is, before
        // getRunningApps sets it or after a saver tap clears it.
        if (whitelist == null) {
            new Thread(refreshRunnable).start();
            // The warning text is made visible here but never hidden by this method.
            if (getWarningCount() > 0) {
                warningText.setVisibility(View.VISIBLE);
            }
        }
        // The gift entry shows only when the remote lock state is 0 and boost charging is off;
        // every other case hides it.
        if (AppUtils.getRemoteLock2State(this) == 0) {
            if (!AppUtils.isBoostCharging(this)) {
                giftEntry.setVisibility(View.VISIBLE);
                AppUtils.getPreferenceValue(this, "config",
                        "mv_appwwall_tip_time", Long.class, Long.valueOf(0L));
            } else {
                giftEntry.setVisibility(View.GONE);
            }
        } else {
            giftEntry.setVisibility(View.GONE);
        }
        // Relies on SupperBatteryApplication.instance being set before this activity resumes.
        Tracker mGaTracker = SupperBatteryApplication.instance.getTracker();
        mGaTracker.setScreenName(logTag);
        mGaTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Runs on every return to the foreground. Lock state 0 without boost charging opens
     * GiftActivity; with boost charging it shows the interstitial and the permission guide. State
     * 1 runs the guide first and shows the interstitial only if the guide is not handling. Any
     * other state shows the interstitial.
     */
    @Override
    protected void onStart() {
        super.onStart();
        int remoteLock2State = AppUtils.getRemoteLock2State(this);
        if (remoteLock2State  == 0) {
            if (!AppUtils.isBoostCharging(this)) {
                Intent intent = new Intent(this, GiftActivity.class);
                startActivity(intent);
            } else {
                maybeShowInterstitial();
                AppUtils.handlePermissionGuide(getApplication());
            }
        } else if (remoteLock2State == 1) {
            boolean isHandling = AppUtils.handlePermissionGuide(getApplication());
            // Returning here also skips the version-update dialog below.
            if (isHandling)  return;
            else maybeShowInterstitial();
        } else {
            maybeShowInterstitial();
        }
        // The update dialog appears only when both remote flags equal 1.
        if (AppUtils.getRemoteMainVersiontips(this) == 1 && AppUtils.getRemoteVersionState(this) == 1) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view =  inflater.inflate(R.layout.version_update, null);
            AlertDialog dialog =  new android.app.AlertDialog.Builder(this)
                    .setInverseBackgroundForced(true)
                    .setView(view)
                    .create();
            view.findViewById(R.id.version_ok).setOnClickListener(new MainRateDialogListener(this, dialog));
            view.findViewById(R.id.version_cancel).setOnClickListener(new MainCancelDialogListener(this, dialog));

            TextView textView = (TextView) view.findViewById(R.id.version_content);
            // Fills the content format string with the remote top version.
            textView.setText(String.format(getResources().getString(R.string.remote_version_content), AppUtils.getRemoteTopVersion(MainActivity.this)));
            dialog.show();

        }
    }
    /**
     * Queries airplane mode without a cached field; toggleAirplane queries it again on each tap.
     */
    public void refreshAirplane() {
        airplaneIcon = (ImageView)findViewById(R.id.airplane_icon);
        airplaneText = (TextView)findViewById(R.id.airplane_text);
        if (BatteryCapacityUtil.isAirplaneModeOn()) {
            airplaneIcon.setImageResource(R.drawable.airplane_icon);
            setTextColorPrimary(airplaneText);
        } else {
            airplaneIcon.setImageResource(R.drawable.airplane_icon_closed);
            setTextColorAccent(airplaneText);
        }
    }

    /**
     * Acts only while modeSwitchState is 1, and sets it to 0 after one switch, so later taps do
     * nothing until it is 1 again. Each switch starts switchResetTask on a new thread.
     */
    public void toggleAirplane() {
        if (BatteryCapacityUtil.isAirplaneModeOn() && modeSwitchState == 1) {
            airplaneIcon.setImageResource(R.drawable.airplane_icon_closed);
            setTextColorAccent(airplaneText);
            Toast.makeText(this, R.string.airplane_closed_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setAirplaneMode(false);
            modeSwitchState = 0;
            new Thread(switchResetTask).start();
        } else if (!BatteryCapacityUtil.isAirplaneModeOn() && modeSwitchState == 1){
            airplaneIcon.setImageResource(R.drawable.airplane_icon);
            setTextColorPrimary(airplaneText);
            Toast.makeText(this, R.string.airplane_opened_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setAirplaneMode(true);
            modeSwitchState = 0;
            new Thread(switchResetTask).start();
        }
    }

    /**
     * With brightnessManual false, the reading snaps to the three levels cycleBrightness uses:
     * below 70 gives 26, 70 to 229 gives 127, and 230 or more gives 255. For example, 100 becomes
     * 127. With it true, the raw reading is kept.
     */
    public void refreshBrightness() {
        brightnessIcon = (ImageView)findViewById(R.id.brightness_icon);
        brightnessText = (TextView)findViewById(R.id.brightness_text);
        brightnessLevel = BatteryCapacityUtil.getBrightness(this);
        brightnessManual = BatteryCapacityUtil.isBrightnessManual(this);
        if (this.brightnessManual) {
            brightnessIcon.setImageResource(R.drawable.brightness_icon_manual);
            setTextColorPrimary(brightnessText);
        } else if (brightnessLevel < 70) {
            brightnessIcon.setImageResource(R.drawable.brightness_icon_low);
            setTextColorAccent(brightnessText);
            brightnessLevel = 26;
        } else if (brightnessLevel < 230) {
            brightnessIcon.setImageResource(R.drawable.brightness_icon_medium);
            setTextColorPrimary(brightnessText);
            brightnessLevel = 127;
        } else {
            brightnessIcon.setImageResource(R.drawable.brightness_icon_high);
            setTextColorPrimary(brightnessText);
            brightnessLevel = 255;
        }
    }
    /**
     * Cycles manual, then 26, then 127, then 255, then manual again. After refreshBrightness, a
     * non-manual level is always 26, 127 or 255, so one branch always matches.
     */
    public void cycleBrightness() {
        if (brightnessManual) {
            brightnessIcon.setImageResource(R.drawable.brightness_icon_low);
            setTextColorAccent(brightnessText);
            Toast.makeText(this, R.string.brightness_low_msg, Toast.LENGTH_SHORT).show();
            // Sets level 26 first, then leaves the manual mode, matching the low icon shown above.
            BatteryCapacityUtil.setBrightness(this, 26);
            BatteryCapacityUtil.disableManualBrightness(this);
            brightnessManual = false;
            brightnessLevel = 26;
        } else if (brightnessLevel == 26) {
            brightnessIcon.setImageResource(R.drawable.brightness_icon_medium);
            setTextColorPrimary(brightnessText);
            Toast.makeText(this, R.string.brightness_medium_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setBrightness(this, 127);
            brightnessLevel = 127;
        } else if (brightnessLevel == 127) {
            brightnessIcon.setImageResource(R.drawable.brightness_icon_high);
            Toast.makeText(this, R.string.brightness_high_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setBrightness(this, 255);
            brightnessLevel = 255;
        } else if (brightnessLevel == 255) {
            brightnessIcon.setImageResource(R.drawable.brightness_icon_manual);
            Toast.makeText(this, R.string.brightness_manual_msg, Toast.LENGTH_SHORT).show();
            // Brightness drops back to 26 before manual mode is enabled, so the next tap starts
            // the cycle from the low level.
            BatteryCapacityUtil.setBrightness(this, 26);
            brightnessLevel = 26;
            BatteryCapacityUtil.enableManualBrightness(this);
            brightnessManual = true;
        }
    }

    /**
     * Builds an overlaid ripple with a light grey color, 0.3 alpha, a 50 ms duration and a
     * diameter of 20.
     */
    public void setRippleView(View view) {
        RippleBuilder.on(view)
                .rippleColor(Color.parseColor("#CCCCCC"))
                .rippleAlpha(0.3f)
                .rippleOverlay(true)
                .rippleDuration(50)
                .rippleDiameter(20)
                .create();
    }
    /**
     * Caches the vibrate state that toggleVibrate branches on.
     */
    public void refreshVibrate() {
        vibrateIcon = (ImageView)findViewById(R.id.vibrate_icon);
        vibrateText = (TextView)findViewById(R.id.vibrate_text);
        this.vibrateEnabled = BatteryCapacityUtil.isVibrateOn(this);
        if (this.vibrateEnabled) {
            vibrateIcon.setImageResource(R.drawable.vibrate_icon);
            setTextColorPrimary(vibrateText);
        } else {
            vibrateIcon.setImageResource(R.drawable.vibrate_icon_closed);
            setTextColorAccent(vibrateText);
        }
    }
    /**
     * setVibrate takes no context; the cached flag flips whether or not the write takes effect.
     */
    public void toggleVibrate() {
        if (this.vibrateEnabled) {
            vibrateIcon.setImageResource(R.drawable.vibrate_icon_closed);
            setTextColorAccent(vibrateText);
            Toast.makeText(this, R.string.vibration_closed_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setVibrate(false);
            this.vibrateEnabled = false;
        } else {
            vibrateIcon.setImageResource(R.drawable.vibrate_icon);
            setTextColorPrimary(vibrateText);
            Toast.makeText(this, R.string.vibration_opened_msg, Toast.LENGTH_SHORT).show();
            BatteryCapacityUtil.setVibrate(true);
            this.vibrateEnabled = true;
        }
    }

    /**
     * Keeps no cached flag; the NFC tile only opens settings, so the tile catches up on the next
     * onResume.
     */
    public void refreshNfc() {
        nfcIcon = (ImageView)findViewById(R.id.nfc_icon);
        nfcText = (TextView)findViewById(R.id.nfc_text);
        if (BatteryCapacityUtil.isNfcOn(this)) {
            nfcIcon.setImageResource(R.drawable.nfc_icon);
            setTextColorPrimary(nfcText);
        } else {
            nfcIcon.setImageResource(R.drawable.nfc_icon_closed);
            setTextColorAccent(nfcText);
        }
    }
    /**
     * Leaves the NFC change to the system settings screen.
     */
    public void openNfcSettings() {
        BatteryCapacityUtil.openNfcSettings(this);
    }


    /**
     * Gates toggleAirplane: 1 allows one switch, and toggleAirplane sets it to 0 before starting
     * switchResetTask.
     */
    int modeSwitchState = 1;
    /**
     * Tracks whether batteryReceiver is registered, so that onPause unregisters it only once.
     */
    private boolean receiverRegistered = false;
    /**
     * Created when the activity is constructed, holding a reference to this activity.
     */
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);


    private Runnable switchResetTask;
    /**
     * Set in onResume to the capacity reported by BatteryCapacityUtil, with any fraction dropped.
     */
    int batteryCapacity;
    /**
     * Swaps to the charging status layout, sets the optimized title in yellow and shows the
     * charging hint. warningText visibility is left unchanged.
     */
    public void showChargingLayout() {
        chargingStatusLayout.setVisibility(View.VISIBLE);
        normalStatusLayout.setVisibility(View.GONE);
        titleText.setText(getResources().getString(R.string.optimized_tips));
        titleText.setTextColor(getResources().getColor(R.color.norm_yellow));
        chargingHintText.setVisibility(View.VISIBLE);
        warningText.setBackgroundResource(R.drawable.warning_positive);
    }
    /**
     * Swaps back to the normal status layout with the good-battery title, hides the charging hint
     * and always makes warningText visible.
     */
    public void showNormalLayout() {
        chargingStatusLayout.setVisibility(View.GONE);
        normalStatusLayout.setVisibility(View.VISIBLE);
        titleText.setText(getResources().getString(R.string.good_battery));
        warningText.setVisibility(View.VISIBLE);
        chargingHintText.setVisibility(View.GONE);
    }
}
