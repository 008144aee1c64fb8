/*
 * Binds the view_realcam layout: final references to a CompassView, a NoScrollFrameLayout
 * container, image buttons, indicator images, layouts and many text views, with no layout
 * variables and no setters. Its only inflate method builds ViewRealcamBindingImpl itself from a
 * view inflated without a parent, rather than going through inflateInternal as the other bindings
 * here do, and no overload takes a parent. Since there are no variables, text reaches these views
 * only through writes to the fields.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public abstract class ViewRealcamBinding extends ViewDataBinding {
  /**
   * compassView and cameraContainer use the app's own view classes and are typed as such here, so
   * callers can use their own methods without a cast.
   */
  @NonNull
  public final com.brinorix.supercompass.compassdrawer.CompassView compassView;

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final com.brinorix.supercompass.views.NoScrollFrameLayout cameraContainer;

  /**
   * Only btnBack, btnSwitchColor and btnScreenshot are ImageButtons; btnRelocate further down is a
   * TextView and takes text like one.
   */
  @NonNull
  public final android.widget.ImageButton btnBack;

  @NonNull
  public final android.widget.ImageButton btnSwitchColor;

  @NonNull
  public final android.widget.ImageButton btnScreenshot;

  /**
   * westHalfIndicator and eastHalfIndicator are separate ImageViews; changing one leaves the other
   * as it was.
   */
  @NonNull
  public final android.widget.ImageView westHalfIndicator;

  @NonNull
  public final android.widget.ImageView cameraBackground;

  @NonNull
  public final android.widget.ImageView eastHalfIndicator;

  /**
   * infoPanelPort and infoPanelLand are two separate panel layouts, and most text fields below
   * come in matching Port and Land pairs.
   */
  @NonNull
  public final android.widget.LinearLayout infoPanelPort;

  @NonNull
  public final android.widget.LinearLayout infoPanelLand;

  @NonNull
  public final android.widget.RelativeLayout cameraLayer;

  @NonNull
  public final android.widget.RelativeLayout crossline;

  @NonNull
  public final android.widget.RelativeLayout textLayout;

  /**
   * Each Port field has a Land twin with the same role, e.g. addressPort/addressLand and
   * timePort/timeLand; writing only one of a pair leaves its twin showing the old text.
   */
  @NonNull
  public final android.widget.TextView addressTitlePort;

  @NonNull
  public final android.widget.TextView addressTitleLand;

  @NonNull
  public final android.widget.TextView addressPort;

  @NonNull
  public final android.widget.TextView addressLand;

  @NonNull
  public final android.widget.TextView altitudeTitlePort;

  @NonNull
  public final android.widget.TextView altitudeTitleLand;

  @NonNull
  public final android.widget.TextView altitudeUnitPort;

  @NonNull
  public final android.widget.TextView altitudeUnitLand;

  @NonNull
  public final android.widget.TextView altitudePort;

  @NonNull
  public final android.widget.TextView altitudeLand;

  /**
   * directionText and cameraHint have no Port/Land twin, so a single write updates each of them.
   */
  @NonNull
  public final android.widget.TextView directionText;

  @NonNull
  public final android.widget.TextView cameraHint;

  /**
   * Each coordinate splits into a hemisphere field and a value field per panel. A full latitude
   * and longitude update therefore writes 2 × 2 × 2 = 8 fields: latHemisphere, latitude,
   * lngHemisphere and longitude, for both Port and Land.
   */
  @NonNull
  public final android.widget.TextView latHemispherePort;

  @NonNull
  public final android.widget.TextView latHemisphereLand;

  @NonNull
  public final android.widget.TextView latitudePort;

  @NonNull
  public final android.widget.TextView latitudeLand;

  @NonNull
  public final android.widget.TextView lngHemispherePort;

  @NonNull
  public final android.widget.TextView lngHemisphereLand;

  @NonNull
  public final android.widget.TextView longitudePort;

  @NonNull
  public final android.widget.TextView longitudeLand;

  @NonNull
  public final android.widget.TextView pressureTitlePort;

  @NonNull
  public final android.widget.TextView pressureTitleLand;

  @NonNull
  public final android.widget.TextView pressureUnitPort;

  @NonNull
  public final android.widget.TextView pressureUnitLand;

  @NonNull
  public final android.widget.TextView pressurePort;

  @NonNull
  public final android.widget.TextView pressureLand;

  @NonNull
  public final android.widget.TextView btnRelocate;

  @NonNull
  public final android.widget.TextView timeTitlePort;

  @NonNull
  public final android.widget.TextView timeTitleLand;

  @NonNull
  public final android.widget.TextView timePort;

  @NonNull
  public final android.widget.TextView timeLand;

  /**
   * Views arrive in field order; long runs share a type (thirty-one TextViews in a row), so a
   * swapped argument compiles and binds the wrong view.
   */
  protected ViewRealcamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brinorix.supercompass.compassdrawer.CompassView compassView,
      android.widget.FrameLayout rootLayout,
      com.brinorix.supercompass.views.NoScrollFrameLayout cameraContainer,
      android.widget.ImageButton btnBack,
      android.widget.ImageButton btnSwitchColor,
      android.widget.ImageButton btnScreenshot,
      android.widget.ImageView westHalfIndicator,
      android.widget.ImageView cameraBackground,
      android.widget.ImageView eastHalfIndicator,
      android.widget.LinearLayout infoPanelPort,
      android.widget.LinearLayout infoPanelLand,
      android.widget.RelativeLayout cameraLayer,
      android.widget.RelativeLayout crossline,
      android.widget.RelativeLayout textLayout,
      android.widget.TextView addressTitlePort,
      android.widget.TextView addressTitleLand,
      android.widget.TextView addressPort,
      android.widget.TextView addressLand,
      android.widget.TextView altitudeTitlePort,
      android.widget.TextView altitudeTitleLand,
      android.widget.TextView altitudeUnitPort,
      android.widget.TextView altitudeUnitLand,
      android.widget.TextView altitudePort,
      android.widget.TextView altitudeLand,
      android.widget.TextView directionText,
      android.widget.TextView cameraHint,
      android.widget.TextView latHemispherePort,
      android.widget.TextView latHemisphereLand,
      android.widget.TextView latitudePort,
      android.widget.TextView latitudeLand,
      android.widget.TextView lngHemispherePort,
      android.widget.TextView lngHemisphereLand,
      android.widget.TextView longitudePort,
      android.widget.TextView longitudeLand,
      android.widget.TextView pressureTitlePort,
      android.widget.TextView pressureTitleLand,
      android.widget.TextView pressureUnitPort,
      android.widget.TextView pressureUnitLand,
      android.widget.TextView pressurePort,
      android.widget.TextView pressureLand,
      android.widget.TextView btnRelocate,
      android.widget.TextView timeTitlePort,
      android.widget.TextView timeTitleLand,
      android.widget.TextView timePort,
      android.widget.TextView timeLand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compassView = compassView;
    this.rootLayout = rootLayout;
    this.cameraContainer = cameraContainer;
    this.btnBack = btnBack;
    this.btnSwitchColor = btnSwitchColor;
    this.btnScreenshot = btnScreenshot;
    this.westHalfIndicator = westHalfIndicator;
    this.cameraBackground = cameraBackground;
    this.eastHalfIndicator = eastHalfIndicator;
    this.infoPanelPort = infoPanelPort;
    this.infoPanelLand = infoPanelLand;
    this.cameraLayer = cameraLayer;
    this.crossline = crossline;
    this.textLayout = textLayout;
    this.addressTitlePort = addressTitlePort;
    this.addressTitleLand = addressTitleLand;
    this.addressPort = addressPort;
    this.addressLand = addressLand;
    this.altitudeTitlePort = altitudeTitlePort;
    this.altitudeTitleLand = altitudeTitleLand;
    this.altitudeUnitPort = altitudeUnitPort;
    this.altitudeUnitLand = altitudeUnitLand;
    this.altitudePort = altitudePort;
    this.altitudeLand = altitudeLand;
    this.directionText = directionText;
    this.cameraHint = cameraHint;
    this.latHemispherePort = latHemispherePort;
    this.latHemisphereLand = latHemisphereLand;
    this.latitudePort = latitudePort;
    this.latitudeLand = latitudeLand;
    this.lngHemispherePort = lngHemispherePort;
    this.lngHemisphereLand = lngHemisphereLand;
    this.longitudePort = longitudePort;
    this.longitudeLand = longitudeLand;
    this.pressureTitlePort = pressureTitlePort;
    this.pressureTitleLand = pressureTitleLand;
    this.pressureUnitPort = pressureUnitPort;
    this.pressureUnitLand = pressureUnitLand;
    this.pressurePort = pressurePort;
    this.pressureLand = pressureLand;
    this.btnRelocate = btnRelocate;
    this.timeTitlePort = timeTitlePort;
    this.timeTitleLand = timeTitleLand;
    this.timePort = timePort;
    this.timeLand = timeLand;
  }

  @NonNull
  public static ViewRealcamBinding inflate(@NonNull LayoutInflater inflater) {
    // inflater.inflate with a null parent returns the layout's own root, whose layout_* attributes
    // have no parent to apply to; the Impl constructor then takes the default component and that
    // root. Callers add getRoot() to a container themselves.
    return new ViewRealcamBindingImpl(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.view_realcam, null, false));
  }
}
