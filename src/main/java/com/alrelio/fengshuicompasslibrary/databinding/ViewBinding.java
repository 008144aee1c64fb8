/*
 * Implements the view binding interface with a RelativeLayout root returned by getRoot.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class ViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
