/*
 * Runs the wallpaper screen through picking an image from a registered content URI, setting it on
 * the home and lock screens, and clearing both. It then picks a video and hands it to the live
 * wallpaper chooser. A shadow of the platform's wallpaper manager answers fixed desired sizes and
 * records each set and clear call as text, which the assertions compare in order.
 */
package com.alrelio.fengshuicompasslibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.alrelio.fengshuicompasslibrary.ui.SetWallpaperActivity;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Pick an image, preview it, set it as home and lock wallpaper, clear both; pick a video and hand it to the live wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperTest.Wallpapers.class)
public class WallpaperTest {
    /** Robolectric 4.18's own WallpaperManager shadow names an SDK 36 class and can't load on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * Static and never emptied, so entries pile up in call order across the test: two sets,
         * then two clears.
         */
        static final List<String> set = new ArrayList<>();

        @Implementation
        protected void suggestDesiredDimensions(int width, int height) {
        }

        @Implementation
        protected int getDesiredMinimumWidth() {
            // Together with the 1280 height, this is the target size that a picked image is fitted
            // to.
            return 720;
        }

        @Implementation
        protected int getDesiredMinimumHeight() {
            return 1280;
        }

        @Implementation
        protected void clear(int which) {
            set.add("clear:" + which);
        }

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean allowBackup, int which) {
            // Each entry reads as the flags, a colon, then the final bitmap size, which shows any
            // scaling and cropping done before the call.
            set.add(which + ":" + bitmap.getWidth() + "x" + bitmap.getHeight());
            // The list size doubles as a positive wallpaper id.
            return set.size();
        }
    }

    @Test
    public void setsAPickedImageOrVideoAsWallpaper() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // The resolver serves fresh bytes of the 300x600 PNG each time this URI is opened.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));

        AppDriver driver = AppDriver.start(SetWallpaperActivity.class.getName(), "");
        Activity screen = driver.current();
        // the screen's prompt for the media permissions, then the system's
        driver.steps("click:openFile;click:btn_confirm;grant");
        // The screen asked for content with startActivityForResult. The recorded intent is sent
        // back with the picked URI as if the chooser had returned it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        driver.settle();
        assertEquals(View.VISIBLE, driver.view("iv_wallpaper").getVisibility());

        driver.step("click:setWallPaper");
        driver.step("click:setLockWallPaper");
        // Setting the home wallpaper uses both flags together.
        int home = WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        // 300x600 scaled to cover 720x1280 (720x1440), then cropped to it
        assertEquals(List.of(home + ":720x1280", WallpaperManager.FLAG_LOCK + ":720x1280"), Wallpapers.set);

        driver.step("click:clearWallPaper");
        // Entries 2 and 3 follow the two bitmap sets, so clearing clears home first, then lock.
        assertEquals(List.of("clear:" + WallpaperManager.FLAG_SYSTEM, "clear:" + WallpaperManager.FLAG_LOCK), Wallpapers.set.subList(2, 4));

        Uri video = Uri.parse("content://com.android.providers.media.documents/document/video%3A8");
        // 64 zero bytes are enough for the screen to show its video view.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(video, () -> new ByteArrayInputStream(new byte[64]));
        driver.step("click:openFile");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(video));
        driver.settle();
        assertEquals(View.VISIBLE, driver.view("vd_wallpaper").getVisibility());
        driver.view("setWallPaper").performClick();
        // For a video, setting starts the live wallpaper change intent instead of calling
        // setBitmap, with the video wallpaper component in its extra.
        Intent live = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, live.getAction());
        assertEquals(VideoWallpaper.class.getName(), ((android.content.ComponentName)
                live.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
    }
}
