/*
 * Declares the typed view holder for the activity_conduct layout. Four views are kept as final
 * fields, and the static inflate methods build the concrete binding through the data-binding
 * runtime without attaching it to a parent.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.brinorix.baseutil.R;

public abstract class ActivityConductBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rlMember;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final FrameLayout splashHalfSizeLayout;

  @NonNull
  public final TextView tvLogoinfo;

  /**
   * Subclasses pass in the views they found in the inflated tree. The fields are final, so a
   * binding keeps the same views for its whole life.
   */
  protected ActivityConductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlMember, FrameLayout splashContainer, FrameLayout splashHalfSizeLayout, TextView tvLogoinfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlMember = rlMember;
    this.splashContainer = splashContainer;
    this.splashHalfSizeLayout = splashHalfSizeLayout;
    this.tvLogoinfo = tvLogoinfo;
  }

  @NonNull
  public static ActivityConductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root, so the caller must attach
    // getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityConductBinding>inflateInternal(inflater, R.layout.activity_conduct, null, false, component);
  }
}
