/*
 * Holds a copy of one tab_battery row, as returned by DaoBattery.
 */
package com.quavilia.battery.db;

public class ItemBattery {

	public long id;
	public int uid;
	public String name;
	public String packageName;
	public long currentEnergy;
	public long totalEnergy;

	public ItemBattery() {
		id = 0L;
		uid = 0;
		name = "";
		packageName = "";
		currentEnergy = 0L;
		totalEnergy = 0L;
	}

	/**
	 * A null source leaves the Java defaults, so name and packageName are null here, unlike the
	 * empty strings the no-arg constructor sets.
	 */
	public ItemBattery(TabBattery bean) {
		if (bean == null)
			return;
		id = bean.id;
		uid = bean.uid;
		name = bean.name;
		packageName = bean.packageName;
		currentEnergy = bean.currentEnergy;
		totalEnergy = bean.totalEnergy;
	}

}
