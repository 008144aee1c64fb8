/*
 * Base binding type for the alertdialog_choose_displaymode layout. It holds typed references to
 * the layout's two buttons, seven radio buttons and the RadioGroup, all handed in once by the
 * generated subclass's constructor. Its static inflate methods create the layout with the default
 * DataBindingComponent and return the binding. Callers read or change the selection and attach
 * click listeners through these fields, since the layout declares no variables to bind.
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

public abstract class AlertdialogChooseDisplaymodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button advancedButton;

  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.RadioButton rbModel1;

  @NonNull
  public final android.widget.RadioButton rbModel2;

  @NonNull
  public final android.widget.RadioButton rbModel3;

  @NonNull
  public final android.widget.RadioButton rbModel4;

  @NonNull
  public final android.widget.RadioButton rbModel5;

  @NonNull
  public final android.widget.RadioButton rbModel6;

  @NonNull
  public final android.widget.RadioButton rbModel7;

  @NonNull
  public final android.widget.RadioGroup displayModeGroup;

  protected AlertdialogChooseDisplaymodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button advancedButton,
      android.widget.Button confirmButton,
      android.widget.RadioButton rbModel1,
      android.widget.RadioButton rbModel2,
      android.widget.RadioButton rbModel3,
      android.widget.RadioButton rbModel4,
      android.widget.RadioButton rbModel5,
      android.widget.RadioButton rbModel6,
      android.widget.RadioButton rbModel7,
      android.widget.RadioGroup displayModeGroup) {
    // The local field count comes from the subclass, and each view reference is stored once and
    // never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedButton = advancedButton;
    this.confirmButton = confirmButton;
    this.rbModel1 = rbModel1;
    this.rbModel2 = rbModel2;
    this.rbModel3 = rbModel3;
    this.rbModel4 = rbModel4;
    this.rbModel5 = rbModel5;
    this.rbModel6 = rbModel6;
    this.rbModel7 = rbModel7;
    this.displayModeGroup = displayModeGroup;
  }

  @NonNull
  public static AlertdialogChooseDisplaymodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller puts the root into the dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogChooseDisplaymodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a root with attachToRoot true adds the inflated view to it; the binding is still
    // returned.
    return ViewDataBinding.<AlertdialogChooseDisplaymodeBinding>inflateInternal(inflater, R.layout.alertdialog_choose_displaymode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

