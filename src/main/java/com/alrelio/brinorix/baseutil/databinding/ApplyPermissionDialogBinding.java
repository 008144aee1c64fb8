/*
 * Gives typed access to the title, content, cancel and confirm TextViews of the
 * apply_permission_dialog layout and creates bindings for it. The static inflate overloads inflate
 * the layout through ViewDataBinding.inflateInternal with the default binding component, and bind
 * wraps a view that already holds that layout. Both return the concrete binding for the layout,
 * cast to this type.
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

public abstract class ApplyPermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnConfirm;

  protected ApplyPermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView content,
      android.widget.TextView btnCancel,
      android.widget.TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.content = content;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static ApplyPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is not attached and takes no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyPermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ApplyPermissionDialogBinding>inflateInternal(inflater, R.layout.apply_permission_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApplyPermissionDialogBinding bind(@NonNull View view) {
    return (ApplyPermissionDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.apply_permission_dialog);
  }
}
