/*
 * Holds a FrameLayout root view, returned through the ViewBinding getRoot contract.
 */
package com.ss.functionalcollection.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityRulerBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
