/*
 * Declares the views of the fragment_roadmap layout as public final fields and provides the
 * inflate entry points for that layout. The constructor only stores the views it is given.
 * FragmentRoadmapBindingImpl locates each view by id and passes them in a fixed order. The inflate
 * methods hand the layout resource to ViewDataBinding, which returns a concrete subclass instance
 * typed as this abstract class.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.alrelio.fengshuicompasslibrary.views.CompassRotationViews;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.compassdrawer.CompassView;

/**
 * Abstract so that it can only be built through a subclass that supplies the located views.
 */
public abstract class FragmentRoadmapBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final View bottomLayout2;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView compassLabel;

  /**
   * compassView and compassView1, like the needle, line and flag images below, come in pairs. The
   * Impl binds each member of a pair to a different view id, one set in the compass area and one
   * in the map area.
   */
  @NonNull
  public final CompassView compassView;

  @NonNull
  public final CompassView compassView1;

  @NonNull
  public final FrameLayout mapModeLayout;

  @NonNull
  public final FrameLayout realLayout;

  @NonNull
  public final FrameLayout switchToCompassLayout;

  @NonNull
  public final FrameLayout switchToMapLayout;

  @NonNull
  public final ImageView goBackButton;

  @NonNull
  public final ImageView mapModeButton;

  @NonNull
  public final ImageButton switchToCompassButton;

  @NonNull
  public final ImageButton switchToMapButton;

  @NonNull
  public final ImageButton zoomButton;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView flagImage1;

  @NonNull
  public final ImageView horizontalLineImage;

  @NonNull
  public final ImageView horizontalLineMapImage;

  /**
   * Rotating needle views from the compass library. The map-area copy is needleMapImage.
   */
  @NonNull
  public final CompassRotationViews needleImage;

  @NonNull
  public final CompassRotationViews needleMapImage;

  @NonNull
  public final ImageView realImage;

  @NonNull
  public final ImageView splitterImage;

  @NonNull
  public final ImageView verticalLineImage;

  @NonNull
  public final ImageView verticalLineMapImage;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final TextView mapButtonLabel;

  @NonNull
  public final ImageView northIndicatorImage;

  @NonNull
  public final TextView pointerLabel;

  @NonNull
  public final TextView pointer2Label;

  @NonNull
  public final RelativeLayout compassLayout;

  @NonNull
  public final LinearLayout mapLayoutRelative;

  /**
   * The map view shown in the map area. Its type comes from the map library this layout uses.
   */
  @NonNull
  public final TextureMapView roadmapMapView;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final TextView askForPermLabel;

  @NonNull
  public final TextView degreeLabel;

  /**
   * Declared as AppCompatTextView rather than TextView. The view bound here must be of that type,
   * or the cast in the Impl fails.
   */
  @NonNull
  public final AppCompatTextView mapIdLabel;

  @NonNull
  public final TextView zoomLabel;

  @NonNull
  public final TextView zoom2Label;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks (0 for
   * FragmentRoadmapBindingImpl). The view parameters must arrive in this exact order, because each
   * one is stored in the same-named field.
   */
  protected FragmentRoadmapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLayout, View bottomLayout2, LinearLayout buttonsLayout, TextView compassLabel,
      CompassView compassView, CompassView compassView1, FrameLayout mapModeLayout,
      FrameLayout realLayout, FrameLayout switchToCompassLayout, FrameLayout switchToMapLayout,
      ImageView goBackButton, ImageView mapModeButton, ImageButton switchToCompassButton,
      ImageButton switchToMapButton, ImageButton zoomButton, ImageView flagImage,
      ImageView flagImage1, ImageView horizontalLineImage, ImageView horizontalLineMapImage,
      CompassRotationViews needleImage, CompassRotationViews needleMapImage, ImageView realImage,
      ImageView splitterImage, ImageView verticalLineImage, ImageView verticalLineMapImage,
      LinearLayout mapLayout, TextView mapButtonLabel, ImageView northIndicatorImage,
      TextView pointerLabel, TextView pointer2Label, RelativeLayout compassLayout,
      LinearLayout mapLayoutRelative, TextureMapView roadmapMapView, TextView shareLabel,
      TextView askForPermLabel, TextView degreeLabel, AppCompatTextView mapIdLabel,
      TextView zoomLabel, TextView zoom2Label) {
    // The base class is set up with the root and field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.bottomLayout2 = bottomLayout2;
    this.buttonsLayout = buttonsLayout;
    this.compassLabel = compassLabel;
    this.compassView = compassView;
    this.compassView1 = compassView1;
    this.mapModeLayout = mapModeLayout;
    this.realLayout = realLayout;
    this.switchToCompassLayout = switchToCompassLayout;
    this.switchToMapLayout = switchToMapLayout;
    this.goBackButton = goBackButton;
    this.mapModeButton = mapModeButton;
    this.switchToCompassButton = switchToCompassButton;
    this.switchToMapButton = switchToMapButton;
    this.zoomButton = zoomButton;
    this.flagImage = flagImage;
    this.flagImage1 = flagImage1;
    this.horizontalLineImage = horizontalLineImage;
    this.horizontalLineMapImage = horizontalLineMapImage;
    this.needleImage = needleImage;
    this.needleMapImage = needleMapImage;
    this.realImage = realImage;
    this.splitterImage = splitterImage;
    this.verticalLineImage = verticalLineImage;
    this.verticalLineMapImage = verticalLineMapImage;
    this.mapLayout = mapLayout;
    this.mapButtonLabel = mapButtonLabel;
    this.northIndicatorImage = northIndicatorImage;
    this.pointerLabel = pointerLabel;
    this.pointer2Label = pointer2Label;
    this.compassLayout = compassLayout;
    this.mapLayoutRelative = mapLayoutRelative;
    this.roadmapMapView = roadmapMapView;
    this.shareLabel = shareLabel;
    this.askForPermLabel = askForPermLabel;
    this.degreeLabel = degreeLabel;
    this.mapIdLabel = mapIdLabel;
    this.zoomLabel = zoomLabel;
    this.zoom2Label = zoom2Label;
  }

  @NonNull
  public static FragmentRoadmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, if one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRoadmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_roadmap and lets ViewDataBinding create the concrete binding for
    // it. As with LayoutInflater, root supplies layout parameters, and attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<FragmentRoadmapBinding>inflateInternal(inflater, R.layout.fragment_roadmap, root, attachToRoot, component);
  }
}
