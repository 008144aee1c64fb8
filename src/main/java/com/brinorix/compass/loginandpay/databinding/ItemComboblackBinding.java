/*
 * Base type for the item_comboblack layout binding, which exposes no view fields. Its static
 * factories either inflate that layout or bind an existing view, each time with the default
 * DataBindingComponent.
 */
package com.brinorix.compass.loginandpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.compass.loginandpay.R;

public abstract class ItemComboblackBinding extends ViewDataBinding {
  protected ItemComboblackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemComboblackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller must add the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboblackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is still returned
    // either way.
    return ViewDataBinding.<ItemComboblackBinding>inflateInternal(inflater, R.layout.item_comboblack, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComboblackBinding bind(@NonNull View view) {
    // Fails with a cast or binding error if the view was not inflated from item_comboblack.
    return (ItemComboblackBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_comboblack);
  }
}
