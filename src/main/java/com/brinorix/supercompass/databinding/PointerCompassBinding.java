/*
 * Implements ViewBinding for a layout whose root is a CompassPointerView, returning that stored
 * root from getRoot, with no child views.
 */
package com.brinorix.supercompass.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brinorix.supercompass.compassdrawer.CompassPointerView;

public final class PointerCompassBinding implements ViewBinding {
  private CompassPointerView rootView;

  @Override
  @NonNull
  public CompassPointerView getRoot() {
    return this.rootView;
  }
}
