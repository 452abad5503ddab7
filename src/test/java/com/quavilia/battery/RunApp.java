package com.quavilia.battery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavilia.battery.lock.UnLockCleanActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's start, outside the test suite: launches the manifest's launcher activity (or
 * -Dactivity=...) under Robolectric, follows the activities and services the app starts, runs the
 * steps it is given, prints the visible texts and writes a PNG of the top window.
 *
 *   mvn -B test -Pstart
 *   mvn -B test -Pstart -Dextras=from=toolbar,to=ChargeActivity -Dwait=4000
 *   mvn -B test -Pstart -Dactivity=com.quavilia.battery.activity.MainActivity -Dclick=saver_layout
 *   mvn -B test -Pstart -Drunning=com.example.game=120,com.example.notes=80
 *   mvn -B test -Pstart -Dsteps="wait:4000;broadcast:android.intent.action.BATTERY_CHANGED,level=50,scale=100,plugged=1;click:charge_layout"
 *
 * Steps, separated by ';': wait:MS (the clock runs, background threads get real time),
 * click:ID_NAME (taps the view in the top window), back, swipe:ID_NAME=PAGE (a ViewPager),
 * broadcast:ACTION[,key=value...][,data=URI] (sent as the system would; BATTERY_CHANGED sticky),
 * item:ID_NAME=POS (taps a list row as a finger does), scroll:ID_NAME=POS (drags a list to a row),
 * service:CLASS (started), install:PACKAGE=LABEL (an installed app), home:PACKAGE (a launcher in
 * front). -Drunning=PACKAGE=MB,... installs apps that run as processes from the start, each holding
 * MB of memory. The notifications the app posted are printed after the windows.
 * A finished activity's result goes back to its caller. -Dclick=a,b adds click steps, -Dwait=MS a last wait (default 4000).
 * Values that read as whole numbers go as int, true/false as boolean, the rest as strings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The host has no process memory figures; the unlock clean reads them as a phone gives them.
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = UnLockCleanActivityTest.ProcessMemory.class)
public class RunApp {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private Application app;

    /**
     * The stand-in servers (stubs/server) answer the app's calls from its start on; the JVM's
     * hosts file (-Djdk.net.hosts.file=stubs/server/hosts) points the app's hosts at them.
     */
    @org.junit.BeforeClass
    public static void startServers() {
        try {
            server.StubServer.start();
        } catch (java.io.IOException e) {
            System.out.println("Stand-in servers not started: " + e);
        }
    }

    @Test
    public void start() throws Exception {
        app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent intent = launchIntent();
        String cls = System.getProperty("activity", "");
        if (!cls.isEmpty()) {
            intent = new Intent().setClassName(app, cls);
        }
        putExtras(intent, System.getProperty("extras", ""));
        // -Drunning=PACKAGE=MB,...: installed apps running as processes, each holding MB of memory,
        // beside the processes the host already lists (the app's own, as on a phone).
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>(am.getRunningAppProcesses());
        for (String r : System.getProperty("running", "").split(",")) {
            if (!r.contains("=")) continue;
            String[] appMb = r.trim().split("=");
            int pid = 5000 + running.size();
            install(appMb[0], appMb[0]);
            running.add(new ActivityManager.RunningAppProcessInfo(appMb[0], pid, new String[]{appMb[0]}));
            UnLockCleanActivityTest.ProcessMemory.KB_BY_PID.put(pid, Integer.parseInt(appMb[1]) * 1024);
        }
        shadowOf(am).setProcesses(running);
        launch(intent);

        List<String> steps = new ArrayList<>();
        for (String s : System.getProperty("steps", "").split(";")) {
            if (!s.trim().isEmpty()) steps.add(s.trim());
        }
        for (String c : System.getProperty("click", "").split(",")) {
            if (!c.trim().isEmpty()) steps.add("click:" + c.trim());
        }
        steps.add("wait:" + System.getProperty("wait", "4000"));
        for (String step : steps) {
            System.out.println("> " + step);
            run(step);
            follow();
            printToast();
        }

        View top = null;
        for (View root : roots()) {
            System.out.println("Window " + root.getClass().getSimpleName() + " " + root.getWidth() + "x" + root.getHeight());
            printTexts(root, 1);
            top = root;
        }
        if (top != null && top.getWidth() > 0) {
            screenshot(top);
        }
        // The notifications the app has posted, as the shade shows them.
        for (StatusBarNotification sbn : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            Notification n = sbn.getNotification();
            System.out.println("Notification " + sbn.getId() + " " + n.extras.getCharSequence(Notification.EXTRA_TITLE, "")
                    + " " + n.extras.getCharSequence(Notification.EXTRA_TEXT, ""));
            if (n.contentView != null) {
                printTexts(n.contentView.apply(app, new FrameLayout(app)), 1);
            }
        }
    }

