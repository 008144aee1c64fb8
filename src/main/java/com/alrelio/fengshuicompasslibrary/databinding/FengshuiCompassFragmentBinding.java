/*
 * Gives typed access to ten views of the fengshui_compass_fragment layout, among them two
 * CompassRotationViews and a ZoomLayout, and carries a FengshuiCompassViewModel variable.
 * Subclasses decide how setViewModel stores the model, and getViewModel returns the protected
 * field, which stays null until set. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal with the default binding component, and bind wraps a view that
 * already holds that layout.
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

public abstract class FengshuiCompassFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.alrelio.fengshuicompasslibrary.views.CompassRotationViews compassDialViews;

  @NonNull
  public final com.alrelio.fengshuicompasslibrary.views.CompassRotationViews compassRotationViews;

  @NonNull
  public final android.widget.RelativeLayout container;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.ImageView godRichImage;

  @NonNull
  public final android.widget.ImageView godRichSwitchImage;

  @NonNull
  public final android.widget.ImageView selectImage;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final com.otaliastudios.zoom.ZoomLayout zoomLayout;

  /**
   * Null until a subclass sets it, so getViewModel can return null.
   */
  @Nullable
  protected com.alrelio.fengshuicompasslibrary.ui.FengshuiCompassViewModel mViewModel;

  /**
   * Stores each view argument as given. The first two are both CompassRotationViews, so swapping
   * them compiles but exchanges compassDialViews and compassRotationViews.
   */
  protected FengshuiCompassFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alrelio.fengshuicompasslibrary.views.CompassRotationViews compassDialViews,
      com.alrelio.fengshuicompasslibrary.views.CompassRotationViews compassRotationViews,
      android.widget.RelativeLayout container,
      android.widget.TextView dateText,
      android.widget.ImageView godRichImage,
      android.widget.ImageView godRichSwitchImage,
      android.widget.ImageView selectImage,
      android.widget.TextView titleText,
      android.widget.TextView tvBack,
      com.otaliastudios.zoom.ZoomLayout zoomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compassDialViews = compassDialViews;
    this.compassRotationViews = compassRotationViews;
    this.container = container;
    this.dateText = dateText;
    this.godRichImage = godRichImage;
    this.godRichSwitchImage = godRichSwitchImage;
    this.selectImage = selectImage;
    this.titleText = titleText;
    this.tvBack = tvBack;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Abstract, so each concrete binding defines whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.alrelio.fengshuicompasslibrary.ui.FengshuiCompassViewModel viewModel);

  @Nullable
  public com.alrelio.fengshuicompasslibrary.ui.FengshuiCompassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FengshuiCompassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FengshuiCompassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FengshuiCompassFragmentBinding>inflateInternal(inflater, R.layout.fengshui_compass_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FengshuiCompassFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a fengshui_compass_fragment layout; the result is cast to this
    // type.
    return (FengshuiCompassFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fengshui_compass_fragment);
  }
}
