/*
 * Gives typed access to two containers of the activity_selecting_fs_compass layout, the
 * buttonLayout LinearLayout and the rlLayout RelativeLayout, and creates bindings for that layout.
 * inflate goes through ViewDataBinding.inflateInternal with the default binding component, and
 * bind wraps a view that already holds the layout.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.fengshuicompasslibrary.R;

public abstract class ActivitySelectingFsCompassBinding extends ViewDataBinding {
  /**
   * Filled from the view with id ll_btns, not from an id matching this field's name.
   */
  @NonNull
  public final android.widget.LinearLayout buttonLayout;

  @NonNull
  public final android.widget.RelativeLayout rlLayout;

  protected ActivitySelectingFsCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout buttonLayout,
      android.widget.RelativeLayout rlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.rlLayout = rlLayout;
  }

  /**
   * Passes a null parent and false, so the inflated view is left unattached.
   */
  @NonNull
  public static ActivitySelectingFsCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectingFsCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySelectingFsCompassBinding>inflateInternal(inflater, R.layout.activity_selecting_fs_compass, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectingFsCompassBinding bind(@NonNull View view) {
    return (ActivitySelectingFsCompassBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_selecting_fs_compass);
  }
}
