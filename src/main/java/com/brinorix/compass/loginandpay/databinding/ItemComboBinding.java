/*
 * Holds final references to the container layout and the cardName, price, days and cardNick text
 * views of the item_combo layout. A subclass assigns them once through the protected constructor.
 * inflate builds a binding from the layout and bind wraps an existing view, both with the default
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

public abstract class ItemComboBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView cardName;

  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final android.widget.TextView days;

  @NonNull
  public final android.widget.TextView cardNick;

  /**
   * The order of the parameters must match the order in which the subclass passes the views;
   * _localFieldCount goes unchanged to the base class.
   */
  protected ItemComboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.TextView cardName,
      android.widget.TextView price,
      android.widget.TextView days,
      android.widget.TextView cardNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cardName = cardName;
    this.price = price;
    this.days = days;
    this.cardNick = cardNick;
  }

  @NonNull
  public static ItemComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For an item layout, pass the parent with attachToRoot false so the parent only lends layout
    // parameters.
    return ViewDataBinding.<ItemComboBinding>inflateInternal(inflater, R.layout.item_combo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComboBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated item_combo layout; the result is cast to
    // this type.
    return (ItemComboBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_combo);
  }
}
