/*
 * Base type for the item_withdraw_combo layout binding. It exposes the layout's LinearLayout and
 * TextView, which are handed in by the generated subclass. Its static factories inflate that
 * layout, or bind an existing view, with the default component.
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

public abstract class ItemWithdrawComboBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView withdrawAmount;

  protected ItemWithdrawComboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.TextView withdrawAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views are fixed at construction and never reassigned.
    this.container = container;
    this.withdrawAmount = withdrawAmount;
  }

  @NonNull
  public static ItemWithdrawComboBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawComboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemWithdrawComboBinding>inflateInternal(inflater, R.layout.item_withdraw_combo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWithdrawComboBinding bind(@NonNull View view) {
    // Works only on a view inflated from item_withdraw_combo.
    return (ItemWithdrawComboBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_withdraw_combo);
  }
}
