package com.quavilia.battery.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import com.quavilia.battery.activity.SupperBatteryApplication;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Apps the saver must never stop: this app, the home screens, the keyboard in use, the phone and
 * the settings app.
 */
public class ProtectedPackages {

    /**
     * Built afresh on each call, so a newly chosen launcher or keyboard is covered.
     */
    public static Collection<String> getPackages() {
        Set<String> packages = new HashSet<String>();
        packages.add("com.android.settings");
        packages.add("com.android.dialer");
        packages.add("com.google.android.dialer");
        packages.add("com.android.incallui");
        Context context = SupperBatteryApplication.appContext;
        if (context == null) {
            return packages;
        }
        packages.add(context.getPackageName());
        PackageManager pm = context.getPackageManager();
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        for (ResolveInfo info : pm.queryIntentActivities(home, 0)) {
            packages.add(info.activityInfo.packageName);
        }
        // The setting holds "package/service" of the current keyboard.
        String ime = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (ime != null && ime.indexOf('/') > 0) {
            packages.add(ime.substring(0, ime.indexOf('/')));
        }
        return packages;
    }
}
