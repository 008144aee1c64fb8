/*
 * Declares typed references to the home tools layout: six RelativeLayout rows, a title TextView
 * and a slot for an AllToolsViewModel. The static inflate methods build the layout through the
 * data binding runtime and cast the result to this type, which is always a concrete subclass
 * because the class is abstract. That subclass's setViewModel stores the model and requests a
 * rebind, so callers inflate first and then set the model.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.compass.state.AllToolsViewModel;

import com.brinorix.supercompass.R;

public abstract class FragmentHomeToolsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout decibelLayout;

  @NonNull
  public final RelativeLayout hearTestLayout;

  @NonNull
  public final RelativeLayout protractorLayout;

  @NonNull
  public final RelativeLayout rulerLayout;

  @NonNull
  public final RelativeLayout toEntertainingLayout;

  @NonNull
  public final RelativeLayout toFlashLightLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Read by the subclass while binding; it stays null until setViewModel is called, and bound
   * values then fall back to their defaults.
   */
  protected AllToolsViewModel mViewModel;

  /**
   * Each view argument goes into the matching final field, and _localFieldCount tells the base
   * class how many observed fields it must track.
   */
  protected FragmentHomeToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout decibelLayout, RelativeLayout hearTestLayout, RelativeLayout protractorLayout,
      RelativeLayout rulerLayout, RelativeLayout toEntertainingLayout,
      RelativeLayout toFlashLightLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decibelLayout = decibelLayout;
    this.hearTestLayout = hearTestLayout;
    this.protractorLayout = protractorLayout;
    this.rulerLayout = rulerLayout;
    this.toEntertainingLayout = toEntertainingLayout;
    this.toFlashLightLayout = toFlashLightLayout;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable AllToolsViewModel viewModel);

  @NonNull
  public static FragmentHomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is inflated with no parent and not attached, so the caller must add getRoot() to a
    // view hierarchy itself.
    return (FragmentHomeToolsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_tools, null, false, bindingComponent);
  }
}
