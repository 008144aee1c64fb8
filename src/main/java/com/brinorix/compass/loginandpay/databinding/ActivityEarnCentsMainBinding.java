/*
 * Abstract binding for the earn-cents layout. It holds twelve final view fields filled by the
 * constructor, plus two layout variables, an EarnCentsViewModel and a WithDrawViewModel, kept in
 * protected fields. The setters are abstract, so ActivityEarnCentsMainBindingImpl decides whether
 * assigning each variable triggers a rebind; only viewModel has a getter. The inflate overloads
 * build the layout with an optional parent and cast the result.
 */
package com.brinorix.compass.loginandpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.compass.loginandpay.R;
import com.brinorix.compass.loginandpay.activities.earncombo.EarnCentsViewModel;
import com.brinorix.compass.loginandpay.activities.earncombo.WithDrawViewModel;

public abstract class ActivityEarnCentsMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final Button accountDetailsButton;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView cashUnitText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView scoreUnitText;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel.
   */
  protected EarnCentsViewModel viewModel;

  /**
   * Written by setWithDrawViewModel; the subclass reads this field during each binding pass.
   */
  protected WithDrawViewModel withDrawViewModel;

  protected ActivityEarnCentsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, Button accountDetailsButton, TextView ruleText,
      Button actionButton, TextView priceText, TextView cashUnitText, RelativeLayout topLayout,
      ScrollView scrollView, TextView scoreText, TextView cashText, TextView scoreUnitText,
      ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.accountDetailsButton = accountDetailsButton;
    this.ruleText = ruleText;
    this.actionButton = actionButton;
    this.priceText = priceText;
    this.cashUnitText = cashUnitText;
    this.topLayout = topLayout;
    this.scrollView = scrollView;
    this.scoreText = scoreText;
    this.cashText = cashText;
    this.scoreUnitText = scoreUnitText;
    this.avatarImage = avatarImage;
  }

  @NonNull
  public static ActivityEarnCentsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean forceRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, forceRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEarnCentsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean forceRoot, @Nullable Object component) {
    // root and forceRoot act as parent and attach flag: with forceRoot true the inflated tree is
    // added to root, and with false root only supplies layout parameters.
    return (ActivityEarnCentsMainBinding)inflateInternal(inflater, R.layout.activity_earn_cents_main, root, forceRoot, component);
  }

  @Nullable
  public EarnCentsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implemented by the subclass; a null view model is accepted.
   */
  public abstract void setViewModel(@Nullable EarnCentsViewModel viewModel);

  public abstract void setWithDrawViewModel(@Nullable WithDrawViewModel withDrawViewModel);
}
