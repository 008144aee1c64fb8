/*
 * Exposes a layout's root ConstraintLayout through the ViewBinding contract by returning the
 * stored rootLayout field.
 */
package com.brinorix.supercompass.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentNotificationsBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns whatever rootLayout holds; this class assigns it nowhere.
    return rootLayout;
  }

}
