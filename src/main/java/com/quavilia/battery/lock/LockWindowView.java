/*
 * Builds and manages a full-screen charging overlay that is added directly to the WindowManager
 * and shown over the lock screen. show() creates one instance, setupPager inflates the two pages
 * and binds views, and addToWindow adds the overlay and registers receivers. dismiss() undoes all
 * of this and resets the static sShowing guard so show() can run again. While it is shown,
 * LockReceiver drives the battery and clock views, LockRefreshTask keeps showing ad 6, and a bound
 * PowerFastChargeService proxy is kept in powerService. The pager starts on page 1, and swiping to
 * page 0 closes the overlay.
 */
package com.quavilia.battery.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmefen.AdCacheService;
import com.selmefen.device.AdStats;
import com.quavilia.battery.R;
import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.aidl.IFastCharge;
import com.quavilia.battery.helper.DensityUtil;
import com.quavilia.battery.helper.PrefsHelper;
import com.quavilia.battery.receiver.QuickChargeFinishReceiver;
import com.quavilia.battery.service.PowerFastChargeService;
import com.quavilia.battery.view.StarFlashView;
import com.quavilia.battery.view.WaveLoadingView;
import com.quavilia.battery.view.WaveShape;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 锁屏充电界面
 */
public class LockWindowView implements View.OnClickListener {
    private static final String TAG = LockWindowView.class.getSimpleName();
    private static boolean enabled = true;

    private boolean viewRemoved = false;
    private long startTime = 0;
    private long elapsedTime = 0;

    /**
     * Used for inflation, resources, receivers and the service binding; dismiss casts its
     * application context to SupperBatteryApplication.
     */
    Context context;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private LinearLayout overlayRoot;

    private LinearLayout clickableLayout;
    private TextView toggleText;
    private TextView hourText;
    private TextView amPmText;
    private TextView weekdayText;
    private TextView dateText;

    /**
     * These views are package-private so LockReceiver can update them directly.
     */
    WaveLoadingView waveView;
    TextView percentText;
    TextView chargeStatusText;

    /**
     * These are the three charge-stage cards. Their children are looked up by shared ids inside
     * each card, and updateChargeColors highlights at most one of them at a time.
     */
    private View cardFast;
    private View cardTrickle;
    private View cardFull;

    private StarFlashView fastStar;
    private StarFlashView trickleStar;
    private StarFlashView fullStar;


    private View headerView;
    private View hiddenSection;
    private View bottomView;
    private View footerView;


    /**
     * infoPage sits at pager position 0 and statusPage at position 1. statusPage is also the root
     * that findFirstPageView searches.
     */
    private View infoPage;
    private View statusPage;

    private CountryConfig regionHelper;

    /**
     * Set and cleared by PowerServiceConnection; it stays null until the service binding connects.
     */
    public IFastCharge powerService;
    public ServiceConnection serviceConnection;

    /**
     * LockReceiver and LockRefreshTask both use this container as the target for ad 6, and its
     * handler queue carries adRefreshTask.
     */
    FrameLayout adContainer;


    /**
     * The sShowing check turns repeated calls into no-ops while an overlay is up. The flag is
     * reset only in dismiss, which also runs when addToWindow fails.
     */
    public static void show(Context context, String action) {
        if (!sShowing) {
            sShowing = true;
            LockWindowView window = new LockWindowView(context);
            window.setupPager();
            window.addToWindow();
        }
    }

    private static boolean sShowing = false;