    private void run(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "wait":
                long left = Long.parseLong(arg);
                while (left > 0) {
                    long slice = Math.min(100, left);
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice));
                    for (View root : roots()) {
                        frame(root);
                    }
                    follow();
                    left -= slice;
                }
                break;
            case "click":
                find(arg).performClick();
                break;
            case "swipe":
                String[] p = arg.split("=");
                ((ViewPager) find(p[0])).setCurrentItem(Integer.parseInt(p[1]));
                break;
            case "item":
                // item:ID=POS taps a row of a list or grid as a finger does: a row with its own
                // click listener gets the tap, else the list's item click.
                String[] row = arg.split("=");
                AdapterView<?> list = (AdapterView<?>) find(row[0]);
                int pos = Integer.parseInt(row[1]);
                View rowView = list.getChildAt(pos - list.getFirstVisiblePosition());
                if (rowView != null && rowView.hasOnClickListeners()) {
                    rowView.performClick();
                } else {
                    list.performItemClick(rowView, pos, list.getItemIdAtPosition(pos));
                }
                break;
            case "scroll":
                // scroll:ID=POS drags the list to a row: its scroll listener hears the drag start
                // and, with the row laid out, the scroll stop.
                String[] to = arg.split("=");
                AbsListView scrolled = (AbsListView) find(to[0]);
                ReflectionHelpers.callInstanceMethod(AbsListView.class, scrolled, "reportScrollStateChange",
                        ReflectionHelpers.ClassParameter.from(int.class, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL));
                scrolled.setSelection(Integer.parseInt(to[1]));
                scrolled.measure(View.MeasureSpec.makeMeasureSpec(scrolled.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(scrolled.getHeight(), View.MeasureSpec.EXACTLY));
                scrolled.layout(scrolled.getLeft(), scrolled.getTop(), scrolled.getRight(), scrolled.getBottom());
                ReflectionHelpers.callInstanceMethod(AbsListView.class, scrolled, "reportScrollStateChange",
                        ReflectionHelpers.ClassParameter.from(int.class, AbsListView.OnScrollListener.SCROLL_STATE_IDLE));
                break;
            case "back":
                top().onBackPressed();
                break;
            case "broadcast":
                String[] parts = arg.split(",", 2);
                Intent b = new Intent(parts[0]);
                putExtras(b, parts.length > 1 ? parts[1] : "");
                if (Intent.ACTION_BATTERY_CHANGED.equals(parts[0])) {
                    app.sendStickyBroadcast(b);
                } else {
                    app.sendBroadcast(b);
                    // The host registers manifest receivers by action only (no data scheme), so
                    // these are handed to the receivers the manifest declares for them.
                    if (b.getData() != null) {
                        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(b, 0)) {
                            ((BroadcastReceiver) Class.forName(r.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, b);
                        }
                    }
                }
                break;
            case "install":
                String[] app2 = arg.split("=");
                install(app2[0], app2.length > 1 ? app2[1] : app2[0]);
                break;
            case "home":
                // A launcher (package ARG) installed and in front, as on the home screen.
                ResolveInfo home = new ResolveInfo();
                home.activityInfo = new ActivityInfo();
                home.activityInfo.packageName = arg;
                home.activityInfo.name = arg + ".Home";
                shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = new ComponentName(arg, arg + ".Home");
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
                break;
            case "service":
                app.startService(new Intent().setClassName(app, arg));
                break;
            default:
                throw new IllegalArgumentException("Unknown step " + step);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts what the app asked for: activities on top of the stack, services created and started. */
    @SuppressWarnings("unchecked")
    private void follow() throws Exception {
        for (int guard = 0; guard < 50; guard++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                System.out.println("Service " + service.getComponent().getShortClassName());
                Class<? extends Service> c = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                // A running service gets the new start, as on a phone; the first start creates it.
                ServiceController<? extends Service> running = services.get(c);
                if (running == null) {
                    services.put(c, Robolectric.buildService(c, service).create().startCommand(0, 1));
                } else {
                    running.withIntent(service).startCommand(0, 2);
                }
                continue;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() == null) {
                    System.out.println("Intent " + next.getAction() + " " + next.getData());
                    continue;
                }
                ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (below != null) {
                    below.pause();
                }
                launch(next);
                // A dialog or translucent screen on top leaves the one below visible (paused only).
                if (below != null && !top().getWindow().isFloating()
                        && !top().getWindow().getWindowStyle().getBoolean(android.R.styleable.Window_windowIsTranslucent, false)) {
                    below.stop();
                    stopped.add(below);
                }
                continue;
            }
            // The highest finishing screen goes; its result reaches the one below it.
            int gone = stack.size() - 1;
            while (gone >= 0 && !stack.get(gone).get().isFinishing()) {
                gone--;
            }
            if (gone >= 0) {
                boolean wasTop = gone == stack.size() - 1;
                ActivityController<? extends Activity> done = stack.remove(gone);
                if (wasTop) {
                    done.pause();
                }
                if (!stopped.remove(done)) {
                    done.stop();
                }
                done.destroy();
                System.out.println("Finished " + done.get().getClass().getSimpleName());
                if (gone > 0) {
                    Activity caller = stack.get(gone - 1).get();
                    try {
                        shadowOf(caller).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(),
                                shadowOf(done.get()).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started without startActivityForResult
                    }
                }
                if (wasTop && !stack.isEmpty()) {
                    ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                    if (stopped.remove(back)) {
                        back.restart();
                    }
                    back.resume();
                }
                continue;
            }
            return;
        }
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        System.out.println("Activity " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(c, intent).setup());
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private static void putExtras(Intent intent, String spec) {
        for (String kv : spec.split(",")) {
            if (!kv.contains("=")) continue;
            String k = kv.substring(0, kv.indexOf('=')).trim();
            String v = kv.substring(kv.indexOf('=') + 1).trim();
            if (k.equals("data")) {
                intent.setData(Uri.parse(v));
            } else if (v.matches("-?\\d+")) {
                intent.putExtra(k, Integer.parseInt(v));
            } else if (v.equals("true") || v.equals("false")) {
                intent.putExtra(k, Boolean.parseBoolean(v));
            } else {
                intent.putExtra(k, v);
            }
        }
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalStateException("No view " + idName + " on screen");
    }

    /** Every window on screen: activities, dialogs and overlays, bottom first. */
    private static List<View> roots() {
        List<View> views = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View v = wm.getRootView(name);
            if (v != null && v.isShown()) views.add(v);
        }
        return views;
    }

    private static CharSequence lastToast;

    private static void printToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        if (t != null && t != lastToast) {
            System.out.println("Toast: \"" + t + "\"");
            lastToast = t;
        }
    }

    private Intent launchIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("No MAIN/LAUNCHER activity in the manifest");
        }
        return main.setClassName(app, found.get(0).activityInfo.name);
    }

    /** The host draws no frames by itself; one drawn at the clock's time runs layout animations. */
    private static Bitmap frameBitmap;

    private static void frame(View root) {
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            if (frameBitmap == null || frameBitmap.getWidth() != root.getWidth() || frameBitmap.getHeight() != root.getHeight()) {
                frameBitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frameBitmap));
        }
    }

    private static void screenshot(View root) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File out = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out);
    }

    private static void printTexts(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE || (v.isAttachedToWindow() && !v.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < depth; i++) sb.append("  ");
                sb.append(v.getClass().getSimpleName());
                if (v.getId() != View.NO_ID) {
                    try {
                        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
                    } catch (RuntimeException ignored) {
                        sb.append(" #0x").append(Integer.toHexString(v.getId()));
                    }
                }
                sb.append(": \"").append(text).append('"');
                System.out.println(sb);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTexts(g.getChildAt(i), depth + 1);
            }
        }
    }
}
