/*
 * Declares the typed handle for the fengshui_main_activity layout. The constructor receives each
 * view, already located by a subclass, and keeps it in a public final field. The static inflate
 * methods build the layout and return the matching binding object. The view model lives in
 * mViewModel and changes only through the abstract setViewModel, which a subclass implements to
 * schedule a refresh of the views. Callers inflate first, then set the view model and place
 * getRoot() in their screen.
 */
package com.alrelio.fengshuicompasslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.fengshuicompasslibrary.R;
import com.alrelio.fengshuicompasslibrary.ui.FengshuiCompassViewModel;

public abstract class FengshuiMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final TextView mapIcon;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final RelativeLayout rlDire;

  @NonNull
  public final AppCompatImageButton scrollDown;

  @NonNull
  public final AppCompatImageButton scrollLeft;

  @NonNull
  public final AppCompatImageButton scrollRight;

  @NonNull
  public final AppCompatImageButton scrollUp;

  @NonNull
  public final AppCompatTextView tvMapid;

  @NonNull
  public final RelativeLayout zoomContainer;

  @NonNull
  public final ImageButton zoominBtn;

  @NonNull
  public final ImageButton zoomoutBtn;

  /**
   * Read by the subclass each time it binds; null until setViewModel is first called.
   */
  protected FengshuiCompassViewModel mViewModel;

  protected FengshuiMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout flBanner, ImageButton ibClose, TextView mapIcon,
      RelativeLayout map, RelativeLayout rlDire, AppCompatImageButton scrollDown,
      AppCompatImageButton scrollLeft, AppCompatImageButton scrollRight,
      AppCompatImageButton scrollUp, AppCompatTextView tvMapid, RelativeLayout zoomContainer,
      ImageButton zoominBtn, ImageButton zoomoutBtn) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass
    // passes 1 for its single LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flBanner = flBanner;
    this.ibClose = ibClose;
    this.mapIcon = mapIcon;
    this.map = map;
    this.rlDire = rlDire;
    this.scrollDown = scrollDown;
    this.scrollLeft = scrollLeft;
    this.scrollRight = scrollRight;
    this.scrollUp = scrollUp;
    this.tvMapid = tvMapid;
    this.zoomContainer = zoomContainer;
    this.zoominBtn = zoominBtn;
    this.zoomoutBtn = zoomoutBtn;
  }

  public abstract void setViewModel(@Nullable FengshuiCompassViewModel viewModel);

  /**
   * Form for callers with no custom binding component; it defers to the two-argument overload with
   * the default one.
   */
  @NonNull
  public static FengshuiMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FengshuiMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller must add getRoot() to a container itself.
    return (FengshuiMainActivityBinding)ViewDataBinding.<FengshuiMainActivityBinding>inflateInternal(inflater, R.layout.fengshui_main_activity, null, false, component);
  }
}
