/*
 * Dialog that compares one ItemPowerMode's settings with the device's current settings. onCreate
 * fills one row per setting with a value and a title, reading live state through
 * BatteryCapacityUtil. The rows are brightness, screen timeout, vibration, Wi-Fi, Bluetooth,
 * auto-sync and haptic feedback, plus mobile data on KitKat and older. Rows where the mode and the
 * device differ are greyed with pm_grey. For mismatched on/off rows other than haptic feedback,
 * the text shows the device's current state. The title line shows the mode name, chosen from
 * modeType and the preset index passed to the constructor.
 */
package com.quavilia.battery.view;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.db.ItemPowerMode;
import com.quavilia.battery.helper.BatteryCapacityUtil;

public class PowerModeDialog extends Dialog{

	TextView titleText;
	TextView subtitleText;
	private ItemPowerMode powerMode = null;
	private Context context = null;
	/**
	 * Preset position used only when modeType is 0; -1 if unset.
	 */
	private int presetIndex = -1;
	PowerModeSelectListener listener = null;
	
	
	public PowerModeDialog(Context context, ItemPowerMode powerMode,int index) {
		super(context, R.style.recharge_dialog);
		// Transparent window background so only the layout's own background shows.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		this.context = context;
		this.powerMode = powerMode;
		this.presetIndex = index;
	}

	/**
	 * Listed values use localized unit strings; for example, 60 gives "1" plus minutes and 1800
	 * gives "30" plus minutes. Other values of at least 60 fall back to whole minutes with a
	 * literal "min" suffix, so 90 gives "1min". Values below 60 give raw seconds with "s", so 45
	 * gives "45s".
	 */
	private String formatTimeOut(int secs){
		String result;
		switch(secs){
		case 15:
			result = "15"+this.context.getString(R.string.seconds);
			break;
		case 30:
			result = "30"+this.context.getString(R.string.seconds);
			break;
		case 60:
			result = "1"+this.context.getString(R.string.minutes);
			break;
		case 120:
			result = "2"+this.context.getString(R.string.minutes);
			break;
		case 300:
			result = "5"+this.context.getString(R.string.minutes);
			break;
		case 600:
			result = "10"+this.context.getString(R.string.minutes);
			break;
		case 1800:
			result = "30"+this.context.getString(R.string.minutes);
			break;
		default:
			if((secs/60)>0){
				result = String.valueOf(secs/60)+"min";
			}else{
				result = String.valueOf(secs)+"s";
			}
			break;
		}
		return result;
	}
	

	
	public void setListener(PowerModeSelectListener listener){
		this.listener = listener;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_power_detail);
		this.titleText = (TextView)findViewById(R.id.tv_dialog_title);
		this.subtitleText = (TextView)findViewById(R.id.tv_dialog_desc);
		
		final View lightness_layout = this.findViewById(R.id.tab_lightness);
		TextView tv_lightness_value = (TextView)lightness_layout.findViewById(R.id.power_value);
		
		boolean isAutoBrightness = BatteryCapacityUtil.isAutoBrightness(this.context);
		int brightness  = BatteryCapacityUtil.getBrightness(this.context);
		
		// The device brightness is read on a 0-255 scale, and the mode stores a percent, with 0
		// shown as brightness_auto.
		if(!isAutoBrightness){
			// Under manual brightness a mode value of 0 is greyed here; the percent check below
			// may still replace its text.
			if(powerMode.lightness == 0){
				tv_lightness_value.setText(R.string.brightness_auto);
				tv_lightness_value.setTextColor(this.context.getResources().getColor(R.color.pm_grey));;
			}
			// Under manual brightness, the mode matches if its percent is within one of brightness
			// × 100 / 255. For example, brightness 128 gives 12800 / 255 = 50, so 49, 50 or 51
			// keep the normal colour and anything else is greyed.
			if(powerMode.lightness == ((1 + brightness * 100 / 255)) 
					|| powerMode.lightness == ((-1 + brightness * 100 / 255)) 
					|| powerMode.lightness == (brightness * 100 / 255)){
				tv_lightness_value.setText(powerMode.lightness+"%");
			}else{		
				if(powerMode.lightness == 0){
					tv_lightness_value.setText(this.context.getString(R.string.brightness_auto));
				}else{
					tv_lightness_value.setText(powerMode.lightness+"%");
				}				
				tv_lightness_value.setTextColor(this.context.getResources().getColor(R.color.pm_grey));
			}

		}else{
			// With automatic brightness on, a mode value of 0 matches and keeps the normal colour;
			// any fixed percent is greyed.
			if(powerMode.lightness == 0){
				tv_lightness_value.setText(R.string.brightness_auto);
			}else{
				tv_lightness_value.setText(powerMode.lightness+"%");
				tv_lightness_value.setTextColor(this.context.getResources().getColor(R.color.pm_grey));
			}
		}
		
