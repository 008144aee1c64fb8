/*
 * Declares the binding for frag_map_slidingmenu, whose layout holds a MySlidingMenu and two
 * included layouts exposed as bindings of their own. Unlike the detached inflaters, inflate here
 * takes a parent and an attachToRoot flag and passes both to inflateInternal. The default
 * component is used when none is given.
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
import com.brinorix.supercompass.views.MySlidingMenu;

public abstract class FragMapSlidingmenuBinding extends ViewDataBinding {
  /**
   * This field and rightSlider are nullable because the concrete binding stores null when
   * mapBindings finds no view for the included layout.
   */
  @Nullable
  public final FragmentMainmapuiBinding mainMapUi;

  @Nullable
  public final RightSliderBinding rightSlider;

  @NonNull
  public final MySlidingMenu slidingMenu;

  protected FragMapSlidingmenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentMainmapuiBinding mainMapUi, RightSliderBinding rightSlider,
      MySlidingMenu slidingMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainMapUi = mainMapUi;
    this.rightSlider = rightSlider;
    this.slidingMenu = slidingMenu;
  }

  @NonNull
  public static FragMapSlidingmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragMapSlidingmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragMapSlidingmenuBinding>inflateInternal(inflater, R.layout.frag_map_slidingmenu, root, attachToRoot, component);
  }
}
