/*
 * Connects BasicInfoFragment to the views of its inflated layout and later lets them go. The
 * constructor looks up each view by resource id under source and writes it straight into a
 * fragment field, so those fields must be reachable from this package. unbind clears the same
 * fields and drops the fragment reference. Construction comes first, and unbind works once only,
 * because a second call finds target already null and throws.
 */
package com.brinorix.supercompass.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinorix.supercompass.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every bound view through one call.
 * The binding keeps no views itself, only the fragment.
 */
public class BasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. That null is the marker unbind checks to reject a
   * repeat call.
   */
  private BasicInfoFragment target;

  @UiThread
  public BasicInfoFragment_ViewBinding(BasicInfoFragment target, View source) {
    this.target = target;

    // The infoline fields are bound as plain View with no cast, so any view class in the layout
    // satisfies them. The other lookups cast, and fail if the layout uses an unrelated class.
    target.infoline1 = Utils.findRequiredView(source, R.id.infoline1, "field 'infoline1'");
    target.titleSpeed = Utils.findRequiredViewAsType(source, R.id.title_speed, "field 'titleSpeed'", TextView.class);
    target.speedTextview = Utils.findRequiredViewAsType(source, R.id.speed_textview, "field 'speedTextview'", TextView.class);
    target.speedunitTextview = Utils.findRequiredViewAsType(source, R.id.speedunit_textview, "field 'speedunitTextview'", TextView.class);
    target.speedLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'speedLayout'", LinearLayout.class);
    target.infoline2 = Utils.findRequiredView(source, R.id.infoline2, "field 'infoline2'");
    target.status1Textview = Utils.findRequiredViewAsType(source, R.id.status1_textview, "field 'status1Textview'", TextView.class);
    target.status2Textview = Utils.findRequiredViewAsType(source, R.id.status2_textview, "field 'status2Textview'", TextView.class);
    // Field and id are both height_dir. Renaming either one must be mirrored here and in unbind.
    target.height_dir = Utils.findRequiredViewAsType(source, R.id.height_dir, "field 'height_dir'", TextView.class);
    target.heightcontrollerLayout = Utils.findRequiredViewAsType(source, R.id.heightcontroller_layout, "field 'heightcontrollerLayout'", LinearLayout.class);
    target.infoline3 = Utils.findRequiredView(source, R.id.infoline3, "field 'infoline3'");
    target.titleAccuracy = Utils.findRequiredViewAsType(source, R.id.title_accuracy, "field 'titleAccuracy'", TextView.class);
    target.accuracyImageview = Utils.findRequiredViewAsType(source, R.id.accuracy_imageview, "field 'accuracyImageview'", ImageView.class);
    target.accuracyContentLayout = Utils.findRequiredViewAsType(source, R.id.accuracy_content_layout, "field 'accuracyContentLayout'", LinearLayout.class);
    target.accuracyMoreImageview = Utils.findRequiredViewAsType(source, R.id.accuracy_more_imageview, "field 'accuracyMoreImageview'", ImageView.class);
    target.accuracyLayout = Utils.findRequiredViewAsType(source, R.id.accuracy_layout, "field 'accuracyLayout'", RelativeLayout.class);
    target.infoline4 = Utils.findRequiredView(source, R.id.infoline4, "field 'infoline4'");
    target.infoline5 = Utils.findRequiredView(source, R.id.infoline5, "field 'infoline5'");
    target.infoline6 = Utils.findRequiredView(source, R.id.infoline6, "field 'infoline6'");
    target.titleAltitude = Utils.findRequiredViewAsType(source, R.id.title_altitude, "field 'titleAltitude'", TextView.class);
    target.altitudeTextview = Utils.findRequiredViewAsType(source, R.id.altitude_textview, "field 'altitudeTextview'", TextView.class);
    target.altitudeunitTextview = Utils.findRequiredViewAsType(source, R.id.altitudeunit_textview, "field 'altitudeunitTextview'", TextView.class);
    target.altitudeLayout = Utils.findRequiredViewAsType(source, R.id.altitude_layout, "field 'altitudeLayout'", LinearLayout.class);
    target.infoline7 = Utils.findRequiredView(source, R.id.infoline7, "field 'infoline7'");
    target.heightTitle = Utils.findRequiredViewAsType(source, R.id.height_title, "field 'heightTitle'", TextView.class);
    target.heightTextview = Utils.findRequiredViewAsType(source, R.id.height_textview, "field 'heightTextview'", TextView.class);
    target.heightunitTextview = Utils.findRequiredViewAsType(source, R.id.heightunit_textview, "field 'heightunitTextview'", TextView.class);
    target.heightLayout = Utils.findRequiredViewAsType(source, R.id.height_layout, "field 'heightLayout'", LinearLayout.class);
    target.infoline8 = Utils.findRequiredView(source, R.id.infoline8, "field 'infoline8'");
    target.titleMagnetic = Utils.findRequiredViewAsType(source, R.id.title_magnetic, "field 'titleMagnetic'", TextView.class);
    target.magneticTextview = Utils.findRequiredViewAsType(source, R.id.magnetic_textview, "field 'magneticTextview'", TextView.class);
    target.magneticunitTextview = Utils.findRequiredViewAsType(source, R.id.magneticunit_textview, "field 'magneticunitTextview'", TextView.class);
    target.magnetContentLayout = Utils.findRequiredViewAsType(source, R.id.magnet_content_layout, "field 'magnetContentLayout'", LinearLayout.class);
    target.magnetAlertImageview = Utils.findRequiredViewAsType(source, R.id.magnet_alert_imageview, "field 'magnetAlertImageview'", ImageView.class);
    // ib_refreshspeed is bound among the magnetic row views but cast to ImageButton, so its layout
    // element must be an ImageButton or a subclass.
    target.ib_refreshspeed = Utils.findRequiredViewAsType(source, R.id.ib_refreshspeed, "field 'ib_refreshspeed'", ImageButton.class);
    target.magnetLayout = Utils.findRequiredViewAsType(source, R.id.magnet_layout, "field 'magnetLayout'", RelativeLayout.class);
    target.infoline9 = Utils.findRequiredView(source, R.id.infoline9, "field 'infoline9'");
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields the constructor filled. A field added to the constructor but left
    // out here would keep its view reachable from the fragment after unbind.
    target.infoline1 = null;
    target.titleSpeed = null;
    target.speedTextview = null;
    target.speedunitTextview = null;
    target.speedLayout = null;
    target.infoline2 = null;
    target.status1Textview = null;
    target.status2Textview = null;
    target.height_dir = null;
    target.heightcontrollerLayout = null;
    target.infoline3 = null;
    target.titleAccuracy = null;
    target.accuracyImageview = null;
    target.accuracyContentLayout = null;
    target.accuracyMoreImageview = null;
    target.accuracyLayout = null;
    target.infoline4 = null;
    target.infoline5 = null;
    target.infoline6 = null;
    target.titleAltitude = null;
    target.altitudeTextview = null;
    target.altitudeunitTextview = null;
    target.altitudeLayout = null;
    target.infoline7 = null;
    target.heightTitle = null;
    target.heightTextview = null;
    target.heightunitTextview = null;
    target.heightLayout = null;
    target.infoline8 = null;
    target.titleMagnetic = null;
    target.magneticTextview = null;
    target.magneticunitTextview = null;
    target.magnetContentLayout = null;
    target.magnetAlertImageview = null;
    target.ib_refreshspeed = null;
    target.magnetLayout = null;
    target.infoline9 = null;
    target.ivFlag = null;
  }
}
