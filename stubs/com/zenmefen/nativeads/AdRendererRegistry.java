// Stand-in for the ZenmeFen native-ad SDK's AdRendererRegistry (MoPub's AdRendererRegistry): the
// renderers registered with a ZenmeFenNative.
package com.zenmefen.nativeads;

import java.util.ArrayList;
import java.util.List;

class AdRendererRegistry {
    private final List<ZenmeFenAdRenderer> renderers = new ArrayList<>();

    void registerAdRenderer(ZenmeFenAdRenderer renderer) {
        renderers.add(renderer);
    }

    /** The first registered renderer that supports the ad, or null. */
    ZenmeFenAdRenderer getRendererForAd(BaseNativeAd ad) {
        for (ZenmeFenAdRenderer renderer : renderers) {
            if (renderer.supports(ad)) {
                return renderer;
            }
        }
        return null;
    }
}
