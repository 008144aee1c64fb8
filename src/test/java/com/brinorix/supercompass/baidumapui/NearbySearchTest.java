/*
 * From the map tab at the Nanjing fix, checks nearby search by category label. Results come back
 * as cards sorted by distance within 5 km, and labels can be added and deleted while keeping their
 * order. Far places are left out, and a search-list row's route button works. It reuses
 * MapTabTest's helpers and reads the cards by paging through the view pager.
 */
package com.brinorix.supercompass.baidumapui;

import static com.brinorix.supercompass.baidumapui.MapTabTest.card;
import static com.brinorix.supercompass.baidumapui.MapTabTest.mapTab;
import static com.brinorix.supercompass.baidumapui.MapTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.baidumapui.route.RouteActivity;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** From the map tab at Xinjiekou: the card's nearby search and back to the map with its places; the search list's route action. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NearbySearchTest {
    /** Name and distance of each card on the map, paging through them. */
    private static List<String> cards(AppDriver app) {
        GalleryViewPager pager = (GalleryViewPager) app.view("view_pager");
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // false turns off the smooth scroll so each page is current at once; settle runs
            // pending work before the card is read.
            pager.setCurrentItem(i, false);
            app.settle();
            cards.add(text(card(app), "poiname") + " " + text(card(app), "distance"));
        }
        return cards;
    }

    private static double metres(String card) {
        // Takes the text after the last space and converts it to metres: "2.4公里" gives 2.4 × 1000
        // = 2400, and "350米" gives 350.
        String d = card.substring(card.lastIndexOf(' ') + 1);
        return d.endsWith("公里") ? Double.parseDouble(d.replace("公里", "")) * 1000 : Double.parseDouble(d.replace("米", ""));
    }

    @Test
    public void labelTapPutsTheTenNearestPlacesWithin5kmOnTheMap() {
        AppDriver app = mapTab();
        app.steps("click:btn_acceleration;text:美食");
        assertTrue(app.current() instanceof HomeActivity);
        List<String> cards = cards(app);
        assertEquals(10, cards.size());
        assertTrue(cards.get(0), cards.get(0).startsWith("鸭血粉丝汤(新街口店) "));
        for (int i = 1; i < cards.size(); i++) {
            // Each card is no nearer than the one before and at most 5000 m away, so the list is
            // sorted and capped at 5 km.
            assertTrue(cards.toString(), metres(cards.get(i - 1)) <= metres(cards.get(i)) && metres(cards.get(i)) <= 5000);
        }
    }

    @Test
    public void labelsAreAddedDeletedAndKeptAndFarPlacesLeftOut() {
        AppDriver app = mapTab();
        app.steps("click:btn_acceleration;type:edit_add=景点;click:btn_add;type:edit_add=公园;click:btn_add;click:switchDelete");
        // In delete mode a label shows with a trailing ×; tapping 加油站's removes it, and back
        // leaves the label page.
        app.step("text:加油站  ×");
        app.step("back");
        assertTrue(app.current() instanceof HomeActivity);
        app.step("click:btn_acceleration");
        ViewGroup labels = (ViewGroup) app.view("stackLabelView");
        List<String> kept = new ArrayList<>();
        for (int i = 0; i < labels.getChildCount(); i++) kept.add(((TextView) labels.getChildAt(i)).getText().toString());
        // The kept labels in order: the deleted one is gone, and the added 景点 and 公园 are present.
        assertEquals(List.of("美食", "银行", "酒店", "景点", "医院", "商城", "营业厅", "网吧", "地铁站", "公园"), kept);

        app.step("text:景点");
        assertEquals(List.of("夫子庙 2.4公里"), cards(app));
    }

    @Test
    public void searchListRouteActionOpensTheRouteToThatPlace() {
        AppDriver app = mapTab();
        app.steps("type:keywords=景点;click:imgbtn_search");
        assertTrue(app.current() instanceof ListInfoActivity);
        assertTrue(app.tree().contains("\"夫子庙\"") && app.tree().contains("\"2.4公里\"") && app.tree().contains("\"中山陵\""));
        ViewGroup rows = (ViewGroup) app.view("poi_list");
        // wait:0 runs pending work before the row's button is clicked.
        app.step("wait:0");
        rows.getChildAt(1).findViewById(com.brinorix.supercompass.R.id.btn_renewal).performClick();
        app.settle();
        assertTrue(app.current() instanceof RouteActivity);
        assertTrue(((TextView) app.view("distance")).getText().toString().startsWith("步行"));
        app.step("back");
        // Row 1 was 中山陵, so returning from the route leaves its card shown.
        assertEquals("中山陵", text(card(app), "poiname"));
    }
}
