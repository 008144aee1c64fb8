/*
 * Implements ViewBinding for a layout whose root is a ScrollView, returning that stored root from
 * getRoot, with no other views.
 */
package com.brinorix.supercompass.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PanodemoCoordinateBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return this.rootView;
  }
}
