/*
 * Holds typed, final references to the clock, calendar and health views of the fragment_meridian
 * layout. The protected constructor assigns them once, and a subclass calls it with the views it
 * has located. The static inflate and bind methods build a binding or attach one through
 * ViewDataBinding, using the default DataBindingComponent.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.fengshuicompasslibrary.R;

public abstract class FragmentMeridianBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView clockBg;

  @NonNull
  public final android.widget.ImageView clockFace;

  @NonNull
  public final android.widget.TextView currentMeridian;

  @NonNull
  public final android.widget.TextView gregorianCalendar;

  @NonNull
  public final android.widget.TextView healthAdvice;

  @NonNull
  public final android.widget.TextView healthReminder;

  @NonNull
  public final android.widget.ImageView hourHand;

  @NonNull
  public final android.widget.TextView lunarCalendar;

  @NonNull
  public final android.widget.RelativeLayout meridian;

  @NonNull
  public final android.widget.ImageView minuteHand;

  @NonNull
  public final android.widget.RelativeLayout rlClock;

  @NonNull
  public final android.widget.ImageView secondHand;

  /**
   * The order of the parameters must match the order in which the subclass passes the views;
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected FragmentMeridianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView clockBg,
      android.widget.ImageView clockFace,
      android.widget.TextView currentMeridian,
      android.widget.TextView gregorianCalendar,
      android.widget.TextView healthAdvice,
      android.widget.TextView healthReminder,
      android.widget.ImageView hourHand,
      android.widget.TextView lunarCalendar,
      android.widget.RelativeLayout meridian,
      android.widget.ImageView minuteHand,
      android.widget.RelativeLayout rlClock,
      android.widget.ImageView secondHand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockBg = clockBg;
    this.clockFace = clockFace;
    this.currentMeridian = currentMeridian;
    this.gregorianCalendar = gregorianCalendar;
    this.healthAdvice = healthAdvice;
    this.healthReminder = healthReminder;
    this.hourHand = hourHand;
    this.lunarCalendar = lunarCalendar;
    this.meridian = meridian;
    this.minuteHand = minuteHand;
    this.rlClock = rlClock;
    this.secondHand = secondHand;
  }

  @NonNull
  public static FragmentMeridianBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root carries no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeridianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<FragmentMeridianBinding>inflateInternal(inflater, R.layout.fragment_meridian, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeridianBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_meridian layout; the result is
    // cast to this type.
    return (FragmentMeridianBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_meridian);
  }
}
