/*
 * The data binding class for alertdialog_textview_common. It exposes the title, content and two
 * button TextViews as final fields and holds a ThemeManager listener variable whose setter is
 * abstract. The static inflate and bind helpers go through ViewDataBinding with the default
 * component, and the binding mapper returns the concrete subclass for this layout id.
 */
package com.alrelio.brinorix.baseutil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.brinorix.baseutil.R;

public abstract class AlertdialogTextviewCommonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView negBtn;

  @NonNull
  public final android.widget.TextView posBtn;

  /**
   * Stays null until the concrete setListener stores a listener.
   */
  @Nullable
  protected app.compass.state.ThemeManager mListener;

  protected AlertdialogTextviewCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle,
      android.widget.TextView tvContent,
      android.widget.TextView negBtn,
      android.widget.TextView posBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.negBtn = negBtn;
    this.posBtn = posBtn;
  }

  public abstract void setListener(@Nullable app.compass.state.ThemeManager listener);

  @Nullable
  public app.compass.state.ThemeManager getListener() {
    return mListener;
  }

  @NonNull
  public static AlertdialogTextviewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogTextviewCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AlertdialogTextviewCommonBinding>inflateInternal(inflater, R.layout.alertdialog_textview_common, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertdialogTextviewCommonBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of this layout, because the mapper picks the
    // binding class by layout id.
    return (AlertdialogTextviewCommonBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.alertdialog_textview_common);
  }
}
