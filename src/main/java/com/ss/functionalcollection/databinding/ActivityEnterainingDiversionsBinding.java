/*
 * Holds a LinearLayout root view and returns it through the ViewBinding getRoot contract.
 */
package com.ss.functionalcollection.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityEnterainingDiversionsBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
