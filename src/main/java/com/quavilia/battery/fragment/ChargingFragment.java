/*
 * Shows the battery level and, while charging or full, the plug type, with ad type 6 in a frame
 * below. The ad is preloaded in onCreate, drawn into the frame each time onSelected is called, and
 * freed by release. refresh redraws the texts from the system's sticky battery broadcast once the
 * view exists and again on each selection.
 */
package com.quavilia.battery.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmefen.AdCacheService;
import com.quavilia.battery.R;
import com.quavilia.battery.callback.ChargeListener;
import com.quavilia.battery.helper.BatteryCapacityUtil;

/**
 * Charging page of FastChargingActivity: the battery level, the plug type while charging, and the
 * lock-screen ad (type 6).
 */
public class ChargingFragment extends Fragment {
    private ChargeListener listener;
    private TextView percentText;
    private TextView statusText;
    private FrameLayout adContainer;

    public void setListener(ChargeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads ad type 6 ahead of onSelected, which shows it, and release, which frees it.
        AdCacheService.preload(6);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fast_charging, container, false);
        percentText = (TextView) view.findViewById(R.id.charging_percent);
        statusText = (TextView) view.findViewById(R.id.charging_status);
        adContainer = (FrameLayout) view.findViewById(R.id.charging_ad);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    /**
     * The page came into view: shows the ad and the current battery state.
     */
    public void onSelected() {
        // The frame is null until onCreateView runs, so a selection before then skips the ad, and
        // refresh also returns early.
        if (adContainer != null) {
            AdCacheService.showAd(6, adContainer);
        }
        refresh();
    }

    /**
     * Reads the sticky battery broadcast; does nothing before the views exist.
     */
    public void refresh() {
        if (percentText == null || getActivity() == null) {
            return;
        }
        // A null receiver registers nothing and only returns the last sticky battery broadcast, so
        // nothing has to be unregistered.
        Intent battery = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return;
        }
        // A missing extra reads as 0, so the page shows "0%".
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        percentText.setText(level + "%");
        // FULL counts too, so a phone left plugged in at 100% still shows its plug type; INVISIBLE
        // keeps the text's space in the layout.
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(BatteryCapacityUtil.getChargeTypeText(plugged, getActivity()));
        } else {
            statusText.setVisibility(View.INVISIBLE);
        }
    }

    public void release() {
        AdCacheService.release(6);
    }
}
