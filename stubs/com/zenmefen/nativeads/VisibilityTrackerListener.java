// Stand-in for the ZenmeFen native-ad SDK's visibility tracker listener (MoPub's
// VisibilityTracker.VisibilityTrackerListener).
package com.zenmefen.nativeads;

import android.view.View;

import java.util.List;

public interface VisibilityTrackerListener {
    void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews);
}
