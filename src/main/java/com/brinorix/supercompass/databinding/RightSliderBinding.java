/*
 * Binds a side panel layout. bind takes an inflated root, which must be a LinearLayout, finds a
 * weather button, a radio group and two radio buttons among its descendants, and stores them with
 * the root in final fields. container is the root itself, not a separate child.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinorix.supercompass.R;

public final class RightSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button weatherButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton planeRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton satelliteRadio;

  private RightSliderBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button weatherButton, @NonNull final LinearLayout container,
      @NonNull final RadioButton planeRadio, @NonNull final RadioGroup radioGroup,
      @NonNull final RadioButton satelliteRadio) {
    this.rootView = rootView;
    this.weatherButton = weatherButton;
    this.container = container;
    this.planeRadio = planeRadio;
    this.radioGroup = radioGroup;
    this.satelliteRadio = satelliteRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static RightSliderBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_weather;
      Button weatherButton = ViewBindings.findChildViewById(rootView, id);
      if (weatherButton == null) {
        break missingId;
      }

      // No lookup here: this cast throws ClassCastException if the root is not a LinearLayout,
      // before the remaining lookups run.
      LinearLayout container = (LinearLayout) rootView;

      // The radio buttons are searched from the root, not from radioGroup, so they only need to
      // sit somewhere under the root.
      id = R.id.plane;
      RadioButton planeRadio = ViewBindings.findChildViewById(rootView, id);
      if (planeRadio == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.satellite;
      RadioButton satelliteRadio = ViewBindings.findChildViewById(rootView, id);
      if (satelliteRadio == null) {
        break missingId;
      }

      return new RightSliderBinding((LinearLayout) rootView, weatherButton, container, planeRadio,
          radioGroup, satelliteRadio);
    }
    // id holds the last id tried; e.g. if btn_weather and plane are found but radio_group is not,
    // the message names radio_group through getResourceName.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
