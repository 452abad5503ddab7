// Stand-in for the ZenmeFen native-ad SDK's AdapterHelper (MoPub's AdapterHelper), which puts ad
// views into a list adapter. Only getAdView is used.
package com.zenmefen.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class AdapterHelper {
    private final Context mContext;

    /** start and interval place ads among the list's rows; nothing here asks for them. */
    public AdapterHelper(Context context, int start, int interval) {
        mContext = context;
    }

    /** The ad's view (convertView, or a new one from its renderer), filled and made clickable. */
    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd,
            ViewBinder viewBinder) {
        View view = convertView != null ? convertView : nativeAd.createAdView(mContext, parent);
        nativeAd.renderAdView(view);
        nativeAd.prepare(view);
        return view;
    }
}
