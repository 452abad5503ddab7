/*
 * Keeps one ad sequence manager per ad type in a static cache and shows its loaded ads in
 * caller-supplied containers. getOrCreateAd builds a manager, or rebuilds it when its interaction
 * layers have changed. showAd wires failure, shown, closed and click listeners before handing the
 * manager to showAdInto. A per-type RequestThrottle limits how often showAdInto fills containers.
 * A main-thread task restarts managers holding outdated ads every minute, and onCreate warms the
 * cache for a set of types.
 */
package com.selmefen;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.galnora.adloaders.AdLayoutUtils;
import com.galnora.adloaders.AdManagerBuilder;
import com.galnora.adloaders.AdSequenceManager;
import com.galnora.adloaders.BaseAd;
import com.galnora.adloaders.ClickedListener;
import com.selmefen.device.RequestThrottle;
import com.quavilia.battery.R;
import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.db.ItemInteraction;
import com.quavilia.battery.helper.AppUtils;

import java.util.ArrayList;

public class AdCacheService extends Service {

    /**
     * Keyed by ad type; written only inside the synchronized getOrCreateAd, and read by
     * CacheRefreshTask on the main looper.
     */
    static SparseArray<AdSequenceManager> adCache = new SparseArray<>();
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Removing an entry resets that type's rate limit, because the next getThrottle creates a
     * throttle whose first check passes.
     */
    static SparseArray<RequestThrottle> throttles;

    private static Runnable cleanupTask = new CacheRefreshTask();
    private ArrayList<Integer> adTypes;

    static {
        // Starts the refresh cycle 60 s after class load; CacheRefreshTask then reposts itself
        // every 60 s.
        mainHandler.postDelayed(cleanupTask, 60 * 1000);
        throttles = new SparseArray<>();
    }

    public static AdSequenceManager getAd(int adType) {
        return getOrCreateAd(adType);
    }

    public static boolean showAd(int adType, ViewGroup view) {
        return showAd(adType, new ViewGroup[] {view});
    }

    public static boolean showAd(int adType, ViewGroup[] view) {
        return showAd(adType, view, null);
    }

    /**
     * Defaults to deferring the show when the manager is still loading.
     */
    public static boolean showAd(int adType, ViewGroup[] view, ClickedListener listener) {
        return showAd(adType, view, true, listener);
    }

    /**
     * The failed listener is replaced on every call, so a retry targets the latest views; a
     * listener the caller set on the manager itself is kept and still told. While loading, the
     * show is deferred to ReloadListener only if reload is true; otherwise this returns false and
     * nothing is shown later.
     */
    public static boolean showAd(int adType, ViewGroup[] view, boolean reload, ClickedListener listener) {
        boolean result = false;
        AdSequenceManager ad = getAd(adType);
        ad.setFailedListener(new GroupAdListener(view, adType, ad, ad.getFailedListener()));
        if (ad.isLoading()) {
            if (reload) {//如果正在加载，则加载后再显示
                ad.setShownListener(new ReloadListener(ad, view));
            }
        } else {
            result = showAdInto(ad, view);
        }
        ad.setClickedListener(listener);
        return result;
    }

