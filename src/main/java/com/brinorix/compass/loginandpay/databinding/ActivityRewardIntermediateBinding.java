/*
 * Holds final references to the intermediateReward view and close button of the
 * activity_reward_intermediate layout. The protected constructor sets them once, and
 * ActivityRewardIntermediateBindingImpl calls it. inflate and bind create or attach a binding
 * through ViewDataBinding with the default DataBindingComponent.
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

public abstract class ActivityRewardIntermediateBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers must cast it before using anything view-specific.
   */
  @NonNull
  public final android.view.View intermediateReward;

  @NonNull
  public final android.widget.ImageButton closeButton;

  protected ActivityRewardIntermediateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View intermediateReward,
      android.widget.ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intermediateReward = intermediateReward;
    this.closeButton = closeButton;
  }

  @NonNull
  public static ActivityRewardIntermediateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardIntermediateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityRewardIntermediateBinding>inflateInternal(inflater, R.layout.activity_reward_intermediate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRewardIntermediateBinding bind(@NonNull View view) {
    return (ActivityRewardIntermediateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_reward_intermediate);
  }
}
