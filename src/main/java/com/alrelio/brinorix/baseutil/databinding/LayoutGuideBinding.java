/*
 * Implements ViewBinding by returning its stored RelativeLayout field as the root view, with no
 * inflation or view lookup of its own.
 */
package com.alrelio.brinorix.baseutil.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGuideBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootLayout;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
