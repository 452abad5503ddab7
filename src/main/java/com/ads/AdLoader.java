/*
 * Builds the ordered list of ad sources and walks it to choose which ad in an AdManager loads
 * next. loadSources must run first. dispatchAd then loads the ad for a given index, and failures
 * come back through AdManager.retry, which calls dispatchAd with the next index.
 */
package com.ads;

import android.annotation.SuppressLint;

import com.quavilia.battery.db.ItemInteraction;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.helper.AppUtils;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public class AdLoader {
	/**
	 * Shared by every AdManager; it holds the names in priority order as stored, and dispatchAd
	 * lowercases them at lookup.
	 */
	private static ArrayList<String> sources;

	public static void loadSources(int type) {
		try {
			ArrayList<ItemInteraction> itemInteractions = OrmDBHelper.getHelper().getAdStrategyBeanDao().getInteractionListByPriority(type);
			if (itemInteractions != null) {
				ArrayList<String> names = new ArrayList<String>();
				for (int i = 0; i < itemInteractions.size(); i++) {
					ItemInteraction interaction = itemInteractions.get(i);
					names.add(AppUtils.getSourceName(interaction.source));
				}

				// An empty result leaves any list from an earlier call in place.
				if (names != null && names.size() > 0) {
					sources = names;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The fixed default order is used only when neither this call nor an earlier one produced
		// a non-empty list.
		if (sources == null || sources.size() == 0) {
			sources = new ArrayList<String>();

			sources.add("facebook");
			sources.add("admob");
			sources.add("mobvista");
		}
	}

	public static void dispatchAd(int index, AdManager callback) {
		try {
			// Past the end, for example index 3 with three sources, the index resets to 0 and the
			// pending flag is cleared, which ends the chain.
			if (index < sources.size()) {
				callback.setCurrentIndex(index);

				String sourceName = "facebook";
				try {
					// Lowercased to match the keys passed to addAd; if the entry is null the call
					// throws and the default facebook stays.
					sourceName = sources.get(index).toLowerCase();
				} catch (Exception e) {

				}

				// A name with no matching ad falls back to the ad stored under facebook.
				if (callback.getAds().get(sourceName) != null) {
					callback.getAds().get(sourceName).load(callback);
				} else {
					callback.getAds().get("facebook").load(callback);
				}
			} else {
				callback.setCurrentIndex(0);
				callback.setLoaded(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, such as a null list before loadSources or a missing facebook ad,
			// moves on to the next index while the failed one is in range; otherwise the load is
			// marked finished.
			if (sources != null && index < sources.size()) {
				dispatchAd(index + 1, callback);
			} else {
				callback.setLoaded(false);
			}
		}
	}

}
