/*
 * On start, plays a fading icon animation and kills the background processes of running apps whose
 * names resolve to an installed package. It also formats the memory those apps held. The result
 * dialog is created in onCreate and filled by showResultDialog, which therefore needs createDialog
 * to have run first. Ad 9 is preloaded on create, shown in the dialog's container and released in
 * onDestroy.
 */
package com.quavilia.battery.lock;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selmefen.AdCacheService;
import com.quavilia.battery.R;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.helper.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class UnLockCleanActivity extends Activity {

    private FrameLayout topContainer;
    private ImageView statusIcon;
    ImageView animatedIcon;
    private Dialog resultDialog;
    private long autoCloseDelay;
    private View dialogView = null;

    private FrameLayout dialogContainer;

    /** The memory the stopped apps held, as shown on the finish screen. */
    String freedSize;

    CountryConfig regionHelper;

    private void preloadAd() {
        AdCacheService.preload(9);
    }

    private void bindViews() {
        topContainer = (FrameLayout) findViewById(R.id.top);
        statusIcon = (ImageView) findViewById(R.id.status);
        animatedIcon = (ImageView) findViewById(R.id.animator);

    }

    private void startIconAnimation() {
        Animation fadeAnimation = AnimationUtils.loadAnimation(this,
                R.anim.fade_out);
        // Each cycle takes 450 ms, and nextInt(3) + 2 gives 2, 3 or 4 repeats. The icon therefore
        // fades 3 to 5 times in all, about 1.35 to 2.25 seconds.
        fadeAnimation.setDuration(450);
        fadeAnimation.setRepeatCount(new Random().nextInt(3) + 2);
        fadeAnimation.setAnimationListener(new UnlockAnimationListener(this));
        animatedIcon.startAnimation(fadeAnimation);
    }

    final void showResultDialog() {
        dialogView = LayoutInflater.from(this).inflate(
                R.layout.activity_full_window_ad, null);

        dialogContainer = (FrameLayout) dialogView.findViewById(R.id.ad_container);

        dialogView.findViewById(R.id.ad_close_btn).setOnClickListener(new CloseClickListener2(this));
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("country", regionHelper.getCountryOrDefault());
        com.analytics.agent.Analytics.onEvent(this, "entry_unlock_activity_count", map);

        // Both status icons are hidden once the result dialog takes over.
        statusIcon.setVisibility(View.GONE);
        animatedIcon.setVisibility(View.GONE);


        if (dialogView != null) {
            // The dialog must already exist from createDialog. After show, its width is set to the
            // screen width from AppUtils.
            resultDialog.setContentView(dialogView);
            resultDialog.getWindow().setWindowAnimations(R.style.dialog_anim_bottom_style);
            resultDialog.setCanceledOnTouchOutside(true);
            resultDialog.show();
            WindowManager.LayoutParams params = resultDialog.getWindow()
                    .getAttributes();
            int[] sizes = AppUtils.getScreenSize(this);
            params.width = sizes[0];
            resultDialog.getWindow().setAttributes(params);

            // Ad 9 is shown in the dialog's container after the dialog is visible.
            AdCacheService.showAd(9, dialogContainer);
        }


        // The dismiss listener is attached at the end of this method, so it covers later
        // dismissals of this dialog.
        resultDialog
                .setOnDismissListener(new UnlockDismissListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, otherwise Android throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_lockclean);


        regionHelper = new CountryConfig(this);
        bindViews();
        startIconAnimation();

        // Gathering and killing processes happens on the main thread during onCreate, before the
        // dialog exists.
        List<RunningAppInfo> runningAppInfos = loadRunningAppInfos();
        freedSize = killProcessesAndGetSize(runningAppInfos);

        // The delay is in milliseconds and defaults to 30 000. A positive ad request interval in
        // seconds replaces it; for example, 20 gives 20 000.
        long initialDelay = 30 * 1000L;
        long delay = AppUtils.getAdReqInterval(this, 1);
        if (delay > 0L) {
            initialDelay = delay * 1000L;
        }
        autoCloseDelay = initialDelay;

        createDialog();

        preloadAd();
    }

    /**
     * Calls killBackgroundProcesses for each entry's name, sums memoryBytes and formats the total
     * with Formatter.formatFileSize; for example, entries of 10 MB, 5 MB and 1 MB give about 16
     * MB. Every entry is added to killedInfos, so removeAll empties the list that was passed in.
     * An empty list yields the formatted size of 0.
     */
    public String killProcessesAndGetSize(List<RunningAppInfo> runningAppInfoList) {
        List<RunningAppInfo> killedInfos = new ArrayList<>();
        long memVal = 0;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (RunningAppInfo info:runningAppInfoList){
            manager.killBackgroundProcesses(info.getProcessName());

            killedInfos.add(info);

            memVal += info.getMemoryBytes();
        }

        runningAppInfoList.removeAll(killedInfos);

        return Formatter.formatFileSize(this, memVal);
    }

    public void createDialog() {
        // Uses the translucent_dialog style with no title; the content and width are set later in
        // showResultDialog.
        resultDialog = new Dialog(this, R.style.translucent_dialog);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Produces one entry per running process whose name resolves as a package. Names that throw
     * NameNotFoundException are skipped. Each entry's process name field holds the package name,
     * which killBackgroundProcesses needs, and its label field the app label from loadLabel.
     */
    public List<RunningAppInfo> loadRunningAppInfos() {

        final ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        final PackageManager packageManager = getPackageManager();

        List<RunningAppInfo> processInfo = new ArrayList<RunningAppInfo>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        for(ActivityManager.RunningAppProcessInfo info:processes){
            String processName = info.processName;

            // One MemoryInfo is requested per pid. getTotalPrivateDirty is in kilobytes, so × 1024
            // gives bytes; for example, 2048 kB becomes 2 097 152 bytes.
            android.os.Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(new int[] { info.pid });
            long memVal =  memInfo[0].getTotalPrivateDirty() * 1024;
            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(processName, 0);
                appInfo.loadIcon(packageManager);

                RunningAppInfo item = new RunningAppInfo();
                item.setProcessName(appInfo.packageName);
                item.label = appInfo.loadLabel(packageManager).toString();
                item.setMemoryBytes(memVal);
                processInfo.add(item);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return processInfo;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ad 9, which was preloaded in onCreate.
        AdCacheService.release(9);
    }
}
