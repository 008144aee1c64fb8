/*
 * Opens the offline map page from the map tab and downloads Nanjing from the city list. It follows
 * the city's status from the start, through a percentage, to done. It then uses the downloaded
 * tab's update and remove buttons and checks the list, its count in the tab title and the city's
 * status.
 */
package com.brinorix.supercompass.baidumapui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brinorix.supercompass.offlinemap.OfflineMapActivity_Old;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The offline map page, from the map tab's 离线 button: a city downloads with its progress, then is updated and removed from the downloaded list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineMapTest {
    private static String text(View row, String id) {
        return ((TextView) row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()))).getText().toString();
    }

    /** The shown state of the first city of Jiangsu (Nanjing) on the city list. */
    private static String nanjing(ExpandableListView cities) {
        // Builds a fresh child view for group 4, child 0, on each call, so the text reflects the
        // adapter's current state rather than a cached row.
        return text(cities.getExpandableListAdapter().getChildView(4, 0, false, null, cities), "download_progress_status");
    }

    @Test
    public void aCityDownloadsWithItsProgressIntoTheDownloadedListAndIsRemovedThere() {
        AppDriver app = MapTabTest.mapTab();
        app.step("click:offline_down");
        assertTrue(app.tree(), app.current() instanceof OfflineMapActivity_Old);
        ViewPager pager = (ViewPager) app.view("content_viewpage");
        ExpandableListView cities = (ExpandableListView) pager.getChildAt(0);
        ListView downloaded = (ListView) pager.getChildAt(1);
        assertEquals("江苏省", text(cities.getExpandableListAdapter().getGroupView(4, false, null, cities), "group_text"));
        app.step("item:4"); // 江苏省 opens
        // With group 4 expanded, flat positions 0 to 4 are the groups and position 5 is its first
        // child.
        app.step("item:5"); // 南京市 downloads
        assertEquals("下载中 0%", nanjing(cities));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        String half = nanjing(cities);
        // After one second the status must be a two-digit percentage from 10 to 99, and the
        // downloaded list stays empty until the download finishes.
        assertTrue(half, half.matches("下载中 [1-9]\\d%"));
        assertEquals(0, downloaded.getCount());
        // Two more seconds on the main looper finish the download.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("已下载", nanjing(cities));

        app.step("click:downloaded_list_text");
        assertEquals(1, pager.getCurrentItem());
        assertEquals("下载管理(1)", ((TextView) app.view("downloaded_list_text")).getText().toString());
        View row = downloaded.getAdapter().getView(0, null, downloaded);
        assertEquals("南京市", text(row, "name"));
        app.step("click:update");
        assertEquals("南京市的离线地图已是最新", ShadowToast.getTextOfLatestToast());
        app.step("click:remove");
        assertEquals(0, downloaded.getCount());
        assertEquals("下载管理(0)", ((TextView) app.view("downloaded_list_text")).getText().toString());
        // Once removed, the city's status goes back to empty.
        assertEquals("", nanjing(cities));
    }
}
