/*
 * Holds final references to the views of the activity_buycombo layout. The protected constructor
 * assigns them once, and a subclass calls it with the views it has located. The static inflate and
 * bind methods create or attach a binding through ViewDataBinding with the default
 * DataBindingComponent, so callers reach these views through fields instead of findViewById.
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

/**
 * Abstract, so an instance comes only from inflate or bind, which return a concrete subclass.
 */
public abstract class ActivityBuycomboBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnLeft;

  @NonNull
  public final android.widget.Button btnPay;

  @NonNull
  public final android.widget.ImageView btnRight;

  @NonNull
  public final com.alrelio.brinorix.baseutil.views.MaterialCheckBox cbAgree;

  @NonNull
  public final android.widget.TextView tvAgreement;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ivBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton btnCopyId;

  @NonNull
  public final android.widget.ImageView ivAvartar;

  @NonNull
  public final android.widget.LinearLayout llTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCombo;

  @NonNull
  public final android.widget.TextView tvVipHint;

  @NonNull
  public final android.widget.TextView tvExpireDate;

  @NonNull
  public final android.widget.TextView tvGreenStatus;

  @NonNull
  public final android.widget.TextView tvGreenStatusSub;

  @NonNull
  public final android.widget.TextView tvNoAd;

  /**
   * Parameters must arrive in declaration order, since each is copied to the field of the same
   * name; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityBuycomboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnLeft,
      android.widget.Button btnPay,
      android.widget.ImageView btnRight,
      com.alrelio.brinorix.baseutil.views.MaterialCheckBox cbAgree,
      android.widget.TextView tvAgreement,
      androidx.appcompat.widget.AppCompatImageButton ivBack,
      androidx.appcompat.widget.AppCompatImageButton btnCopyId,
      android.widget.ImageView ivAvartar,
      android.widget.LinearLayout llTitle,
      androidx.recyclerview.widget.RecyclerView rvCombo,
      android.widget.TextView tvVipHint,
      android.widget.TextView tvExpireDate,
      android.widget.TextView tvGreenStatus,
      android.widget.TextView tvGreenStatusSub,
      android.widget.TextView tvNoAd) {
    // The base class receives the root and the component before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnPay = btnPay;
    this.btnRight = btnRight;
    this.cbAgree = cbAgree;
    this.tvAgreement = tvAgreement;
    this.ivBack = ivBack;
    this.btnCopyId = btnCopyId;
    this.ivAvartar = ivAvartar;
    this.llTitle = llTitle;
    this.rvCombo = rvCombo;
    this.tvVipHint = tvVipHint;
    this.tvExpireDate = tvExpireDate;
    this.tvGreenStatus = tvGreenStatus;
    this.tvGreenStatusSub = tvGreenStatusSub;
    this.tvNoAd = tvNoAd;
  }

  @NonNull
  public static ActivityBuycomboBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuycomboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<ActivityBuycomboBinding>inflateInternal(inflater, R.layout.activity_buycombo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBuycomboBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_buycombo; the result is cast to this type.
    return (ActivityBuycomboBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_buycombo);
  }
}
