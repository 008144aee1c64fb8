/*
 * Maps this module's layout resources to their generated binding classes for the data binding
 * framework. A static table turns each layout resource id into a small local number that selects a
 * switch case. The view's tag is then checked against the expected "layout/<name>_0" string before
 * the binding is built. Reverse lookups turn a tag back into a layout id and a variable index into
 * its name. collectDependencies lists the mappers of other modules so that their layouts can be
 * resolved too.
 */
package com.alrelio.fengshuicompasslibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelio.fengshuicompasslibrary.databinding.ActivityHealthBindingImpl;
import com.alrelio.fengshuicompasslibrary.databinding.ActivityMeridianBindingImpl;
import com.alrelio.fengshuicompasslibrary.databinding.ActivitySelectingFsCompassBindingImpl;
import com.alrelio.fengshuicompasslibrary.databinding.ActivitySetWallpaperBindingImpl;
import com.alrelio.fengshuicompasslibrary.databinding.FengshuiCompassFragmentBindingImpl;
import com.alrelio.fengshuicompasslibrary.databinding.FengshuiMainActivityBindingImpl;
import com.alrelio.fengshuicompasslibrary.databinding.FragmentFengshuiMainBindingImpl;
import com.alrelio.fengshuicompasslibrary.databinding.FragmentMeridianBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYHEALTH = 1;

  private static final int LAYOUT_ACTIVITYMERIDIAN = 2;

  private static final int LAYOUT_ACTIVITYSELECTINGFSCOMPASS = 3;

  private static final int LAYOUT_ACTIVITYSETWALLPAPER = 4;

  private static final int LAYOUT_FENGSHUICOMPASSFRAGMENT = 5;

  private static final int LAYOUT_FENGSHUIMAINACTIVITY = 6;

  private static final int LAYOUT_FRAGMENTFENGSHUIMAIN = 7;

  private static final int LAYOUT_FRAGMENTMERIDIAN = 8;

  /**
   * The static block below fills this with the same eight layouts that the switch in getDataBinder
   * handles. Adding a layout needs an entry here, a new constant and a new case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health, LAYOUT_ACTIVITYHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meridian, LAYOUT_ACTIVITYMERIDIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selecting_fs_compass, LAYOUT_ACTIVITYSELECTINGFSCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_wallpaper, LAYOUT_ACTIVITYSETWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fengshui_compass_fragment, LAYOUT_FENGSHUICOMPASSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fengshui_main_activity, LAYOUT_FENGSHUIMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fengshui_main, LAYOUT_FRAGMENTFENGSHUIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meridian, LAYOUT_FRAGMENTMERIDIAN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, so the block is skipped and null is returned, leaving the
    // caller free to try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout file the view came from, so a root view without one throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHEALTH: {
          // Each layout here has only the _0 variant. Any other tag means the view did not come
          // from the expected layout file, so the case throws rather than falling through.
          if ("layout/activity_health_0".equals(tag)) {
            return new ActivityHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERIDIAN: {
          if ("layout/activity_meridian_0".equals(tag)) {
            return new ActivityMeridianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meridian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTINGFSCOMPASS: {
          if ("layout/activity_selecting_fs_compass_0".equals(tag)) {
            return new ActivitySelectingFsCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selecting_fs_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETWALLPAPER: {
          if ("layout/activity_set_wallpaper_0".equals(tag)) {
            return new ActivitySetWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FENGSHUICOMPASSFRAGMENT: {
          if ("layout/fengshui_compass_fragment_0".equals(tag)) {
            return new FengshuiCompassFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fengshui_compass_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FENGSHUIMAINACTIVITY: {
          if ("layout/fengshui_main_activity_0".equals(tag)) {
            return new FengshuiMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fengshui_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFENGSHUIMAIN: {
          if ("layout/fragment_fengshui_main_0".equals(tag)) {
            return new FragmentFengshuiMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fengshui_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERIDIAN: {
          if ("layout/fragment_meridian_0".equals(tag)) {
            return new FragmentMeridianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meridian is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view is tagged still ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This reverses the tag check: a null or unknown tag gives 0, the same "not found" value used
    // by the layout table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an index that InnerBrLookup does not hold, as SparseArray.get does for
    // absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below: the base adapters library and two other
    // modules whose bindings this library relies on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alrelio.brinorix.baseutil.DataBinderMapperImpl());
    result.add(new com.brinorix.compass.loginandpay.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 is the catch-all "_all" entry, and indices 1 to 5 name the binding variables.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "RecyclerViewBean");
      sKeys.put(2, "compassThemeBean");
      sKeys.put(3, "theme");
      sKeys.put(4, "viewmodel");
      sKeys.put(5, "viewmodel1");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the exact tag strings checked in getDataBinder. The two tables must stay in
     * step so that a tag maps back to the same layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_health_0", R.layout.activity_health);
      sKeys.put("layout/activity_meridian_0", R.layout.activity_meridian);
      sKeys.put("layout/activity_selecting_fs_compass_0", R.layout.activity_selecting_fs_compass);
      sKeys.put("layout/activity_set_wallpaper_0", R.layout.activity_set_wallpaper);
      sKeys.put("layout/fengshui_compass_fragment_0", R.layout.fengshui_compass_fragment);
      sKeys.put("layout/fengshui_main_activity_0", R.layout.fengshui_main_activity);
      sKeys.put("layout/fragment_fengshui_main_0", R.layout.fragment_fengshui_main);
      sKeys.put("layout/fragment_meridian_0", R.layout.fragment_meridian);
    }
  }
}
