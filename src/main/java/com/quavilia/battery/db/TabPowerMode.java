/*
 * Maps the tab_power_mode table for ORMLite, tied to DaoSaverMode, and turns an ItemPowerMode into
 * a row ready to save. Each device setting a mode applies is its own column, along with the mode
 * type the DAO filters on and a name. Keys below 1 are replaced with the next value of a counter
 * kept in preferences, which is separate from the battery table's counter.
 */
package com.quavilia.battery.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.helper.AppUtils;

@DatabaseTable(tableName = TabPowerMode.TABLE_NAME, daoClass = DaoSaverMode.class)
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
	/**
	 * DaoSaverMode looks up its default mode with the value 1 here and its prolong mode with the
	 * value 0.
	 */
	public static final String COLUMN_MODE_TYPE = "column_mode_type";
	public static final String COLUMN_MODE_NAME = "column_mode_name";

	/**
	 * Assigned by the code rather than the database, so a row needs its id filled before
	 * createOrUpdate.
	 */
	@DatabaseField(columnName = COLUMN_ID, dataType = DataType.LONG, id = true)
	public long id;
	@DatabaseField(columnName = COLUMN_IS_USED, dataType = DataType.BOOLEAN)
	public boolean isUsed;
	@DatabaseField(columnName = COLUMN_LIGHTNESS, dataType = DataType.INTEGER)
	public int lightness;
	@DatabaseField(columnName = COLUMN_TIMEOUT, dataType = DataType.INTEGER)
	public int timeOut;
	@DatabaseField(columnName = COLUMN_IS_VIBRATE, dataType = DataType.BOOLEAN)
	public boolean isVibrate;
	@DatabaseField(columnName = COLUMN_IS_WIFI, dataType = DataType.BOOLEAN)
	public boolean isWiFi;
	@DatabaseField(columnName = COLUMN_IS_BLUETOOTH, dataType = DataType.BOOLEAN)
	public boolean isBluetooth;
	@DatabaseField(columnName = COLUMN_IS_MOBILEDATA, dataType = DataType.BOOLEAN)
	public boolean isMobileData;
	@DatabaseField(columnName = COLUMN_IS_AUTOSYNC, dataType = DataType.BOOLEAN)
	public boolean isAutoSync;
	@DatabaseField(columnName = COLUMN_IS_HAPTIC, dataType = DataType.BOOLEAN)
	public boolean isHaptic;
	@DatabaseField(columnName = COLUMN_MODE_TYPE, dataType = DataType.INTEGER)
	public int modeType;
	@DatabaseField(columnName = COLUMN_MODE_NAME, dataType = DataType.STRING)
	public String modeName;

	public TabPowerMode() {
	}

	public TabPowerMode(ItemPowerMode bean) {
		this();
		if (bean == null)
			return;
		// Any id of 0 or less counts as unsaved. For example, with a stored counter of 9 the row
		// gets id 10 and 10 is written back. Passing the same item through again would take 11,
		// since the item's own id is not updated.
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
		// Uses its own preference key, so power-mode and battery ids are counted separately and
		// can share values.
		long inc = (Long) AppUtils.getPreferenceValue(SupperBatteryApplication.appContext, "db", "tab_power_mode_key",
				Long.class, 0);
		inc += 1;
		AppUtils.putPreferenceValue(SupperBatteryApplication.appContext, "db", "tab_power_mode_key", inc);
		return inc;
	}

}
