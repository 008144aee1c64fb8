/*
 * Turns a layout resource id and its inflated view into the generated binding object for that
 * layout, and translates between layout tags, resource ids and binding-variable names.
 * getDataBinder first maps the resource id to a local code from 1 to 9 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's tag is the matching "layout/<name>_0"
 * string and builds that layout's binding. getLayoutId does the reverse lookup, from tag string to
 * resource id. collectDependencies hands back two further mappers alongside this one.
 */
package com.brinorix.compass.loginandpay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinorix.compass.loginandpay.databinding.ActivityAccountDetailsBindingImpl;
import com.brinorix.compass.loginandpay.databinding.ActivityBuycomboBindingImpl;
import com.brinorix.compass.loginandpay.databinding.ActivityEarnCentsMainBindingImpl;
import com.brinorix.compass.loginandpay.databinding.ActivityLoginBindingImpl;
import com.brinorix.compass.loginandpay.databinding.ActivityRewardIntermediateBindingImpl;
import com.brinorix.compass.loginandpay.databinding.ItemAccountBindingImpl;
import com.brinorix.compass.loginandpay.databinding.ItemComboBindingImpl;
import com.brinorix.compass.loginandpay.databinding.ItemComboblackBindingImpl;
import com.brinorix.compass.loginandpay.databinding.ItemWithdrawComboBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTDETAILS = 1;

  private static final int LAYOUT_ACTIVITYBUYCOMBO = 2;

  private static final int LAYOUT_ACTIVITYEARNCENTSMAIN = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYREWARDINTERMEDIATE = 5;

  private static final int LAYOUT_ITEMACCOUNT = 6;

  private static final int LAYOUT_ITEMCOMBO = 7;

  private static final int LAYOUT_ITEMCOMBOBLACK = 8;

  private static final int LAYOUT_ITEMWITHDRAWCOMBO = 9;

  /**
   * Keyed by resource id with the local code as value; the capacity of 9 matches the nine put
   * calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.compass.loginandpay.R.layout.activity_account_details, LAYOUT_ACTIVITYACCOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.compass.loginandpay.R.layout.activity_buycombo, LAYOUT_ACTIVITYBUYCOMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.compass.loginandpay.R.layout.activity_earn_cents_main, LAYOUT_ACTIVITYEARNCENTSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.compass.loginandpay.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.compass.loginandpay.R.layout.activity_reward_intermediate, LAYOUT_ACTIVITYREWARDINTERMEDIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.compass.loginandpay.R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.compass.loginandpay.R.layout.item_combo, LAYOUT_ITEMCOMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.compass.loginandpay.R.layout.item_comboblack, LAYOUT_ITEMCOMBOBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.compass.loginandpay.R.layout.item_withdraw_combo, LAYOUT_ITEMWITHDRAWCOMBO);
  }

  /**
   * Index is a binding-variable id and the value is its name, covering ids 0 to 4. As a nested
   * holder class, its table is built on first access rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "RecyclerViewBean");
      sKeys.put(2, "theme");
      sKeys.put(3, "viewmodel");
      sKeys.put(4, "viewmodel1");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_account_details_0", com.brinorix.compass.loginandpay.R.layout.activity_account_details);
      sKeys.put("layout/activity_buycombo_0", com.brinorix.compass.loginandpay.R.layout.activity_buycombo);
      sKeys.put("layout/activity_earn_cents_main_0", com.brinorix.compass.loginandpay.R.layout.activity_earn_cents_main);
      sKeys.put("layout/activity_login_0", com.brinorix.compass.loginandpay.R.layout.activity_login);
      sKeys.put("layout/activity_reward_intermediate_0", com.brinorix.compass.loginandpay.R.layout.activity_reward_intermediate);
      sKeys.put("layout/item_account_0", com.brinorix.compass.loginandpay.R.layout.item_account);
      sKeys.put("layout/item_combo_0", com.brinorix.compass.loginandpay.R.layout.item_combo);
      sKeys.put("layout/item_comboblack_0", com.brinorix.compass.loginandpay.R.layout.item_comboblack);
      sKeys.put("layout/item_withdraw_combo_0", com.brinorix.compass.loginandpay.R.layout.item_withdraw_combo);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login (0x7f0c004a) yields 4. A layout missing from the table,
    // such as pay_dialog_layout, yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check runs before the switch, so an untagged view of any of the nine layouts
      // throws RuntimeException rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTDETAILS: {
          // Calling equals on the literal means a tag of any other type or text fails the test and
          // reaches the throw, which reports the tag it received.
          if("layout/activity_account_details_0".equals(tag)) {
            return new ActivityAccountDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYCOMBO: {
          if("layout/activity_buycombo_0".equals(tag)) {
            return new ActivityBuycomboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buycombo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARNCENTSMAIN: {
          if("layout/activity_earn_cents_main_0".equals(tag)) {
            return new ActivityEarnCentsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_earn_cents_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDINTERMEDIATE: {
          if("layout/activity_reward_intermediate_0".equals(tag)) {
            return new ActivityRewardIntermediateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_intermediate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNT: {
          if("layout/item_account_0".equals(tag)) {
            return new ItemAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMBO: {
          if("layout/item_combo_0".equals(tag)) {
            return new ItemComboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_combo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMBOBLACK: {
          if("layout/item_comboblack_0".equals(tag)) {
            return new ItemComboblackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comboblack is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWCOMBO: {
          if("layout/item_withdraw_combo_0".equals(tag)) {
            return new ItemWithdrawComboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_combo is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only when the resource id is not among the nine mapped layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Because the switch has no cases, a mapped id with a
      // tagged first view still reaches the null return. An untagged first view throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag absent from the table.
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded so that a missing key returns 0 instead of throwing a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4, and that null is passed straight
    // back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, holding the mapper from the data binding base-adapters
    // library and the one from the baseutil package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alrelio.brinorix.baseutil.DataBinderMapperImpl());
    return result;
  }
}
