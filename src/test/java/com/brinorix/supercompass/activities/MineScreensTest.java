/*
 * Opens the self-check and help screens directly by class name, checks what each lists or shows,
 * then checks that its back control closes it.
 */
package com.brinorix.supercompass.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.CheckItem;

/** The settings, self-check and help screens of the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    @Test
    public void selfCheckRatesEachCheckAndHelpShowsTheReadme() {
        AppDriver app = AppDriver.start(CheckStatusActivity.class.getName(), "");
        ListView list = (ListView) app.view("lv_check");
        assertEquals(6, list.getAdapter().getCount());
        // Row 1 is the location check; it fails and offers to go to the permission settings.
        CheckItem location = (CheckItem) list.getAdapter().getItem(1);
        assertEquals(CheckItem.Status.FAIL, location.getStatus());
        assertEquals(CheckItem.Action.GOTOPERMISSION, location.getAction());
        app.step("click:ib_back");
        assertTrue(app.current() == null || app.current().isFinishing());

        app = AppDriver.start(HelpActivity.class.getName(), "");
        assertTrue(((TextView) app.view("tv_help")).getText().toString().startsWith("使用帮助"));
        app.step("click:back_button_layout");
        // The same condition as the earlier check, written as a negation: no current activity, or
        // one that is finishing.
        assertFalse(app.current() != null && !app.current().isFinishing());
    }
}
