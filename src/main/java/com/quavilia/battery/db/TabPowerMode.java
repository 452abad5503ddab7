package com.quavilia.battery.db;

import com.a.a.d.d;
import com.a.a.d.e;
import com.a.a.i.a_2;
import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.helper.AppUtils;

@a_2(a = TabPowerMode.TABLE_NAME, b = DaoSaverMode.class)
public class TabPowerMode extends OrmDto {

	private static final long serialVersionUID = 2349128700658L;
	protected static final String TABLE_NAME = "tab_power_mode";

	public static final String COLUMN_ID = "column_id";
	public static final String COLUMN_IS_USED = "column_is_used";
	public static final String COLUMN_LIGHTNESS = "column_lightness";
	public static final String COLUMN_TIMEOUT = "column_timeout";
	public static final String COLUMN_IS_VIBRATE = "column_is_vibrate";
	public static final String COLUMN_IS_WIFI = "column_is_wifi";
	public static final String COLUMN_IS_BLUETOOTH = "column_is_bluetooth";
	public static final String COLUMN_IS_MOBILEDATA = "column_is_mobiledata";
	public static final String COLUMN_IS_AUTOSYNC = "column_is_autosync";
	public static final String COLUMN_IS_HAPTIC = "column_is_haptic";
	public static final String COLUMN_MODE_TYPE = "column_mode_type";
	public static final String COLUMN_MODE_NAME = "column_mode_name";

	@e(a = COLUMN_ID, b = d.LONG, f = true)
	public long id;
	@e(a = COLUMN_IS_USED, b = d.BOOLEAN)
	public boolean isUsed;
	@e(a = COLUMN_LIGHTNESS, b = d.INTEGER)
	public int lightness;
	@e(a = COLUMN_TIMEOUT, b = d.INTEGER)
	public int timeOut;
	@e(a = COLUMN_IS_VIBRATE, b = d.BOOLEAN)
	public boolean isVibrate;
	@e(a = COLUMN_IS_WIFI, b = d.BOOLEAN)
	public boolean isWiFi;
	@e(a = COLUMN_IS_BLUETOOTH, b = d.BOOLEAN)
	public boolean isBluetooth;
	@e(a = COLUMN_IS_MOBILEDATA, b = d.BOOLEAN)
	public boolean isMobileData;
	@e(a = COLUMN_IS_AUTOSYNC, b = d.BOOLEAN)
	public boolean isAutoSync;
	@e(a = COLUMN_IS_HAPTIC, b = d.BOOLEAN)
	public boolean isHaptic;
	/**
	 * DaoSaverMode selects the default mode with 1 and the prolong mode with 0. Other values are
	 * only reachable by id or through the full list.
	 */
	@e(a = COLUMN_MODE_TYPE, b = d.INTEGER)
	public int modeType;
	@e(a = COLUMN_MODE_NAME, b = d.STRING)
	public String modeName;

	public TabPowerMode() {
	}

	public TabPowerMode(ItemPowerMode bean) {
		this();
		if (bean == null)
			return;
		// Ids below 1, including the default 0, get a fresh key from this table's own counter.
		// Larger ids are kept, so a row read earlier keeps its identity when saved again.
		if (bean.id < 1) {
			this.id = getPrimaryKey();
		} else {
			this.id = bean.id;
		}
		this.isUsed = bean.isUsed;
		this.lightness = bean.lightness;
		this.timeOut = bean.timeOut;
		this.isVibrate = bean.isVibrate;
		this.isWiFi = bean.isWiFi;
		this.isBluetooth = bean.isBluetooth;
		this.isMobileData = bean.isMobileData;
		this.isAutoSync = bean.isAutoSync;
		this.isHaptic = bean.isHaptic;
		this.modeType = bean.modeType;
		this.modeName = bean.modeName;
	}

	// next key from a counter kept in preferences
	private long getPrimaryKey() {
		// The counter is separate from tab_battery_key. A missing value reads as 0, so the first
		// key is 1, and stored 4 returns 5 and stores 5. The key is used up even if createOrUpdate
		// later fails.
		long inc = (Long) AppUtils.getPreferenceValue(SupperBatteryApplication.appContext, "db", "tab_power_mode_key",
				Long.class, 0);
		inc += 1;
		AppUtils.putPreferenceValue(SupperBatteryApplication.appContext, "db", "tab_power_mode_key", inc);
		return inc;
	}

}
