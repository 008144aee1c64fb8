/*
 * Connects GPSInfoFragment to the views of its layout and later releases them. The constructor
 * resolves each id under source and stores the view in a fragment field, so those fields must be
 * reachable from this package. unbind nulls the same fields and the fragment reference, so it can
 * succeed only once, after construction.
 */
package com.brinorix.supercompass.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinorix.supercompass.R;

/**
 * Implements ButterKnife's Unbinder, so one call releases all the bound views. Only the fragment
 * is kept here.
 */
public class GPSInfoFragment_ViewBinding implements Unbinder {
  private GPSInfoFragment target;

  /**
   * Must run on the main thread, with source containing every listed id. Each lookup throws
   * IllegalStateException when its id is missing or, for typed lookups, when the class does not
   * match. A throw leaves earlier fields already set.
   */
  @UiThread
  public GPSInfoFragment_ViewBinding(GPSInfoFragment target, View source) {
    this.target = target;

    // The infoLine fields are plain View lookups without a cast, so any view class works for them.
    target.infoLine1 = Utils.findRequiredView(source, R.id.info_line1, "field 'infoLine1'");
    target.infoLine2 = Utils.findRequiredView(source, R.id.info_line2, "field 'infoLine2'");
    target.latitudeTitle = Utils.findRequiredViewAsType(source, R.id.latitude_title, "field 'latitudeTitle'", TextView.class);
    target.latitudeTextview = Utils.findRequiredViewAsType(source, R.id.latitude_textview, "field 'latitudeTextview'", TextView.class);
    target.latitudeLayout = Utils.findRequiredViewAsType(source, R.id.latitude_layout, "field 'latitudeLayout'", LinearLayout.class);
    target.infoLine3 = Utils.findRequiredView(source, R.id.info_line3, "field 'infoLine3'");
    target.longitudeTitle = Utils.findRequiredViewAsType(source, R.id.longitude_title, "field 'longitudeTitle'", TextView.class);
    target.longitudeTextview = Utils.findRequiredViewAsType(source, R.id.longitude_textview, "field 'longitudeTextview'", TextView.class);
    target.longitudeLayout = Utils.findRequiredViewAsType(source, R.id.longitude_layout, "field 'longitudeLayout'", LinearLayout.class);
    target.twoCoordLayout = Utils.findRequiredViewAsType(source, R.id.two_coord_layout, "field 'twoCoordLayout'", LinearLayout.class);
    target.infoLine4 = Utils.findRequiredView(source, R.id.info_line4, "field 'infoLine4'");
    target.infoLine5 = Utils.findRequiredView(source, R.id.info_line5, "field 'infoLine5'");
    target.titleErrRange = Utils.findRequiredViewAsType(source, R.id.title_err_range, "field 'titleErrRange'", TextView.class);
    target.errRangeTextview = Utils.findRequiredViewAsType(source, R.id.err_range_textview, "field 'errRangeTextview'", TextView.class);
    target.errRangeunitTextview = Utils.findRequiredViewAsType(source, R.id.err_rangeunit_textview, "field 'errRangeunitTextview'", TextView.class);
    target.errRangeLayout = Utils.findRequiredViewAsType(source, R.id.err_range_layout, "field 'errRangeLayout'", LinearLayout.class);
    target.infoLine6 = Utils.findRequiredView(source, R.id.info_line6, "field 'infoLine6'");
    target.titlePressure = Utils.findRequiredViewAsType(source, R.id.title_pressure, "field 'titlePressure'", TextView.class);
    target.pressureTextview = Utils.findRequiredViewAsType(source, R.id.pressure_textview, "field 'pressureTextview'", TextView.class);
    target.pressureunitTextview = Utils.findRequiredViewAsType(source, R.id.pressureunit_textview, "field 'pressureunitTextview'", TextView.class);
    target.pressureLayout = Utils.findRequiredViewAsType(source, R.id.pressure_layout, "field 'pressureLayout'", LinearLayout.class);
    target.infoLine7 = Utils.findRequiredView(source, R.id.info_line7, "field 'infoLine7'");
    target.infoLine8 = Utils.findRequiredView(source, R.id.info_line8, "field 'infoLine8'");
    target.addressTextview = Utils.findRequiredViewAsType(source, R.id.address_textview, "field 'addressTextview'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.infoLine9 = Utils.findRequiredView(source, R.id.info_line9, "field 'infoLine9'");
    // ib_alert and ib_refreshLoc are checked as ImageButton, and ivFlag as ImageView.
    target.ib_alert = Utils.findRequiredViewAsType(source, R.id.ib_alert, "field 'ib_alert'", ImageButton.class);
    target.ib_refreshLoc = Utils.findRequiredViewAsType(source, R.id.ib_refreshLoc, "field 'ib_refreshLoc'", ImageButton.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GPSInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set by the constructor is nulled here. Leaving one out would keep that view
    // reachable from the fragment after unbind.
    target.infoLine1 = null;
    target.infoLine2 = null;
    target.latitudeTitle = null;
    target.latitudeTextview = null;
    target.latitudeLayout = null;
    target.infoLine3 = null;
    target.longitudeTitle = null;
    target.longitudeTextview = null;
    target.longitudeLayout = null;
    target.twoCoordLayout = null;
    target.infoLine4 = null;
    target.infoLine5 = null;
    target.titleErrRange = null;
    target.errRangeTextview = null;
    target.errRangeunitTextview = null;
    target.errRangeLayout = null;
    target.infoLine6 = null;
    target.titlePressure = null;
    target.pressureTextview = null;
    target.pressureunitTextview = null;
    target.pressureLayout = null;
    target.infoLine7 = null;
    target.infoLine8 = null;
    target.addressTextview = null;
    target.addressLayout = null;
    target.infoLine9 = null;
    target.ib_alert = null;
    target.ib_refreshLoc = null;
    target.ivFlag = null;
  }
}
