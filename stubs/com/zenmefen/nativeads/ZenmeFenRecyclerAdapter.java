// Stand-in for the ZenmeFen native-ad SDK's ZenmeFenRecyclerAdapter (MoPub's
// MoPubRecyclerAdapter), which places ads into a RecyclerView as its rows become visible. There
// is no RecyclerView here and nothing creates the adapter: it records the visibility change.
package com.zenmefen.nativeads;

import android.view.View;

import com.zenmefen.common.logging.AdLog;

import java.util.List;

public class ZenmeFenRecyclerAdapter {

    void handleVisibilityChanged(List<View> visibleViews, List<View> invisibleViews) {
        AdLog.log("visible rows " + visibleViews.size() + ", hidden rows " + invisibleViews.size());
    }
}
