/*
 * Holds typed references to the seven TextViews of the dialog_chooseskin layout and inflates that
 * layout into a binding. It declares no layout variables and no setters, so callers only inflate
 * it and then reach the views through its final fields.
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

public abstract class DialogChooseskinBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView lineButton;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.TextView compassButton;

  @NonNull
  public final android.widget.TextView lineSwitchButton;

  @NonNull
  public final android.widget.TextView infoDisplayButton;

  @NonNull
  public final android.widget.TextView themeButton;

  @NonNull
  public final android.widget.TextView styleButton;

  /**
   * Called by the implementing subclass with the views it found in the inflated layout;
   * _localFieldCount goes to ViewDataBinding as the number of observable fields that subclass
   * tracks.
   */
  protected DialogChooseskinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView lineButton,
      android.widget.TextView closeButton,
      android.widget.TextView compassButton,
      android.widget.TextView lineSwitchButton,
      android.widget.TextView infoDisplayButton,
      android.widget.TextView themeButton,
      android.widget.TextView styleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineButton = lineButton;
    this.closeButton = closeButton;
    this.compassButton = compassButton;
    this.lineSwitchButton = lineSwitchButton;
    this.infoDisplayButton = infoDisplayButton;
    this.themeButton = themeButton;
    this.styleButton = styleButton;
  }

  @NonNull
  public static DialogChooseskinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and without
    // layout params from a parent; the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseskinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates R.layout.dialog_chooseskin and returns the matching binding; the
    // default component from DataBindingUtil is null unless the app has set one.
    return ViewDataBinding.<DialogChooseskinBinding>inflateInternal(inflater, R.layout.dialog_chooseskin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

