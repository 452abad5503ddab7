/*
 * Runs off the main thread after AppChangeReceiver's checks and first sets a splash flag on the
 * application class. For an added or removed package it fills the launch intent's isinstall,
 * appname and packagename extras and starts AppCleanActivity. For added packages, the label is
 * also stored through AppUtils along with the package name.
 */
package com.quavilia.battery.appclean;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.helper.AppUtils;

class PackageChangeTask extends AsyncTask<Void, Void, String> {

    private final Context context;
    private final Intent intent;
    private final String packageName;
    private final Intent launchIntent;
    final AppChangeReceiver receiver;

    PackageChangeTask(AppChangeReceiver receiver, Intent intent, Context context, String packageName, Intent launchIntent) {
        super();
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
        this.packageName = packageName;
        this.launchIntent = launchIntent;
    }

    @Override
    protected String doInBackground(Void... params) {
        // The charge-service action sets splashShown to 3; every other action sets 2.
        if (intent.getAction().equals("com.quavilia.battery.start_charge_service")) {
            SupperBatteryApplication.splashShown = 3;
        } else {
            SupperBatteryApplication.splashShown = 2;
        }

        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = null;
            // If the package is not found, appName keeps its previous value, and when that is null
            // AppCleanActivity falls back to the package name.
            try {
                applicationInfo = packageManager.getPackageInfo(packageName, 0).applicationInfo;
                receiver.appName = applicationInfo.loadLabel(packageManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            launchIntent.putExtra("isinstall", "1");
            launchIntent.putExtra("appname", receiver.appName);
            launchIntent.putExtra("packagename", packageName);
            context.startActivity(launchIntent);
            AppUtils.storeInstallPackage(context, packageName, receiver.appName);
        }
        //如果安装删除
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            // The name is whatever AppUtils returns for this package, which can be the label
            // stored at install.
            receiver.appName = AppUtils.takeStoredPackageName(context, packageName);
            launchIntent.putExtra("isinstall", "0");
            launchIntent.putExtra("appname", receiver.appName);
            launchIntent.putExtra("packagename", packageName);
            context.startActivity(launchIntent);
        }

        //替换成功
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {

        }
        // Nothing is computed, so onResultReceived always gets null.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        onResultReceived(result);
    }

    /**
     * Empty hook that runs on the main thread after the work finishes.
     */
    protected void onResultReceived(String result) {

    }

}
