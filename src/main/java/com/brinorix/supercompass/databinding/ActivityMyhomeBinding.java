/*
 * Implements the view-binding contract by returning its stored root RelativeLayout from getRoot.
 */
package com.brinorix.supercompass.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyhomeBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
