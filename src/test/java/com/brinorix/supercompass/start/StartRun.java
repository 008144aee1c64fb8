/*
 * Boots one screen of the app for the start command, with its settings taken from system
 * properties. A back-facing camera with a flash is registered with Robolectric's camera service
 * before anything opens, so the flashlight screens find a torch. Then AppDriver opens the activity
 * named by start.activity with start.extras, prints the view tree, runs start.steps, and saves the
 * screen as a picture when start.png names a file.
 */
package com.brinorix.supercompass.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;

/** The run that the start command hands to JUnit: Robolectric boots its Android only through its runner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    @Test
    public void run() throws Exception {
        // the phone's back camera, with its flash (the flashlight's torch)
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        AppDriver app = AppDriver.start(System.getProperty("start.activity", ""), System.getProperty("start.extras", ""));
        System.out.println(app.tree());
        app.steps(System.getProperty("start.steps", ""));
        String png = System.getProperty("start.png", "");
        // No picture is written when no path is given, or when the steps left no screen open and
        // current() is null.
        if (!png.isEmpty() && app.current() != null) {
            app.png(new File(png));
            System.out.println("screen written to " + png);
        }
    }
}
