/*
 * Supplies a CompatWeatherProgramView as the ViewBinding root; getRoot returns whatever the
 * rootView field currently holds.
 */
package com.brinorix.supercompass.databinding;

import androidx.viewbinding.ViewBinding;

import com.brinorix.supercompass.views.CompatWeatherProgramView;

public final class WeatherLayoutBinding implements ViewBinding {

  private CompatWeatherProgramView rootView;

  @Override
  public CompatWeatherProgramView getRoot() {
    return rootView;
  }
}