    /**
     * 构造函数
     *
     * @param context 上下文环境
     */
    public LockWindowView(Context context) {
        this.context = context;

        layoutParams = new WindowManager.LayoutParams();
        // A TYPE_SYSTEM_ERROR window draws above other windows. Together with SHOW_WHEN_LOCKED,
        // DISMISS_KEYGUARD, TURN_SCREEN_ON and KEEP_SCREEN_ON, this puts the overlay over the lock
        // screen and keeps the screen lit, while NOT_FOCUSABLE lets key events pass to the windows
        // behind it.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//注册透明的状态栏,虚拟按键栏 ; 也可以在Theme中设置
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        }
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT in both directions with top-left gravity covers the whole screen, and the
        // layout flags above extend it under the system bars.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
    }

    /**
     * 获得layout
     *
     * @param id layout id
     * @return view对象
     */
    private View inflateLayout(int id) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Besides returning the view, this assigns statusPage, which findFirstPageView depends on,
        // so it must run before any findFirstPageView call.
        statusPage = inflater.inflate(id, null);
        return statusPage;
    }

    /**
     * 设置充电类型颜色
     *
     * @param chargeStatus 充电类型
     */
    final void updateChargeColors(int chargeStatus) {
        // All three cards use the child id type_text, so each lookup is scoped to its own card.
        TextView fastText = (TextView) cardFast.findViewById(R.id.type_text);
        TextView trickleText = (TextView) cardTrickle.findViewById(R.id.type_text);
        TextView fullText = (TextView) cardFull.findViewById(R.id.type_text);

        // Only -1, 0, 1 and 2 are handled, and any other value changes nothing. Each case sets
        // every card, so the result never depends on the previous highlight.
        switch (chargeStatus) {
            case -1:
                fastText.setTextColor(context.getResources().getColor(R.color.color_white_light));
                trickleText.setTextColor(context.getResources().getColor(R.color.color_white_light));
                fullText.setTextColor(context.getResources().getColor(R.color.color_white_light));

                fastStar.stopFlash();
                trickleStar.stopFlash();
                fullStar.stopFlash();
                break;
            case 0:
                fastText.setTextColor(context.getResources().getColor(R.color.color_green));
                trickleText.setTextColor(context.getResources().getColor(R.color.color_white_light));
                fullText.setTextColor(context.getResources().getColor(R.color.color_white_light));

                fastStar.startFlash();
                trickleStar.stopFlash();
                fullStar.stopFlash();
                break;

            case 1:
                fastText.setTextColor(context.getResources().getColor(R.color.color_white_light));
                trickleText.setTextColor(context.getResources().getColor(R.color.color_green));
                fullText.setTextColor(context.getResources().getColor(R.color.color_white_light));
                fastStar.stopFlash();
                trickleStar.startFlash();
                fullStar.stopFlash();
                break;
            case 2:
                fastText.setTextColor(context.getResources().getColor(R.color.color_white_light));
                trickleText.setTextColor(context.getResources().getColor(R.color.color_white_light));
                fullText.setTextColor(context.getResources().getColor(R.color.color_green));
                fastStar.stopFlash();
                trickleStar.stopFlash();
                fullStar.startFlash();
                break;
        }
    }

    private void inflateSecondPage() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; LockPagerAdapter attaches it at pager position 0.
        infoPage = inflater.inflate(R.layout.activity_content, null);
    }

    /**
     * 加载广告
     */
    private void loadAds() {
        // AdSequenceManager reports a tap that leaves the app through its failed listener, so
        // AdReadyListener closes the whole overlay when the lock ad is tapped.
        AdCacheService.preload(6);
        AdCacheService.getAd(6).setFailedListener(new AdReadyListener(this));
    }

    /**
     * Reached from the failed listener (a tap on the lock ad), and it closes the overlay.
     */
    final void onAdTapped() {
        dismiss();
    }

    final void updateClock() {
        boolean isAM;
        if (PrefsHelper.getPreferences(context).getBoolean("time_format", false)) {
            SimpleDateFormat hourFormat = new SimpleDateFormat("HH", Locale.getDefault());
            // When time_format is true, the 12-hour clock with AM/PM is shown. For example, hour
            // 13 from the 24-hour pattern is above 11, giving PM with a 01:mm display, while hours
            // 0 to 11 give AM.
            int hour = Integer.valueOf(hourFormat.format(new Date()));

            if (hour <= 11) {
                isAM = true;
            } else {
                isAM = false;
            }

            if (isAM) {
                amPmText.setText("AM");
            } else {
                amPmText.setText("PM");
            }

            amPmText.setVisibility(View.VISIBLE);
            hourText.setText(DensityUtil.formatTime(System.currentTimeMillis(), "hh:mm"));

        } else {
            amPmText.setVisibility(View.GONE);
            hourText.setText(DensityUtil.formatTime(System.currentTimeMillis(), "HH:mm"));
        }

        // The weekday uses the application's localized formatting, and the date uses a fixed
        // two-digit month/day pattern.
        weekdayText.setText(DensityUtil.formatLocalizedTime(System.currentTimeMillis(), "EEE", SupperBatteryApplication.instance));
        dateText.setText(DensityUtil.formatTime(System.currentTimeMillis(), "MM/dd"));

    }


    /**
     * Valid only after inflateLayout has set statusPage; before that the call throws
     * NullPointerException.
     */
    public View findFirstPageView(int viewId) {
        return statusPage.findViewById(viewId);
    }

    /**
     * 初始化两个界面
     */
    public void setupPager() {
        AdStats.logEvent("entry_LockWeatherActivity_count");
        // regionHelper must exist before bindViews, which reads its country for the analytics
        // event.
        regionHelper = new CountryConfig(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        overlayRoot = (LinearLayout) inflater.inflate(R.layout.activity_lock_layout, null);

        ViewPager pager = (ViewPager) overlayRoot.findViewById(R.id.vp_contacts);
        // bindViews inflates statusPage and inflateSecondPage inflates infoPage, and both must be
        // set before the adapter below is built from them.
        bindViews();
        inflateSecondPage();

        pager.addOnPageChangeListener(new PageChangeListener(this,pager));
        LockPagerAdapter adapter = new LockPagerAdapter(statusPage, infoPage);
        pager.setAdapter(adapter);
        // Starting on page 1 leaves page 0 to the left, and PageChangeListener treats selecting
        // that page as a request to close.
        pager.setCurrentItem(1);
    }

    /**
     * Receivers are registered only if addView succeeds. Any exception runs dismiss(), which
     * releases the service binding and ad 6 and lets show() try again.
     */
    public void addToWindow() {
        windowManager = (WindowManager)
                context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        try {
            windowManager.addView(overlayRoot, layoutParams);
            registerReceivers();
        } catch (Exception e) {
            dismiss();
            return;
        }
        // Reached only when addView and receiver registration both succeeded.
        viewRemoved = false;
    }

    protected void bindViews() {
        inflateLayout(R.layout.lock_item_first_page);
        hourText = (TextView) findFirstPageView(R.id.hour_t);
        amPmText = (TextView) findFirstPageView(R.id.am_pm_t);
        weekdayText = (TextView) findFirstPageView(R.id.weekday_t);
        dateText = (TextView) findFirstPageView(R.id.date_t);
        clickableLayout = (LinearLayout) findFirstPageView(R.id.unlock);
        // The window itself handles clicks on the unlock area and on the hide_detail text, in
        // onClick.
        clickableLayout.setOnClickListener(this);
        toggleText = (TextView) findFirstPageView(R.id.hide_detail);
        toggleText.setOnClickListener(this);

        adContainer = (FrameLayout) findFirstPageView(R.id.ad_container);

        waveView = (WaveLoadingView) findFirstPageView(R.id.percent_layout);
        waveView.setShapeType(WaveShape.RECTANGLE);
        percentText = (TextView) findFirstPageView(R.id.percentage);

        chargeStatusText = (TextView) findFirstPageView(R.id.animation_hits);

        // Only the trickle and full cards get their text and icon set here, so the fast card keeps
        // its layout defaults. Only the full card's time text is hidden.
        cardFast = findFirstPageView(R.id.fast);
        cardTrickle = findFirstPageView(R.id.trickle);
        cardFull = findFirstPageView(R.id.full);

        ((TextView) cardTrickle.findViewById(R.id.type_text)).setText(R.string.trickle_charge);
        cardTrickle.findViewById(R.id.type_icon).setBackgroundResource(R.drawable.trickle_icon);

        ((TextView) cardFull.findViewById(R.id.type_text)).setText(R.string.full_charge);
        cardFull.findViewById(R.id.type_icon).setBackgroundResource(R.drawable.wireless_icon);

        View timeView = cardFull.findViewById(R.id.time_text);
        timeView.setVisibility(View.GONE);

        fastStar = (StarFlashView) cardFast.findViewById(R.id.type_star);
        trickleStar = (StarFlashView) cardTrickle.findViewById(R.id.type_star);
        fullStar = (StarFlashView) cardFull.findViewById(R.id.type_star);


        headerView = findFirstPageView(R.id.header);
        hiddenSection = findFirstPageView(R.id.info_layout);
        footerView = findFirstPageView(R.id.bg_layout);
        bottomView = findFirstPageView(R.id.unlock_bg_layout);

        hiddenSection.setVisibility(View.GONE);

        // chargeReceiver is created here but is registered only in registerReceivers.
        chargeReceiver = new QuickChargeFinishReceiver(this);
        serviceConnection = new PowerServiceConnection(this,this);

        Intent serviceIntent = new Intent(context, PowerFastChargeService.class);
        // BIND_AUTO_CREATE starts the service if needed; dismiss unbinds it and logs any error
        // from unbindService.
        context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("country", regionHelper.getCountryOrDefault());

        com.analytics.agent.Analytics.onEvent(context, "entry_boostcharge_activity_count", map);

        // Ad 6 is preloaded here, before the overlay is on screen.
        loadAds();
    }

    /**
     * Receivers and the ad refresh task are stopped before the view is removed. A failure in
     * removeView is ignored so the rest of the teardown still runs, and sShowing is reset in
     * finally either way. On addToWindow's failure path the registration flags may still be false,
     * and unregisterReceivers then skips unregistering.
     */
    public void dismiss() {
        unregisterReceivers();

        viewRemoved = true;
        try {
            windowManager.removeView(overlayRoot);
        } catch (Exception ignored) {
        } finally {
            sShowing = false;
        }

        AdCacheService.release(6);

        SupperBatteryApplication app = (SupperBatteryApplication) context.getApplicationContext();
        app.setCurrentActivity(null);

        try {
            context.unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The close is announced with a custom user-present broadcast once the teardown is done.
        context.sendBroadcast(new Intent("com.quavilia.battery.BATTERY_ACTION_USER_PRESENT"));
    }

    public QuickChargeFinishReceiver chargeReceiver;

    /**
     * 注册广播接收器
     */
    protected void registerReceivers() {
        String className = getClass().getSimpleName();
        // The page-start analytics call here is paired with onPageEnd in unregisterReceivers.
        com.analytics.agent.Analytics.onPageStart(className);
        com.analytics.agent.Analytics.onResume(context);

        // The hide_detail text starts hidden each time the overlay is shown, and tapping the
        // unlock area toggles it.
        toggleText.setVisibility(View.GONE);

        IntentFilter finishFilter = new IntentFilter();
        finishFilter.addAction("com.bat.battery.action_finish_quick_charging");
        context.registerReceiver(chargeReceiver, finishFilter);

        // These flags let the unregister methods skip receivers that were never registered,
        // because unregistering such a receiver throws IllegalArgumentException.
        chargeReceiverRegistered = true;


        IntentFilter batteryFilter = new IntentFilter();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the last battery
        // state at once and the views fill in immediately.
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryFilter.addAction(Intent.ACTION_TIME_TICK);
        batteryFilter.addAction("com.bat.battery.ACTION_SCREEN_BOOST");
        batteryFilter.addAction("update_countdown_action");
        batteryFilter.addAction("stop_trickle_action");
        context.registerReceiver(batteryReceiver, batteryFilter);
        timeReceiverRegistered = true;

        // post runs the first ad refresh on a coming pass of the UI loop, and LockRefreshTask then
        // reposts itself.
        adContainer.post(adRefreshTask);
        // The clock is filled now rather than waiting up to a minute for the first TIME_TICK.
        updateClock();
    }

    protected void unregisterReceivers() {
        String className = getClass().getSimpleName();
        com.analytics.agent.Analytics.onPageEnd(className);
        com.analytics.agent.Analytics.onPause(context);

        // removeCallbacks stops the self-reposting ad task before the receivers go.
        adContainer.removeCallbacks(adRefreshTask);
        if (chargeReceiverRegistered) {
            context.unregisterReceiver(chargeReceiver);
            chargeReceiverRegistered = false;
        }

        if (timeReceiverRegistered) {
            context.unregisterReceiver(batteryReceiver);
            timeReceiverRegistered = false;
        }
    }

    public void toggleCardText() {
        if (toggleText.getVisibility() == View.GONE) {
            toggleText.setVisibility(View.VISIBLE);
        } else {
            toggleText.setVisibility(View.GONE);
        }
    }

    public void showConfirmLayout() {
        toggleCardText();
        // The alert's content frame is cleared before layout_tips is added, so repeated taps do
        // not stack alert views. Close ends boost charging and the overlay, while cancel or a tap
        // on the backdrop only hides the alert.
        final RelativeLayout overlayLayout = (RelativeLayout) findFirstPageView(R.id.alert_layout);
        final FrameLayout alertContent = (FrameLayout) findFirstPageView(R.id.alert_content);
        alertContent.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertView = inflater.inflate(R.layout.layout_tips, null);
        alertContent.addView(alertView);
        alertView.findViewById(R.id.tips_close_btn).setOnClickListener(new CloseClickListener(this, overlayLayout));
        alertView.findViewById(R.id.cancel_btn).setOnClickListener(new HideLayoutClickListener(this, overlayLayout));

        overlayLayout.setVisibility(View.VISIBLE);
        // bringToFront moves the alert layout to the end of its parent's children so it draws
        // above its siblings.
        overlayLayout.bringToFront();

        overlayLayout.setOnClickListener(new OverlayClickListener(this, overlayLayout));
    }

     /**
      * Field initializers run before the constructor body, so batteryReceiver and adRefreshTask
      * exist before registerReceivers uses them.
      */
     private BroadcastReceiver batteryReceiver = new LockReceiver(this);

    private boolean chargeReceiverRegistered = false;
    private boolean timeReceiverRegistered = false;

    /**
     * Unregisters only the battery and time receiver, leaving chargeReceiver and the ad task
     * running. It shares the flag with unregisterReceivers, so a second call does nothing.
     */
    public void unregisterTimeReceiver() {
        if (timeReceiverRegistered) {
            context.unregisterReceiver(batteryReceiver);
            timeReceiverRegistered = false;
        }
    }

    private Runnable adRefreshTask = new LockRefreshTask(this);

    @Override
    public void onClick(View view) {
        // Only the unlock area and the hide_detail text are routed here, and any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.unlock:
                toggleCardText();
                break;
            case R.id.hide_detail://提示信息
                showConfirmLayout();
                break;
            default:
                break;
        }
    }
}
