/*
 * Connects CompassFragment to the views of its layout and later releases them. The constructor
 * resolves each id under source, casts it where a type is given, and stores it in a fragment
 * field, so those fields must be reachable from this package. Several fields use the package's own
 * view classes (CompassView2, CompassRotationViews, SizeNotiRelativeLayout, NoScrollFrameLayout),
 * so the layout must declare those exact classes or subclasses. unbind clears every field and may
 * run once, after construction.
 */
package com.brinorix.supercompass.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinorix.supercompass.R;
import com.brinorix.supercompass.compassdrawer.CompassView2;
import com.brinorix.supercompass.views.CompassRotationViews;
import com.brinorix.supercompass.views.NoScrollFrameLayout;
import com.brinorix.supercompass.views.SizeNotiRelativeLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner can release all bound views with one call. It
 * holds no views itself.
 */
public class CompassFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what makes a repeat unbind throw.
   */
  private CompassFragment target;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException if the id is absent or
   * the view does not match the requested class. A failure partway leaves the earlier fields
   * assigned on the fragment. The quoted field names are used only in those error messages.
   */
  @UiThread
  public CompassFragment_ViewBinding(CompassFragment target, View source) {
    this.target = target;

    // The compassview element must be a CompassView2 or a subclass, because the cast is checked.
    target.compassview = Utils.findRequiredViewAsType(source, R.id.compassview, "field 'compassview'", CompassView2.class);
    // znzImage and logoImage share the CompassRotationViews type, so both layout elements must use
    // that class.
    target.znzImage = Utils.findRequiredViewAsType(source, R.id.znzImage, "field 'znzImage'", CompassRotationViews.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logoImage, "field 'logoImage'", CompassRotationViews.class);
    target.clickImage = Utils.findRequiredViewAsType(source, R.id.clickImage, "field 'clickImage'", ImageView.class);
    target.menuCameraMap = Utils.findRequiredViewAsType(source, R.id.menuCameraMap, "field 'menuCameraMap'", ImageButton.class);
    target.mapButton = Utils.findRequiredViewAsType(source, R.id.mapButton, "field 'mapButton'", ImageButton.class);
    target.skinButton = Utils.findRequiredViewAsType(source, R.id.skinButton, "field 'skinButton'", ImageButton.class);
    // newsButton is found by the northButton id, so the field name and id differ. A rename on
    // either side must keep this pairing, and the matching line in unbind.
    target.newsButton = Utils.findRequiredViewAsType(source, R.id.northButton, "field 'newsButton'", ImageButton.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", SizeNotiRelativeLayout.class);
    // calibrateTextview and holdTextview are cast to Button despite their names. If the layout
    // switched them to TextView, the cast check here would fail.
    target.calibrateTextview = Utils.findRequiredViewAsType(source, R.id.calibrate_textview, "field 'calibrateTextview'", Button.class);
    target.azimuthTypeTextview = Utils.findRequiredViewAsType(source, R.id.azimuth_type_textview, "field 'azimuthTypeTextview'", TextView.class);
    target.azimuthTextview = Utils.findRequiredViewAsType(source, R.id.azimuth_textview, "field 'azimuthTextview'", TextView.class);
    target.directionTextview = Utils.findRequiredViewAsType(source, R.id.direction_textview, "field 'directionTextview'", TextView.class);
    target.azimuthLayout = Utils.findRequiredViewAsType(source, R.id.azimuth_layout, "field 'azimuthLayout'", LinearLayout.class);
    target.holdTextview = Utils.findRequiredViewAsType(source, R.id.hold_textview, "field 'holdTextview'", Button.class);
    target.buttonGroupLayout = Utils.findRequiredViewAsType(source, R.id.button_group_layout, "field 'buttonGroupLayout'", LinearLayout.class);
    // Uses the androidx ViewPager, so the layout element must be that class, not another pager
    // implementation.
    target.infoViewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'infoViewpager'", ViewPager.class);
    target.infoPageindicator = Utils.findRequiredViewAsType(source, R.id.info_pageindicator, "field 'infoPageindicator'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.compassBelowLayout = Utils.findRequiredViewAsType(source, R.id.compass_below_layout, "field 'compassBelowLayout'", LinearLayout.class);
    target.rl_cp = Utils.findRequiredViewAsType(source, R.id.rl_cp, "field 'rl_cp'", RelativeLayout.class);
    target.fl_compass = Utils.findRequiredViewAsType(source, R.id.fl_compass, "field 'fl_compass'", FrameLayout.class);
    target.rl_crossline = Utils.findRequiredViewAsType(source, R.id.rl_crossline, "field 'rl_crossline'", RelativeLayout.class);
    target.rl_real = Utils.findRequiredViewAsType(source, R.id.rl_real, "field 'rl_real'", RelativeLayout.class);
    target.rl_text = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rl_text'", RelativeLayout.class);
    target.ll_compassmain = Utils.findRequiredViewAsType(source, R.id.ll_compassmain, "field 'll_compassmain'", LinearLayout.class);
    // fl_real expects the NoScrollFrameLayout class rather than a plain FrameLayout, unlike
    // fl_compass above.
    target.fl_real = Utils.findRequiredViewAsType(source, R.id.fl_real, "field 'fl_real'", NoScrollFrameLayout.class);
    target.tv_degree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tv_degree'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.iv_leftarrow = Utils.findRequiredViewAsType(source, R.id.iv_leftarrow, "field 'iv_leftarrow'", ImageView.class);
    target.iv_rightarrow = Utils.findRequiredViewAsType(source, R.id.iv_rightarrow, "field 'iv_rightarrow'", ImageView.class);
    // The fields ending in 1 form a second, parallel set to the unsuffixed ones. Every view in
    // both sets is required, so the layout must contain both copies.
    target.ll_rlinfo = Utils.findRequiredViewAsType(source, R.id.ll_rlinfo, "field 'll_rlinfo'", LinearLayout.class);
    target.ll_rlinfo1 = Utils.findRequiredViewAsType(source, R.id.ll_rlinfo1, "field 'll_rlinfo1'", LinearLayout.class);
    target.tv_lat = Utils.findRequiredViewAsType(source, R.id.tv_lat, "field 'tv_lat'", TextView.class);
    target.tv_lat1 = Utils.findRequiredViewAsType(source, R.id.tv_lat1, "field 'tv_lat1'", TextView.class);
    target.tv_lat_value = Utils.findRequiredViewAsType(source, R.id.tv_lat_value, "field 'tv_lat_value'", TextView.class);
    target.tv_lat_value1 = Utils.findRequiredViewAsType(source, R.id.tv_lat_value1, "field 'tv_lat_value1'", TextView.class);
    target.tv_lng = Utils.findRequiredViewAsType(source, R.id.tv_lng, "field 'tv_lng'", TextView.class);
    target.tv_lng1 = Utils.findRequiredViewAsType(source, R.id.tv_lng1, "field 'tv_lng1'", TextView.class);
    target.tv_lng_value = Utils.findRequiredViewAsType(source, R.id.tv_lng_value, "field 'tv_lng_value'", TextView.class);
    target.tv_lng_value1 = Utils.findRequiredViewAsType(source, R.id.tv_lng_value1, "field 'tv_lng_value1'", TextView.class);
    target.tv_pre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tv_pre'", TextView.class);
    target.tv_pre1 = Utils.findRequiredViewAsType(source, R.id.tv_pre1, "field 'tv_pre1'", TextView.class);
    target.tv_pre_value = Utils.findRequiredViewAsType(source, R.id.tv_pre_value, "field 'tv_pre_value'", TextView.class);
    target.tv_pre_value1 = Utils.findRequiredViewAsType(source, R.id.tv_pre_value1, "field 'tv_pre_value1'", TextView.class);
    target.tv_pre_unit = Utils.findRequiredViewAsType(source, R.id.tv_pre_unit, "field 'tv_pre_unit'", TextView.class);
    target.tv_pre_unit1 = Utils.findRequiredViewAsType(source, R.id.tv_pre_unit1, "field 'tv_pre_unit1'", TextView.class);
    target.tv_alti = Utils.findRequiredViewAsType(source, R.id.tv_alti, "field 'tv_alti'", TextView.class);
    target.tv_alti1 = Utils.findRequiredViewAsType(source, R.id.tv_alti1, "field 'tv_alti1'", TextView.class);
    target.tv_alti_value = Utils.findRequiredViewAsType(source, R.id.tv_alti_value, "field 'tv_alti_value'", TextView.class);
    target.tv_alti_value1 = Utils.findRequiredViewAsType(source, R.id.tv_alti_value1, "field 'tv_alti_value1'", TextView.class);
    target.tv_alti_unit = Utils.findRequiredViewAsType(source, R.id.tv_alti_unit, "field 'tv_alti_unit'", TextView.class);
    target.tv_alti_unit1 = Utils.findRequiredViewAsType(source, R.id.tv_alti_unit1, "field 'tv_alti_unit1'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_address_value = Utils.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tv_address_value'", TextView.class);
    target.tv_address1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tv_address1'", TextView.class);
    target.tv_address_value1 = Utils.findRequiredViewAsType(source, R.id.tv_address_value1, "field 'tv_address_value1'", TextView.class);
    // ib_changecolor and ib_screenshot must be ImageButtons, and iv_real an ImageView.
    target.ib_changecolor = Utils.findRequiredViewAsType(source, R.id.ib_changecolor, "field 'ib_changecolor'", ImageButton.class);
    target.ib_screenshot = Utils.findRequiredViewAsType(source, R.id.ib_screenshot, "field 'ib_screenshot'", ImageButton.class);
    target.iv_real = Utils.findRequiredViewAsType(source, R.id.iv_real, "field 'iv_real'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These mirror the constructor field for field. Any field bound above but not nulled here
    // would keep its view reachable from the fragment.
    target.compassview = null;
    target.znzImage = null;
    target.logoImage = null;
    target.clickImage = null;
    target.menuCameraMap = null;
    target.mapButton = null;
    target.skinButton = null;
    target.newsButton = null;
    target.relativeLayout1 = null;
    target.calibrateTextview = null;
    target.azimuthTypeTextview = null;
    target.azimuthTextview = null;
    target.directionTextview = null;
    target.azimuthLayout = null;
    target.holdTextview = null;
    target.buttonGroupLayout = null;
    target.infoViewpager = null;
    target.infoPageindicator = null;
    target.infoLayout = null;
    target.compassBelowLayout = null;
    target.rl_cp = null;
    target.fl_compass = null;
    target.rl_crossline = null;
    target.rl_real = null;
    target.rl_text = null;
    target.ll_compassmain = null;
    target.fl_real = null;
    target.tv_degree = null;
    target.tv_info = null;
    target.iv_leftarrow = null;
    target.iv_rightarrow = null;
    target.ll_rlinfo = null;
    target.ll_rlinfo1 = null;
    target.tv_lat = null;
    target.tv_lat1 = null;
    target.tv_lat_value = null;
    target.tv_lat_value1 = null;
    target.tv_lng = null;
    target.tv_lng1 = null;
    target.tv_lng_value = null;
    target.tv_lng_value1 = null;
    target.tv_pre = null;
    target.tv_pre1 = null;
    target.tv_pre_value = null;
    target.tv_pre_value1 = null;
    target.tv_pre_unit = null;
    target.tv_pre_unit1 = null;
    target.tv_alti = null;
    target.tv_alti1 = null;
    target.tv_alti_value = null;
    target.tv_alti_value1 = null;
    target.tv_alti_unit = null;
    target.tv_alti_unit1 = null;
    target.tv_address = null;
    target.tv_address_value = null;
    target.tv_address1 = null;
    target.tv_address_value1 = null;
    target.ib_changecolor = null;
    target.ib_screenshot = null;
    target.iv_real = null;
  }
}
