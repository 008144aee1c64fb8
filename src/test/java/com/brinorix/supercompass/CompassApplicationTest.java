/*
 * Checks the version and install records the Application writes on first start and after a
 * simulated upgrade. It also checks that the ad SDK status in the settings' live data stays -1
 * until privacy is agreed, and turns 1 after.
 */
package com.brinorix.supercompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.NewsApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The Application's version bookkeeping and the privacy gate in front of the ad SDKs. */
@RunWith(RobolectricTestRunner.class)
public class CompassApplicationTest {
    private final CompassSettings settings = CompassSettings.getInstance();

    @Test
    public void firstStartRecordsTheInstallAndUpgradeKeepsIt() {
        CompassApplication app = (CompassApplication) RuntimeEnvironment.getApplication();
        assertTrue(NewsApplication.instance == app);
        // The first start records 939 as the current version and 0 as the last.
        assertEquals(939, settings.getIntPref("currentversion", 0));
        assertEquals(0, settings.getIntPref("lastversion", -1));
        assertTrue(app.isFirstInstall());
        long installed = settings.getLongPref("INSTALLATIONTIMESTAMP", 0L);
        assertTrue(installed > 0);
        assertTrue(settings.getBooleanPref("STARTREALTIMELOC", false));

        // Storing an older current version makes the next check see an upgrade from 938.
        settings.putInt("currentversion", 938);
        app.checkVersionUpgrade();
        assertEquals(938, settings.getIntPref("lastversion", -1));
        // The upgrade check sets invokeInitTime to 3 and leaves the install timestamp as it was.
        assertEquals(3, settings.getIntPref("invokeInitTime", 0));
        assertEquals(installed, settings.getLongPref("INSTALLATIONTIMESTAMP", 0L));

        app.checkVersionUpgrade();
        // After the upgrade check, the application no longer reports a first install.
        assertTrue(!app.isFirstInstall());
    }

    @Test
    public void adSdkStaysOffUntilPrivacyIsAgreed() {
        ((CompassApplication) RuntimeEnvironment.getApplication()).initAdSdk();
        // Runs anything initAdSdk posted to the main looper before the live data is read.
        ShadowLooper.idleMainLooper();
        assertEquals(-1, settings.getLiveData().getValue());

        settings.setAgreePrivacy(true);
        ((CompassApplication) RuntimeEnvironment.getApplication()).initAdSdk();
        ShadowLooper.idleMainLooper();
        assertEquals(1, settings.getLiveData().getValue());
    }
}
