/*
 * Holds an untyped RecyclerViewBean variable for the item_base layout and creates bindings for it
 * through inflateInternal or bind with the default binding component. Subclasses decide how
 * setRecyclerViewBean stores the value. getRecyclerViewBean just returns the protected field,
 * which is null until a value is set.
 */
package com.alrelio.brinorix.baseutil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.brinorix.baseutil.R;

public abstract class ItemBaseBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any item value fits; null until set.
   */
  @Nullable
  protected java.lang.Object mRecyclerViewBean;

  protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecyclerViewBean(@Nullable java.lang.Object recyclerViewBean);

  @Nullable
  public java.lang.Object getRecyclerViewBean() {
    return mRecyclerViewBean;
  }

  @NonNull
  public static ItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemBaseBinding>inflateInternal(inflater, R.layout.item_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaseBinding bind(@NonNull View view) {
    return (ItemBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_base);
  }
}
