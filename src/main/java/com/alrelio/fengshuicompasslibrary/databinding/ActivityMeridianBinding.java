/*
 * Creates bindings for the activity_meridian layout, which has no views or variables exposed
 * beyond the root. The inflate overloads use ViewDataBinding.inflateInternal with the default
 * binding component; the single-argument one passes a null parent and false, so nothing is
 * attached. bind wraps an already inflated view of that layout and casts the result to this type.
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

public abstract class ActivityMeridianBinding extends ViewDataBinding {
  protected ActivityMeridianBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMeridianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeridianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMeridianBinding>inflateInternal(inflater, R.layout.activity_meridian, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeridianBinding bind(@NonNull View view) {
    return (ActivityMeridianBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_meridian);
  }
}
