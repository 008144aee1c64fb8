/*
 * Turns this module's layout resource ids into generated binding objects, and translates between
 * layout tags, BR ids and their names. A static SparseIntArray maps each R.layout id to a small
 * local constant from 1 to 21. getDataBinder switches on that constant and only builds a binding
 * when the root view's tag is the exact "layout/<name>_0" string for that layout. getLayoutId runs
 * the other way, from such a tag string to the R.layout id, and convertBrIdToString turns a BR id
 * into its field name. collectDependencies returns fresh mapper instances from five other
 * packages.
 */
package com.brinorix.supercompass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.databinding.ActivityBaseBindingImpl;
import com.brinorix.supercompass.databinding.ActivityCustomRecommendBindingImpl;
import com.brinorix.supercompass.databinding.ActivityRecommendedAppsBindingImpl;
import com.brinorix.supercompass.databinding.ActivityUnregisterBindingImpl;
import com.brinorix.supercompass.databinding.AlertdialogChooseDisplaymodeBindingImpl;
import com.brinorix.supercompass.databinding.CalibrationLayoutBindingImpl;
import com.brinorix.supercompass.databinding.DialogAnimBindingImpl;
import com.brinorix.supercompass.databinding.DialogChooseskinBindingImpl;
import com.brinorix.supercompass.databinding.DirectionLayoutBindingImpl;
import com.brinorix.supercompass.databinding.FragMapSlidingmenuBindingImpl;
import com.brinorix.supercompass.databinding.FragmentAllToolsBindingImpl;
import com.brinorix.supercompass.databinding.FragmentCompassBindingImpl;
import com.brinorix.supercompass.databinding.FragmentCompassNewBindingImpl;
import com.brinorix.supercompass.databinding.FragmentDataBindingImpl;
import com.brinorix.supercompass.databinding.FragmentHomeToolsBindingImpl;
import com.brinorix.supercompass.databinding.FragmentMyhomeBindingImpl;
import com.brinorix.supercompass.databinding.FragmentRoadmapBindingImpl;
import com.brinorix.supercompass.databinding.FragmentVpBaseBindingImpl;
import com.brinorix.supercompass.databinding.ViewPageBasicBindingImpl;
import com.brinorix.supercompass.databinding.ViewPageGpsBindingImpl;
import com.brinorix.supercompass.databinding.ViewRealcamBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout here takes four edits that must agree: a new constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If one is missing, that layout returns null or 0, or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * So 0 is kept to mean that a layout id does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMRECOMMEND = 2;

  private static final int LAYOUT_ACTIVITYRECOMMENDEDAPPS = 3;

  private static final int LAYOUT_ACTIVITYUNREGISTER = 4;

  private static final int LAYOUT_ALERTDIALOGCHOOSEDISPLAYMODE = 5;

  private static final int LAYOUT_CALIBRATIONLAYOUT = 6;

  private static final int LAYOUT_DIALOGANIM = 7;

  private static final int LAYOUT_DIALOGCHOOSESKIN = 8;

  private static final int LAYOUT_DIRECTIONLAYOUT = 9;

  private static final int LAYOUT_FRAGMAPSLIDINGMENU = 10;

  private static final int LAYOUT_FRAGMENTALLTOOLS = 11;

  private static final int LAYOUT_FRAGMENTCOMPASS = 12;

  private static final int LAYOUT_FRAGMENTCOMPASSNEW = 13;

  private static final int LAYOUT_FRAGMENTDATA = 14;

  private static final int LAYOUT_FRAGMENTHOMETOOLS = 15;

  private static final int LAYOUT_FRAGMENTMYHOME = 16;

  private static final int LAYOUT_FRAGMENTROADMAP = 17;

  private static final int LAYOUT_FRAGMENTVPBASE = 18;

  private static final int LAYOUT_VIEWPAGEBASIC = 19;

  private static final int LAYOUT_VIEWPAGEGPS = 20;

  private static final int LAYOUT_VIEWREALCAM = 21;

  /**
   * The capacity of 21 matches the 21 constants above. The array is filled once in the static
   * block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put keys the R.layout id to its local constant. For example, the id of activity_base
    // maps to 1 and the id of view_realcam maps to 21. Two layouts must not share a constant, or
    // the switch would build the wrong binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.activity_custom_recommend, LAYOUT_ACTIVITYCUSTOMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.activity_recommended_apps, LAYOUT_ACTIVITYRECOMMENDEDAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.activity_unregister, LAYOUT_ACTIVITYUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.alertdialog_choose_displaymode, LAYOUT_ALERTDIALOGCHOOSEDISPLAYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.calibration_layout, LAYOUT_CALIBRATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.dialog_anim, LAYOUT_DIALOGANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.dialog_chooseskin, LAYOUT_DIALOGCHOOSESKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.direction_layout, LAYOUT_DIRECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.frag_map_slidingmenu, LAYOUT_FRAGMAPSLIDINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.fragment_all_tools, LAYOUT_FRAGMENTALLTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.fragment_compass, LAYOUT_FRAGMENTCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.fragment_compass_new, LAYOUT_FRAGMENTCOMPASSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.fragment_data, LAYOUT_FRAGMENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.fragment_home_tools, LAYOUT_FRAGMENTHOMETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.fragment_myhome, LAYOUT_FRAGMENTMYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.fragment_roadmap, LAYOUT_FRAGMENTROADMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.fragment_vp_base, LAYOUT_FRAGMENTVPBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.view_page_basic, LAYOUT_VIEWPAGEBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.view_page_gps, LAYOUT_VIEWPAGEGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brinorix.supercompass.R.layout.view_realcam, LAYOUT_VIEWREALCAM);
  }

  /**
   * Builds a binding for a layout whose root is a single view. The layout id picks the case, and
   * the view's tag must then confirm which layout variant was inflated.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this module did not register comes back as 0. It then skips the whole block and falls
    // to the final return null, and the view's tag is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch, so any registered layout whose root view has no tag
      // throws here. It does not reach a case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 21 has a case, so each value the lookup can return is handled.
      // Trace: the fragment_compass id maps to 12, and the tag "layout/fragment_compass_0" gives a
      // FragmentCompassBindingImpl. The same id with the tag "layout/fragment_compass_new_0"
      // throws IllegalArgumentException instead.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // The literal is on the left of equals, so a tag of any type can be compared without a
          // cast. A tag that is not an equal String fails the test and leads to the throw below.
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          // The message names the expected layout and appends the tag it received, which shows
          // which layout file's tag did not match.
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMRECOMMEND: {
          if ("layout/activity_custom_recommend_0".equals(tag)) {
            return new ActivityCustomRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMENDEDAPPS: {
          if ("layout/activity_recommended_apps_0".equals(tag)) {
            return new ActivityRecommendedAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommended_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNREGISTER: {
          if ("layout/activity_unregister_0".equals(tag)) {
            return new ActivityUnregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unregister is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGCHOOSEDISPLAYMODE: {
          if ("layout/alertdialog_choose_displaymode_0".equals(tag)) {
            return new AlertdialogChooseDisplaymodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alertdialog_choose_displaymode is invalid. Received: " + tag);
        }
        case  LAYOUT_CALIBRATIONLAYOUT: {
          if ("layout/calibration_layout_0".equals(tag)) {
            return new CalibrationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calibration_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANIM: {
          if ("layout/dialog_anim_0".equals(tag)) {
            return new DialogAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSESKIN: {
          if ("layout/dialog_chooseskin_0".equals(tag)) {
            return new DialogChooseskinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chooseskin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIRECTIONLAYOUT: {
          if ("layout/direction_layout_0".equals(tag)) {
            return new DirectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for direction_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMAPSLIDINGMENU: {
          if ("layout/frag_map_slidingmenu_0".equals(tag)) {
            return new FragMapSlidingmenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_map_slidingmenu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLTOOLS: {
          if ("layout/fragment_all_tools_0".equals(tag)) {
            return new FragmentAllToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPASS: {
          if ("layout/fragment_compass_0".equals(tag)) {
            return new FragmentCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPASSNEW: {
          if ("layout/fragment_compass_new_0".equals(tag)) {
            return new FragmentCompassNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATA: {
          if ("layout/fragment_data_0".equals(tag)) {
            return new FragmentDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETOOLS: {
          if ("layout/fragment_home_tools_0".equals(tag)) {
            return new FragmentHomeToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYHOME: {
          if ("layout/fragment_myhome_0".equals(tag)) {
            return new FragmentMyhomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myhome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROADMAP: {
          if ("layout/fragment_roadmap_0".equals(tag)) {
            return new FragmentRoadmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roadmap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVPBASE: {
          if ("layout/fragment_vp_base_0".equals(tag)) {
            return new FragmentVpBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vp_base is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGEBASIC: {
          if ("layout/view_page_basic_0".equals(tag)) {
            return new ViewPageBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_page_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGEGPS: {
          if ("layout/view_page_gps_0".equals(tag)) {
            return new ViewPageGpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_page_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREALCAM: {
          if ("layout/view_realcam_0".equals(tag)) {
            return new ViewRealcamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_realcam is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Each registered id
    // either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Variant for a layout that inflates several root views, where only the first view's tag is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout whose first view has no tag throws, as in the single-view variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. So a registered id with a tagged first view still ends at return
      // null, and this mapper builds no binding from a view array.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string such as "layout/dialog_anim_0" back to its R.layout id. It returns 0 for a
   * null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, so the HashMap is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static block, so the map is built on the first
    // call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is read into an Integer and checked for null before unboxing. A missing tag
    // therefore gives 0 rather than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so only ids 0 to 9 give a name. For example,
    // 4 gives "liveDataOne" and 10 gives null. Like getLayoutId, the first call starts the nested
    // class's static setup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds. Each call builds new mapper objects, so the
    // returned list is not shared between callers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alrelio.fengshuicompasslibrary.DataBinderMapperImpl());
    result.add(new com.alrelio.brinorix.baseutil.DataBinderMapperImpl());
    result.add(new com.brinorix.compass.loginandpay.DataBinderMapperImpl());
    result.add(new com.ss.functionalcollection.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name table, built only when first used. Ids 0 to 9 each map to one name,
   * and index 0 is "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      // Keys are only compared for exact matches, so entries that differ just in letter case or a
      // trailing digit count as separate ids. For example, 7 ("viewModel"), 8 ("viewmodel") and 9
      // ("viewmodel1") are three different ids.
      sKeys.put(1, "RecyclerViewBean");
      sKeys.put(2, "baseThemeBean");
      sKeys.put(3, "compassThemeBean");
      sKeys.put(4, "liveDataOne");
      sKeys.put(5, "theme");
      sKeys.put(6, "themeBean");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "viewmodel");
      sKeys.put(9, "viewmodel1");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key must be the exact string that
   * getDataBinder compares for that layout, so a tag resolves here to the same R.layout id that
   * selects its case there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 21 matches the number of entries put below, one for each layout
     * constant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each entry pairs a tag with its R.layout id. For example, "layout/activity_base_0"
      // resolves to R.layout.activity_base, which INTERNAL_LAYOUT_ID_LOOKUP then maps to local
      // constant 1.
      sKeys.put("layout/activity_base_0", com.brinorix.supercompass.R.layout.activity_base);
      sKeys.put("layout/activity_custom_recommend_0", com.brinorix.supercompass.R.layout.activity_custom_recommend);
      sKeys.put("layout/activity_recommended_apps_0", com.brinorix.supercompass.R.layout.activity_recommended_apps);
      sKeys.put("layout/activity_unregister_0", com.brinorix.supercompass.R.layout.activity_unregister);
      sKeys.put("layout/alertdialog_choose_displaymode_0", com.brinorix.supercompass.R.layout.alertdialog_choose_displaymode);
      sKeys.put("layout/calibration_layout_0", com.brinorix.supercompass.R.layout.calibration_layout);
      sKeys.put("layout/dialog_anim_0", com.brinorix.supercompass.R.layout.dialog_anim);
      sKeys.put("layout/dialog_chooseskin_0", com.brinorix.supercompass.R.layout.dialog_chooseskin);
      sKeys.put("layout/direction_layout_0", com.brinorix.supercompass.R.layout.direction_layout);
      sKeys.put("layout/frag_map_slidingmenu_0", com.brinorix.supercompass.R.layout.frag_map_slidingmenu);
      sKeys.put("layout/fragment_all_tools_0", com.brinorix.supercompass.R.layout.fragment_all_tools);
      sKeys.put("layout/fragment_compass_0", com.brinorix.supercompass.R.layout.fragment_compass);
      sKeys.put("layout/fragment_compass_new_0", com.brinorix.supercompass.R.layout.fragment_compass_new);
      sKeys.put("layout/fragment_data_0", com.brinorix.supercompass.R.layout.fragment_data);
      sKeys.put("layout/fragment_home_tools_0", com.brinorix.supercompass.R.layout.fragment_home_tools);
      sKeys.put("layout/fragment_myhome_0", com.brinorix.supercompass.R.layout.fragment_myhome);
      sKeys.put("layout/fragment_roadmap_0", com.brinorix.supercompass.R.layout.fragment_roadmap);
      sKeys.put("layout/fragment_vp_base_0", com.brinorix.supercompass.R.layout.fragment_vp_base);
      sKeys.put("layout/view_page_basic_0", com.brinorix.supercompass.R.layout.view_page_basic);
      sKeys.put("layout/view_page_gps_0", com.brinorix.supercompass.R.layout.view_page_gps);
      sKeys.put("layout/view_realcam_0", com.brinorix.supercompass.R.layout.view_realcam);
    }
  }
}
