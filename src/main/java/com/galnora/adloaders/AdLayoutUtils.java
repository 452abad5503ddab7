package com.galnora.adloaders;

import com.quavilia.battery.db.DaoInteraction;
import com.quavilia.battery.db.ItemInteraction;
import com.quavilia.battery.db.OrmDBHelper;

import java.util.ArrayList;

/**
 * The strategy rows for one ad type, in priority order, from the table the server fills. When the
 * table has no rows for the type (or cannot be read) a built-in list applies: the AppLovin
 * interstitial for the splash, the AppLovin native ad everywhere else. Never returns null.
 */
public class AdLayoutUtils {
    private static final int SOURCE_APPLOVIN = 4;
    private static final int TYPE_NATIVE = 3;
    private static final int TYPE_INTERSTITIAL = 4;

    public static ArrayList<ItemInteraction> getSplashInteractions(int adType) {
        return load(adType, TYPE_INTERSTITIAL);
    }

    public static ArrayList<ItemInteraction> getScreenInteractions(int adType) {
        return load(adType, TYPE_NATIVE);
    }

    public static ArrayList<ItemInteraction> getDefaultInteractions(int adType) {
        return load(adType, TYPE_NATIVE);
    }

    private static ArrayList<ItemInteraction> load(int adType, int defaultType) {
        ArrayList<ItemInteraction> list = null;
        try {
            DaoInteraction dao = OrmDBHelper.getHelper().getAdStrategyBeanDao();
            if (dao != null) {
                list = dao.getInteractionListByPriority(adType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
            list.add(new ItemInteraction(adType, SOURCE_APPLOVIN, defaultType));
        }
        return list;
    }
}
