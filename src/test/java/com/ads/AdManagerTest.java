package com.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.activity.FastChargeActivity;
import com.quavilia.battery.db.ItemInteraction;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.helper.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The com.ads waterfall on FastChargeActivity, with the stand-in ad SDKs: the first source in the
 * strategy order shows its ad and hides the others, and a later try loads the same source again.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        // The source list and the database helper are static and would carry an earlier test's.
        ReflectionHelpers.setStaticField(AdLoader.class, "sources", null);
        ReflectionHelpers.setStaticField(OrmDBHelper.class, "helper", null);
    }

    @After
    public void close() {
        OrmDBHelper.forceRelease();
    }

    @Test
    public void firstSourceShowsItsAdAndTheOthersAreHidden() {
        // Empty strategy table: facebook, admob, mobvista.
        FastChargeActivity activity = Robolectric.buildActivity(FastChargeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_container).getVisibility());
        assertEquals("FACEBOOK_PLACEMENT_ID", ((TextView) activity.findViewById(R.id.nativeAdTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ad_container_mobvista).getVisibility());
        assertEquals(1, AppUtils.getAdShowCount("facebook"));
    }

    @Test
    public void admobLoadsAgainOnTheNextTry() throws Exception {
        ItemInteraction admob = new ItemInteraction(6, 3, 3);
        admob.id = "6-3";
        OrmDBHelper.getHelper().getAdStrategyBeanDao().insert(admob);
        AppUtils.setAdReqInterval(app, 6, 1);
        ActivityController<FastChargeActivity> controller = Robolectric.buildActivity(FastChargeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppUtils.getAdShowCount("admob"));

        // The next resume past the interval (1 s here) tries the waterfall again.
        Thread.sleep(1000);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, AppUtils.getAdShowCount("admob"));
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.banner_container)).getChildCount());
    }
}
