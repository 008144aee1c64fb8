package com.alrelio.brinorix.baseutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rating prompt: the data tab asks on its 6th visit; "later" with "don't ask again" ticked keeps the 16th from asking. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogUtilsTest {
    /** Opens the data tab, tells whether the rating prompt is up, and returns to the compass tab unless it is. */
    private static boolean visitDataTab(AppDriver app) {
        app.step("click:action_nav_luopan");
        boolean asked = app.dialog() != null && app.dialog().findViewById(R.id.btn_rating) != null;
        if (!asked) app.step("click:action_nav_compass");
        return asked;
    }

    @Test
    public void laterWithDontAskAgainStopsThePrompt() {
        AppDriver app = AppDriver.start("", "");
        for (String s : "click:posBtn;wait:3000;click:btn_confirm;grant".split(";")) app.step(s);
        for (int visit = 1; visit <= 5; visit++) assertEquals("visit " + visit, false, visitDataTab(app));
        assertEquals("visit 6", true, visitDataTab(app));
        app.step("click:mcb_checkbox");
        app.step("click:btn_cancel");
        assertNull(app.dialog());
        app.step("click:action_nav_compass");
        for (int visit = 7; visit <= 16; visit++) assertEquals("visit " + visit, false, visitDataTab(app));
    }
}
