/*
 * Implements ViewBinding for a layout whose root is a ListView, returning that stored root from
 * getRoot, with no other views.
 */
package com.brinorix.supercompass.databinding;

import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OfflineDownloadedListBinding implements ViewBinding {
  private ListView rootView;

  @Override
  @NonNull
  public ListView getRoot() {
    return this.rootView;
  }
}
