/*
 * Backs a news ListView that mixes news items with native ads from four networks. The constructor
 * starts one load per network; each success callback logs an analytics event, places the ad in the
 * shared mAds list through its show method and calls notifyDataSetChanged, which recomputes
 * mAdFrequence from mAds before the list redraws. getCount and getItem interleave mData and mAds
 * by that stride, getItemViewType maps each item's class to a view type, and getView builds the
 * matching holder by reflection and lets bindView and setData fill the row. fromWhich, 1 or 2,
 * picks the Facebook and Admob placements and their event names.
 */
package com.quavilia.battery.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.analytics.agent.Analytics;
import com.squareup.picasso.Picasso;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.zenmefen.nativeads.ZenmeFenNative;
import com.zenmefen.nativeads.ZenmeFenStaticNativeAdRenderer;
import com.zenmefen.nativeads.NativeErrorCode;
import com.zenmefen.nativeads.ViewBinder;
import com.galnora.adloaders.AdInfo;
import com.quavilia.battery.R;
import com.quavilia.battery.ads.AdLoadListener;
import com.quavilia.battery.ads.AdLoader;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.activity.NewsActivity;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.gson.NewsItem$Items;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.DensityUtil;
import com.quavilia.battery.helper.StringUtil;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseNewsAdapter extends BaseAdapter {

    /**
     * Log tag, also read by FacebookHolder.
     */
    final static String TAG = BaseNewsAdapter.class.getSimpleName();
    /**
     * Maps a news item's list_style to its holder class; ArrayMap keeps its keys sorted by hash
     * code, so a key's index, which becomes its view type, need not follow the order of the puts.
     */
    private static ArrayMap<String, Class<? extends BaseNewsAdapter$Holder>> NEWS_HOLDER_TYPES = new ArrayMap<>();
    /**
     * Ad holder classes; an ad's view type is its index here plus the number of news types, so
     * getItemViewType, getView and getViewTypeCount all rely on this order.
     */
    private static ArrayList<Class<? extends BaseNewsAdapter$Holder>> ADS_HOLDER_TYPES;

    /**
     * Read by the holders for inflating and image loading, and by getView to start NewsActivity.
     */
    Context mContext;
    /**
     * Supplies the country value attached to every analytics event here and in the AppLovin
     * holder.
     */
    CountryConfig countryConfig;

    private final static int AD_DISPLAY_MAX_COUNT = 10;
    private final static int MOBVISTA_AD_MAX_COUNT = 10;
    private List<Object> mData;
    /**
     * Loaded ads in display order; getItem takes the n-th ad row from here. The 10 is only the
     * starting capacity, not a limit.
     */
    private List<Object> mAds = new ArrayList<>(AD_DISPLAY_MAX_COUNT);
    private AdRequest mGoogleAdRequest;
    private final static int AD_FREQUENCE_BASE = 4;
    private final static int AD_FREQUENCE_ONLY_ONE_MOBVISTA = 6;
    private final static int AD_FREQUENCE_ONLY_ONE_FACKBOOK = 7;
    private final static int AD_FREQUENCE_ONLY_ONE_GOOGLE = 8;

    /**
     * Row stride between ads: 0 shows none, 1 means mData is empty and only ads are listed,
     * otherwise an ad sits at each position divisible by it. Only notifyDataSetChanged changes it
     * after the starting value of 4.
     */
    private AtomicInteger mAdFrequence = new AtomicInteger(AD_FREQUENCE_BASE);
    /**
     * 1 or 2 choose the Facebook and Admob placement lookups and event names; any other value
     * skips the lookups, sets no Admob ad unit and logs no Facebook or Admob events.
     */
    int fromWhich;
    /**
     * Own Picasso instance built from the constructor's context; setImage loads news images
     * through it.
     */
    private Picasso mPicasso;


    /**
     * Shared with ZenmefenHolder; each ID here must exist in ad_zenmefen_item_layout.
     */
    final ViewBinder viewBinder = new ViewBinder.Builder(R.layout.ad_zenmefen_item_layout)
            .titleId(R.id.ad_title)
            .textId(R.id.ad_content)
            .mainImageId(R.id.ad_media)
            .iconImageId(R.id.ad_icon)
            .callToActionId(R.id.ad_cta)
            .build();

    static {
        // Keys are the list_style values a news item may carry.
        NEWS_HOLDER_TYPES.put("text", BaseNewsAdapter$TextNewsHolder.class);
        NEWS_HOLDER_TYPES.put("right_picture", BaseNewsAdapter$RightImageHolder.class);
        NEWS_HOLDER_TYPES.put("three_picture", BaseNewsAdapter$ThreeImageHolder.class);
        NEWS_HOLDER_TYPES.put("large_picture", BaseNewsAdapter$LargeImageHolder.class);

        ADS_HOLDER_TYPES = new ArrayList<>();
        // This order fixes the ad view types 4 to 7; getItemViewType looks each class up with
        // indexOf.
        ADS_HOLDER_TYPES.add(BaseNewsAdapter$FacebookHolder.class);
        ADS_HOLDER_TYPES.add(BaseNewsAdapter$AdmobHolder.class);
        ADS_HOLDER_TYPES.add(BaseNewsAdapter$AppLovinAdHolder.class);
        ADS_HOLDER_TYPES.add(BaseNewsAdapter$ZenmefenHolder.class);
    }

    /**
     * mData is kept by reference, so loadData appends to the caller's list. mContext and
     * countryConfig are set before the loads because the callbacks read both, and loadGoogleAds
     * builds its ad view with mContext right away.
     */
    public BaseNewsAdapter(List<Object> data, Context context, int fromWhich) {
        this.mData = data;
        this.fromWhich = fromWhich;
        mContext = context;
        mPicasso = new Picasso.Builder(context).build();
        countryConfig = new CountryConfig(context);
        // Four separate loads; each fills its slot in mAds when it finishes, and the show methods
        // keep the slots in order.
        loadFacebookAds(context);
        loadGoogleAds(context);
        loadAppLovinAds(context);
        loadZenmefenAds(context);
    }

    private void loadAppLovinAds(final Context context) {
        AdLoader adLoader = new AdLoader(context);
        adLoader.loadAd("sb_native_p4", new AdLoadListener() {
            @Override
            public void onAdLoaded(final AdInfo adInfo) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("country", countryConfig.getCountryOrDefault());
                Analytics.onEvent(context, "finish_applovin_native_show_count", hashMap);
                // Changes to mAds and the list refresh are posted to the main looper, the thread
                // where a ListView adapter's data may change.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showAppLovinAds(adInfo);
                        BaseNewsAdapter.this.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(final String message) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("adError", "" + message);
                hashMap.put("country", countryConfig.getCountryOrDefault());
                Analytics.onEvent(context, "finish_applovin_native_error_count", hashMap);
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "applovin :" + message);
                    }
                });
            }
        });
    }

    private void loadFacebookAds(final Context context) {
        String PLACEMENT_ID = "";
        // The placement id comes from the ad strategy table and falls back to a built-in id when
        // the lookup is empty.
        if (fromWhich == 1) {
            PLACEMENT_ID = OrmDBHelper.getHelper().getAdStrategyBeanDao().getInteractionTag(3, 3, 2);
            if (StringUtil.isEmpty(PLACEMENT_ID)) {
                PLACEMENT_ID = "YOUR_FACEBOOK_PLACEMENT_ID_1";
            }
        } else if (fromWhich == 2) {
            PLACEMENT_ID = OrmDBHelper.getHelper().getAdStrategyBeanDao().getInteractionTag(5, 3, 2);
            if (StringUtil.isEmpty(PLACEMENT_ID)) {
                PLACEMENT_ID = "YOUR_FACEBOOK_PLACEMENT_ID_2";
            }
        }
        NativeAd nativeAd = new NativeAd(context, PLACEMENT_ID);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("adError", "" + adError.getErrorCode());
                hashMap.put("country", countryConfig.getCountryOrDefault());
                if (fromWhich == 1) {
                    Analytics.onEvent(mContext, "saveresultactivity_fb_native_error_count", hashMap);
                } else if (fromWhich == 2) {
                    Analytics.onEvent(mContext, "coolresultactivity_fb_native_error_count", hashMap);
                }
                Log.e(TAG, "facebook onError:" + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("country", countryConfig.getCountryOrDefault());
                if (fromWhich == 1) {
                    Analytics.onEvent(mContext, "saveresultactivity_fb_native_show_count", hashMap);
                } else if (fromWhich == 2) {
                    Analytics.onEvent(mContext, "coolresultactivity_fb_native_show_count", hashMap);
                }
                // mAds is changed before notifyDataSetChanged, so the stride is recomputed with
                // the new ad counted.
                showFacebookAds(ad);
                BaseNewsAdapter.this.notifyDataSetChanged();
                Log.e(TAG, "facebook onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("country", countryConfig.getCountryOrDefault());
                if (fromWhich == 1) {
                    Analytics.onEvent(mContext, "saveresultactivity_fb_native_click_count", hashMap);
                } else if (fromWhich == 2) {
                    Analytics.onEvent(mContext, "coolresultactivity_fb_native_click_count", hashMap);
                }
                Log.e(TAG, "facebook onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // MediaCacheFlag.ALL asks the SDK to prefetch all of the ad's media before onAdLoaded.
        nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
    }

    private void loadGoogleAds(Context context) {
        mGoogleAdRequest = new AdRequest.Builder()
                .build();
        // Built with mContext, which the constructor has already set.
        final NativeExpressAdView adView = new NativeExpressAdView(mContext);
        final int HEIGHT_MARGIN = 8;
        final int WIDT_MARGIN = 13;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int widthPx = displayMetrics.widthPixels;
        // Width and height in dp come from the screen width with integer division: on a 360 dp
        // screen w = 360 - 26 = 334 and h = (360 - 16) * 159 / 320 + 141 = 170 + 141 = 311.
        int w = DensityUtil.pxToDp(context, widthPx) - WIDT_MARGIN * 2;
        int h = (DensityUtil.pxToDp(context, widthPx) - HEIGHT_MARGIN * 2) * 159 / 320 + 141;
        Log.i("news", "w===========" + w + ",h==========" + h);
        // Clamps w to 280..1200 and h to 250..1200; a 300 dp screen gives w = 274, which is raised
        // to 280, while h = 141 + 141 = 282 passes unchanged.
        w = w >= 280 ? (w > 1200 ? 1200 : w) : 280;
        h = h < 250 ? 250 : (h > 1200 ? 1200 : h);
        adView.setAdSize(new AdSize(w, h));
        if (fromWhich == 1) {
            String adUnitId = OrmDBHelper.getHelper().getAdStrategyBeanDao().getInteractionTag(3, 3, 3);
            if (!StringUtil.isEmpty(adUnitId)) {
                adView.setAdUnitId(adUnitId);
            } else {
                adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_1");
            }
        } else if (fromWhich == 2) {
            String adUnitId = OrmDBHelper.getHelper().getAdStrategyBeanDao().getInteractionTag(5, 3, 3);
            if (!StringUtil.isEmpty(adUnitId)) {
                adView.setAdUnitId(adUnitId);
            } else {
                adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_2");
            }
        }
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("adError", "" + errorCode);
                hashMap.put("country", countryConfig.getCountryOrDefault());
                if (fromWhich == 1) {
                    Analytics.onEvent(mContext, "saveresultactivity_admob_native_error_count", hashMap);
                } else if (fromWhich == 2) {
                    Analytics.onEvent(mContext, "coolresultactivity_admob_native_error_count", hashMap);
                }
                Log.e(TAG, "google ad failed:" + errorCode);
            }

            @Override
            public void onAdLoaded() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("country", countryConfig.getCountryOrDefault());
                if (fromWhich == 1) {
                    Analytics.onEvent(mContext, "saveresultactivity_admob_native_show_count", hashMap);
                } else if (fromWhich == 2) {
                    Analytics.onEvent(mContext, "coolresultactivity_admob_native_show_count", hashMap);
                }
                // mAds stores this one adView object; AdmobHolder detaches it from its old row
                // before adding it to a new one.
                showGoogleAds(adView);
                BaseNewsAdapter.this.notifyDataSetChanged();
                Log.e(TAG, "google ad onAdLoaded:");
            }

            @Override
            public void onAdOpened() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("country", countryConfig.getCountryOrDefault());
                if (fromWhich == 1) {
                    Analytics.onEvent(mContext, "saveresultactivity_admob_native_click_count", hashMap);
                } else if (fromWhich == 2) {
                    Analytics.onEvent(mContext, "coolresultactivity_admob_native_click_count", hashMap);
                }
                Log.e(TAG, "google ad onAdOpened:");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
        adView.loadAd(mGoogleAdRequest);
    }

    private void loadZenmefenAds(Context context) {
        // Zenmefen events are always tagged type=lock, whatever fromWhich is.
        ZenmeFenNative zenmefenNative = new ZenmeFenNative(mContext, "14", new ZenmeFenNative.ZenmeFenNativeNetworkListener() {
            @Override
            public void onNativeLoad(com.zenmefen.nativeads.NativeAd nativeAd) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("country", countryConfig.getCountryOrDefault());
                hashMap.put("type", "lock");
                Analytics.onEvent(mContext, "finish_zenmefen_native_show_count", hashMap);
                // Clicks are counted through this listener, which is set before the ad enters
                // mAds.
                nativeAd.setZenmeFenNativeEventListener(new com.zenmefen.nativeads.NativeAd.ZenmeFenNativeEventListener() {
                    @Override
                    public void onImpression(View view) {

                    }

                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("country", countryConfig.getCountryOrDefault());
                        hashMap.put("type", "lock");
                        Analytics.onEvent(mContext, "finish_zenmefen_native_click_count", hashMap);
                    }
                });
                showZenmefen(nativeAd);
                BaseNewsAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("adError", "" + errorCode.toString());
                hashMap.put("country", countryConfig.getCountryOrDefault());
                hashMap.put("type", "lock");
                Analytics.onEvent(mContext, "finish_zenmefen_native_error_count", hashMap);
            }
        });
        // The renderer uses the same viewBinder as ZenmefenHolder, so both lay out
        // ad_zenmefen_item_layout.
        ZenmeFenStaticNativeAdRenderer staticNativeAdRenderer = new ZenmeFenStaticNativeAdRenderer(viewBinder);
        zenmefenNative.registerAdRenderer(staticNativeAdRenderer);
        zenmefenNative.makeRequest();
    }


    /**
     * Keeps at most one AdInfo entry by removing one found at slot 0 or 1. It then inserts at slot
     * 0, or at slot 1 when a Facebook Ad holds slot 0, so a Facebook ad stays first.
     */
    final void showAppLovinAds(final AdInfo ad) {
        int index = -1;
        if (mAds.size() > 0 && mAds.get(0) instanceof AdInfo) {
            index = 0;
        } else if (mAds.size() > 1 && mAds.get(1) instanceof AdInfo) {
            index = 1;
        }
        // For [Facebook, AdInfo] the old AdInfo at slot 1 is removed, leaving [Facebook], and the
        // new ad then goes in at slot 1: [Facebook, newAdInfo].
        if (index != -1) {
            mAds.remove(index);
        }
        index = 0;
        if (mAds.size() > 0 && mAds.get(0) instanceof Ad) {
            index = 1;
        }
        mAds.add(index, ad);
    }

    /**
     * New ads go in at slot 0; the AppLovin and Admob show methods keep a Facebook ad there first
     * by inserting after it.
     */
    final void showFacebookAds(Ad ad) {
        AppUtils.incrementAdShowCount("facebook");
        //最多显示一个
        if (mAds.size() == 1 && mAds.get(0) instanceof Ad) {
            mAds.remove(0);
        } else {
            mAds.add(0, ad);
        }
    }

    /**
     * Same slot rules as showAppLovinAds, applied to NativeExpressAdView: one at slot 0 or 1 is
     * replaced, and the new one goes after a Facebook Ad at slot 0. For [Ad, AdInfo] nothing is
     * removed and the result is [Ad, adView, AdInfo].
     */
    final void showGoogleAds(final NativeExpressAdView ad) {
        AppUtils.incrementAdShowCount("admob");
        int index = -1;
        if (mAds.size() > 0 && mAds.get(0) instanceof NativeExpressAdView) {
            index = 0;
        } else if (mAds.size() > 1 && mAds.get(1) instanceof NativeExpressAdView) {
            index = 1;
        }
        if (index != -1) {
            mAds.remove(index);
        }
        index = 0;
        if (mAds.size() > 0 && mAds.get(0) instanceof Ad) {
            index = 1;
        }
        mAds.add(index, ad);
    }

    /**
     * Places the Zenmefen ad right after an AdInfo entry: slot 1 when one is at slot 0, slot 2
     * when one is at slot 1, otherwise slot 0. Whatever already sits in that slot is removed first.
     */
    final void showZenmefen(com.zenmefen.nativeads.NativeAd ad) {
        // [AdInfo, Admob] gives index 1, so Admob is removed and the list becomes [AdInfo,
        // zenmefen]; [Admob] gives index 0 and the Admob ad is replaced. add never gets an index
        // past the end, since 1 needs one element and 2 needs two.
        int index = 1;
        if (mAds.size() <= 0 || !(mAds.get(0) instanceof AdInfo)) {
            if (mAds.size() > 1 && mAds.get(1) instanceof AdInfo) {
                index = 2;
            } else {
                index = 0;
            }
        }

        if (index != -1 && mAds.size() > index) {
            mAds.remove(index);
        }

        mAds.add(index, ad);
    }

    /**
     * Shows news_default_bg until the load completes, waits for the ImageView's measured size to
     * resize with fit(), and decodes as RGB_565, 2 bytes per pixel with no alpha.
     */
    void setImage(ImageView imageView, String url) {
        mPicasso.load(url)
                .placeholder(R.drawable.news_default_bg)
                .fit()
                .config(Bitmap.Config.RGB_565)
                .into(imageView);
    }


    @Override
    public int getCount() {
        // 10 news items at stride 4 allow 10 / 4 + 1 = 3 ad rows, capped by mAds.size(); with 2
        // ads the count is 12. Stride 0 gives no ad rows.
        int size = mAdFrequence.get() > 0 ? mData.size() / mAdFrequence.get() + 1 : 0;
        if (size > mAds.size()) {
            size = mAds.size();
        }
        // notifyDataSetChanged sets stride 1 when mData is empty, and then up to 3 ads make up the
        // whole list.
        if (mAdFrequence.get() == 1) {
            size = mAds != null && mAds.size() >= 3 ? 3 : mAds.size();
        }
        return mData.size() + size;
    }

    /**
     * With freq 4 and ads present, positions 0, 4 and 8 return ads, as many as getCount counts,
     * taken from mAds by position / freq. Every other position is news, minus the ad rows before
     * it; position 5 gives 5 - 2 = 3. With no ad in mAds every position is news.
     */
    @Override
    public Object getItem(int position) {
        if (mAdFrequence.get() > 0 && mAds.size() > 0) {
            int adRows = getCount() - mData.size();
            if (position % mAdFrequence.get() == 0 && position / mAdFrequence.get() < adRows) {
                // position / stride is below adRows, which getCount keeps at or below mAds.size(),
                // so the modulo leaves the index unchanged.
                return mAds.get(position / mAdFrequence.get() % mAds.size());
            }
            // Subtracts the ad rows at or before this position, capped at adRows once every ad is
            // placed: position 12 with three ad rows maps to 12 - 3 = 9.
            position = position - Math.min(position / mAdFrequence.get() + 1, adRows);
        }
        return mData.get(position % mData.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * News types are 0..3 by ArrayMap index, and ads follow at 4..7 (Facebook, Admob, AppLovin,
     * Zenmefen). list_style must be one of the four registered keys. Any object not matched below is
     * treated as a Zenmefen ad.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        int index;
        if (object instanceof NewsItem$Items) {
            NewsItem$Items item = (NewsItem$Items) object;
            // indexOfKey returns a negative value for a style not in the map, and getView would
            // pass it to keyAt.
            index = NEWS_HOLDER_TYPES.indexOfKey(item.getList_style());
        } else if (object instanceof NativeAd) {
            index = NEWS_HOLDER_TYPES.size() + ADS_HOLDER_TYPES.indexOf(BaseNewsAdapter$FacebookHolder.class);
        } else if (object instanceof NativeExpressAdView) {
            index = NEWS_HOLDER_TYPES.size() + ADS_HOLDER_TYPES.indexOf(BaseNewsAdapter$AdmobHolder.class);
        } else if (object instanceof AdInfo) {
            index = NEWS_HOLDER_TYPES.size() + ADS_HOLDER_TYPES.indexOf(BaseNewsAdapter$AppLovinAdHolder.class);
        } else {
            index = NEWS_HOLDER_TYPES.size() + ADS_HOLDER_TYPES.indexOf(BaseNewsAdapter$ZenmefenHolder.class);
        }
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call makes a new holder and inflates a new row; convertView is never read.
        int index = getItemViewType(position);
        BaseNewsAdapter$Holder holder = null;
        if (index < NEWS_HOLDER_TYPES.size()) {
            // keyAt then get gives the holder class stored at that same index.
            String key = NEWS_HOLDER_TYPES.keyAt(index);
            Class<? extends BaseNewsAdapter$Holder> clazz = NEWS_HOLDER_TYPES.get(key);
            try {
                // getDeclaredConstructor finds the package-private (BaseNewsAdapter) constructor
                // that each holder declares; if reflection fails, the trace is printed, holder
                // stays null and getView returns null.
                Constructor<? extends BaseNewsAdapter$Holder> constructor = clazz.getDeclaredConstructor(BaseNewsAdapter.class);
                holder = constructor.newInstance(BaseNewsAdapter.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Turns the view type into an index in ADS_HOLDER_TYPES: type 5 becomes 1, the Admob
            // holder.
            index = index - NEWS_HOLDER_TYPES.size();
            Class<? extends BaseNewsAdapter$Holder> clazz = ADS_HOLDER_TYPES.get(index);
            try {
                Constructor<? extends BaseNewsAdapter$Holder> constructor = clazz.getDeclaredConstructor(BaseNewsAdapter.class);
                holder = constructor.newInstance(BaseNewsAdapter.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        View view = null;
        if (holder != null) {
            view = holder.bindView(mContext, parent);
            view.setTag(holder);
            final Object item = getItem(position);
            holder.setData(getItem(position));
            // Only news rows get a click listener here; the Facebook and AppLovin holders set up
            // their own clicks, and the Zenmefen ad reports them through its event listener.
            if (item instanceof NewsItem$Items) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, NewsActivity.class);
                        // NewsActivity receives the item's web URL under the key url.
                        intent.putExtra("url", ((NewsItem$Items) item).getWeb_url());
                        mContext.startActivity(intent);
                    }
                });
            }
        }
        return view;
    }


    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns: 4 news types plus 4 ad types gives 8.
        return NEWS_HOLDER_TYPES.size() + ADS_HOLDER_TYPES.size();
    }

    /**
     * Appends to the list given to the constructor, then refreshes, which also recomputes the ad
     * stride.
     */
    public void loadData(List<Object> list) {
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // The stride is recomputed before the list is told to redraw, so getCount and getItem see
        // the new value: no ads give 0, two or more give 4, a single Facebook ad 7 and a single
        // Admob ad 8.
        int frequence = mAdFrequence.get();
        if (mAds.size() <= 0) {
            frequence = 0;
        } else if (mAds.size() == 1) {
            // A single AppLovin or Zenmefen ad keeps the previous stride, which is 4 at first but
            // stays 0 if an earlier call found mAds empty.
            Object ad = mAds.get(0);
            if (ad instanceof Ad) {
                frequence = AD_FREQUENCE_ONLY_ONE_FACKBOOK;
            } else if (ad instanceof NativeExpressAdView) {
                frequence = AD_FREQUENCE_ONLY_ONE_GOOGLE;
            }
        } else {
            frequence = AD_FREQUENCE_BASE;
        }
        // An empty or null mData overrides all of the above with 1, so the list shows only ads.
        if (mData == null || mData.size() <= 0) {
            frequence = 1;
        }
        mAdFrequence.set(frequence);
        super.notifyDataSetChanged();
    }

}