		TextView tv_lightness_desc = (TextView)lightness_layout.findViewById(R.id.tv_title);
		tv_lightness_desc.setText(R.string.title_brightness);
		
		final View timeout_layout = (View)this.findViewById(R.id.tab_timeout);
		TextView tv_timeout_value = (TextView)timeout_layout.findViewById(R.id.power_value);
		
		// The device timeout is divided by 1000 with integer division before comparing with the
		// mode's seconds, so 30000 or 30999 both match timeOut 30.
		if(BatteryCapacityUtil.getScreenTimeout(this.context)/1000 != powerMode.timeOut){
			tv_timeout_value.setTextColor(this.context.getResources().getColor(R.color.pm_grey));
		}
				
		// The text always shows the mode's timeout, even when greyed.
		tv_timeout_value.setText(formatTimeOut(powerMode.timeOut));
		TextView tv_timeout_desc = (TextView)timeout_layout.findViewById(R.id.tv_title);
		tv_timeout_desc.setText(R.string.title_timeout);		

		final View vibrate_layout = (View)this.findViewById(R.id.tab_vibrate);
		TextView tv_vibrate_value = (TextView)vibrate_layout.findViewById(R.id.power_value);
		
		boolean isVibrateOpen = BatteryCapacityUtil.isVibrateEnabled(this.context);
		
		// On a mismatch the row is greyed and shows the device's current state with
		// turnon/turnoff. On a match it shows the mode's state with the label_ strings. Bluetooth,
		// auto-sync and mobile data follow the same pattern.
		if(powerMode.isVibrate != isVibrateOpen){
			tv_vibrate_value.setTextColor(this.context.getResources().getColor(R.color.pm_grey));
			
			if(isVibrateOpen){
				tv_vibrate_value.setText(R.string.turnon);				
			}
			
			if(!isVibrateOpen){
				tv_vibrate_value.setText(R.string.turnoff);
			}	
		}else{
			if(powerMode.isVibrate){
				tv_vibrate_value.setText(R.string.label_turnon);
			}else{
				tv_vibrate_value.setText(R.string.label_turnoff);
			}
		}		

		TextView tv_vibrate_desc = (TextView)vibrate_layout.findViewById(R.id.tv_title);
		tv_vibrate_desc.setText(R.string.title_vibrate);
		
		final View wi_fi_layout = (View)this.findViewById(R.id.tab_wi_fi);
		TextView tv_isWiFi_value = (TextView)wi_fi_layout.findViewById(R.id.power_value);
		
		int wifiState = BatteryCapacityUtil.getWifiState(this.context);
		
		// Wi-Fi compares against the WifiManager state rather than a boolean. With the mode on,
		// only WIFI_STATE_ENABLED matches; with it off, only WIFI_STATE_DISABLED does. Any other
		// state is greyed and shown as turnoff when the mode is on, or turnon when it is off.
		if(powerMode.isWiFi){
			if(wifiState == WifiManager.WIFI_STATE_ENABLED){
				tv_isWiFi_value.setText(R.string.label_turnon);
			}else{
				tv_isWiFi_value.setText(R.string.turnoff);
				tv_isWiFi_value.setTextColor(this.context.getResources().getColor(R.color.pm_grey));
			}
		}else{
			if(wifiState == WifiManager.WIFI_STATE_DISABLED){
				tv_isWiFi_value.setText(R.string.label_turnoff);
			}else{
				tv_isWiFi_value.setText(R.string.turnon);
				tv_isWiFi_value.setTextColor(this.context.getResources().getColor(R.color.pm_grey));
			}
		}

