/*
 * Reacts to package broadcasts. It starts PowerFastChargeService first, then checks the remote and
 * local clean settings and drops replacing events, events without a package name and events for
 * this app. Any remaining event goes to PackageChangeTask with a prepared AppCleanActivity intent,
 * and that task fills in appName.
 */
package com.quavilia.battery.appclean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.service.PowerFastChargeService;

public class AppChangeReceiver extends BroadcastReceiver {
    String appName;
    private String TAG = AppChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        context.startService(new Intent(context, PowerFastChargeService.class));
        // Remote state 2 stops here; otherwise the prompt needs remote state 1 or the local
        // setting enabled.
        int

        cleanRemoteState = AppUtils.getRemoteAutocleanState(context);
        if (cleanRemoteState == 2) {
            return;
        }
        if ((cleanRemoteState == 1 || AppUtils.isLocalApkclean(context)) == false) {
            return;
        }

        // An app update sends REMOVED and ADDED marked as replacing, then REPLACED, which
        // PackageChangeTask leaves alone: an update shows no prompt.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }

        Intent launchIntent = new Intent(context, AppCleanActivity.class);
        // NEW_TASK is needed because the activity is started from a receiver context, not from an
        // activity.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri appData = intent.getData();
        // A package data URI such as package:a.b gives a.b as its scheme-specific part.
        String packageName = appData.getSchemeSpecificPart();

        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        if (context.getPackageName().equals(packageName)) {
            return;
        }

        new PackageChangeTask(this, intent, context, packageName, launchIntent).execute();
    }

}
