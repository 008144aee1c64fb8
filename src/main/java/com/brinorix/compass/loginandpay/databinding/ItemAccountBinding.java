/*
 * Holds final references to the title, accountChange and accountStatus text views of the
 * item_account layout. The protected constructor sets them once, and ItemAccountBindingImpl calls
 * it. inflate creates a binding from the layout, and bind attaches one to an already inflated
 * view, both with the default DataBindingComponent.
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

public abstract class ItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView accountChange;

  @NonNull
  public final android.widget.TextView accountStatus;

  /**
   * Views must arrive in this order; ItemAccountBindingImpl passes them from slots 1–3.
   */
  protected ItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView accountChange,
      android.widget.TextView accountStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.accountChange = accountChange;
    this.accountStatus = accountStatus;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent and attachToRoot false, as for a list item, the parent only supplies layout
    // parameters.
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View view) {
    return (ItemAccountBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_account);
  }
}
