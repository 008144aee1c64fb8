/*
 * Checks the launcher's consent screen both ways. Accepting stores the agreement and, after the
 * wait, shows home with the compass item selected and its fragment and layout on screen. Refusing
 * leaves the agreement unset and ends the activity.
 */
package com.brinorix.supercompass.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.fragment.CompassFragment;
import com.brinorix.supercompass.start.AppDriver;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's consent leads to the home screen on its compass tab; refusing it ends the app. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    @Test
    public void agreeingOpensHomeOnTheCompassTab() {
        AppDriver app = AppDriver.start("", "");
        assertTrue(app.current() instanceof ConductActivity);
        app.step("click:posBtn");
        // The launcher moves on after a delay, so without this wait the current activity would
        // still be ConductActivity.
        app.step("wait:3000");
        assertTrue(CompassSettings.getInstance().getAgreePrivacy());
        assertTrue(app.current() instanceof HomeActivity);
        BottomNavigationView nav = (BottomNavigationView) app.view("nav_view");
        assertEquals(R.id.action_nav_compass, nav.getSelectedItemId());
        assertTrue(((HomeActivity) app.current()).getmCompassFragment().isVisible());
        assertTrue(app.view("parent_compass").isShown());
    }

    @Test
    public void refusingConsentEndsTheApp() {
        AppDriver app = AppDriver.start("", "");
        app.step("click:negBtn");
        assertFalse(CompassSettings.getInstance().getAgreePrivacy());
        // Either the activity is already gone or it is finishing; both count as the app ending.
        assertTrue(app.current() == null || app.current().isFinishing());
    }
}
