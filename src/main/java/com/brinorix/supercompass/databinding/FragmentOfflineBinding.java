/*
 * Exposes a layout's root LinearLayout through the ViewBinding contract by returning the stored
 * rootLayout field.
 */
package com.brinorix.supercompass.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentOfflineBinding implements ViewBinding {
  private LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

}