		TextView tv_isWiFi_desc = (TextView)wi_fi_layout.findViewById(R.id.tv_title);
		tv_isWiFi_desc.setText(R.string.title_wifi);
		
		
		// Above KITKAT the mobile data row is hidden and the device state is not queried.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
			this.findViewById(R.id.tab_mobile_data).setVisibility(View.GONE);
		}else{
			final View mobile_data_layout = (View)this.findViewById(R.id.tab_mobile_data);
			TextView tv_mobile_data_value = (TextView)mobile_data_layout.findViewById(R.id.power_value);
			
			boolean isOpenMobileData = BatteryCapacityUtil.isMobileDataEnabled(this.context,null);
			
			if(powerMode.isMobileData != isOpenMobileData){
				tv_mobile_data_value.setTextColor(this.context.getResources().getColor(R.color.pm_grey));
				if(isOpenMobileData){
					tv_mobile_data_value.setText(R.string.turnon);
				}
				
				if(!isOpenMobileData){
					tv_mobile_data_value.setText(R.string.turnoff);
				}	
			}else{
				if(powerMode.isMobileData){
					tv_mobile_data_value.setText(R.string.label_turnon);
				}else{
					tv_mobile_data_value.setText(R.string.label_turnoff);
				}
			}	
			
			TextView tv_mobile_data_desc = (TextView)mobile_data_layout.findViewById(R.id.tv_title);
			tv_mobile_data_desc.setText(R.string.title_mobile_data);
		}
		
			
		final View bluetooth_layout = (View)this.findViewById(R.id.tab_bluetooth);
		TextView tv_bluetooth_value = (TextView)bluetooth_layout.findViewById(R.id.power_value);
		
		boolean isOpenBluetooth = BatteryCapacityUtil.isBluetoothEnabled();
		
		if(isOpenBluetooth != powerMode.isBluetooth){
			tv_bluetooth_value.setTextColor(this.context.getResources().getColor(R.color.pm_grey));
			
			if(isOpenBluetooth){
				tv_bluetooth_value.setText(R.string.turnon);
			}else {
				tv_bluetooth_value.setText(R.string.turnoff);
			}
		}else{
			if(powerMode.isBluetooth){
				tv_bluetooth_value.setText(R.string.label_turnon);
			}else{
				tv_bluetooth_value.setText(R.string.label_turnoff);
			}
		}
		
		
		TextView tv_bluetooth_desc = (TextView)bluetooth_layout.findViewById(R.id.tv_title);
		tv_bluetooth_desc.setText(R.string.title_bluetooth);
				
		final View auto_sync_data_layout = (View)this.findViewById(R.id.tab_auto_sync_data);
		TextView tv_auto_sync_data_value = (TextView)auto_sync_data_layout.findViewById(R.id.power_value);
		
		boolean isOpenSync = BatteryCapacityUtil.isAutoSyncEnabled();
		
		if(isOpenSync != powerMode.isAutoSync){
			tv_auto_sync_data_value.setTextColor(this.context.getResources().getColor(R.color.pm_grey));
			if(isOpenSync){
				tv_auto_sync_data_value.setText(R.string.turnon);
			}else{
				tv_auto_sync_data_value.setText(R.string.turnoff);
			}
		}else{
			if(powerMode.isAutoSync){
				tv_auto_sync_data_value.setText(R.string.label_turnon);
			}else{
				tv_auto_sync_data_value.setText(R.string.label_turnoff);
			}
		}
				
		TextView tv_auto_sync_data_desc = (TextView)auto_sync_data_layout.findViewById(R.id.tv_title);
		tv_auto_sync_data_desc.setText(R.string.title_sync);

		final View haptic_feedback_layout = (View)this.findViewById(R.id.tab_haptic_feedback);
		TextView tv_haptic_feedback_value = (TextView)haptic_feedback_layout.findViewById(R.id.power_value);
		
		// Haptic feedback shows only the mode's value; no device state is read, so this row is not
		// greyed here.
		tv_haptic_feedback_value.setText(powerMode.isHaptic? R.string.label_turnon : R.string.label_turnoff);
			
		TextView tv_haptic_feedback_desc = (TextView)haptic_feedback_layout.findViewById(R.id.tv_title);
		tv_haptic_feedback_desc.setText(R.string.title_haptic);
		
		
		TextView mode_name = (TextView)this.findViewById(R.id.tv_mode_name);
		
		// modeType 1 shows the custom label. modeType 0 maps presetIndex 0, 1 and 2 to smart,
		// standard and super, and uses modeName for any other index, including -1. Every other
		// type shows modeName.
		if(powerMode.modeType == 1){
			mode_name.setText(R.string.label_custom);
		}else{
			if(powerMode.modeType == 0){
				switch(this.presetIndex){
				case 0:
					mode_name.setText(R.string.label_smart);
					break;
				case 1:
					mode_name.setText(R.string.label_standard);
					break;
				case 2:
					mode_name.setText(R.string.label_super);
					break;
				default:
					mode_name.setText(powerMode.modeName);
					break;
				}
			}else{
				mode_name.setText(powerMode.modeName);
			}
		}
	}
	
}