    /**
     * count is the run of non-null ads starting at index 0. Ads beyond the number of entries in
     * view are not shown.
     */
    public static boolean showAdInto(AdSequenceManager ad, ViewGroup[] view) {
        if (ad == null) {
            return false;
        }
        int count = 0;
        // Counts ads until the first gap, so with ads at 0 and 2 but not 1, count is 1.
        while (ad.getAdAt(count) != null) {
            count++;
        }
        // With nothing loaded and no load running, a reload is started and the caller gets false.
        if (count == 0 && !ad.isLoading()) {//如果没有，则重新load广告
            ad.restart();
            return false;
        }
        boolean result = false;

        // The new listener restarts the manager after count closes.
        ad.setClosedListener(new LoadCountListener(count, ad));
        RequestThrottle requestThrottle = getThrottle(ad.getPosition());//限制广告的播放速度
        // A true result also stamps the throttle, so a second call within the interval shows
        // nothing and returns false.
        if (requestThrottle.isIntervalElapsed()) {
            for (int i = 0; i < count && i < view.length; i++) {
                BaseAd item = ad.getAdAt(i);
                if (item != null) {
                    // A null container shows the ad without a view and ends the loop at once.
                    if (view[i] == null) {
                        item.show(null);
                        return true;
                    }

                    view[i].setVisibility(View.VISIBLE);
                    Object loadedAd = item.getItems().get(0);//取到具体广告
                    Object tag = view[i].getTag(R.id.boost_home_ad);
                    // Skips show when this container already carries the same ad object, so repeat
                    // calls do not redraw it.
                    if (tag == null || (tag != loadedAd && !tag.equals(loadedAd))) {//如果当前对象和广告不一样
                        view[i].setTag(R.id.boost_home_ad, loadedAd);//加载该广告
                        item.show(view[i]);
                    }
                    result = true;
                }
            }

        }
        return result;
    }

    public static void preload(int adType) {
        getAd(adType);
        getThrottle(adType);
    }

    /**
     * Only clears listeners; getAd creates and starts a manager if none is cached for this type.
     */
    public static void release(int adType) {
        throttles.remove(adType);
        AdSequenceManager ad = getAd(adType);
        ad.setShownListener(null);
        ad.setClickedListener(null);
    }

    private static synchronized AdSequenceManager getOrCreateAd(int adType) {
        AdSequenceManager ad = adCache.get(adType);

        ArrayList<ItemInteraction> layers = loadInteractions(adType);
        boolean cacheable = AdTypes.isCacheable(adType);
        // A cached manager is kept only while its sequence matches the freshly loaded layers, so a
        // layout change replaces it.
        if (ad == null || !ad.isSameSequence(layers)) {
            Log.e("UmReport", "new at: " + adType);
            ad = new AdManagerBuilder(SupperBatteryApplication.appContext, adType).getManager();
            ad.resortAds(layers, cacheable);
            Log.e("UmReport", "--: " + ad.getLoadedCount());
            // Loading starts only after resortAds has ordered the ads.
            ad.restart();
            adCache.put(adType, ad);
        }
        return ad;
    }

    private static ArrayList<ItemInteraction> loadInteractions(int adType) {
        ArrayList<ItemInteraction> layers;
        // Type 7 has its own layer source; types that AdTypes.isSplashType accepts use the screen
        // layers.
        if (adType == 7) {
            layers = AdLayoutUtils.getSplashInteractions(adType);
        } else if (AdTypes.isSplashType(adType)) {
            layers = AdLayoutUtils.getScreenInteractions(adType);
        } else {
            layers = AdLayoutUtils.getDefaultInteractions(adType);
        }
        return layers;
    }

    private static RequestThrottle getThrottle(int adType) {
        RequestThrottle requestThrottle = throttles.get(adType);
        if (requestThrottle == null) {
            requestThrottle = new RequestThrottle(SupperBatteryApplication.appContext, adType);
            throttles.put(adType, requestThrottle);
        }
        return requestThrottle;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        adTypes = new ArrayList<>();
        // A remote state of 2 leaves that type out of warm-up; type 7 is always added.
        if (AppUtils.getRemoteLock2State(SupperBatteryApplication.appContext) != 2) {
            adTypes.add(6);
        }
        if (AppUtils.getRemoteAutocleanState(SupperBatteryApplication.appContext) != 2) {
            adTypes.add(8);
        }
        if (AppUtils.getRemoteUnlockState(SupperBatteryApplication.appContext) != 2) {
            adTypes.add(9);
        }
        adTypes.add(7);
        for (int adType : adTypes) {
            try {
                // Each type is built on its own, so an exception for one is swallowed and the rest
                // still load.
                getOrCreateAd(adType);
            } catch (Exception e) {
            }


        }


    }

}
