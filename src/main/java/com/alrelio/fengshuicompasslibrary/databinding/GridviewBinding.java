/*
 * Exposes a GridView as the root of a view binding through getRoot.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.widget.GridView;

import androidx.annotation.NonNull;

public final class GridviewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private GridView rootView;

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }
}
