/*
 * Gives typed access to the content, nosave and save TextViews of the dialog_simple layout. The
 * inflate overloads create the layout through ViewDataBinding.inflateInternal with the default
 * binding component, and bind wraps a view that already holds it. Either way the result is cast to
 * this type.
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

public abstract class DialogSimpleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView nosave;

  @NonNull
  public final android.widget.TextView save;

  protected DialogSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView content,
      android.widget.TextView nosave,
      android.widget.TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.nosave = nosave;
    this.save = save;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogSimpleBinding>inflateInternal(inflater, R.layout.dialog_simple, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_simple layout, because the binding is looked up by
    // that layout id and the default component.
    return (DialogSimpleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_simple);
  }
}
