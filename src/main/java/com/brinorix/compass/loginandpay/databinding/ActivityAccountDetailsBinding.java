/*
 * Abstract data-binding class for the account-details layout. It exposes the close button, refresh
 * layout and title view as final fields filled by the constructor, and its inflate methods build
 * the layout and cast the result. ActivityAccountDetailsBindingImpl extends it and supplies the
 * views it found in the inflated tree.
 */
package com.brinorix.compass.loginandpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.compass.loginandpay.R;
import com.brinorix.compass.loginandpay.views.MyRefreshLayout;

public abstract class ActivityAccountDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  protected ActivityAccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, MyRefreshLayout refreshLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // the caller must set it as content or add it to a parent.
    return (ActivityAccountDetailsBinding)inflateInternal(inflater, R.layout.activity_account_details, null, false, component);
  }
}
