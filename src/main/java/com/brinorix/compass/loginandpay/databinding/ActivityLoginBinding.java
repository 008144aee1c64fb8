/*
 * Holds final references to the activity_login layout's close button, alipay and wechat buttons,
 * agreement box and text, and more button. The protected constructor sets them once, and
 * ActivityLoginBindingImpl calls it. The static inflate and bind methods create or attach a
 * binding with the default DataBindingComponent.
 */
package com.brinorix.compass.loginandpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.compass.loginandpay.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton closeButton;

  @NonNull
  public final android.widget.Button alipayButton;

  @NonNull
  public final android.widget.Button wechatButton;

  @NonNull
  public final com.alrelio.brinorix.baseutil.views.MaterialCheckBox agreementBox;

  @NonNull
  public final android.widget.TextView agreementText;

  @NonNull
  public final android.widget.ImageButton moreButton;

  /**
   * The six views must be passed in this order; ActivityLoginBindingImpl passes them from slots
   * 1–6 of its mapped array.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton closeButton,
      android.widget.Button alipayButton,
      android.widget.Button wechatButton,
      com.alrelio.brinorix.baseutil.views.MaterialCheckBox agreementBox,
      android.widget.TextView agreementText,
      android.widget.ImageButton moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.alipayButton = alipayButton;
    this.wechatButton = wechatButton;
    this.agreementBox = agreementBox;
    this.agreementText = agreementText;
    this.moreButton = moreButton;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_login layout.
    return (ActivityLoginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
