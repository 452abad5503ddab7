/*
 * Builds a SubActionButton through SubActionButtonBuilder under a plain Application instead of the
 * app's own. It checks that the button is square at sub_action_button_size, has a background, and
 * holds its content view with the content margin. An unknown theme must throw.
 */
package com.quavilia.battery.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.quavilia.battery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The floating menu's buttons take their size and margins from the dimens, and refuse an unknown theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SubActionButtonTest {

    @Test
    public void builtButtonIsSizedAndHoldsItsContent() {
        Context context = RuntimeEnvironment.getApplication();
        int size = context.getResources().getDimensionPixelSize(R.dimen.sub_action_button_size);
        View content = new View(context);
        // Theme 2 is accepted. Theme 4, used in the last test, is not.
        SubActionButton button = new SubActionButtonBuilder(context).setTheme(2).setContentView(content).build();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        assertEquals(size, params.width);
        assertEquals(size, params.height);
        assertNotNull(button.getBackground());
        int margin = context.getResources().getDimensionPixelSize(R.dimen.sub_action_button_content_margin);
        // The content view gets FrameLayout params whose left margin is the content margin dimen.
        assertEquals(margin, ((FrameLayout.LayoutParams) content.getLayoutParams()).leftMargin);
    }

    @Test(expected = RuntimeException.class)
    public void unknownThemeIsRefused() {
        // The expected exception covers the whole method, so a throw from either setTheme or build
        // passes.
        new SubActionButtonBuilder(RuntimeEnvironment.getApplication()).setTheme(4).build();
    }
}
