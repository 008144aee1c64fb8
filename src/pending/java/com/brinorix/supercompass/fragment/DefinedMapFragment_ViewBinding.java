/*
 * Copies views out of a fragment's layout into the fragment's view fields, and later clears them
 * again. The constructor assigns each field the result of a.a, called with the source view, a
 * layout id, a text naming the field and the class the field expects. The a() method is the
 * matching teardown. It must run once, after the constructor. A second call finds target already
 * null and throws.
 */
package com.brinorix.supercompass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.a.a;

import com.brinorix.supercompass.R;
import com.brinorix.supercompass.views.CompassRotationViews;
import com.brinorix.supercompass.views.MyAutoCompleteTextView;

public class DefinedMapFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. It is non-null from construction until a() runs,
   * and that null is what marks the bindings as cleared.
   */
  private DefinedMapFragment target;

  /**
   * This must run on the UI thread with source as the fragment's inflated root view. Every id
   * listed must exist in that layout for its field to be filled.
   */
  @UiThread
  public DefinedMapFragment_ViewBinding(DefinedMapFragment target, View source) {
    this.target = target;

    // Each assignment pairs a resource id with the matching field and class. Adding a view to the
    // layout means adding one line here and one null-assignment in a() below.
    target.actvSearch = a.a(source, R.id.actv_search, "field 'actvSearch'", MyAutoCompleteTextView.class);
    target.ibSearch = a.a(source, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    target.ibPre = a.a(source, R.id.ib_pre, "field 'ibPre'", ImageButton.class);
    target.ibNext = a.a(source, R.id.ib_next, "field 'ibNext'", ImageButton.class);
    target.searchbox = a.a(source, R.id.searchbox, "field 'searchbox'", LinearLayout.class);
    target.ivHorline = a.a(source, R.id.iv_horline, "field 'ivHorline'", ImageView.class);
    target.ivVerline = a.a(source, R.id.iv_verline, "field 'ivVerline'", ImageView.class);
    // ivNeedle is bound as the project's CompassRotationViews type, not a plain ImageView. The
    // class passed here must match the declared type of the field.
    target.ivNeedle = a.a(source, R.id.iv_needle, "field 'ivNeedle'", CompassRotationViews.class);
    target.rlNeedle = a.a(source, R.id.rl_needle, "field 'rlNeedle'", RelativeLayout.class);
    target.mapMode = a.a(source, R.id.mapMode, "field 'mapMode'", ImageButton.class);
    target.flMapmode = a.a(source, R.id.fl_mapmode, "field 'flMapmode'", FrameLayout.class);
    target.roadCondition = a.a(source, R.id.roadCondition, "field 'roadCondition'", ImageButton.class);
    target.flRoadcondition = a.a(source, R.id.fl_roadcondition, "field 'flRoadcondition'", FrameLayout.class);
    target.maptype = a.a(source, R.id.maptype, "field 'maptype'", ImageButton.class);
    target.flMaptype = a.a(source, R.id.fl_maptype, "field 'flMaptype'", FrameLayout.class);
    target.heatmap = a.a(source, R.id.heatmap, "field 'heatmap'", ImageButton.class);
    target.flHeatmap = a.a(source, R.id.fl_heatmap, "field 'flHeatmap'", FrameLayout.class);
    target.ibSatellite = a.a(source, R.id.ib_satellite, "field 'ibSatellite'", ImageButton.class);
    target.flSatellite = a.a(source, R.id.fl_satellite, "field 'flSatellite'", FrameLayout.class);
    target.ib2dmap = a.a(source, R.id.ib_2dmap, "field 'ib2dmap'", ImageButton.class);
    target.fl2dmap = a.a(source, R.id.fl_2dmap, "field 'fl2dmap'", FrameLayout.class);
    target.ib3dmap = a.a(source, R.id.ib_3dmap, "field 'ib3dmap'", ImageButton.class);
    target.fl3dmap = a.a(source, R.id.fl_3dmap, "field 'fl3dmap'", FrameLayout.class);
    target.llMaptype = a.a(source, R.id.ll_maptype, "field 'llMaptype'", LinearLayout.class);
    target.ibSwitchtocompassfragment = a.a(source, R.id.ib_switchtocompassfragment, "field 'ibSwitchtocompassfragment'", ImageButton.class);
    target.flSwitchtocompassfragment = a.a(source, R.id.fl_switchtocompassfragment, "field 'flSwitchtocompassfragment'", FrameLayout.class);
    target.ibSwitchtocamerafragment = a.a(source, R.id.ib_switchtocamerafragment, "field 'ibSwitchtocamerafragment'", ImageButton.class);
    target.flSwitchtocamerafragment = a.a(source, R.id.fl_switchtocamerafragment, "field 'flSwitchtocamerafragment'", FrameLayout.class);
    target.northIndicator = a.a(source, R.id.northIndicator, "field 'northIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void a() {
    // The field is read into a local and nulled before the views are cleared. After that, any
    // repeat call fails fast at the check below.
    DefinedMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment holds no views after
    // unbinding. This list must stay in step with the constructor.
    target.actvSearch = null;
    target.ibSearch = null;
    target.ibPre = null;
    target.ibNext = null;
    target.searchbox = null;
    target.ivHorline = null;
    target.ivVerline = null;
    target.ivNeedle = null;
    target.rlNeedle = null;
    target.mapMode = null;
    target.flMapmode = null;
    target.roadCondition = null;
    target.flRoadcondition = null;
    target.maptype = null;
    target.flMaptype = null;
    target.heatmap = null;
    target.flHeatmap = null;
    target.ibSatellite = null;
    target.flSatellite = null;
    target.ib2dmap = null;
    target.fl2dmap = null;
    target.ib3dmap = null;
    target.fl3dmap = null;
    target.llMaptype = null;
    target.ibSwitchtocompassfragment = null;
    target.flSwitchtocompassfragment = null;
    target.ibSwitchtocamerafragment = null;
    target.flSwitchtocamerafragment = null;
    target.northIndicator = null;
  }
}
