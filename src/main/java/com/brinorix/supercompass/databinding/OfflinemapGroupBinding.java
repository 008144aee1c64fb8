/*
 * Implements ViewBinding for a RelativeLayout-rooted layout; getRoot hands back the stored root
 * field, and no children are held.
 */
package com.brinorix.supercompass.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OfflinemapGroupBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
