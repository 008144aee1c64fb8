/*
 * Implements ViewBinding for a layout whose root is an AutoCompleteTextView, returning that stored
 * root from getRoot, with no other views.
 */
package com.brinorix.supercompass.databinding;

import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAutocompleteviewBinding implements ViewBinding {
  private AutoCompleteTextView rootView;

  @Override
  @NonNull
  public AutoCompleteTextView getRoot() {
    return this.rootView;
  }
}
