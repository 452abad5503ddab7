package com.quavilia.battery.aidl;

import android.os.IInterface;

/**
 * 充电屏接口
 * 
 */
public interface IFastCharge extends IInterface {
}
