/*
 * Binds the fragment_data layout: final references to its image, linear, relative and text views,
 * plus three layout variables (an AllToolsViewModel, a CompassState and a DataViewModel) that the
 * implementing subclass stores through abstract setters. A caller inflates through one of the two
 * inflate methods, sets the variables it has, and reaches views through the fields. Views are
 * fixed at construction, while variables can change at any time through their setters.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public abstract class FragmentDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBng;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llCurrentAlt;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llData;

  /**
   * The rl fields come in pairs sharing a first digit, rl10/rl11 up to rl50/rl51; this class gives
   * the pairs no further meaning, so check the layout before changing one of a pair alone.
   */
  @NonNull
  public final android.widget.RelativeLayout rl10;

  @NonNull
  public final android.widget.RelativeLayout rl11;

  @NonNull
  public final android.widget.RelativeLayout rl20;

  @NonNull
  public final android.widget.RelativeLayout rl21;

  @NonNull
  public final android.widget.RelativeLayout rl30;

  @NonNull
  public final android.widget.RelativeLayout rl31;

  @NonNull
  public final android.widget.RelativeLayout rl40;

  @NonNull
  public final android.widget.RelativeLayout rl41;

  @NonNull
  public final android.widget.RelativeLayout rl50;

  @NonNull
  public final android.widget.RelativeLayout rl51;

  /**
   * Values and their labels sit in separate TextViews here, e.g. tvSpeed, tvSpeedText and tvUnit,
   * so a reading and its label are written to different fields and can drift apart if only one is
   * updated.
   */
  @NonNull
  public final android.widget.TextView tvAccuracy;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvBearing;

  @NonNull
  public final android.widget.TextView tvCity;

  @NonNull
  public final android.widget.TextView tvCloudiness;

  @NonNull
  public final android.widget.TextView tvDirection;

  @NonNull
  public final android.widget.TextView tvDistance;

  @NonNull
  public final android.widget.TextView tvHumidity;

  @NonNull
  public final android.widget.TextView tvLatitude;

  @NonNull
  public final android.widget.TextView tvLongitude;

  @NonNull
  public final android.widget.TextView tvPitch;

  @NonNull
  public final android.widget.TextView tvPressure;

  @NonNull
  public final android.widget.TextView tvSpeed;

  @NonNull
  public final android.widget.TextView tvSpeedText;

  @NonNull
  public final android.widget.TextView tvSunrise;

  @NonNull
  public final android.widget.TextView tvTemperature;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvUnit;

  @NonNull
  public final android.widget.TextView tvVisibility;

  @NonNull
  public final android.widget.TextView tvWeather;

  @NonNull
  public final android.widget.TextView tvWindDirection;

  @NonNull
  public final android.widget.TextView tvWindSpeed;

  @NonNull
  public final android.widget.TextView tvZoom;

  @Nullable
  protected app.compass.state.AllToolsViewModel mAllToolsViewModel;

  /**
   * CompassState comes from a package named just state, apart from app.compass.state, where
   * AllToolsViewModel lives.
   */
  @Nullable
  protected state.CompassState mCompassState;

  @Nullable
  protected com.brinorix.supercompass.fragment.viewmodel.DataViewModel mViewModel;

  /**
   * Parameters follow the field order and each view goes to the field of the same name; many
   * neighbours share a type, e.g. the twelve RelativeLayouts, so arguments passed in the wrong
   * order still compile and bind the wrong views.
   */
  protected FragmentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBng,
      androidx.appcompat.widget.LinearLayoutCompat llCurrentAlt,
      androidx.appcompat.widget.LinearLayoutCompat llData,
      android.widget.RelativeLayout rl10,
      android.widget.RelativeLayout rl11,
      android.widget.RelativeLayout rl20,
      android.widget.RelativeLayout rl21,
      android.widget.RelativeLayout rl30,
      android.widget.RelativeLayout rl31,
      android.widget.RelativeLayout rl40,
      android.widget.RelativeLayout rl41,
      android.widget.RelativeLayout rl50,
      android.widget.RelativeLayout rl51,
      android.widget.TextView tvAccuracy,
      android.widget.TextView tvAddress,
      android.widget.TextView tvBack,
      android.widget.TextView tvBearing,
      android.widget.TextView tvCity,
      android.widget.TextView tvCloudiness,
      android.widget.TextView tvDirection,
      android.widget.TextView tvDistance,
      android.widget.TextView tvHumidity,
      android.widget.TextView tvLatitude,
      android.widget.TextView tvLongitude,
      android.widget.TextView tvPitch,
      android.widget.TextView tvPressure,
      android.widget.TextView tvSpeed,
      android.widget.TextView tvSpeedText,
      android.widget.TextView tvSunrise,
      android.widget.TextView tvTemperature,
      android.widget.TextView tvTime,
      android.widget.TextView tvUnit,
      android.widget.TextView tvVisibility,
      android.widget.TextView tvWeather,
      android.widget.TextView tvWindDirection,
      android.widget.TextView tvWindSpeed,
      android.widget.TextView tvZoom) {
    // The superclass call must come first in Java and records the root and the observable field
    // count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBng = ivBng;
    this.llCurrentAlt = llCurrentAlt;
    this.llData = llData;
    this.rl10 = rl10;
    this.rl11 = rl11;
    this.rl20 = rl20;
    this.rl21 = rl21;
    this.rl30 = rl30;
    this.rl31 = rl31;
    this.rl40 = rl40;
    this.rl41 = rl41;
    this.rl50 = rl50;
    this.rl51 = rl51;
    this.tvAccuracy = tvAccuracy;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvBearing = tvBearing;
    this.tvCity = tvCity;
    this.tvCloudiness = tvCloudiness;
    this.tvDirection = tvDirection;
    this.tvDistance = tvDistance;
    this.tvHumidity = tvHumidity;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvPitch = tvPitch;
    this.tvPressure = tvPressure;
    this.tvSpeed = tvSpeed;
    this.tvSpeedText = tvSpeedText;
    this.tvSunrise = tvSunrise;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvVisibility = tvVisibility;
    this.tvWeather = tvWeather;
    this.tvWindDirection = tvWindDirection;
    this.tvWindSpeed = tvWindSpeed;
    this.tvZoom = tvZoom;
  }

  /**
   * The setter for mAllToolsViewModel is named setDataCallback rather than after its field, so
   * callers must look for that name; storing the value and rebinding are left to the subclass.
   */
  public abstract void setDataCallback(@Nullable app.compass.state.AllToolsViewModel allToolsViewModel);

  public abstract void setCompassState(@Nullable state.CompassState compassState);

  /**
   * setViewModel sets mViewModel, the DataViewModel; the AllToolsViewModel variable is reached
   * only through setDataCallback.
   */
  public abstract void setViewModel(@Nullable com.brinorix.supercompass.fragment.viewmodel.DataViewModel viewModel);

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.fragment_data through inflateInternal with the default binding component;
    // when root is non-null and attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<FragmentDataBinding>inflateInternal(inflater, R.layout.fragment_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

