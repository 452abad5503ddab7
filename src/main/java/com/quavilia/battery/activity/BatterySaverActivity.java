/*
 * Scans running third-party apps and adjustable device settings, lists them, then applies them one
 * at a time while adding up an estimated saved time that is handed to SaverResultActivity.
 * onCreate reads the launch extras, builds the views, starts a background AppListLoadTask and
 * spins the header icons. collectRunningApps and buildOptimizeItems supply the candidates shown
 * through resultAdapter. startOptimize copies the groups into listAdapter and posts delayed tasks;
 * optimizeOne removes apps from the head group and optimizeNext removes setting rows, each posting
 * further delayed tasks or ending in finishOptimize. finishOptimize starts the accessibility guide
 * or the result screen, and the guideShown flag lets only the first call do so.
 */
package com.quavilia.battery.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.analytics.agent.Analytics;
import com.quavilia.battery.R;
import com.quavilia.battery.accessi.AccesGuideDialog;
import com.quavilia.battery.accessi.AccessibilityGuideOverlay;
import com.quavilia.battery.accessi.AccessibilityHelper;
import com.quavilia.battery.accessi.ActionEvent;
import com.quavilia.battery.adapter.ItemListAdapter;
import com.quavilia.battery.adapter.ModeListAdapter;
import com.quavilia.battery.ads.AdListItem;
import com.quavilia.battery.ads.AdRatedItem;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.ads.DefaultValueList;
import com.quavilia.battery.ads.ValueHolder;
import com.quavilia.battery.db.ItemBattery;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.BatteryCapacityUtil;
import com.quavilia.battery.helper.PackageChecks;
import com.quavilia.battery.helper.PrefsHelper;
import com.quavilia.battery.helper.ProcessWhitelist;
import com.quavilia.battery.helper.ProtectedPackages;
import com.quavilia.battery.helper.RatePrefs;
import com.quavilia.battery.helper.StringUtil;
import com.quavilia.battery.view.ConfirmCallback;
import com.quavilia.battery.view.ConfirmDialog;
import com.quavilia.battery.view.PinnedHeaderListView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class BatterySaverActivity extends Activity
		implements
			View.OnClickListener,
			ConfirmCallback
{
	private static final String tag = BatterySaverActivity.class.getSimpleName();

	private LinearLayout backLayout;
	PinnedHeaderListView pinnedList;
	private LayoutInflater inflater;
	private ListView appListView;
	private View headerView;
	TextView totalText;
	TextView countText;
	TextView hintText;
	private View resultView;
	private ImageView iconOne;
	private ImageView iconTwo;
	private ImageView iconThree;
	private ImageView iconFour;
	private ImageView iconFive;
	double batteryCapacity;

	boolean scanning;

	boolean charging;

	/**
	 * True from startScanning until updateViews; while it is set, the start button only shows a
	 * wait message.
	 */
	private boolean loading;
	/**
	 * Cleared by the start button. When set, startOptimize runs the list only if expanded is also
	 * set, and otherwise shows a ConfirmDialog.
	 */
	boolean autoMode;
	boolean expanded;
	boolean isSaving;
	/**
	 * Set as soon as optimizing begins and never cleared here, so back navigation from the header
	 * or the back key is ignored for the rest of the run.
	 */
	private boolean saveRunning;
	long estimatedEndTime;
	/**
	 * Running total of the estimated saving, in the units returned by getRemainingTime;
	 * optimizeItem and optimizeOne add to it and openResult sends it as save_time.
	 */
	private long savedTime;
	private CountryConfig regionProvider;
	private AccessibilityGuideOverlay accessHelper;

	ArrayList<DefaultValueList> groups;
	private String fromSource;
	/**
	 * Read from the ignorePkg extra and compared with the lower-cased process name, so only a
	 * lower-case value can match.
	 */
	private String ignorePackage;
	/**
	 * batteryLevel, remainingMah and batteryVoltage feed getRemainingTime in optimizeItem and
	 * optimizeOne; batteryLevel is also the end value of the percent animation.
	 */
	int batteryLevel;
	int remainingMah;
	double batteryVoltage = 0;
	private String newsData = "";
	/**
	 * onDestroy clears this handler's queue so that pending messages do not reach a finished
	 * activity; bindHandler also gives it to resultAdapter.
	 */
	Handler handler = new BatterySaverHandler(this);


	/**
	 * Registered in onResume and unregistered in onPause, so the two calls always come in pairs.
	 */
	private BroadcastReceiver batteryReceiver = new BatteryStatusReceiver(this);
	ModeListAdapter resultAdapter;
	ItemListAdapter listAdapter;
	private SupperBatteryApplication app;
	/**
	 * animateRotation only queues animators in the list below; playAnimations adds them to this
	 * set and starts it, and stopAnimations and onDestroy cancel it.
	 */
	private AnimatorSet animatorSet = new AnimatorSet();
	private List<ObjectAnimator> animators = new ArrayList<>();
	/**
	 * Filled by finishOptimize with the non-system packages still present in the scan groups, then
	 * given to the accessibility overlay.
	 */
	private ArrayList<String> pendingPackages = new ArrayList<>();


	/**
	 * Each record's key_package is split on commas, so a record holding "a,b" yields two entries;
	 * duplicates across records are kept, and a record that fails to parse is skipped after its
	 * stack trace is printed.
	 */
	private List parsePackages(JSONArray array) {
		List packages = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			try {
				JSONObject object = array.getJSONObject(i);
				String pkgStr = object.getString("key_package");
				String[]pkgs = pkgStr.split(",");
				for (String pkg :pkgs)
					packages.add(pkg);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		return packages ;
	}

	/**
	 * If the stored text cannot be read or parsed as a JSON array, an empty array is returned, so
	 * callers never receive null.
	 */
	private JSONArray loadSaveCache(Context context) {
		JSONArray optArray = null;
		try {
			String result = PrefsHelper.getPreferences(context).getString("save_battery_cache","");
			optArray = new JSONArray(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(optArray == null)optArray = new JSONArray();
		return optArray;
	}

	/**
	 * Appends one record of the form {key_time, key_package} to the stored array; the list
	 * ["a","b"] is stored as "a,b".
	 */
	private void saveRecord(Context context, long optTime, List packages) {
		JSONArray optArray = loadSaveCache(context);
		List<String> list = packages;
		try {
			JSONObject cache = new JSONObject();
			StringBuffer buffer = new StringBuffer();
			for(int i=0;i<list.size();i++){
				String pkg = list.get(i);
				buffer.append(pkg);
				if(i != list.size()-1){
					buffer.append(",");
				}
			}
			String cacheString = buffer.toString();
			cache.put("key_time", optTime);
			cache.put("key_package", cacheString);
			optArray.put(cache);
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			// The write sits in finally, so the array is written back even when building the new
			// record throws; commit writes synchronously.
			PrefsHelper.getPreferences(context).edit().putString("save_battery_cache", optArray.toString())
					.commit();
		}
	}

	/**
	 * The type codes match those produced by buildOptimizeItems; any other code adds nothing.
	 * Each case adds a fixed share of the estimated remaining time, so a remaining 1,000,000 adds
	 * 80,000 for brightness. The compound assignment truncates to long, so 999 * 0.05 adds 49.
	 */
	private void optimizeItem(AdListItem item) {
		// The remaining time is recomputed for each item, so every share is taken from the current
		// battery inputs rather than from a value fixed at the start.
		long batteryDuration = BatteryCapacityUtil.getRemainingTime(this, batteryLevel, remainingMah, batteryVoltage);
		switch (item.type){
			case 1:{
				BatteryCapacityUtil.setWifiEnabled(this, false);
				savedTime += batteryDuration * 0.05;
				break;
			}
			case 2:{
				BatteryCapacityUtil.setBluetoothEnabled(false);
				savedTime += batteryDuration * 0.03;
				break;
			}
			case 3:{
				// The 30000 here equals the threshold that buildOptimizeItems uses to offer this
				// item, so after it is applied the item is no longer offered.
				BatteryCapacityUtil.setScreenTimeout(this, 30000);
				savedTime += batteryDuration * 0.03;
				break;
			}
			case 4:{
				BatteryCapacityUtil.optimizeBrightness(this);
				savedTime += batteryDuration * 0.08;
				break;
			}
			case 5:{
				BatteryCapacityUtil.setSyncEnabled(false);
				savedTime += batteryDuration * 0.01;
				break;
			}
			case 6:{
				BatteryCapacityUtil.setHapticFeedbackEnabled(this, false);
				savedTime += batteryDuration * 0.03;
				break;
			}
			default:
				break;
		}
	}



	/**
	 * Stamps the record with the current wall-clock time in milliseconds.
	 */
	void recordNow(List list) {
		saveRecord(this, System.currentTimeMillis(), list);
	}

	/**
	 * Tries four stop methods in turn: restartPackage, a reflective forceStopPackage, a kill
	 * signal through killProcess, then killBackgroundProcesses. One try block covers all four, so
	 * the first exception, for instance from the reflective lookup, skips every step after it.
	 */
	private void killPackage(String packageName) {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		try{
			am.restartPackage(packageName);

				Method method = am.getClass().getDeclaredMethod("forceStopPackage", String.class);
				method.setAccessible(true);
				method.invoke(am, packageName);
			killProcess(packageName);
				am.killBackgroundProcesses(packageName);

		}catch (Exception e){
			e.printStackTrace();
		}
	}


	 public static boolean isJellyBean() {
		 return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	 
	/**
	 * Must run after inflater is assigned, because the header is inflated with it. The method ends
	 * by switching to the scanning view and starting the background load.
	 */
	private void initViews()
	{
		backLayout = (LinearLayout) findViewById(R.id.header_back_layout);
		pinnedList = (PinnedHeaderListView) findViewById(R.id.list_header);
		headerView = inflater.inflate(R.layout.view_battery_header, null);
		totalText = (TextView) headerView.findViewById(R.id.scan_total);
		iconOne = (ImageView) headerView.findViewById(R.id.scan_image_one);
		iconTwo = (ImageView) headerView.findViewById(R.id.scan_image_two);
		iconThree = (ImageView) headerView.findViewById(R.id.scan_image_three);
		iconFour = (ImageView) headerView.findViewById(R.id.scan_image_four);
		iconFive = (ImageView) headerView.findViewById(R.id.scan_image_five);
		countText = (TextView) headerView.findViewById(R.id.scan_count);
		hintText = (TextView) headerView.findViewById(R.id.boost_hint);
		// The header is added as a non-selectable row with no data, so list clicks on it are
		// ignored.
		pinnedList.addHeaderView(headerView, null, false);

		resultView = findViewById(R.id.result_container); 
	
		backLayout.setOnClickListener(this);
		
		scanning = false;
		showScanning();
		startScanning();
	}

	
	/**
	 * Two passes, processes then services, each skipping whitelisted packages, packages from
	 * earlier saved records, system-signed, input-method and protected packages. addedSet stops a
	 * service from re-adding a package found in the first pass.
	 */
	final List collectRunningApps()
	{
		List ignoredList = getIgnoredPackages();
		
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager pm = getPackageManager();

		List runningList = new ArrayList();
		List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();
		Set addedSet = new HashSet();
		List premiumList = new ArrayList();
		List<String> whitelist = ProcessWhitelist.PACKAGES;
		if (null != processList) {
			for (int i = 0; i < processList.size(); i++) {
				int pid = processList.get(i).pid;
				// The process name is used as the package name; a name such as "pkg:remote" has no
				// matching package, so getPackageInfo throws and the catch skips that process.
				String packageName = processList.get(i).processName;
				if(StringUtil.isEmpty(packageName)){
					continue;
				}
				try{

					if(whitelist != null && whitelist.size() >0 && whitelist.contains(packageName)){
						continue;
					}
					if(ignoredList != null && ignoredList.contains(packageName)){
						continue;
					}

					PackageInfo packageInfo=pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

					if(!PackageChecks.isSystemSigned(pm, packageInfo)){
						ApplicationInfo appInfo = pm.getApplicationInfo(packageName,0);

						// Apps whose lower-cased process name equals the ignorePkg extra are also
						// left out in this pass.
						if (!PackageChecks.hasInputMethodService(this,processList.get(i).processName) && !ProtectedPackages.getPackages().contains(processList.get(i).processName)
								&& !packageName.toLowerCase().equals(ignorePackage)) {
							AdRatedItem item = new AdRatedItem();
                            item.packageName = packageName;
                            item.title = appInfo.loadLabel(pm).toString();
                            item.pid = pid;
                            addedSet.add(item.packageName);
                            runningList.add(item);
						}
					}
				}catch (Exception e){
					continue;
				}
			}
		}
		
		// Integer.MAX_VALUE asks for every running service rather than a capped number.
		List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(Integer.MAX_VALUE);
		for(int i = 0; i < serviceList.size(); i++) {
			int pid = serviceList.get(i).pid;
			String packageName = serviceList.get(i).service.getPackageName();
			if(whitelist != null && whitelist.size() >0 && whitelist.contains(packageName)){
				continue;
			}
			if(ignoredList != null && ignoredList.contains(packageName)){
				continue;
			}

			try{
				PackageInfo packageInfo=pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

				if(!PackageChecks.isSystemSigned(pm, packageInfo) && !PackageChecks.hasInputMethodService(this,packageName)&&!ProtectedPackages.getPackages().contains(packageName) && !addedSet.contains(packageName)){
					ApplicationInfo appInfo = pm.getApplicationInfo(packageName,0);

					AdRatedItem item = new AdRatedItem();
                    item.title = appInfo.loadLabel(pm).toString();
                    item.packageName = packageName;
                    item.pid = pid;
                    addedSet.add(packageName);
                    runningList.add(item);

				}
			}catch (Exception e){
				continue;
			}
		}
		return runningList;
	}
	
	private void showScanning()
	{ 
		findViewById(R.id.list_header).setVisibility(View.GONE);
		resultView.setVisibility(View.GONE);
		findViewById(R.id.scan_container).setVisibility(View.VISIBLE);
	}

	/**
	 * Always clears loading. A non-empty resultAdapter shows the list; otherwise the list header
	 * and the result area with the empty-result text are shown.
	 */
	final void updateViews()
	{
		loading = false;
		if (resultAdapter != null && !resultAdapter.isEmpty())
		{
			findViewById(R.id.scan_container).setVisibility(View.GONE);
			findViewById(R.id.result_container).setVisibility(View.GONE);
			findViewById(R.id.list_header).setVisibility(View.VISIBLE);
			if(isJellyBean()) {

			}
			return;
		}
		
		findViewById(R.id.scan_container).setVisibility(View.GONE);
		findViewById(R.id.list_header).setVisibility(View.VISIBLE);
		findViewById(R.id.result_container).setVisibility(View.VISIBLE);
		
		((TextView)resultView.findViewById(R.id.result_text)).setText(R.string.empty_result);
	}

	
	/**
	 * The percent counter runs from 0 to batteryLevel over 1.5 seconds. Four icons spin without
	 * end, with iconFive turning once every 300 ms and the others every 1000 ms, two of them
	 * anticlockwise; iconOne is not animated.
	 */
	final void startAnimations()
	{ 
		ValueAnimator va = ValueAnimator.ofInt(0, batteryLevel);
		va.addUpdateListener(new PercentUpdateListener(this, this));
		va.setDuration(1500);
		va.setInterpolator(new LinearInterpolator());
		va.start();
		animateRotation(iconFive, "rotation", 300, new AccelerateDecelerateInterpolator(), 0, 359);
		animateRotation(iconFour, "rotation", 1000, 0, -359);
		animateRotation(iconTwo, "rotation", 1000, 0, 359);
		animateRotation(iconThree, "rotation", 1000, 0, -359);
		playAnimations();
	}

	/**
	 * The head group (index 0) is read as the app group only when its type is 0; setting rows are
	 * handled later by optimizeNext.
	 */
	final void startOptimize() { 
		List groupList = null;
		if(resultAdapter != null) {
			groupList = resultAdapter.getGroupItems();
		}
			// With no adapter or no groups, a message is shown and finishOptimize still runs, so
			// the flow still reaches the guide or the result screen.
			if (groupList == null || groupList.size() == 0) {
				Toast.makeText(BatterySaverActivity.this, getString(R.string.no_optimize_items), Toast.LENGTH_LONG).show();
			finishOptimize();
            return;
        }

		if(!autoMode) {
			List tempList = null;
			// A head group with type 0 is the one carrying app items; the clean counter
			// increments only while resource clean times are below 3.
			if(((AdListItem)(((ValueHolder)groupList.get(0)).getValue())).type == 0) {
				tempList = ((AdListItem)(((ValueHolder)groupList.get(0)).getValue())).items;
			}

			if (tempList != null && tempList.size() > 0) {
				if(RatePrefs.getResourceCleanTimes(this) < 3)
				{
					RatePrefs.setCleanTimes(this,RatePrefs.getCleanTimes(this) + 1);
				}
			}

			// The manual path swaps the scan views for the results list and starts the run 200 ms
			// later through ScanResultRetryTask.
			appListView = (ListView) findViewById(R.id.results_lv);
			listAdapter = new ItemListAdapter(this, groupList);
			appListView.setAdapter(listAdapter);
			findViewById(R.id.list_header).setVisibility(View.GONE);
			findViewById(R.id.scan_container).setVisibility(View.GONE);
			findViewById(R.id.result_container).setVisibility(View.GONE);
			appListView.setVisibility(View.VISIBLE);
			new Handler().postDelayed(new ScanResultRetryTask(this, this),
					200L);
		}else {
            if (expanded) {
				List tempList = null;
				if(((AdListItem)(((ValueHolder)groupList.get(0)).getValue())).type == 0) {
					tempList = ((AdListItem) (((ValueHolder) groupList.get(0)).getValue())).items;
				}
                if (tempList != null && tempList.size() > 0) {
					if(RatePrefs.getResourceCleanTimes(this) < 3)
					RatePrefs.setCleanTimes(this,RatePrefs.getCleanTimes(this) + 1);
                }
                // The auto path with expanded set shows the same list, but does not hide the
                // result container, and starts with ScanResultTask.
                appListView = (ListView) findViewById(R.id.results_lv);
                listAdapter = new ItemListAdapter(this, groupList);
                appListView.setAdapter(listAdapter);
                findViewById(R.id.list_header).setVisibility(View.GONE);
                findViewById(R.id.scan_container).setVisibility(View.GONE);
                appListView.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ScanResultTask(this, this), 200L);
            } else {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setCallback(this);
                dialog.show();
            }
		}
	}
	 

	/**
	 * Removes the first row, applies its setting through optimizeItem, and posts EmptyStateTask
	 * 500 ms later while rows remain. For example, three setting rows take three calls, and the
	 * third ends in finishOptimize.
	 */
	final void optimizeNext()
	{
		saveRunning = true;
		if (listAdapter.getCount() > 0) { 
			optimizeItem((AdListItem) listAdapter.removeItem(0).getValue());
			listAdapter.notifyDataSetChanged();
			if (listAdapter.getCount() > 0) {
				new Handler().postDelayed(
						new EmptyStateTask(this, this), 500L);
			}else{
				finishOptimize();
			}
		}else {
			finishOptimize();
		}
	}
	

	/**
	 * Takes the first app of the head group, estimates its share of battery use, adds a saving,
	 * and stops the app. The uid -1 record holds the total, and this app's own record is taken out
	 * of that total when present.
	 */
	final void optimizeOne() {
		 
		try {
			saveRunning = true;
			AdRatedItem running = (AdRatedItem) ((AdListItem) listAdapter.getItemAt(0).getValue()).items.remove(0);
			ItemBattery battery = OrmDBHelper.getHelper().getBatteryBeanDao().getBatteryBeanByPackageName(running.packageName);
			ItemBattery selfBattery = OrmDBHelper.getHelper().getBatteryBeanDao().getBatteryBeanByPackageName("com.quavilia.battery");
			ItemBattery allBattery = OrmDBHelper.getHelper().getBatteryBeanDao().getBatteryBeanByUid(-1);

			float percent = 0;
			if (allBattery != null && battery != null){
				if(selfBattery == null){
					if(allBattery.currentEnergy > 0){
						// Example: an app at 50 with a total of 1000 and an own share of 200 gives
						// 50 / 800 = 0.0625; without an own record it would be 50 / 1000 = 0.05.
						percent = (float)battery.currentEnergy/allBattery.currentEnergy;
					}
				}else{
					if(allBattery.currentEnergy > 0){
						percent = (float)battery.currentEnergy/ (allBattery.currentEnergy-selfBattery.currentEnergy);
					}
				}
			}

			long batteryDuration = BatteryCapacityUtil.getRemainingTime(this, batteryLevel, remainingMah, batteryVoltage);
			// Saving rule: over 100000 adds 100000, under 20000 adds 20000, and otherwise a third
			// is added. With a duration of 1,000,000 and a share of 0.0625 the product is 62,500,
			// so 20,833 is added once the cast truncates it.
			if((batteryDuration * percent) > 100000){
				savedTime += 100000;
			}else if((batteryDuration * percent) < 20000){
				savedTime += 20000;
			}else{
				savedTime += batteryDuration * percent / 3;
			}
			killPackage(running.packageName);

			// The icon adapter exists once the grid row has been drawn.
			if (listAdapter.getIconAdapter() != null)
				listAdapter.getIconAdapter().notifyDataSetChanged();
			// While the head group still holds apps, the next one is handled 200 ms later. Once
			// the group is empty its row is removed, and any remaining setting rows continue
			// through EmptyStateRetryTask.
			if(((AdListItem)(listAdapter.getItemAt(0).getValue())).items.size() > 0)
			{
				new Handler().postDelayed(new ItemsStateTask(this, this), 200);
			}else {
				listAdapter.removeItem(0);
				listAdapter.notifyDataSetChanged();
				if (listAdapter.getCount() > 0) {
					new Handler().postDelayed(new EmptyStateRetryTask(this, this), 200);
				}else
					finishOptimize();
			}
		}catch (Throwable t){
			finishOptimize();
		}
	}

	/**
	 * Walks groups, not listAdapter, so every non-system app found by the scan is queued for the
	 * guide; groups must already be set, or the loop throws.
	 */
	final void finishOptimize()
	{
		for(int i=0; i< groups.size(); i++) {
			List rows = groups.get(i).items;
			if (rows != null) {
				for (int j = 0; j < rows.size(); j++) {

					List apps = ((AdListItem) ((ValueHolder) rows.get(j)).getValue()).items;
					if (apps != null) {
						for (int n = 0; n < apps.size(); n++) {

							AdRatedItem running = (AdRatedItem) apps.get(n);
							Log.e(tag, running.title + ":" + running.text + ":" + running.packageName);
							if(!AppUtils.isSystemApp(running.packageName))
								pendingPackages.add(running.packageName);
						}
					}
				}
			}
		}
		// Only the first call while guideShown is false acts: it shows the guide when packages are
		// pending and otherwise opens the result screen. Every later call does nothing here.
		synchronized (BatterySaverActivity.this){
			if(pendingPackages.size() >0 && !guideShown){
				guideShown = true;
				if(!AccessibilityHelper.isAccessibilityEnabled(
						getApplicationContext())){
					Intent intent = new Intent(BatterySaverActivity.this, AccesGuideDialog.class);

					// Request code 1 is answered in onActivityResult, which checks the
					// accessibility state again.
					startActivityForResult(intent, 1);
				}else {
					startAccessGuide();
				}
			}else if(!guideShown){
				openResult();
			}
		}

	}

	/**
	 * Packages from saved records of the last 5 minutes are left out of later scans; older records
	 * go, as the main screen drops them.
	 */
	private List getIgnoredPackages() {
		// MainActivity.filterCache(5, this) returns the stored records for the last five minutes,
		// and parsePackages turns them into package names.
		return parsePackages(MainActivity.filterCache(5, this));
	}

	/**
	 * Stores today's date as yyyy-MM-dd with the English locale, so every call on the same day
	 * writes the same value.
	 */
	final void saveDailyTime()
	{
		PrefsHelper.getPreferences(this)
				.edit()
				.putString("is_daily_save_battery", new SimpleDateFormat("yyyy-MM-dd",
						Locale.ENGLISH).format(Long.valueOf(System
						.currentTimeMillis()))).commit();
	}


	/**
	 * The load runs on a new plain thread; updateViews clears loading when the results are shown.
	 */
	public void startScanning() {
		loading = true;
		if(isJellyBean()) {

		}
		new Thread(new AppListLoadTask(this)).start();
	}
	
	/**
	 * Only values[0] and values[1] are read, and fewer than two values throws. The animator is only queued; playAnimations starts it.
	 */
	public void animateRotation(View target, String propertyName, int duration,
							TimeInterpolator timeInterpolator, float... values) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(target,
				propertyName, new float[]{values[0], values[1]});
		animator.setDuration(duration);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.INFINITE);
		animator.setInterpolator(timeInterpolator);
		animators.add(animator);
	}

	/**
	 * @param target       View to execute animation
	 * @param propertyName the property to be animated. Animator will call
	 *                     a setter and getter on target object. String
	 *                     parameter propertyName must match setter and
	 *                     getter method names, for example "alpha"
	 *                     motion require both View.setAlpha(float)
	 *                     View.getAlpha(). propertyName must never by null
	 * @param values       float array of 2 elements as follows:
	 *                     values[0] - starting value
	 *                     values[1] - end value
	 * @param duration   Animation duration in milliseconds
	 */
	public void animateRotation(View target, String propertyName, int duration,
								float... values) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(target,
				propertyName, new float[]{values[0], values[1]});
		animator.setDuration(duration);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.INFINITE);
		animator.setInterpolator(new LinearInterpolator());
		animators.add(animator);
	}

	 
		/**
		 * Only processes whose name equals the package exactly are signalled, so a process such as
		 * "pkg:remote" is missed. The platform's rules on which processes this app may signal
		 * still apply.
		 */
		public void killProcess(String packageName)
		{   
			ActivityManager activityManager =(ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);       
			List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();     
			for (ActivityManager.RunningAppProcessInfo appProcess: appProcesses)
			{     
				if(appProcess.processName.equals(packageName)){ 
		            android.os.Process.sendSignal(appProcess.pid, android.os.Process.SIGNAL_KILL);
				}
			}
			
		}
	
	@Override
	public void onConfirm() {

	}

	private boolean guideShown;
	/**
	 * If the overlay reports that it could not start, the result screen opens at once, so the flow
	 * does not stop here.
	 */
	protected void startAccessGuide() {
		accessHelper = new AccessibilityGuideOverlay(this, pendingPackages);

		if(!accessHelper.start()){
			openResult();
		}
	}

	/**
	 * fromSource is passed on only when it is toolbar or desktop, and newsData only when it is not
	 * empty; the activity finishes after starting the result screen.
	 */
	public void openResult(){
		Intent intent = new Intent(BatterySaverActivity.this, SaverResultActivity.class);
		intent.putExtra("save_time", savedTime);
		if ("toolbar".equals(fromSource)) {
			intent.putExtra("from", fromSource);
		}else if ("desktop".equals(fromSource)) {
			intent.putExtra("from", fromSource);
		}
		if(!StringUtil.isEmpty(newsData)){
			intent.putExtra("newsData", newsData);
		}

		startActivity(intent);
		finish();
	}
	
	/**
	 * Offers only the settings that can still be changed, in this order: haptic feedback (6, only
	 * up to API 19), Bluetooth (2), brightness (4), a screen timeout over 30000 (3) and sync (5).
	 * For example, Bluetooth on with a 60000 timeout gives types [2, 3]. Wi-Fi (1) is never
	 * offered here, and every item starts unselected.
	 */
	public List buildOptimizeItems() {
		
		List  list = new ArrayList();
		boolean brightnessOptimized = BatteryCapacityUtil.isBrightnessOptimized(this);
		int timeout = BatteryCapacityUtil.getScreenTimeout(this);
		boolean bluetoothEnabled = BatteryCapacityUtil.isBluetoothEnabled();
		boolean syncEnabled = BatteryCapacityUtil.isSyncEnabled(this);
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT &&BatteryCapacityUtil.isHapticFeedbackEnabled(this, null)){
			AdListItem item = new AdListItem();
			item.selected = false;
			item.type = 6;
			list.add(item);
		}

		if(bluetoothEnabled){
			AdListItem item = new AdListItem();
			item.selected = false;
			item.type = 2;
			list.add(item);
		} 
		
		
		if(!brightnessOptimized){
			AdListItem item = new AdListItem();
			item.selected = false;
			item.type = 4;
			list.add(item);
		} 

		
		if(timeout > 30000){
			AdListItem item = new AdListItem();
			item.selected = false;
			item.type = 3;
			list.add(item);
		}
		
		
		
		if(syncEnabled){

			AdListItem item = new AdListItem();
			item.selected = false;
			item.type = 5;
			list.add(item);
		}

		return list;
	}
	
	/**
	 * Every queued animator is added to the same set and started together; stopAnimations clears
	 * the queue so later calls begin from nothing.
	 */
	public void playAnimations() {
		for(ObjectAnimator animator: animators){
			animatorSet.playTogether(animator);
		}
		animatorSet.start();
	}
	
	public void stopAnimations() {
		animatorSet.cancel();
		animators.clear();
	}


	/**
	 * resultAdapter must exist before this is called; its entry animation runs on this activity's
	 * handler.
	 */
	public void bindHandler() {
		resultAdapter.startEntryAnimation(handler);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 returns from the guide dialog: if accessibility is still off the result screen
		// opens, otherwise the overlay guide starts.
		if(requestCode == 1){
			if(!AccessibilityHelper.isAccessibilityEnabled(
					BatterySaverActivity.this)){
				openResult();
			}else {
				startAccessGuide();
			}
		}else if(requestCode == 2){
			EventBus.getDefault().post(new ActionEvent("action_open_defailtact"));
		}
	}

	@Override
	public void onBackPressed() {
		// Every branch returns to an existing MainActivity through FLAG_ACTIVITY_CLEAR_TOP; only
		// the last one also calls super.onBackPressed after finish.
		if(!saveRunning){
			if ("toolbar".equals(fromSource)) {
				Intent intent = new Intent(this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}else if ("desktop".equals(fromSource)) {
				Intent intent = new Intent(this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}else {
				Intent intent = new Intent(this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				super.onBackPressed();
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The start button waits until the scan has finished loading, and then starts the
			// manual flow.
			case R.id.btn_start_boost:
				if (loading) {
					Toast.makeText(this, R.string.save_scan_wait, Toast.LENGTH_LONG)
							.show();
				} else {
					autoMode = false;
					startOptimize();
				}
				break;
			case R.id.header_back_layout:
				 if(!saveRunning)
					 onBackPressed();
				break; 
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_battery_saver);
		// The launch extras are read before initViews because the scan filters on ignorePackage
		// and the analytics below depend on fromSource.
		fromSource = getIntent().getStringExtra("from");
		ignorePackage = getIntent().getStringExtra("ignorePkg");
		regionProvider = new CountryConfig(this);
		// The launch intent is also passed through onNewIntent here.
		onNewIntent(getIntent());

		app = (SupperBatteryApplication) getApplication();
		isSaving = false;
		batteryCapacity = BatteryCapacityUtil.getBatteryCapacity(app);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initViews();
		HashMap map = new HashMap();
		map.put("country", regionProvider.getCountryOrDefault());
		// Both toolbar and desktop launches record an analytics event tagged with the country and
		// store the current time as notify_optimize_tip_time.
		if ("toolbar".equals(fromSource)) {
			Analytics.onEvent(BatterySaverActivity.this, "notification_entry_saver_activity_count", map);
			AppUtils.putPreferenceValue(this, "config",
					"notify_optimize_tip_time", System.currentTimeMillis());
		}else if ("desktop".equals(fromSource)) {
			Analytics.onEvent(BatterySaverActivity.this, "desktop_entry_saver_activity_count", map);
			AppUtils.putPreferenceValue(this, "config",
					"notify_optimize_tip_time", System.currentTimeMillis());
		}
		// Runs last, after initViews has bound the icons it animates.
		startAnimations();

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		animatorSet.cancel();
		animators.clear();
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPageEnd(tag);
		Analytics.onPause(this);
		unregisterReceiver(batteryReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onPageStart(tag);
		Analytics.onResume(this);
		final IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction("android.intent.action.BATTERY_CHANGED");
		localIntentFilter.addAction("update_countdown_action");
		registerReceiver(batteryReceiver, localIntentFilter);

		Tracker tracker = SupperBatteryApplication.instance.getTracker();
		tracker.setScreenName(tag);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
}
