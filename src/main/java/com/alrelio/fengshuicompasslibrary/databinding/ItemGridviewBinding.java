/*
 * Exposes a LinearLayout as the root of a view binding, returned by getRoot as stored.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ItemGridviewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
