/*
 * Declares the binding for direction_layout: an azimuth container, four edge text views, and two
 * bindable inputs, a ThemeManager state and a CompassFragmentViewModel. The setters are abstract
 * so the concrete binding can mark its dirty bits and request a rebind. inflate builds the layout
 * detached, through the given component or the default one.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;
import com.brinorix.supercompass.fragment.CompassFragmentViewModel;

import app.compass.state.ThemeManager;

public abstract class DirectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout azimuthLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * The concrete binding reads its text colors from state, so assign it through setState; a direct
   * write marks nothing dirty and no rebind follows.
   */
  @Bindable
  protected ThemeManager state;

  /**
   * Follow the same rule as for state: assign through setViewModel so the four texts get reread.
   */
  @Bindable
  protected CompassFragmentViewModel viewModel;

  protected DirectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout azimuthLayout, TextView bottomText, TextView topText, TextView leftText,
      TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.azimuthLayout = azimuthLayout;
    this.bottomText = bottomText;
    this.topText = topText;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  public abstract void setState(@Nullable ThemeManager state);

  public abstract void setViewModel(@Nullable CompassFragmentViewModel viewModel);

  @NonNull
  public static DirectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DirectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DirectionLayoutBinding>inflateInternal(inflater, R.layout.direction_layout, null, false, component);
  }
}
