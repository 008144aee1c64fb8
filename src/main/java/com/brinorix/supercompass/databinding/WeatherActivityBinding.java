/*
 * Supplies a LinearLayout root for the ViewBinding contract; getRoot returns whatever rootLayout
 * holds.
 */
package com.brinorix.supercompass.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WeatherActivityBinding implements ViewBinding {

  private LinearLayout rootLayout;

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
