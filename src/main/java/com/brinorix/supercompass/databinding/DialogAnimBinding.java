/*
 * Declares the binding for the dialog_anim layout, which holds an AppCompatImageView for the
 * animation picture. inflate creates the layout detached, with a null parent and attachToRoot
 * false, so the caller must add the root to a container itself.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public abstract class DialogAnimBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView picAnimation;

  protected DialogAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView picAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picAnimation = picAnimation;
  }

  @NonNull
  public static DialogAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal chooses the concrete binding for this layout through the given component;
    // the one-argument overload supplies the default component.
    return ViewDataBinding.<DialogAnimBinding>inflateInternal(inflater, R.layout.dialog_anim, null, false, component);
  }
}
