package com.brinorix.supercompass.start;

import static org.junit.Assert.assertTrue;

import com.alrelio.brinorix.baseutil.views.RulerActivity;
import com.alrelio.brinorix.baseutil.views.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command's driver opens a screen of the manifest by name and shows its view tree. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void opensAnActivityOfTheManifestByName() {
        AppDriver app = AppDriver.start(RulerActivity.class.getName(), "");
        assertTrue(app.current() instanceof RulerActivity);
        assertTrue(app.tree().contains(RulerView.class.getSimpleName()));
    }
}
