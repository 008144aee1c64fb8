/*
 * Drives the app from its launcher through the consent and permission prompts to the home screen.
 * It then checks three things: the bar colours after a theme change, which fragment each tab shows
 * and how back leaves the tabs, and two app-wide behaviours. Those are the warnings a returning
 * user gets when offline with an old token, and voice pausing while the screen is off. home()
 * gives each test an AppDriver already on the home screen, and shownTab() reads the visible tab
 * back from the fragment manager. The tests set and read singletons such as LoginManager and
 * PlayVoiceUtil.
 */
package com.brinorix.supercompass.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alrelio.brinorix.basecomponent.tools.PlayVoiceUtil;
import com.brinorix.supercompass.fragment.CompassFragment;
import com.brinorix.supercompass.fragment.DataFragment;
import com.brinorix.supercompass.fragment.MultiToolsAllFragment;
import com.brinorix.supercompass.fragment.MyHomeFragment;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialog.LoginManager;

/** The home shell's tabs, theme colours, returning-user checks and voice on screen-off. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    /**
     * The steps run in order: the consent button, a 3000 wait so the launcher can move on to the
     * home screen, the confirm prompt, then the system grant. Each step assumes the screen the
     * previous one left.
     */
    private static AppDriver home() {
        AppDriver app = AppDriver.start("", "");
        app.step("click:posBtn");
        app.step("wait:3000");
        app.step("click:btn_confirm");
        app.step("grant");
        return app;
    }

    private static Class<?> shownTab(AppDriver app) {
        // Returns the class of the first visible fragment, or null when none is, so a test can
        // compare it with the expected tab.
        for (Fragment f : ((HomeActivity) app.current()).getSupportFragmentManager().getFragments())
            if (f.isVisible()) return f.getClass();
        return null;
    }

    @Test
    public void tabsSwitchAndTheBarsFollowTheChosenTheme() {
        AppDriver app = home();
        HomeActivity home = (HomeActivity) app.current();
        View nav = app.view("nav_view");
        assertEquals(0xFF1C2630, ((ColorDrawable) nav.getBackground()).getColor());
        app.step("click:btn_skin");
        app.step("click:btn_advanced_setting");
        app.step("click:tv_setSkin");
        ((AlertDialog) app.dialog()).getListView().performItemClick(null, 3, 3); // 晨曦白主题
        app.step("click:button2");
        assertEquals(0xFFFFFFFF, ((ColorDrawable) nav.getBackground()).getColor());
        assertEquals(0xFFF5F5F5, home.getWindow().getStatusBarColor());
        // A light theme must also set the light status bar flag, so the status icons are drawn
        // dark on the 0xFFF5F5F5 bar.
        assertTrue((home.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        String[] tabs = {"action_nav_luopan", "action_nav_tools", "action_nav_mine"};
        Class<?>[] shown = {DataFragment.class, MultiToolsAllFragment.class, MyHomeFragment.class};
        // tabs[i] and shown[i] pair up: clicking the i-th item must leave that fragment class
        // visible.
        for (int i = 0; i < tabs.length; i++) {
            app.step("click:" + tabs[i]);
            assertEquals(shown[i], shownTab(app));
        }
        // From another tab, the first back returns to the compass tab; only the second back closes
        // the activity, leaving no current one.
        app.step("back");
        assertEquals(CompassFragment.class, shownTab(app));
        app.step("back");
        assertNull(app.current());
    }

    @Test
    public void returningUserOfflineIsWarnedAndAnExpiredSessionIsDropped() {
        // A first run through consent, closed with back, so the next start finds consent already
        // given and reaches home after the wait.
        home().step("back");
        LoginManager.getInstance().setToken("kept-from-last-time");
        Context ctx = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline to the app.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppDriver app = AppDriver.start("", "");
        app.step("wait:3000");
        assertTrue(app.current() instanceof HomeActivity);
        assertTrue(app.tree().contains("检测到无网络,部分功能受限"));
        assertEquals("", LoginManager.getInstance().getToken());
        assertEquals("久未访问，信息过期，请您再次登录。", ShadowToast.getTextOfLatestToast());
        app.step("back");
    }

    @Test
    public void spokenDirectionsPauseWhileTheScreenIsOff() {
        AppDriver app = home();
        app.step("click:action_nav_mine");
        app.step("click:voice_layout");
        app.step("click:button1");
        assertTrue(PlayVoiceUtil.getInstance().isPlayVoice());
        app.step("click:setting");
        app.step("click:setShutScreenStopPlayVoice");
        app.step("back");
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.settle();
        assertFalse(PlayVoiceUtil.getInstance().isPlayVoice());
        ctx.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.settle();
        assertTrue(PlayVoiceUtil.getInstance().isPlayVoice());
        app.step("back");
        app.step("back");
    }
}
