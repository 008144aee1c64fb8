/*
 * Maps this module's layout resources to their data binding classes. A layout id from R is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 6. The root view's tag
 * string is then checked against the one expected for that layout before the matching binding
 * class is built. getLayoutId runs the other way, from tag string to R layout id, and
 * convertBrIdToString names binding variable ids. collectDependencies hands over the androidx base
 * adapters mapper alongside this one.
 */
package com.alrelio.brinorix.baseutil;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.databinding.ActivityConductBindingImpl;
import com.alrelio.brinorix.baseutil.databinding.AlertdialogTextviewCommonBindingImpl;
import com.alrelio.brinorix.baseutil.databinding.ApplyPermissionDialogBindingImpl;
import com.alrelio.brinorix.baseutil.databinding.DialogSimpleBindingImpl;
import com.alrelio.brinorix.baseutil.databinding.ItemBaseBindingImpl;
import com.alrelio.brinorix.baseutil.databinding.WillRatingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout not listed here.
   */
  private static final int LAYOUT_ACTIVITYCONDUCT = 1;

  private static final int LAYOUT_ALERTDIALOGTEXTVIEWCOMMON = 2;

  private static final int LAYOUT_APPLYPERMISSIONDIALOG = 3;

  private static final int LAYOUT_DIALOGSIMPLE = 4;

  private static final int LAYOUT_ITEMBASE = 5;

  private static final int LAYOUT_WILLRATING = 6;

  /**
   * Keyed by R layout id; the capacity of 6 matches the six entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conduct, LAYOUT_ACTIVITYCONDUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_textview_common, LAYOUT_ALERTDIALOGTEXTVIEWCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apply_permission_dialog, LAYOUT_APPLYPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple, LAYOUT_DIALOGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base, LAYOUT_ITEMBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.will_rating, LAYOUT_WILLRATING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R id not in the table yields 0, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be the exact layout string. For example, R.layout.dialog_simple with tag
      // "layout/dialog_simple_0" builds DialogSimpleBindingImpl; any other tag throws
      // IllegalArgumentException, and a missing tag throws RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONDUCT: {
          if ("layout/activity_conduct_0".equals(tag)) {
            return new ActivityConductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conduct is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGTEXTVIEWCOMMON: {
          if ("layout/alertdialog_textview_common_0".equals(tag)) {
            return new AlertdialogTextviewCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alertdialog_textview_common is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLYPERMISSIONDIALOG: {
          if ("layout/apply_permission_dialog_0".equals(tag)) {
            return new ApplyPermissionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apply_permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIMPLE: {
          if ("layout/dialog_simple_0".equals(tag)) {
            return new DialogSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBASE: {
          if ("layout/item_base_0".equals(tag)) {
            return new ItemBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_base is invalid. Received: " + tag);
        }
        case  LAYOUT_WILLRATING: {
          if ("layout/will_rating_0".equals(tag)) {
            return new WillRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for will_rating is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles a layout inflated with several root views; a null or empty array returns null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case for several roots, so a listed layout whose first view is tagged
      // still ends at return null, and an untagged one throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value SparseIntArray uses for a missing
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id other than the three registered below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts and variables that belong to the androidx base adapters library are resolved by that
    // library's own mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps binding variable ids 0 to 2 to their names for convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "RecyclerViewBean");
      sKeys.put(2, "theme");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: each expected root tag string maps to its R
     * layout id for getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_conduct_0", R.layout.activity_conduct);
      sKeys.put("layout/alertdialog_textview_common_0", R.layout.alertdialog_textview_common);
      sKeys.put("layout/apply_permission_dialog_0", R.layout.apply_permission_dialog);
      sKeys.put("layout/dialog_simple_0", R.layout.dialog_simple);
      sKeys.put("layout/item_base_0", R.layout.item_base);
      sKeys.put("layout/will_rating_0", R.layout.will_rating);
    }
  }
}
