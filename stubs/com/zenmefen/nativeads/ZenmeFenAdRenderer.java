// Stand-in for the ZenmeFen native-ad SDK's ZenmeFenAdRenderer (MoPub's MoPubAdRenderer): makes
// and fills the view of the ads it supports.
package com.zenmefen.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ZenmeFenAdRenderer {
    View createAdView(Context context, ViewGroup parent);

    void renderAdView(View view, BaseNativeAd ad);

    boolean supports(BaseNativeAd ad);
}
