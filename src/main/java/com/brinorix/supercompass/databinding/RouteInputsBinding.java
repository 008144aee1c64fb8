/*
 * Implements ViewBinding for a layout whose root is a TextView, returning that stored root from
 * getRoot.
 */
package com.brinorix.supercompass.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RouteInputsBinding implements ViewBinding {
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return this.rootView;
  }
}
