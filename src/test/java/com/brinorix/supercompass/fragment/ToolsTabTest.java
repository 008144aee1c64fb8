package com.brinorix.supercompass.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {
    @Test
    public void gps() {
        AppDriver app = AppDriver.start("", "");
        app.step("click:posBtn");
        app.step("wait:3000");
        app.step("click:btn_confirm");
        app.step("grant");
        app.step("click:action_nav_tools");
        app.step("click:toGPSLogger");
        app.step("click:btn_confirm");
        System.out.println("REQ " + java.util.Arrays.toString(shadowOf(app.current()).getLastRequestedPermission().requestedPermissions));
        app.step("grant");
        System.out.println(app.tree());
    }
}
