/*
 * Implements ViewBinding for a layout whose root is an ExpandableListView, returning that stored
 * root from getRoot, with no other views.
 */
package com.brinorix.supercompass.databinding;

import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OfflineProvinceListviewBinding implements ViewBinding {
  private ExpandableListView rootView;

  @Override
  @NonNull
  public ExpandableListView getRoot() {
    return this.rootView;
  }
}
