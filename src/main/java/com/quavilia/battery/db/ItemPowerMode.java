/*
 * Holds a copy of one tab_power_mode row, meaning the device settings a mode applies plus its type
 * and name, as read and written by DaoSaverMode.
 */
package com.quavilia.battery.db;

public class ItemPowerMode {

	public long id;
	public boolean isUsed;
	public int lightness;
	public int timeOut;
	public boolean isVibrate;
	public boolean isWiFi;
	public boolean isBluetooth;
	public boolean isMobileData;
	public boolean isAutoSync;
	public boolean isHaptic;
	public int modeType;
	public String modeName;

	/**
	 * An id of 0 marks an unsaved mode; converting it to TabPowerMode assigns the next key from
	 * the stored counter.
	 */
	public ItemPowerMode() {
		id = 0L;
		isUsed = false;
		lightness = 0;
		timeOut = 0;
		isVibrate = false;
		isWiFi = false;
		isBluetooth = false;
		isMobileData = false;
		isAutoSync = false;
		isHaptic = false;
		modeType = 0;
		modeName = "";
	}

	public ItemPowerMode(TabPowerMode bean) {
		if (bean == null)
			return;
		id = bean.id;
		isUsed = bean.isUsed;
		lightness = bean.lightness;
		timeOut = bean.timeOut;
		isVibrate = bean.isVibrate;
		isWiFi = bean.isWiFi;
		isBluetooth = bean.isBluetooth;
		isMobileData = bean.isMobileData;
		isAutoSync = bean.isAutoSync;
		isHaptic = bean.isHaptic;
		modeType = bean.modeType;
		modeName = bean.modeName;
	}

}
