/*
 * Gives typed access to the views of a map screen: a map view, compass and needle views, search,
 * location, zoom and share controls, and a gallery pager. An instance can only be made through the
 * static bind method, which takes an already inflated root and looks up each required child by id.
 * Bind then hands all of them to the private constructor. Lookups run in a fixed order and stop at
 * the first absent view, which is reported by resource name in a NullPointerException. Nothing
 * here inflates a layout or observes data, so callers inflate the root and call bind once.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.alrelio.fengshuicompasslibrary.views.CompassRotationViews;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.baidumapui.GalleryViewPager;
import com.brinorix.supercompass.compassdrawer.CompassView;

public final class FragmentMainmapuiBinding implements ViewBinding {
    /**
     * This is the root of the bound hierarchy, and bind obtains it by casting the view it was
     * given.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Found under id bmapView, so the field name and the layout id differ; search the layout for
     * bmapView when editing.
     */
    @NonNull
    public final TextureMapView mapView;

    /**
     * Typed as a plain View, so any widget carrying id bottom satisfies the lookup.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final LinearLayout buttonsLayout;

    /**
     * A TextView under id compass; it is distinct from compassView, which comes from id
     * compassview.
     */
    @NonNull
    public final TextView compassLabel;

    @NonNull
    public final CompassView compassView;

    @NonNull
    public final ImageView goBackIcon;

    /**
     * Found under id imgbtn_search.
     */
    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final ImageView horizontalLine;

    /**
     * Found under id iv_needle.
     */
    @NonNull
    public final CompassRotationViews needleView;

    @NonNull
    public final ImageView verticalLine;

    @NonNull
    public final TextView layerText;

    /**
     * Found under id locProgress.
     */
    @NonNull
    public final ProgressBar locationProgress;

    @NonNull
    public final ImageButton locateButton;

    @NonNull
    public final RelativeLayout locationLayout;

    @NonNull
    public final TextView offlineDownText;

    @NonNull
    public final TextView otherText;

    @NonNull
    public final TextView pointerText;

    /**
     * Found under ids rl_keywords, rl_map and rl_needle respectively for this field and the two
     * layouts after keywordsLayout.
     */
    @NonNull
    public final RelativeLayout keywordsLayout;

    @NonNull
    public final RelativeLayout mapLayout;

    @NonNull
    public final RelativeLayout needleLayout;

    @NonNull
    public final CheckBox roadCheckBox;

    @NonNull
    public final LinearLayout searchBarLayout;

    @NonNull
    public final TextView shareText;

    /**
     * Declared as AppCompatTextView, so the view under tv_mapid must be that class or a subclass
     * of it.
     */
    @NonNull
    public final AppCompatTextView mapIdText;

    @NonNull
    public final GalleryViewPager viewPager;

    @NonNull
    public final RelativeLayout zoomContainer;

    @NonNull
    public final ImageButton zoomInButton;

    @NonNull
    public final ImageButton zoomOutButton;

    /**
     * Private, so bind is the only way in. The argument order must match the call in bind, because
     * many parameters share a type and a swap would compile but wire the wrong view.
     */
    private FragmentMainmapuiBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextureMapView mapView, @NonNull View bottomView,
            @NonNull LinearLayout buttonsLayout, @NonNull TextView compassLabel,
            @NonNull CompassView compassView, @NonNull ImageView goBackIcon,
            @NonNull ImageButton searchButton, @NonNull ImageView horizontalLine,
            @NonNull CompassRotationViews needleView, @NonNull ImageView verticalLine,
            @NonNull TextView layerText, @NonNull ProgressBar locationProgress,
            @NonNull ImageButton locateButton, @NonNull RelativeLayout locationLayout,
            @NonNull TextView offlineDownText, @NonNull TextView otherText,
            @NonNull TextView pointerText, @NonNull RelativeLayout keywordsLayout,
            @NonNull RelativeLayout mapLayout, @NonNull RelativeLayout needleLayout,
            @NonNull CheckBox roadCheckBox, @NonNull LinearLayout searchBarLayout,
            @NonNull TextView shareText, @NonNull AppCompatTextView mapIdText,
            @NonNull GalleryViewPager viewPager, @NonNull RelativeLayout zoomContainer,
            @NonNull ImageButton zoomInButton, @NonNull ImageButton zoomOutButton) {
        // Every field is final and set only here, so a binding never changes which views it points
        // to.
        this.rootLayout = rootLayout;
        this.mapView = mapView;
        this.bottomView = bottomView;
        this.buttonsLayout = buttonsLayout;
        this.compassLabel = compassLabel;
        this.compassView = compassView;
        this.goBackIcon = goBackIcon;
        this.searchButton = searchButton;
        this.horizontalLine = horizontalLine;
        this.needleView = needleView;
        this.verticalLine = verticalLine;
        this.layerText = layerText;
        this.locationProgress = locationProgress;
        this.locateButton = locateButton;
        this.locationLayout = locationLayout;
        this.offlineDownText = offlineDownText;
        this.otherText = otherText;
        this.pointerText = pointerText;
        this.keywordsLayout = keywordsLayout;
        this.mapLayout = mapLayout;
        this.needleLayout = needleLayout;
        this.roadCheckBox = roadCheckBox;
        this.searchBarLayout = searchBarLayout;
        this.shareText = shareText;
        this.mapIdText = mapIdText;
        this.viewPager = viewPager;
        this.zoomContainer = zoomContainer;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view object that was passed to bind.
        return rootLayout;
    }

    /**
     * rootView must be an inflated layout whose descendants carry all 28 ids. The lookup searches
     * below the root rather than the root itself, and the root must be a RelativeLayout.
     */
    @NonNull
    public static FragmentMainmapuiBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the block can name whichever
        // view was missing.
        int id;
        // Labeled block: each failed lookup breaks out to the error path, and only a complete set
        // of views reaches the return inside.
        missingId: {
            id = R.id.bmapView;
            // If rootView is not a ViewGroup, this first lookup yields null and the error names
            // bmapView.
            TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.bottom;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.buttons;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.compass;
            TextView compassLabel = ViewBindings.findChildViewById(rootView, id);
            if (compassLabel == null) {
                break missingId;
            }

            id = R.id.compassview;
            CompassView compassView = ViewBindings.findChildViewById(rootView, id);
            if (compassView == null) {
                break missingId;
            }

            id = R.id.go_back;
            ImageView goBackIcon = ViewBindings.findChildViewById(rootView, id);
            if (goBackIcon == null) {
                break missingId;
            }

            id = R.id.imgbtn_search;
            ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.iv_horline;
            ImageView horizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (horizontalLine == null) {
                break missingId;
            }

            id = R.id.iv_needle;
            // A view under iv_needle that is not a CompassRotationViews fails the cast on this
            // assignment with ClassCastException rather than the missing-view error.
            CompassRotationViews needleView = ViewBindings.findChildViewById(rootView, id);
            if (needleView == null) {
                break missingId;
            }

            id = R.id.iv_verline;
            ImageView verticalLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) {
                break missingId;
            }

            id = R.id.layer;
            TextView layerText = ViewBindings.findChildViewById(rootView, id);
            if (layerText == null) {
                break missingId;
            }

            id = R.id.locProgress;
            ProgressBar locationProgress = ViewBindings.findChildViewById(rootView, id);
            if (locationProgress == null) {
                break missingId;
            }

            id = R.id.locateBtn;
            ImageButton locateButton = ViewBindings.findChildViewById(rootView, id);
            if (locateButton == null) {
                break missingId;
            }

            id = R.id.location;
            RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.offline_down;
            TextView offlineDownText = ViewBindings.findChildViewById(rootView, id);
            if (offlineDownText == null) {
                break missingId;
            }

            id = R.id.other;
            TextView otherText = ViewBindings.findChildViewById(rootView, id);
            if (otherText == null) {
                break missingId;
            }

            id = R.id.pointer;
            TextView pointerText = ViewBindings.findChildViewById(rootView, id);
            if (pointerText == null) {
                break missingId;
            }

            id = R.id.rl_keywords;
            RelativeLayout keywordsLayout = ViewBindings.findChildViewById(rootView, id);
            if (keywordsLayout == null) {
                break missingId;
            }

            id = R.id.rl_map;
            RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapLayout == null) {
                break missingId;
            }

            id = R.id.rl_needle;
            RelativeLayout needleLayout = ViewBindings.findChildViewById(rootView, id);
            if (needleLayout == null) {
                break missingId;
            }

            id = R.id.road;
            // Only the checkbox's presence is checked here; its checked state is left as the
            // layout sets it.
            CheckBox roadCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (roadCheckBox == null) {
                break missingId;
            }

            id = R.id.search_bar;
            LinearLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchBarLayout == null) {
                break missingId;
            }

            id = R.id.share;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.tv_mapid;
            AppCompatTextView mapIdText = ViewBindings.findChildViewById(rootView, id);
            if (mapIdText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            GalleryViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.zoomContainer;
            RelativeLayout zoomContainer = ViewBindings.findChildViewById(rootView, id);
            if (zoomContainer == null) {
                break missingId;
            }

            id = R.id.zoominBtn;
            ImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
            if (zoomInButton == null) {
                break missingId;
            }

            id = R.id.zoomoutBtn;
            // This is the last lookup; reaching the return below means none of the 28 ids was
            // missing.
            ImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
            if (zoomOutButton == null) {
                break missingId;
            }

            // rootView itself is cast to RelativeLayout here, so a root of another type fails only
            // after every lookup has succeeded.
            return new FragmentMainmapuiBinding((RelativeLayout) rootView, mapView, bottomView,
                    buttonsLayout, compassLabel, compassView, goBackIcon, searchButton,
                    horizontalLine, needleView, verticalLine, layerText, locationProgress,
                    locateButton, locationLayout, offlineDownText, otherText, pointerText,
                    keywordsLayout, mapLayout, needleLayout, roadCheckBox, searchBarLayout,
                    shareText, mapIdText, viewPager, zoomContainer, zoomInButton, zoomOutButton);
        }
        // The name has the form package:id/entry, for example ending in id/bottom when bottom is
        // the first absent view. Later lookups never run, so each call reports only one missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
