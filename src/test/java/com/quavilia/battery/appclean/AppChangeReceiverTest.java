/*
 * Checks the install/removal clean prompt from broadcast to dialog. setUp runs AsyncTasks inline,
 * sets the local clean state to 1 and installs a labelled package. The broadcast helper calls the
 * single manifest receiver for a package: intent directly, drains the main looper and returns the
 * activity it started. The tests then build AppCleanActivity from that intent and press the dialog
 * buttons; the remote isout state decides between APKCleanFinishActivity and the in-place result
 * dialog. An install stores the label, and a later removal takes it once; updates, this app's own
 * package, and local states 2 and 0 start nothing.
 */
package com.quavilia.battery.appclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.service.PowerFastChargeService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/**
 * The install/removal clean prompt: the manifest receiver opens it with the app's name, OK leads to
 * the finish screen or the result dialog as the server's switch says.
 */
@RunWith(RobolectricTestRunner.class)
public class AppChangeReceiverTest {

    private static final String PKG = "com.example.notes";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // PackageChangeTask runs at once, on the thread that executes it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // State 1 is the value under which isLocalApkclean is true. The last test shows that 2 and
        // 0 suppress the prompt.
        AppUtils.setLocalApkcleanState(app, 1);
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        // This label is the app name that the prompt shows.
        info.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @After
    public void tearDown() {
        // Restores the default AsyncTask executor, so the inline executor does not carry into
        // other tests.
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Delivers the broadcast to the receivers the manifest declares for it (Robolectric registers
     * manifest receivers without their data scheme, so sendBroadcast would miss them) and returns
     * the prompt it started, or null.
     */
    private Intent broadcast(String action, String pkg, boolean replacing) throws Exception {
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The package: data URI is what the manifest filter matches on, and EXTRA_REPLACING marks
        // an update.
        Intent intent = new Intent(action, Uri.parse("package:" + pkg));
        if (replacing) {
            intent.putExtra(Intent.EXTRA_REPLACING, true);
        }
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
        // Runs whatever the receiver posted to the main thread before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The loop at the top drained earlier starts, so this returns only what this broadcast
        // started, or null.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void installShowsThePromptAndOkLeadsOnAsTheSwitchSays() throws Exception {
        Intent prompt = broadcast(Intent.ACTION_PACKAGE_ADDED, PKG, false);
        // A start of PowerFastChargeService is expected as well.
        assertEquals(PowerFastChargeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(AppCleanActivity.class.getName(), prompt.getComponent().getClassName());
        // isinstall is the string "1" for an add and "0" for a removal, and the app's label and
        // package travel with it.
        assertEquals("1", prompt.getStringExtra("isinstall"));
        assertEquals("Notes", prompt.getStringExtra("appname"));
        assertEquals(PKG, prompt.getStringExtra("packagename"));

        // Remote isout state 0: OK opens the finish screen (ad type 8) and closes the prompt.
        AppCleanActivity activity = Robolectric.buildActivity(AppCleanActivity.class, prompt).setup().get();
        // The prompt is a Dialog whose message joins two strings around the app name with single
        // spaces.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.global_clear_messagefirst) + " Notes "
                + app.getString(R.string.global_clear_messagethird), text(dialog, R.id.clear_dialog_message));
        dialog.findViewById(R.id.dialog_ok).performClick();
        Intent finish = shadowOf(activity).getNextStartedActivity();
        // With isout state 0, pressing OK starts the finish screen and finishes the prompt
        // activity.
        assertEquals(APKCleanFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The finish screen built from that intent shows the APK clean title.
        APKCleanFinishActivity done = Robolectric.buildActivity(APKCleanFinishActivity.class, finish).setup().get();
        assertEquals(app.getString(R.string.aoout_apk_clean),
                ((TextView) done.findViewById(R.id.detail_title)).getText().toString());

        // Any other state: the result dialog with its ad frame replaces the prompt in place.
        AppUtils.setRemoteIsoutState(app, 1);
        // A fresh activity is built from the same prompt intent, this time under isout state 1.
        activity = Robolectric.buildActivity(AppCleanActivity.class, prompt).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        // OK reuses the same dialog, so the result message is read from the dialog already held.
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals(app.getString(R.string.global_clear_uninstall_messagefirst) + " Notes "
                + app.getString(R.string.global_clear_uninstall_messageending), text(dialog, R.id.clear_result_message));
        // The dialog stays open and now contains the ad frame.
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.ad_view) != null);
        dialog.findViewById(R.id.clear_result_ok).performClick();
        // Pressing the result dialog's OK finishes the prompt activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removalShowsTheStoredNameOrElseThePackage() throws Exception {
        // The add stores the label "Notes" under the package, and the removal below reads it back.
        broadcast(Intent.ACTION_PACKAGE_ADDED, PKG, false);
        Intent prompt = broadcast(Intent.ACTION_PACKAGE_REMOVED, PKG, false);
        // A removal is marked "0", and its message ends with the removal string instead of the
        // install one.
        assertEquals("0", prompt.getStringExtra("isinstall"));
        assertEquals("Notes", prompt.getStringExtra("appname"));
        Robolectric.buildActivity(AppCleanActivity.class, prompt).setup();
        assertEquals(app.getString(R.string.global_clear_messagefirst) + " Notes "
                + app.getString(R.string.global_clear_messagefourth), text(ShadowDialog.getLatestDialog(), R.id.clear_dialog_message));

        // The stored name was taken: a second removal names the package, in both dialogs.
        AppUtils.setRemoteIsoutState(app, 1);
        prompt = broadcast(Intent.ACTION_PACKAGE_REMOVED, PKG, false);
        // No stored name is left, so appname is absent and both dialogs fall back to the package
        // name.
        assertNull(prompt.getStringExtra("appname"));
        Robolectric.buildActivity(AppCleanActivity.class, prompt).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.global_clear_messagefirst) + " " + PKG + " "
                + app.getString(R.string.global_clear_messagefourth), text(dialog, R.id.clear_dialog_message));
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals(app.getString(R.string.global_clear_uninstall_messagefirst) + " " + PKG + " "
                + app.getString(R.string.global_clear_uninstall_messageending), text(dialog, R.id.clear_result_message));
    }

    @Test
    public void noPromptWhenSwitchedOffForUpdatesOrForThisApp() throws Exception {
        // An update (EXTRA_REPLACING) starts no prompt.
        assertNull(broadcast(Intent.ACTION_PACKAGE_ADDED, PKG, true));
        // Neither does a change to this app's own package.
        assertNull(broadcast(Intent.ACTION_PACKAGE_ADDED, app.getPackageName(), false));
        AppUtils.setLocalApkcleanState(app, 2);
        // Local state 2 starts no prompt on an install.
        assertNull(broadcast(Intent.ACTION_PACKAGE_ADDED, PKG, false));
        AppUtils.setLocalApkcleanState(app, 0);
        // State 0 starts no prompt on a removal.
        assertNull(broadcast(Intent.ACTION_PACKAGE_REMOVED, PKG, false));
    }
}
