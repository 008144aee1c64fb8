/*
 * Declares the typed handle for the fragment_fengshui_main layout. It keeps seven RelativeLayout
 * fields whose names start with "to", plus the title text view, as public final fields. It holds
 * an AllToolsViewModel in mViewModel, which changes only through the abstract setViewModel. The
 * static inflate methods create the layout and return the binding, which the caller then places in
 * its screen and gives a view model.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.fengshuicompasslibrary.R;

import app.compass.state.AllToolsViewModel;

public abstract class FragmentFengshuiMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout toFengshuiCompass;

  @NonNull
  public final RelativeLayout toGPSLogger;

  @NonNull
  public final RelativeLayout toHealthClock;

  @NonNull
  public final RelativeLayout toLevel;

  @NonNull
  public final RelativeLayout toMeridianClock;

  @NonNull
  public final RelativeLayout toRealCompass;

  @NonNull
  public final RelativeLayout toWallpaper;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the subclass when it binds the title colour; null until setViewModel is called.
   */
  protected AllToolsViewModel mViewModel;

  protected FragmentFengshuiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout toFengshuiCompass, RelativeLayout toGPSLogger, RelativeLayout toHealthClock,
      RelativeLayout toLevel, RelativeLayout toMeridianClock, RelativeLayout toRealCompass,
      RelativeLayout toWallpaper, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toFengshuiCompass = toFengshuiCompass;
    this.toGPSLogger = toGPSLogger;
    this.toHealthClock = toHealthClock;
    this.toLevel = toLevel;
    this.toMeridianClock = toMeridianClock;
    this.toRealCompass = toRealCompass;
    this.toWallpaper = toWallpaper;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AllToolsViewModel viewModel);

  @NonNull
  public static FragmentFengshuiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFengshuiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to its own
    // container.
    return (FragmentFengshuiMainBinding)ViewDataBinding.<FragmentFengshuiMainBinding>inflateInternal(inflater, R.layout.fragment_fengshui_main, null, false, component);
  }
}
