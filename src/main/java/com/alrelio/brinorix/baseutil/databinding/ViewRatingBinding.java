/*
 * Implements ViewBinding by returning its stored LinearLayout field as the root view, with no
 * inflation or view lookup.
 */
package com.alrelio.brinorix.baseutil.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewRatingBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootLayout;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
