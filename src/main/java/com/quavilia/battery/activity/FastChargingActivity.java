/*
 * Charging screen built on a two-page ViewPager: page 0 holds ChargingInfoFragment and page 1
 * holds ChargingFragment, which opens first and uses this activity as its ChargeListener. onCreate
 * registers the finish-charging receiver and binds PowerFastChargeService through
 * FastChargingConnection. Both stay in place until onDestroy undoes them and releases the charging
 * fragment. onResume notifies the charging fragment when its page is current and asks it to
 * refresh, ignoring any exception from either call.
 */
package com.quavilia.battery.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.analytics.agent.Analytics;
import com.quavilia.battery.R;
import com.quavilia.battery.aidl.IFastCharge;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.adapter.ChargePagerAdapter;
import com.quavilia.battery.fragment.ChargingFragment;
import com.quavilia.battery.fragment.ChargingInfoFragment;
import com.quavilia.battery.callback.ChargeListener;
import com.quavilia.battery.receiver.ChargeFinishReceiver;
import com.quavilia.battery.service.PowerFastChargeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FastChargingActivity extends FragmentActivity implements
        ChargeListener {
    private ViewPager viewPager;
    private ChargePagerAdapter pagerAdapter;
    private List<Object> fragments;
    public ChargingFragment chargingFragment;

    /**
     * Held for the activity's whole life: registered in onCreate and unregistered in onDestroy,
     * not tied to pause and resume.
     */
    public ChargeFinishReceiver finishReceiver = new ChargeFinishReceiver(this);
    public boolean serviceBound = false;
    public IFastCharge chargeCallback = null;
    public ServiceConnection serviceConnection = new FastChargingConnection(
            this, this);
    public static String fragmentTag = null;

    /**
     * viewPager must already be looked up by onCreate. The charging fragment gets its listener
     * before the adapter is built, and an offscreen limit of 2 keeps both pages alive while
     * swiping between them.
     */
    protected void setupPager() {
        fragments = new ArrayList<>();

        ChargingInfoFragment chargingInfoFragment = new ChargingInfoFragment();
        fragments.add(chargingInfoFragment);

        chargingFragment = new ChargingFragment();
        chargingFragment.setListener(this);
        fragments.add(chargingFragment);

        pagerAdapter = new ChargePagerAdapter(getSupportFragmentManager(),
                fragments, this);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(1, true);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new PageChangeListener(this, this));
    }

    /**
     * Empty body without super, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same window flags as the other charging screen: shown over the lock screen, keyguard
        // dismissed, display turned on and kept on.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_fast_charging);

        viewPager = (ViewPager) findViewById(R.id.fast_pager);
        setupPager();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bat.battery.action_finish_quick_charging");
        registerReceiver(finishReceiver, intentFilter);
        Intent intent = new Intent(this, PowerFastChargeService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        CountryConfig countryHelper = new CountryConfig(this);
        HashMap<String, String> event = new HashMap<String, String>();
        event.put("country", countryHelper.getCountry());
        Analytics.onEvent(FastChargingActivity.this, "entry_boostcharge_activity_count", event);
    }

    @Override
    protected void onDestroy() {
        ((SupperBatteryApplication) getApplication())
                .setCurrentActivity(null);

        // Undoes the registration and binding from onCreate before the fragment releases its
        // resources.
        unregisterReceiver(finishReceiver);
        unbindService(serviceConnection);
        if (chargingFragment != null) {
            chargingFragment.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
        // Any exception is swallowed, so a failure in onSelected or refresh leaves the screen as
        // it was.
        try {
            if (viewPager.getCurrentItem() == 1) {
                chargingFragment.onSelected();
            }

            viewPager.getCurrentItem();
        } catch (Exception e) {
        }

        try {
            chargingFragment.refresh();
        } catch (Exception e) {
        }
    }
}
