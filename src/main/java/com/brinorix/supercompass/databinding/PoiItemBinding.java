/*
 * Implements ViewBinding for a LinearLayout-rooted layout, handing back its stored root from
 * getRoot with no child view fields.
 */
package com.brinorix.supercompass.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PoiItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
