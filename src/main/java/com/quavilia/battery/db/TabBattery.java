/*
 * Maps the tab_battery table for ORMLite and converts an ItemBattery into a row ready to save. The
 * annotation ties the table to DaoBattery, so getDao for this class yields that DAO type. The id
 * is taken from the item when it is positive. Otherwise a new key is drawn from a preference
 * counter, which advances when the row object is built, before any write happens.
 */
package com.quavilia.battery.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.helper.AppUtils;

@DatabaseTable(tableName = TabBattery.TABLE_NAME, daoClass = DaoBattery.class)
public class TabBattery extends OrmDto {

	private static final long serialVersionUID = 2349128700658L;
	protected static final String TABLE_NAME = "tab_battery";

	public static final String COLUMN_ID = "column_id";
	public static final String COLUMN_UID = "column_uid";
	public static final String COLUMN_NAME = "column_name";
	public static final String COLUMN_PACKAGE_NAME = "column_package_name";
	public static final String COLUMN_CURRENT_ENERGY = "column_current_energy";
	public static final String COLUMN_TOTAL_ENERGY = "column_total_energy";

	/**
	 * The id is set by the code, not generated by the database, so each row must have it filled
	 * before createOrUpdate.
	 */
	@DatabaseField(columnName = COLUMN_ID, dataType = DataType.LONG, id = true)
	public long id;
	@DatabaseField(columnName = COLUMN_UID, dataType = DataType.INTEGER)
	public int uid;
	@DatabaseField(columnName = COLUMN_NAME, dataType = DataType.STRING)
	public String name;
	@DatabaseField(columnName = COLUMN_PACKAGE_NAME, dataType = DataType.STRING)
	public String packageName;
	@DatabaseField(columnName = COLUMN_CURRENT_ENERGY, dataType = DataType.LONG)
	public long currentEnergy;
	@DatabaseField(columnName = COLUMN_TOTAL_ENERGY, dataType = DataType.LONG)
	public long totalEnergy;

	public TabBattery() {
	}

	public TabBattery(ItemBattery bean) {
		this();
		if (bean == null)
			return;
		// For example, an item with id 0 and a stored counter of 4 gets id 5. The counter becomes
		// 5 even if the row is never saved.
		if (bean.id < 1) {
			this.id = getPrimaryKey();
		} else {
			this.id = bean.id;
		}
		this.uid = bean.uid;
		this.name = bean.name;
		this.packageName = bean.packageName;
		this.currentEnergy = bean.currentEnergy;
		this.totalEnergy = bean.totalEnergy;
	}

	// next key from a counter kept in preferences
	private long getPrimaryKey() {
		long inc = (Long) AppUtils.getPreferenceValue(SupperBatteryApplication.appContext, "db", "tab_battery_key",
				Long.class, 0);
		inc += 1;
		AppUtils.putPreferenceValue(SupperBatteryApplication.appContext, "db", "tab_battery_key", inc);
		return inc;
	}
}
