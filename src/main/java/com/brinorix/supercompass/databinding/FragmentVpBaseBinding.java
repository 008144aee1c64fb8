/*
 * Declares the root LinearLayout and the JustNoScrollViewPager of the fragment_vp_base layout as
 * binding fields, and provides the inflate entry points that build the concrete binding for that
 * layout.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;
import com.brinorix.supercompass.views.JustNoScrollViewPager;

public abstract class FragmentVpBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final JustNoScrollViewPager viewPager;

  /**
   * Stores the root and the pager after the base class has been given the root and the
   * observed-field count.
   */
  protected FragmentVpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, JustNoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentVpBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVpBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_vp_base; root and attachToRoot behave as they do with
    // LayoutInflater.
    return ViewDataBinding.<FragmentVpBaseBinding>inflateInternal(inflater, R.layout.fragment_vp_base, root, attachToRoot, component);
  }
}
