package com.quavilia.battery.db;

import com.a.a.d.d;
import com.a.a.d.e;
import com.a.a.i.a_2;
import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.helper.AppUtils;

@a_2(a = TabBattery.TABLE_NAME, b = DaoBattery.class)
public class TabBattery extends OrmDto {

	private static final long serialVersionUID = 2349128700658L;
	protected static final String TABLE_NAME = "tab_battery";

	public static final String COLUMN_ID = "column_id";
	public static final String COLUMN_UID = "column_uid";
	public static final String COLUMN_NAME = "column_name";
	public static final String COLUMN_PACKAGE_NAME = "column_package_name";
	public static final String COLUMN_CURRENT_ENERGY = "column_current_energy";
	public static final String COLUMN_TOTAL_ENERGY = "column_total_energy";

	@e(a = COLUMN_ID, b = d.LONG, f = true)
	public long id;
	@e(a = COLUMN_UID, b = d.INTEGER)
	public int uid;
	@e(a = COLUMN_NAME, b = d.STRING)
	public String name;
	@e(a = COLUMN_PACKAGE_NAME, b = d.STRING)
	public String packageName;
	@e(a = COLUMN_CURRENT_ENERGY, b = d.LONG)
	public long currentEnergy;
	@e(a = COLUMN_TOTAL_ENERGY, b = d.LONG)
	public long totalEnergy;

	public TabBattery() {
	}

	public TabBattery(ItemBattery bean) {
		this();
		if (bean == null)
			return;
		// Ids below 1, including the default 0, get a fresh key from the counter. Larger ids are
		// kept, so a row read earlier keeps its identity when saved again.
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
		// A missing counter reads as 0, so the first key is 1. For example, stored 7 returns 8 and
		// stores 8. The key is used up even if the row is never written.
		long inc = (Long) AppUtils.getPreferenceValue(SupperBatteryApplication.appContext, "db", "tab_battery_key",
				Long.class, 0);
		inc += 1;
		AppUtils.putPreferenceValue(SupperBatteryApplication.appContext, "db", "tab_battery_key", inc);
		return inc;
	}
}
