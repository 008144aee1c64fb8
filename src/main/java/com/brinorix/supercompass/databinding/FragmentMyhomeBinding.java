/*
 * Declares typed references to the personal home layout: a header, login button, scroll container,
 * setting rows, two RecyclerViews, a ViewPager with previous and next buttons, and many vip rows,
 * texts and images, plus a slot for an AllToolsViewModel. A concrete subclass, obtained through
 * the static inflate methods, supplies setViewModel and performs the bindings. Callers inflate,
 * attach the root and then set the model.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.compass.state.AllToolsViewModel;

public abstract class FragmentMyhomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout Layoutheader;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final RelativeLayout containerPinkBack;

  @NonNull
  public final ImageView imgv;

  @NonNull
  public final RelativeLayout layoutA;

  @NonNull
  public final LinearLayout lineActions;

  @NonNull
  public final ImageView loginguidance;

  @NonNull
  public final ImageButton nextBtn;

  @NonNull
  public final ImageButton prevBtn;

  @NonNull
  public final ScrollView scrollViewMyhome;

  @NonNull
  public final LinearLayout settingBar;

  @NonNull
  public final LinearLayout settingBaranalysis;

  @NonNull
  public final LinearLayout settingBarexplore;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvAbout;

  /**
   * A RecyclerView, like tvMyrecord below; it shows no items until an adapter and a layout manager
   * are set on it.
   */
  @NonNull
  public final RecyclerView tvMyfave;

  @NonNull
  public final RecyclerView tvMyrecord;

  @NonNull
  public final LinearLayout vipbar;

  /**
   * vipbarA through vipbarJ are ten separate RelativeLayout fields, and nothing here groups them
   * into a list, so code addressing one by letter must pick the matching field.
   */
  @NonNull
  public final RelativeLayout vipbarA;

  @NonNull
  public final RelativeLayout vipbarB;

  @NonNull
  public final RelativeLayout vipbarC;

  @NonNull
  public final RelativeLayout vipbarD;

  @NonNull
  public final RelativeLayout vipbarE;

  @NonNull
  public final RelativeLayout vipbarF;

  @NonNull
  public final RelativeLayout vipbarG;

  @NonNull
  public final RelativeLayout vipbarH;

  @NonNull
  public final RelativeLayout vipbarI;

  @NonNull
  public final RelativeLayout vipbarJ;

  /**
   * vipbarText, vipbarTextA and vipbarTextB are three independent TextViews.
   */
  @NonNull
  public final TextView vipbarText;

  @NonNull
  public final TextView vipbarTextA;

  @NonNull
  public final TextView vipbarTextB;

  @NonNull
  public final LinearLayout vipbarlayout;

  @NonNull
  public final LinearLayout vipbarlayout1;

  @NonNull
  public final ImageView vipbarpic;

  @NonNull
  public final RelativeLayout vipfeatureBar;

  /**
   * The vipfeatureBar letters mix types: A and F through V are ImageView, while B through E are
   * TextView. A cast or method call must therefore match the letter.
   */
  @NonNull
  public final ImageView vipfeatureBarA;

  @NonNull
  public final TextView vipfeatureBarB;

  @NonNull
  public final TextView vipfeatureBarC;

  @NonNull
  public final TextView vipfeatureBarD;

  @NonNull
  public final TextView vipfeatureBarE;

  @NonNull
  public final ImageView vipfeatureBarF;

  @NonNull
  public final ImageView vipfeatureBarG;

  @NonNull
  public final ImageView vipfeatureBarH;

  @NonNull
  public final ImageView vipfeatureBarI;

  @NonNull
  public final ImageView vipfeatureBarJ;

  @NonNull
  public final ImageView vipfeatureBarK;

  @NonNull
  public final ImageView vipfeatureBarL;

  @NonNull
  public final ImageView vipfeatureBarM;

  @NonNull
  public final ImageView vipfeatureBarN;

  @NonNull
  public final ImageView vipfeatureBarO;

  @NonNull
  public final ImageView vipfeatureBarP;

  @NonNull
  public final ImageView vipfeatureBarQ;

  @NonNull
  public final ImageView vipfeatureBarR;

  @NonNull
  public final ImageView vipfeatureBarS;

  @NonNull
  public final ImageView vipfeatureBarT;

  @NonNull
  public final ImageView vipfeatureBarU;

  @NonNull
  public final ImageView vipfeatureBarV;

  /**
   * This is the androidx.viewpager ViewPager, and it shows no pages until a PagerAdapter is set.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView vipotherA;

  @NonNull
  public final TextView vipotherB;

  @NonNull
  public final LinearLayout vipotherC;

  /**
   * Protected so the subclass can read it while binding; it is null until setViewModel runs.
   */
  protected AllToolsViewModel mViewModel;

  /**
   * Parameters follow the field declaration order. A subclass's super call must pass views in
   * exactly this order, since many share a type and a swap compiles but binds the wrong views.
   */
  protected FragmentMyhomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout Layoutheader, Button btnLogin, RelativeLayout containerPinkBack,
      ImageView imgv, RelativeLayout layoutA, LinearLayout lineActions, ImageView loginguidance,
      ImageButton nextBtn, ImageButton prevBtn, ScrollView scrollViewMyhome,
      LinearLayout settingBar, LinearLayout settingBaranalysis, LinearLayout settingBarexplore,
      LinearLayout titleBar, TextView tvAbout, RecyclerView tvMyfave, RecyclerView tvMyrecord,
      LinearLayout vipbar, RelativeLayout vipbarA, RelativeLayout vipbarB,
      RelativeLayout vipbarC, RelativeLayout vipbarD, RelativeLayout vipbarE,
      RelativeLayout vipbarF, RelativeLayout vipbarG, RelativeLayout vipbarH,
      RelativeLayout vipbarI, RelativeLayout vipbarJ, TextView vipbarText, TextView vipbarTextA,
      TextView vipbarTextB, LinearLayout vipbarlayout, LinearLayout vipbarlayout1,
      ImageView vipbarpic, RelativeLayout vipfeatureBar, ImageView vipfeatureBarA,
      TextView vipfeatureBarB, TextView vipfeatureBarC, TextView vipfeatureBarD,
      TextView vipfeatureBarE, ImageView vipfeatureBarF, ImageView vipfeatureBarG,
      ImageView vipfeatureBarH, ImageView vipfeatureBarI, ImageView vipfeatureBarJ,
      ImageView vipfeatureBarK, ImageView vipfeatureBarL, ImageView vipfeatureBarM,
      ImageView vipfeatureBarN, ImageView vipfeatureBarO, ImageView vipfeatureBarP,
      ImageView vipfeatureBarQ, ImageView vipfeatureBarR, ImageView vipfeatureBarS,
      ImageView vipfeatureBarT, ImageView vipfeatureBarU, ImageView vipfeatureBarV,
      ViewPager viewPager, ImageView vipotherA, TextView vipotherB,
      LinearLayout vipotherC) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies its parameter one to one, and no view is looked up or checked for
    // null here, so the @NonNull promise rests on whoever calls this constructor.
    this.Layoutheader = Layoutheader;
    this.btnLogin = btnLogin;
    this.containerPinkBack = containerPinkBack;
    this.imgv = imgv;
    this.layoutA = layoutA;
    this.lineActions = lineActions;
    this.loginguidance = loginguidance;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.scrollViewMyhome = scrollViewMyhome;
    this.settingBar = settingBar;
    this.settingBaranalysis = settingBaranalysis;
    this.settingBarexplore = settingBarexplore;
    this.titleBar = titleBar;
    this.tvAbout = tvAbout;
    this.tvMyfave = tvMyfave;
    this.tvMyrecord = tvMyrecord;
    this.vipbar = vipbar;
    this.vipbarA = vipbarA;
    this.vipbarB = vipbarB;
    this.vipbarC = vipbarC;
    this.vipbarD = vipbarD;
    this.vipbarE = vipbarE;
    this.vipbarF = vipbarF;
    this.vipbarG = vipbarG;
    this.vipbarH = vipbarH;
    this.vipbarI = vipbarI;
    this.vipbarJ = vipbarJ;
    this.vipbarText = vipbarText;
    this.vipbarTextA = vipbarTextA;
    this.vipbarTextB = vipbarTextB;
    this.vipbarlayout = vipbarlayout;
    this.vipbarlayout1 = vipbarlayout1;
    this.vipbarpic = vipbarpic;
    this.vipfeatureBar = vipfeatureBar;
    this.vipfeatureBarA = vipfeatureBarA;
    this.vipfeatureBarB = vipfeatureBarB;
    this.vipfeatureBarC = vipfeatureBarC;
    this.vipfeatureBarD = vipfeatureBarD;
    this.vipfeatureBarE = vipfeatureBarE;
    this.vipfeatureBarF = vipfeatureBarF;
    this.vipfeatureBarG = vipfeatureBarG;
    this.vipfeatureBarH = vipfeatureBarH;
    this.vipfeatureBarI = vipfeatureBarI;
    this.vipfeatureBarJ = vipfeatureBarJ;
    this.vipfeatureBarK = vipfeatureBarK;
    this.vipfeatureBarL = vipfeatureBarL;
    this.vipfeatureBarM = vipfeatureBarM;
    this.vipfeatureBarN = vipfeatureBarN;
    this.vipfeatureBarO = vipfeatureBarO;
    this.vipfeatureBarP = vipfeatureBarP;
    this.vipfeatureBarQ = vipfeatureBarQ;
    this.vipfeatureBarR = vipfeatureBarR;
    this.vipfeatureBarS = vipfeatureBarS;
    this.vipfeatureBarT = vipfeatureBarT;
    this.vipfeatureBarU = vipfeatureBarU;
    this.vipfeatureBarV = vipfeatureBarV;
    this.viewPager = viewPager;
    this.vipotherA = vipotherA;
    this.vipotherB = vipotherB;
    this.vipotherC = vipotherC;
  }

  /**
   * Abstract: the concrete subclass decides how the model is stored and when rebinding is
   * requested.
   */
  public abstract void setViewModel(@Nullable AllToolsViewModel viewModel);

  @NonNull
  public static FragmentMyhomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The layout id comes from the fully qualified R class. The root is inflated with no parent
    // and left unattached, so the caller adds getRoot() to its container or returns it as a
    // fragment's view.
    return (FragmentMyhomeBinding) ViewDataBinding.inflateInternal(inflater, com.brinorix.supercompass.R.layout.fragment_myhome, null, false, bindingComponent);
  }
}
