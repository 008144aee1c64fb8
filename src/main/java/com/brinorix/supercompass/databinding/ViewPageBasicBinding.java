/*
 * Binds the view_page_basic layout, holding final references to its layouts, image views, dividers
 * and text views, plus two layout variables: a ThemeManager called theme and a BaseInfoViewModel
 * called viewModel. The subclass receives every view in the constructor and stores the variables
 * through setTheme and setViewModel. Callers inflate, set both variables, and reach views through
 * the fields.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public abstract class ViewPageBasicBinding extends ViewDataBinding {
  /**
   * The accuracy group is a content LinearLayout, an ImageView, the enclosing RelativeLayout and
   * ivAccInfo; ivAccInfo is an AppCompatImageView, not a plain ImageView, so code written against
   * its type must use that class.
   */
  @NonNull
  public final android.widget.LinearLayout accuracyContentLayout;

  @NonNull
  public final android.widget.ImageView accuracyImageview;

  @NonNull
  public final android.widget.RelativeLayout accuracyLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAccInfo;

  @NonNull
  public final android.widget.LinearLayout errRangeLayout;

  /**
   * tvTitle to tvTitle5 are numbered, not named by role, and tvTitle has no number; which row each
   * one labels is decided by the layout, so check it before reusing one.
   */
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTitle2;

  @NonNull
  public final android.widget.TextView tvTitle3;

  @NonNull
  public final android.widget.LinearLayout heightLayout;

  @NonNull
  public final android.widget.TextView tvTitle4;

  @NonNull
  public final android.widget.TextView tvTitle5;

  @NonNull
  public final android.widget.LinearLayout heightcontrollerLayout;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * There are nine plain divider Views: divider, then divider2 to divider9. Code that walks them
   * by name needs a special case for the first.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.view.View divider2;

  @NonNull
  public final android.view.View divider3;

  @NonNull
  public final android.view.View divider4;

  @NonNull
  public final android.view.View divider5;

  @NonNull
  public final android.view.View divider6;

  @NonNull
  public final android.view.View divider7;

  @NonNull
  public final android.view.View divider8;

  @NonNull
  public final android.view.View divider9;

  @NonNull
  public final android.widget.ImageView ivFlag;

  /**
   * llErrValue, llHeightValue, llMagnetValue and llSpeedValue match the err, height, magnet and
   * speed groups by name only; nothing in this class links a value layout to its group.
   */
  @NonNull
  public final android.widget.LinearLayout llErrValue;

  @NonNull
  public final android.widget.LinearLayout llHeightValue;

  @NonNull
  public final android.widget.LinearLayout llMagnetValue;

  @NonNull
  public final android.widget.LinearLayout llSpeedValue;

  @NonNull
  public final android.widget.ImageView magnetAlertImageview;

  @NonNull
  public final android.widget.LinearLayout magnetContentLayout;

  /**
   * Secondary and primary readings each split into a value TextView and a unit TextView, so
   * showing one reading means writing two fields.
   */
  @NonNull
  public final android.widget.TextView tvSecondaryValue;

  @NonNull
  public final android.widget.TextView tvSecondaryUnit;

  @NonNull
  public final android.widget.LinearLayout speedLayout;

  @NonNull
  public final android.widget.TextView tvPrimaryValue;

  @NonNull
  public final android.widget.TextView tvPrimaryUnit;

  @NonNull
  public final android.widget.TextView tvSpeed;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvLocation;

  @NonNull
  public final android.widget.TextView tvButton;

  @NonNull
  public final android.widget.TextView tvValue;

  @NonNull
  public final android.widget.TextView tvAltitude;

  /**
   * Unlike the m-prefixed variables in the other bindings, these two are named theme and
   * viewModel; both are null until their setters are called.
   */
  @Nullable
  protected app.compass.state.ThemeManager theme;

  @Nullable
  protected com.brinorix.supercompass.fragment.BaseInfoViewModel viewModel;

  /**
   * Views arrive in the same order as the fields are declared; several neighbours share a type
   * (TextView, LinearLayout, View), so a swapped argument compiles and binds the wrong view.
   */
  protected ViewPageBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout accuracyContentLayout,
      android.widget.ImageView accuracyImageview,
      android.widget.RelativeLayout accuracyLayout,
      androidx.appcompat.widget.AppCompatImageView ivAccInfo,
      android.widget.LinearLayout errRangeLayout,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTitle2,
      android.widget.TextView tvTitle3,
      android.widget.LinearLayout heightLayout,
      android.widget.TextView tvTitle4,
      android.widget.TextView tvTitle5,
      android.widget.LinearLayout heightcontrollerLayout,
      android.widget.TextView tvTime,
      android.view.View divider,
      android.view.View divider2,
      android.view.View divider3,
      android.view.View divider4,
      android.view.View divider5,
      android.view.View divider6,
      android.view.View divider7,
      android.view.View divider8,
      android.view.View divider9,
      android.widget.ImageView ivFlag,
      android.widget.LinearLayout llErrValue,
      android.widget.LinearLayout llHeightValue,
      android.widget.LinearLayout llMagnetValue,
      android.widget.LinearLayout llSpeedValue,
      android.widget.ImageView magnetAlertImageview,
      android.widget.LinearLayout magnetContentLayout,
      android.widget.TextView tvSecondaryValue,
      android.widget.TextView tvSecondaryUnit,
      android.widget.LinearLayout speedLayout,
      android.widget.TextView tvPrimaryValue,
      android.widget.TextView tvPrimaryUnit,
      android.widget.TextView tvSpeed,
      android.widget.TextView tvAddress,
      android.widget.TextView tvLocation,
      android.widget.TextView tvButton,
      android.widget.TextView tvValue,
      android.widget.TextView tvAltitude) {
    // The superclass call comes first and takes the root and the observable field count; the forty
    // view fields are filled after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracyContentLayout = accuracyContentLayout;
    this.accuracyImageview = accuracyImageview;
    this.accuracyLayout = accuracyLayout;
    this.ivAccInfo = ivAccInfo;
    this.errRangeLayout = errRangeLayout;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.heightLayout = heightLayout;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.heightcontrollerLayout = heightcontrollerLayout;
    this.tvTime = tvTime;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.ivFlag = ivFlag;
    this.llErrValue = llErrValue;
    this.llHeightValue = llHeightValue;
    this.llMagnetValue = llMagnetValue;
    this.llSpeedValue = llSpeedValue;
    this.magnetAlertImageview = magnetAlertImageview;
    this.magnetContentLayout = magnetContentLayout;
    this.tvSecondaryValue = tvSecondaryValue;
    this.tvSecondaryUnit = tvSecondaryUnit;
    this.speedLayout = speedLayout;
    this.tvPrimaryValue = tvPrimaryValue;
    this.tvPrimaryUnit = tvPrimaryUnit;
    this.tvSpeed = tvSpeed;
    this.tvAddress = tvAddress;
    this.tvLocation = tvLocation;
    this.tvButton = tvButton;
    this.tvValue = tvValue;
    this.tvAltitude = tvAltitude;
  }

  /**
   * setTheme and setViewModel are the only way these variables change; how a new value reaches the
   * views is up to the subclass.
   */
  public abstract void setTheme(@Nullable app.compass.state.ThemeManager theme);

  public abstract void setViewModel(@Nullable com.brinorix.supercompass.fragment.BaseInfoViewModel viewModel);

  @NonNull
  public static ViewPageBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.view_page_basic with the default component and returns the result as
    // ViewPageBasicBinding, whichever subclass backs it.
    return ViewDataBinding.<ViewPageBasicBinding>inflateInternal(inflater, R.layout.view_page_basic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

