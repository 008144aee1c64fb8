/*
 * Declares the data-binding contract for the will_rating layout. It holds three public final view
 * references, two buttons and a RatingMaterialCheckBox, which the constructor sets once, and a
 * ThemeManager variable whose setter subclasses supply. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.will_rating; the shorter one supplies
 * DataBindingUtil's default component.
 */
package com.alrelio.brinorix.baseutil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.brinorix.baseutil.R;
import com.alrelio.brinorix.baseutil.views.RatingMaterialCheckBox;

import app.compass.state.ThemeManager;

public abstract class WillRatingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRating;

  @NonNull
  public final RatingMaterialCheckBox mcbCheckbox;

  protected ThemeManager mRatingListener;

  /**
   * Subclasses pass views already found in the inflated hierarchy, and _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected WillRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnRating, RatingMaterialCheckBox mcbCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnRating = btnRating;
    this.mcbCheckbox = mcbCheckbox;
  }

  public abstract void setRatingListener(@Nullable ThemeManager ratingListener);

  @NonNull
  public static WillRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WillRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, following LayoutInflater
    // rules.
    return ViewDataBinding.<WillRatingBinding>inflateInternal(inflater, R.layout.will_rating, root, attachToRoot, component);
  }
}
