/*
 * Declares the binding for fragment_all_tools: thirteen RelativeLayout rows, a header TextView and
 * one bindable AllToolsViewModel. The constructor only stores the views that the concrete binding
 * passes in, and setViewModel is left abstract for that binding. inflate creates the layout
 * detached, with no parent, through the given component or the default one.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

import app.compass.state.AllToolsViewModel;

public abstract class FragmentAllToolsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout toolRowA;

  @NonNull
  public final RelativeLayout toolRowB;

  @NonNull
  public final RelativeLayout toolRowC;

  @NonNull
  public final RelativeLayout toolRowD;

  @NonNull
  public final RelativeLayout toolRowE;

  @NonNull
  public final RelativeLayout toolRowF;

  @NonNull
  public final RelativeLayout toolRowG;

  @NonNull
  public final RelativeLayout toolRowH;

  @NonNull
  public final RelativeLayout toolRowI;

  @NonNull
  public final RelativeLayout toolRowJ;

  @NonNull
  public final RelativeLayout toolRowK;

  @NonNull
  public final RelativeLayout toolRowL;

  @NonNull
  public final RelativeLayout toolRowM;

  @NonNull
  public final TextView headerText;

  @Bindable
  protected AllToolsViewModel mViewModel;

  /**
   * Parameters arrive in field order, so the concrete binding must pass the rows from A to M and
   * then the header. Swapping two rows still compiles, because they share a type, but puts the
   * wrong view into a field.
   */
  protected FragmentAllToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout toolRowA, RelativeLayout toolRowB, RelativeLayout toolRowC,
      RelativeLayout toolRowD, RelativeLayout toolRowE, RelativeLayout toolRowF,
      RelativeLayout toolRowG, RelativeLayout toolRowH, RelativeLayout toolRowI,
      RelativeLayout toolRowJ, RelativeLayout toolRowK, RelativeLayout toolRowL,
      RelativeLayout toolRowM, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolRowA = toolRowA;
    this.toolRowB = toolRowB;
    this.toolRowC = toolRowC;
    this.toolRowD = toolRowD;
    this.toolRowE = toolRowE;
    this.toolRowF = toolRowF;
    this.toolRowG = toolRowG;
    this.toolRowH = toolRowH;
    this.toolRowI = toolRowI;
    this.toolRowJ = toolRowJ;
    this.toolRowK = toolRowK;
    this.toolRowL = toolRowL;
    this.toolRowM = toolRowM;
    this.headerText = headerText;
  }

  public abstract void setViewModel(@Nullable AllToolsViewModel viewModel);

  @NonNull
  public static FragmentAllToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllToolsBinding>inflateInternal(inflater, R.layout.fragment_all_tools, null, false, component);
  }
}
