/*
 * Taps each of the two links inside the launcher consent dialog's message with real touch events.
 * It checks that the agreement screen opens with the expected toolbar title and loaded page. The
 * screen is left once by the back step and once by the toolbar's up arrow. Native graphics mode
 * gives the message a real text layout, and the tap position is computed from that layout.
 */
package com.alrelio.brinorix.baseutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brinorix.supercompass.activities.ConductActivity;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The agreement pages as the launcher's consent dialog opens them, through its two links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgreementAndConsentTest {
    /** A finger's tap on the link's text in the dialog's message. */
    private static void tapLink(AppDriver app, String link) {
        TextView message = (TextView) app.view("tv_content");
        // The tap goes two characters into the link, so it lands inside the link's span rather
        // than on its edge. If the link text were absent, indexOf's -1 would make this 1 and the
        // tap would land on the message's second character.
        int at = message.getText().toString().indexOf(link) + 2;
        Layout layout = message.getLayout();
        int line = layout.getLineForOffset(at);
        // x and y are in the view's own coordinates. x is the padding plus the character's left
        // edge nudged 1 px in, and y is the vertical middle of its line.
        float x = message.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at) + 1;
        float y = message.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long t = SystemClock.uptimeMillis();
        message.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and then an up 80 ms later at the same point make a tap, which is what fires the
        // link.
        message.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    private static void assertPage(AppDriver app, String title, String url) {
        assertTrue(app.current() instanceof UserAgreementActivity);
        assertEquals(title, ((Toolbar) app.view("my_toolbar_main")).getTitle());
        assertEquals(url, shadowOf((WebView) app.view("wv_help")).getLastLoadedUrl());
    }

    private static void assertBackAtTheConsent(AppDriver app) {
        assertTrue(app.current() instanceof ConductActivity);
        // The view tree dump is the failure message, to show what is on screen instead.
        assertTrue(app.tree(), app.view("posBtn").isShown());
    }

    @Test
    public void consentLinksOpenTheAgreementAndThePrivacyPolicy() {
        AppDriver app = AppDriver.start("", "");
        tapLink(app, "《服务协议》");
        assertPage(app, "用户协议", "file:///android_asset/useragreement.html");
        app.step("back");
        assertBackAtTheConsent(app);

        tapLink(app, "《隐私政策》");
        assertPage(app, "隐私政策", "https://api.server.example:1919/compass/privacy.html");
        ViewGroup toolbar = (ViewGroup) app.view("my_toolbar_main");
        // Clicks every image button child of the toolbar, which is how the up arrow is reached
        // here.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View arrow = toolbar.getChildAt(i);
            if (arrow instanceof ImageButton) arrow.performClick();
        }
        app.settle();
        assertBackAtTheConsent(app);
    }
}
