/*
 * Lists power-saving modes loaded from the database and lets the user switch to one. onCreateView
 * loads the modes and finds the list before setupList wires the adapter and click listener; a
 * tapped item opens a dialog whose selection reaches applyMode through ModeChangeListener.
 * applyMode marks the chosen mode as used, refreshes the adapter, saves the modes back and then
 * applies the mode's settings to the phone.
 */
package com.quavilia.battery.d;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quavilia.battery.adapter.PowerModeAdapter;
import com.quavilia.battery.db.ItemPowerMode;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.helper.BatteryCapacityUtil;
import com.quavilia.battery.view.PowerModeSelectListener;

import java.util.List;
import com.quavilia.battery.R;

/**
 * 省电模式设置
 *
 */
public class ModeSettingFragment extends Fragment {
    private List<ItemPowerMode> modes;
    private ListView listView;
    /**
     * Built in initViews and handed to each dialog opened from the list.
     */
    PowerModeSelectListener itemListener;
    private AdapterView.OnItemClickListener itemClickListener = new ModeItemClickListener(this);
    PowerModeAdapter adapter;
    /**
     * Set only by the one-argument constructor; the adapter, the dialogs and applySettings use it
     * as Context.
     */
    Activity activity;

    public ModeSettingFragment() {

    }

    public ModeSettingFragment(Activity activity) {
        this.activity = activity;
    }

    private void setupList() {
        // With no modes, no adapter or click listener is set, so the list stays empty and taps do
        // nothing.
        if (modes != null && modes.size() > 0) {
            if (adapter == null) {
                adapter = new PowerModeAdapter(activity, modes);
            }
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
            // The adapter is reused across view recreations and given the current list each time.
            adapter.setPowerModes(modes);
        }
    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.mode_list);
        // 得到模式数据
        modes = OrmDBHelper.getHelper().getSaverModeBeanDao().getSaverModeBeanList();
        itemListener = new ModeChangeListener(this, this);
    }

    /**
     * 根据模式为手机进行省电设置，保存以及更新
     * @param mode  模式信息
     * @param index 索引
     */
    final void applyMode(ItemPowerMode mode, int index) {
        // 数据错误，直接返回
        if (modes == null || modes.size() <= index || index < 0)
            return;
        // 更新选中状态
        for (int i = 0; i < modes.size(); i++) {
            // index is only bounds-checked; selection compares ids, so each entry sharing the
            // mode's id becomes used and all others are cleared.
            if (modes.get(i).id == mode.id) {
                modes.get(i).isUsed = true;
            } else
                modes.get(i).isUsed = false;
        }
        // The adapter redraws from the updated flags before they are saved and applied.
        adapter.setPowerModes(modes);
        // 更新数据
        OrmDBHelper.getHelper().getSaverModeBeanDao().insert(modes);
        // 开始模式设置
        applySettings(activity, mode);
    }

    /**
     * Sets the phone's brightness, screen timeout, vibrate, Wi-Fi, mobile data (API 19 and below),
     * Bluetooth and auto-sync as the mode has them, then tells the user the switch is done. Also
     * used by the smart-mode reminder's "Change mode".
     */
    public static void applySettings(Context context, ItemPowerMode mode) {
        // lightness 0 means automatic brightness; otherwise it is a percentage scaled to 0–255
        // with integer division, e.g. 50 gives 50*255/100 = 127.
        if (mode.lightness == 0) {
            BatteryCapacityUtil.enableAutoBrightness(context);
        } else {
            BatteryCapacityUtil.disableAutoBrightness(context);
            BatteryCapacityUtil.prepareManualBrightness(context);
            BatteryCapacityUtil.setBrightness(context, mode.lightness * 255 / 100);
        }
        // timeOut is multiplied by 1000, e.g. 30 gives 30000.
        BatteryCapacityUtil.setScreenTimeout(context, mode.timeOut * 1000);
        // The last flag is true only when the phone is not in silent mode.
        BatteryCapacityUtil.setVibrateMode(context, mode.isVibrate, !BatteryCapacityUtil.isSilentMode(context));
        BatteryCapacityUtil.setWifiEnabled(context, mode.isWiFi);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            BatteryCapacityUtil.setMobileDataEnabled(context, mode.isMobileData);
        }
        BatteryCapacityUtil.setBluetoothEnabled(mode.isBluetooth);
        BatteryCapacityUtil.setAutoSyncEnabled(mode.isAutoSync);

        // Called last, after every setting above has been applied.
        BatteryCapacityUtil.finishModeSwitch(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before setupList, which needs listView and modes.
        View view = inflater.inflate(R.layout.fragment_mode_setting, container, false);
        initViews(view);
        setupList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        com.analytics.agent.Analytics.onPageStart("ModeSettingFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.analytics.agent.Analytics.onPageEnd("ModeSettingFragment");
    }
}
