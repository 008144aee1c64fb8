package com.brinorix.supercompass.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The run that the start command hands to JUnit: Robolectric boots its Android only through its runner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    @Test
    public void run() throws Exception {
        AppDriver app = AppDriver.start(System.getProperty("start.activity", ""), System.getProperty("start.extras", ""));
        System.out.println(app.tree());
        app.steps(System.getProperty("start.steps", ""));
        String png = System.getProperty("start.png", "");
        if (!png.isEmpty() && app.current() != null) {
            app.png(new File(png));
            System.out.println("screen written to " + png);
        }
    }
}
