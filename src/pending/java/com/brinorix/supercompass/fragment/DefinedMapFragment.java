/*
 * Shows a map screen inside MainActivity: a map view with the user's location marker, a compass
 * needle overlay, toggles for map type, traffic and heat map, and a keyword search for places near
 * the current fix with paged results. Two background-thread event handlers feed it: location
 * events store the latest fix and recentre the camera once, while heading events ease the needle
 * toward the new bearing and push that heading into the map's location marker, each posting its
 * view work to the main looper. Search runs from the text box and search button through
 * nearbySearch into PoiSearch, whose callbacks redraw markers, set the page count and, on a marker
 * tap, fetch details for an info window. setPaused, driven by onHiddenChanged, gates both event
 * handlers and calls start or stop, and onDestroyView releases the searches and the map in a fixed
 * order.
 */
package com.brinorix.supercompass.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.brinorix.news.CpuAdActivity;
import com.brinorix.news.a.e;
import com.brinorix.news.a.f;
import com.brinorix.news.a.j;
import com.brinorix.news.a_2;
import com.brinorix.supercompass.CompassApplication;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.activities.MainActivity;
import com.brinorix.supercompass.activities.OfflineActivity;
import com.brinorix.supercompass.views.CompassRotationViews;
import com.brinorix.supercompass.views.MyAutoCompleteTextView;

import java.util.Iterator;

import net.peltetix.level.BaseFragment;
import net.peltetix.level.b.b;
import net.peltetix.level.b.c;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the listener for both place search and suggestion search, so the PoiSearch and
 * SuggestionSearch created in initViews report straight back into this fragment's callbacks.
 */
public class DefinedMapFragment extends BaseFragment implements
		OnGetPoiSearchResultListener, OnGetSuggestionResultListener, b {
	private final String PAGENAME = "自定义地图页面";
	@BindView
	LinearLayout llMaptype;
	@BindView
	RelativeLayout rlNeedle;
	@BindView
	CompassRotationViews ivNeedle;
	@BindView
	com.brinorix.supercompass.views.MyAutoCompleteTextView actvSearch;
	@BindView
	ImageButton ibPre;
	@BindView
	ImageButton ibNext;
	@BindView
	ImageButton ibSearch;
	@BindView
	FrameLayout flSatellite;
	@BindView
	ImageButton ibSatellite;
	@BindView
	FrameLayout fl2dmap;
	@BindView
	ImageButton ib2dmap;
	@BindView
	FrameLayout fl3dmap;
	@BindView
	ImageButton ib3dmap;
	@BindView
	ImageButton heatmap;
	@BindView
	FrameLayout flHeatmap;
	@BindView
	ImageButton roadCondition;
	@BindView
	FrameLayout flRoadcondition;
	@BindView
	ImageButton maptype;
	@BindView
	FrameLayout flMaptype;
	@BindView
	ImageButton mapMode;
	@BindView
	FrameLayout flMapmode;
	@BindView
	ImageView northIndicator;
	@BindView
	ImageView ivHorline;
	@BindView
	ImageView ivVerline;
	@BindView
	LinearLayout searchbox;
	@BindView
	ImageButton ibSwitchtocompassfragment;
	@BindView
	FrameLayout flSwitchtocompassfragment;
	@BindView
	ImageButton ibSwitchtocamerafragment;
	@BindView
	FrameLayout flSwitchtocamerafragment;
	MyAutoCompleteTextView actv_search;
	ImageButton ib_search;
	com.brinorix.news.a.b mDegreeAndMoreEvent;
	private MainActivity mActivity;
	/**
	 * True until the first location fix has moved the camera; onDestroyView sets it back so a
	 * rebuilt view recentres once more.
	 */
	boolean isFirstLoc = true;
	private TextureMapView mMapView;
	private BaiduMap mBaiduMap;
	/**
	 * Last fix copied on the main thread by the location handler; they stay 0 until a fix arrives
	 * and feed the location-mode button.
	 */
	public double mLatitude = 0;
	public double mLongtitude = 0;
	private float mRadius = 0;
	private ArrayAdapter<String> sugAdapter = null;
	/**
	 * Zero-based page index of the current nearby search; search resets it to 0 and the previous
	 * and next buttons step it.
	 */
	private int load_Index = 0;
	private PoiSearch mPoiSearch = null;
	private SuggestionSearch mSuggestionSearch = null;
	ImageButton ib_pre;
	ImageButton ib_next;
	/**
	 * Page count from the last successful search; -1 means no count is known yet, so the next
	 * button's end check never fires.
	 */
	int totalnum = -1;
	private com.brinorix.news.a.e mLocationEvent;
	/**
	 * City used to scope suggestion requests; a location event replaces it only when the fix
	 * carries a non-empty city name.
	 */
	private String city = "成都市";
	private FrameLayout fl_mapmode;
	private FrameLayout fl_2dmap;
	private FrameLayout fl_3dmap;
	private FrameLayout fl_heatmap;
	private FrameLayout fl_roadcondition;
	private FrameLayout fl_satellite;
	private FrameLayout fl_maptype;
	private ImageView iv_horline;
	private ImageView iv_verline;
	ImageButton requestLocButton;
	private ImageButton ib_heatmap;
	private ImageButton ib_satellite;
	private ImageButton ib_2dmap;
	private ImageButton ib_3dmap;
	ImageButton roadConditionButton;
	private ImageButton ib_maptype;
	private ImageButton ib_switchtocompassfragment;
	private ImageButton ib_switchtocamerafragment;
	private LinearLayout ll_maptype;
	private CompassRotationViews iv_needle;
	/**
	 * Eased angle currently drawn by the needle, kept in [0, 360) by normalizeDegree.
	 */
	private float mLastDirection;
	private float mTargetDirection;
	/**
	 * Angle gap that picks the larger easing step in rotatePointer; a move of more than one degree
	 * gets 0.35 instead of 0.25.
	 */
	private final float MAX_ROTATE_DEGREE = 1.0f;
	private AccelerateInterpolator mInterpolator;
	private final int MAPHANDLERWHAT = 13;
	BitmapDescriptor mCurrentMarker;
	private MyLocationConfiguration.LocationMode mCurrentMode;
	private InfoWindow mInfoWindow;
	/**
	 * Raw heading last accepted by rotatePointer, stored before normalizing and compared with the
	 * next heading to skip repeats.
	 */
	private float mDisplayDirection;
	RadioGroup.OnCheckedChangeListener radioButtonListener;
	Unbinder unbinder;
	/**
	 * String passed to mApplication.b and mApplication.a wherever the compass overlay setting is
	 * read or written; its text differs from the field name.
	 */
	public final String ISSHOWMAPCOMPASS = "ISHIDEMAPCOMPASSINMAP";
	/**
	 * Recent eased needle angles, newest at index 0; all slots start at 0, so the first and last
	 * slots match until 16 different values have been shifted in.
	 */
	private float[] mLastTargetDirection1 = new float[16];

	/**
	 * Keeps the menu off until onActivityCreated turns it on, and caches the host cast, which
	 * throws ClassCastException if the host is not MainActivity.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(false);
		mActivity = (MainActivity) getActivity();
	}

	/**
	 * Inflates the layout, binds the annotated fields and keeps the Unbinder for onDestroyView,
	 * then runs initViews so the map, searches and buttons exist before onActivityCreated attaches
	 * listeners.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		com.brinorix.supercompass.c.a.d("DefinedMapFragment", "onCreateView--"
				+ isPrepared);
		View rootView = inflater.inflate(R.layout.fragment_location, container, false);
		isPrepared = true;
		unbinder = ButterKnife.a(this, rootView);
		c.a().a(this);
		initViews(rootView);
		return rootView;
	}

	/**
	 * Attaches listeners only now, after initViews has filled every view field, and only then
	 * enables the options menu.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		com.brinorix.supercompass.c.a.d("DefinedMapFragment",
				"onActivityCreated--" + isPrepared);
		setListeners();
		setHasOptionsMenu(true);
		j.a();

	}

	/**
	 * Order matters here: the map view and BaiduMap must exist before setMapType and
	 * setTrafficEnabled run, and initMapTypeFramelayout clears all three highlights before
	 * setMapType marks only the saved type.
	 */
	private void initViews(View rootView) {

		fl_mapmode = (FrameLayout) rootView.findViewById(R.id.fl_mapmode);
		fl_roadcondition = (FrameLayout) rootView.findViewById(R.id.fl_roadcondition);
		requestLocButton = (ImageButton) rootView.findViewById(R.id.mapMode);
		roadConditionButton = (ImageButton) rootView.findViewById(R.id.roadCondition);
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		iv_needle = (CompassRotationViews) rootView.findViewById(R.id.iv_needle);
		mLastDirection = 0;
		mTargetDirection = 0;
		mInterpolator = new AccelerateInterpolator();
		fl_maptype = (FrameLayout) rootView.findViewById(R.id.fl_maptype);
		fl_satellite = (FrameLayout) rootView.findViewById(R.id.fl_satellite);
		fl_2dmap = (FrameLayout) rootView.findViewById(R.id.fl_2dmap);
		fl_3dmap = (FrameLayout) rootView.findViewById(R.id.fl_3dmap);
		fl_heatmap = (FrameLayout) rootView.findViewById(R.id.fl_heatmap);
		ib_heatmap = (ImageButton) rootView.findViewById(R.id.heatmap);
		ib_maptype = (ImageButton) rootView.findViewById(R.id.maptype);
		ib_2dmap = (ImageButton) rootView.findViewById(R.id.ib_2dmap);
		ib_satellite = (ImageButton) rootView.findViewById(R.id.ib_satellite);
		ib_3dmap = (ImageButton) rootView.findViewById(R.id.ib_3dmap);
		ll_maptype = (LinearLayout) rootView.findViewById(R.id.ll_maptype);
		ib_switchtocompassfragment = (ImageButton) rootView.findViewById(R.id.ib_switchtocompassfragment);
		ib_switchtocamerafragment = (ImageButton) rootView.findViewById(R.id.ib_switchtocamerafragment);
		iv_horline = (ImageView) rootView.findViewById(R.id.iv_horline);
		iv_verline = (ImageView) rootView.findViewById(R.id.iv_verline);

		searchbox = (LinearLayout) rootView.findViewById(R.id.searchbox);
		actv_search = (MyAutoCompleteTextView) rootView
				.findViewById(R.id.actv_search);
		ib_search = (ImageButton) rootView.findViewById(R.id.ib_search);
		ib_pre = (ImageButton) rootView.findViewById(R.id.ib_pre);
		ib_next = (ImageButton) rootView.findViewById(R.id.ib_next);
		// Starts empty; onGetSuggestionResult refills it from each suggestion response.
		sugAdapter = new ArrayAdapter<String>(getActivity(),
				R.layout.autocomtextview);
		actv_search.setAdapter(sugAdapter);

		// 初始化搜索模块，注册搜索事件监听
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);

		mSuggestionSearch = SuggestionSearch.newInstance();
		// 设置联想检索结果监听器
		mSuggestionSearch.setOnGetSuggestionResultListener(this);

		mMapView = (TextureMapView) rootView.findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();

		mBaiduMap.setMyLocationEnabled(true);// 开启定位图层
		mMapView.showScaleControl(true);
		// A null marker with NORMAL mode lets the map draw its default location icon with
		// direction shown.
		mCurrentMarker = null;
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));

		setBackgroundRes(getActivity(), fl_mapmode, "requestlocbg", R.drawable.map_layer_background);
		setBackgroundRes(getActivity(), fl_roadcondition, "roadconditionbg", R.drawable.main_button_background_up);
		setBackgroundRes(getActivity(), fl_maptype, "roadconditionbg", R.drawable.main_button_background_up);
		setBackgroundRes(getActivity(), fl_heatmap, "fl_heatmap", R.drawable.main_button_background_up);
		setBackgroundRes(getActivity(), requestLocButton, "normal", R.drawable.perm_group_location);
		setImageRes(getActivity(), roadConditionButton, "roadconditionoff", R.drawable.main_icon_roadcondition_off);
		setImageRes(getActivity(), ib_maptype, "maptype", R.drawable.main_icon_maplayers);
		setImageRes(getActivity(), ib_heatmap, "heatmapunchecked", R.drawable.heatmap_unchecked);
		setBackgroundRes(getActivity(), ib_satellite, "satellite", R.drawable.main_map_mode_satellite_normal);
		setBackgroundRes(getActivity(), ib_2dmap, "2dmap", R.drawable.main_map_mode_plain_normal);
		setBackgroundRes(getActivity(), ib_3dmap, "3dmap", R.drawable.main_map_mode_3d_normal);
		setBackgroundRes(getActivity(), ib_next, "next", R.drawable.btn_right_selector);
		setBackgroundRes(getActivity(), ib_pre, "pre", R.drawable.btn_left_selector);
		setBackgroundRes(getActivity(), ib_switchtocompassfragment, "switchtocompassfragment", R.drawable.ic_menu_compass);
		setBackgroundRes(getActivity(), ib_switchtocamerafragment, "switchtocamerafragment", R.drawable.ic_menu_camera);
		setBackgroundRes(getActivity(), ib_search, "search", R.drawable.icon_poisearch_search);
		setImageRes(getActivity(), iv_needle, "needle", R.drawable.needle_compass);
		setImageRes(getActivity(), northIndicator, "northIndicator", R.drawable.txt_n);

		iv_needle.a();

		// The map-type panel starts hidden; the maptype button toggles it.
		ll_maptype.setVisibility(View.GONE);
		initMapTypeFramelayout();
		setMapType();

		ll_maptype.setBackgroundColor(Color.WHITE);
		mBaiduMap.setTrafficEnabled(false);

		// The needle and crosshair start visible unless the saved setting was turned off; the
		// default is true.
		setMapCompassEnable(mApplication.b(ISSHOWMAPCOMPASS, true) ? View.VISIBLE : View.GONE);

		c.a().a(CompassApplication.e, b.a.values()[CompassApplication.e.c("THEMEINDEX", b.a.THEMEOLD.ordinal())]);
	}

	/**
	 * Runs on the event thread, eases iv_needle toward the new heading and posts the draw to the
	 * main thread. The choice between mDegreeAndMoreEvent.b() and a() follows the "isTrueNorth"
	 * value. Any exception ends the update silently.
	 */
	void rotatePointer() {
		try {
			if (mDegreeAndMoreEvent == null)
				return;

			mTargetDirection =mApplication.b("isTrueNorth")?  mDegreeAndMoreEvent.b() :mDegreeAndMoreEvent.a();
			// Math.round(x + 0.45) is 0 only when x < 0.05, so this skips the update when the
			// history's first and last slots differ by under 0.05 degrees and the heading equals
			// the one last accepted.
			if (Math.round(Math.abs(mLastTargetDirection1[0]
					- mLastTargetDirection1[mLastTargetDirection1.length - 1
							]) + 0.45) == 0
					&& mDisplayDirection == mTargetDirection) {
				com.brinorix.supercompass.c.a.b("", "Rotate compass is intercepted.");
				return;
			}
			mDisplayDirection = mTargetDirection;
			mTargetDirection = normalizeDegree(mTargetDirection);
			if(iv_needle !=null) {
				if (mLastDirection != mTargetDirection) {
					float norTargetDirection = mTargetDirection;
					// Takes the short way around: with mLastDirection 350 and target 10 the gap is
					// -340, so the target becomes 370 and the needle turns +20 instead of -340.
					if (mTargetDirection - mLastDirection > 180.0f)
						norTargetDirection = mTargetDirection - 360;
					else if (mTargetDirection - mLastDirection < -180)
						norTargetDirection = mTargetDirection + 360;
					float delta = norTargetDirection - mLastDirection;
					// AccelerateInterpolator with its default factor returns t squared, so the
					// step is 0.1225 of the gap above one degree and 0.0625 at or below it. From
					// 350 toward 370 that gives 350 + 0.1225 * 20 = 352.45.
					float factor = mInterpolator.getInterpolation(Math.abs(delta) > MAX_ROTATE_DEGREE ? 0.35f
							: 0.25f);
					mLastDirection = normalizeDegree(mLastDirection
							+ factor
							* (norTargetDirection - mLastDirection));
				}
				// When the history is still flat after easing, the new angle goes into slot 0,
				// slots 8 down to 1 are copied from their neighbours, and no redraw is posted.
				if (Math.round(Math.abs(mLastTargetDirection1[0]
						- mLastTargetDirection1[mLastTargetDirection1.length - 1]) + 0.45) == 0) {
					mLastTargetDirection1[0] = mLastDirection;
					for (int i = mLastTargetDirection1.length
							- mLastTargetDirection1.length / 2; i > 0; i--) {
						mLastTargetDirection1[i] = mLastTargetDirection1[i - 1];
					}
					com.brinorix.supercompass.c.a.b("",
							"Rotate compass is intercepted.  inner--- 2");
					return;
				} else {
					// Otherwise the full history moves down one slot, dropping index 15, before
					// the needle is redrawn.
					mLastTargetDirection1[0] = mLastDirection;
					for (int i = mLastTargetDirection1.length - 1; i > 0; i--) {
						mLastTargetDirection1[i] = mLastTargetDirection1[i - 1];
					}
				}
				// View changes must happen on the main thread; mUIRunnable reads mLastDirection
				// when it runs, so it draws the latest eased angle.
				mUIHandler.post(mUIRunnable);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Forces the news item into the action bar; onPrepareOptionsMenu later decides whether it is
	 * shown.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.activity_map, menu);
		MenuItem item = menu.findItem(R.id.news);
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.news:
			startActivity(new Intent(getActivity(), CpuAdActivity.class));
			break;
		case R.id.menu_offline:
			Intent mapintent;
			mapintent = new Intent(getActivity(), OfflineActivity.class);
			startActivity(mapintent);
			break;
		// Flips the saved overlay setting, applies it at once and writes the new value back, so
		// later views and the location button see the same state.
		case R.id.menu_needle:
		{
			boolean isShowMapCompass = !mApplication.b(ISSHOWMAPCOMPASS, true);
			setMapCompassEnable(isShowMapCompass ? View.VISIBLE : View.GONE);
			mApplication.a(ISSHOWMAPCOMPASS, isShowMapCompass);
			break;
		}
		}

		// Every branch falls through to the superclass, so the returned value always comes from
		// it.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Highlights and applies the saved map type: a stored 0 selects satellite, and any other
	 * value, including the default, selects the plain 2D map. Exceptions are swallowed, so a
	 * missing view leaves the map unchanged.
	 */
	private void setMapType() {
		try {
			switch (mApplication.c("maptype", BaiduMap.MAP_TYPE_NORMAL)) {
			case 0:// SATELLITE
				fl_satellite.setBackgroundColor(getResources().getColor(
						R.color.darkblue));
				mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
				break;
			case 1:// NORMAL
				fl_2dmap.setBackgroundColor(getResources().getColor(
						R.color.darkblue));
				mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
				break;
			default:
				fl_2dmap.setBackgroundColor(getResources().getColor(
						R.color.darkblue));
				mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
				break;
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Clears all three type highlights so the caller can mark a single one.
	 */
	private void initMapTypeFramelayout() {
		fl_2dmap.setBackgroundColor(Color.TRANSPARENT);
		fl_3dmap.setBackgroundColor(Color.TRANSPARENT);
		fl_satellite.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Wires one shared click listener to the map buttons, plus the search box watcher and the
	 * search and paging buttons.
	 */
	private void setListeners() {
		View.OnClickListener al = new View.OnClickListener() {
			// Toggle state belongs to this listener instance, so it starts off each time
			// setListeners builds a new one, which matches the off state set in initViews.
			private boolean roadConditionOn = false;
			private boolean heatmapOn = false;
			@Override
			public void onClick(View v) {
				try {
					switch (v.getId()) {
					// Each tap first pushes the last known fix with direction 0 and restores the
					// north indicator and overlay setting, then cycles the mode NORMAL, FOLLOWING,
					// COMPASS and back to NORMAL, updating the button image to match.
					case R.id.mapMode: {
						// 定位到当前位置
						MyLocationData locData = new MyLocationData.Builder()
								.accuracy(mRadius)
								// 此处设置开发者获取到的方向信息，顺时针0-360
								.direction(0)
								.latitude(mLatitude).longitude(mLongtitude)
								.build();
						mBaiduMap.setMyLocationData(locData);
						getView().findViewById(R.id.northIndicator).setVisibility(
								View.VISIBLE);
						boolean isShowMapCompass = mApplication.b(ISSHOWMAPCOMPASS, true);
						setMapCompassEnable(isShowMapCompass ? View.VISIBLE : View.GONE);
						switch (mCurrentMode) {
						case NORMAL:
							setBackgroundRes(getActivity(), requestLocButton, "follow", R.drawable.indoor_loc_suc);
							mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
							mBaiduMap
									.setMyLocationConfigeration(new MyLocationConfiguration(
											mCurrentMode, true, mCurrentMarker));
							break;
						case COMPASS:
							setBackgroundRes(getActivity(), requestLocButton, "normal", R.drawable.perm_group_location);
							mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
							mBaiduMap
									.setMyLocationConfigeration(new MyLocationConfiguration(
											mCurrentMode, true, mCurrentMarker));
							break;
						case FOLLOWING:
							setBackgroundRes(getActivity(), requestLocButton, "compass", R.drawable.main_icon_compass);
							mCurrentMode = MyLocationConfiguration.LocationMode.COMPASS;
							mBaiduMap
									.setMyLocationConfigeration(new MyLocationConfiguration(
											mCurrentMode, true, mCurrentMarker));
							// In COMPASS mode the north indicator and needle overlay are hidden
							// whatever the saved setting, since the map marker shows the heading
							// there.
							getView().findViewById(R.id.northIndicator).setVisibility(View.GONE);
							setMapCompassEnable(View.GONE);

							break;
						default:
							break;
						}
						break;
					}
					case R.id.roadCondition: {
						// Traffic is toggled in every theme, but the button icon changes only when
						// the stored theme index resolves to THEMEOLD; updateUITheme sets the
						// other theme's icons.
						if (!roadConditionOn) {
							if (b.a.THEMEOLD == b.a.values()[CompassApplication.e.c(
									"THEMEINDEX", b.a.THEMEOLD.ordinal())]) {
								setImageRes(getActivity(),
										roadConditionButton, "roadconditionOn", R.drawable.main_icon_roadcondition_on);
							}
							mBaiduMap.setTrafficEnabled(true);
						} else {
							if (b.a.THEMEOLD == b.a.values()[CompassApplication.e.c(
									"THEMEINDEX", b.a.THEMEOLD.ordinal())]) {
								setImageRes(getActivity(), roadConditionButton, "roadconditionOff",
										R.drawable.main_icon_roadcondition_off);}
							mBaiduMap.setTrafficEnabled(false);
						}
						roadConditionOn = !roadConditionOn;
						break;
					}
					case R.id.heatmap: {
						if (!heatmapOn) {
							if (b.a.THEMEOLD == b.a.values()[CompassApplication.e.c("THEMEINDEX", b.a.THEMEOLD.ordinal())]) {
									setImageRes(getActivity(),ib_heatmap, "heatmapchecked", R.drawable.heatmap_checked);
							}
							mBaiduMap
									.setBaiduHeatMapEnabled(true);
						} else {
							if (b.a.THEMEOLD == b.a.values()[CompassApplication.e.c("THEMEINDEX", b.a.THEMEOLD.ordinal())]) {
									setImageRes(getActivity(),ib_heatmap, "heatmapunchecked", R.drawable.heatmap_unchecked);
							}
							mBaiduMap
									.setBaiduHeatMapEnabled(false);
						}
						heatmapOn = !heatmapOn;
						break;
					}
					// Shows or hides the type panel, swapping the icon only in the THEMEOLD theme,
					// then re-applies the saved type so the highlight matches the map.
					case R.id.maptype: {
						if (ll_maptype.isShown()) {
							ll_maptype.setVisibility(View.GONE);
							if (b.a.THEMEOLD == b.a.values()[CompassApplication.e.c("THEMEINDEX", b.a.THEMEOLD.ordinal())]) {
								setImageRes(getActivity(),ib_maptype, "maptype", R.drawable.main_icon_maplayers);
							}
						} else {
							ll_maptype.setVisibility(View.VISIBLE);
							if (b.a.THEMEOLD == b.a.values()[CompassApplication.e.c("THEMEINDEX", b.a.THEMEOLD.ordinal())]) {
								setImageRes(getActivity(), ib_maptype, "maptypedel", R.drawable.wallet_base_close_normal);
							}
						}
						initMapTypeFramelayout();
						setMapType();
						break;
					}
					case R.id.ib_2dmap: {
						mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
						initMapTypeFramelayout();
						fl_2dmap.setBackgroundColor(getResources().getColor(
								R.color.darkblue));
						// Saves the choice so setMapType restores it the next time the panel opens
						// or the view is rebuilt.
						mApplication.b("maptype", BaiduMap.MAP_TYPE_NORMAL);
						break;
					}
					case R.id.ib_satellite: {
						mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
						initMapTypeFramelayout();
						fl_satellite.setBackgroundColor(getResources().getColor(
								R.color.darkblue));
						// 0 is read back as satellite in setMapType()
						mApplication.b("maptype", 0);
						break;
					}
					// Highlights the 3D entry and shows a toast, but nothing is saved, so the next
					// setMapType call moves the highlight back to the saved type.
					case R.id.ib_3dmap: {
						mBaiduMap.setMapType(0);
						initMapTypeFramelayout();
						fl_3dmap.setBackgroundColor(getResources().getColor(
								R.color.darkblue));
						Toast.makeText(getActivity(), "此功能暂未开放，敬请期待！",
								Toast.LENGTH_SHORT).show();
						break;
					}
					case R.id.ib_switchtocompassfragment:
						mActivity.loadCompassFragment();
						break;
					case R.id.ib_switchtocamerafragment:
						mActivity.loadRoadMapFragment();
						break;
					default:
						break;
					}
				} catch (Exception e) {
					return;
				}
			}
		};
		requestLocButton.setOnClickListener(al);
		roadConditionButton.setOnClickListener(al);
		ib_maptype.setOnClickListener(al);
		ib_2dmap.setOnClickListener(al);
		ib_satellite.setOnClickListener(al);
		ib_3dmap.setOnClickListener(al);
		ib_heatmap.setOnClickListener(al);
		ib_switchtocompassfragment.setOnClickListener(al);
		ib_switchtocamerafragment.setOnClickListener(al);

		actv_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int start, int before,
					int count) {
				// An emptied box leaves the old suggestions and paging buttons as they were.
				if (cs.length() <= 0) {
					return;
				}
				// Hides paging because typing starts a new query; the buttons return only when a
				// search finds more than one page.
				ib_pre.setVisibility(View.GONE);
				ib_next.setVisibility(View.GONE);
				mSuggestionSearch
						.requestSuggestion((new SuggestionSearchOption())
								.keyword(cs.toString()).city(city));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Checks for a network connection and non-empty text first, shows a toast and stops if
		// either fails, then starts a fresh search at page 0 around the last fix. Before any
		// location event has arrived the tap does nothing further.
		ib_search.setOnClickListener(new com.brinorix.supercompass.views.a() {
			@Override
			public void a(View v) {
				ib_pre.setVisibility(View.GONE);
				ib_next.setVisibility(View.GONE);
				if (!mApplication.j()) {
					Toast.makeText(getActivity(),
							"请开启网络连接", Toast.LENGTH_SHORT).show();
					return;
				}
				if (com.brinorix.supercompass.c.j.a(actv_search
						.getText().toString())) {
					Toast.makeText(getActivity(),"请输入地点",
							Toast.LENGTH_SHORT).show();
					return;
				}
				load_Index = 0;
				totalnum = -1;
				if (mLocationEvent != null) {
					nearbySearch(mLocationEvent.j(), load_Index,
							actv_search
									.getText().toString());
				}
			}
		});

		ib_pre.setOnClickListener(new com.brinorix.supercompass.views.a() {
			@Override
			public void a(View v) {
				// Page 0 is the first page, so stepping back from it only shows a toast.
				if (load_Index == 0) {
					Toast.makeText(getActivity(),"第一页", Toast.LENGTH_LONG)
							.show();
					return;
				} else {
					load_Index = load_Index - 1;
				}
				nearbySearch(mLocationEvent.j(), load_Index,
						actv_search
								.getText().toString());
			}
		});

		ib_next.setOnClickListener(new com.brinorix.supercompass.views.a() {

			@Override
			public void a(View v) {
				// Steps forward first and undoes the step when it reaches totalnum: with 3 pages,
				// moving from page 2 gives 3, so the index returns to 2. The button stays hidden
				// until a search has set totalnum.
				load_Index = load_Index + 1;
				if (load_Index == totalnum) {
					Toast.makeText(getActivity(),"最后一页", Toast.LENGTH_LONG)
							.show();
					load_Index = load_Index - 1;
					return;
				}
				nearbySearch(mLocationEvent.j(), load_Index,
						actv_search
								.getText().toString());
			}
		});

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		com.brinorix.supercompass.c.a.d("DefinedMapFragment",
				"DefinedMapFragment  setUserVisibleHint-->" + isVisibleToUser
						+ "--" + isPrepared);
	}

	/**
	 * Syncs the paused state with visibility before touching the action bar, and on reveal sets
	 * the title colour for the current theme.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		com.brinorix.supercompass.c.a.d("CompassFragment",
				"CompassFragment  onHiddenChanged");
		super.onHiddenChanged(hidden);
		setPaused(hidden);
		if (!hidden) {
			if (CompassApplication.e.c("THEMEINDEX", b.a.THEMEOLD.ordinal()) == b.a.THEMEYELLOW.ordinal()) {
				((MainActivity) getActivity()).getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>地图指南</font>"));
			} else {
				((MainActivity) getActivity()).getSupportActionBar().setTitle(Html.fromHtml("<font color='#989898'>地图指南</font>"));
			}
			j.a();
		}
	}

	/**
	 * Releases resources in order: unregister, destroy both searches, destroy the map view, then
	 * clear the map's location state and overlays. An exception at any step skips the rest
	 * silently, but super.onDestroyView still runs.
	 */
	@Override
	public void onDestroyView() {
		try {
			c.a().b(this);
			mPoiSearch.destroy();
			mSuggestionSearch.destroy();
			// 退出时销毁地图
			mMapView.onDestroy();
			// Nulling mMapView and mBaiduMap makes the null checks in the event handlers,
			// rotateMap and onGetPoiResult drop late callbacks.
			mMapView = null;
			mBaiduMap.setMyLocationEnabled(false);
			mBaiduMap.setMyLocationData(null);
			mBaiduMap.setMyLocationConfigeration(null);
			mBaiduMap.setOnMyLocationClickListener(null);
			mBaiduMap.clear();
			mBaiduMap = null;
			isFirstLoc = true;
			com.brinorix.supercompass.c.a.d("DefinedMapFragment", "onDestroyView----"
					+ isPrepared);
			unbinder.a();
		} catch (Exception e) {

		}
		super.onDestroyView();
	}

	/**
	 * Receives heading events on a background thread; it ignores them while the paused state is
	 * null or true, or when this fragment is not registered with the default EventBus.
	 */
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEventBackgroundThread(
			com.brinorix.news.a.b aDegreeAndMoreEvent_p) {
		if (isPaused() == null || isPaused() == true) {
			return;
		}
		if (aDegreeAndMoreEvent_p == null
				|| !org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
			return;
		}
		mDegreeAndMoreEvent = aDegreeAndMoreEvent_p;
		// rotatePointer overwrites this with its own choice of heading, and rotateMap then reads
		// the value it leaves.
		mTargetDirection = mDegreeAndMoreEvent.b();
		rotatePointer();
		rotateMap();
	}

	/**
	 * Stores each location event on a background thread for search and rotateMap, then posts the
	 * field updates and the one-time camera move to the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEventBackgroundThread(
			com.brinorix.news.a.e locationEvent) {
		if (isPaused() == null || isPaused() == true) {
			return;
		}
		if (locationEvent == null || !org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
			return;
		}
		mLocationEvent = locationEvent;
		final BDLocation location = mLocationEvent.j();
		if (location == null || mMapView == null || mBaiduMap == null)
			return;
		if (location.getCity() != null && !location.getCity().equals("")) {
			city = location.getCity();
		}
		new Handler(Looper.getMainLooper())
				.post(() -> {
					try {
						mRadius = location.getRadius();
						mLatitude = location.getLatitude();
						mLongtitude = location.getLongitude();
						// 地图初始化的时候调用
						if (isFirstLoc) {
							isFirstLoc = false;
							// Zooms four levels below the map's maximum, so a maximum of 21
							// centres the first fix at zoom 17.
							MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLngZoom(
									new LatLng(location.getLatitude(), location.getLongitude()),
									mBaiduMap.getMaxZoomLevel() - 4);
							mBaiduMap.animateMapStatus(mapstatusupdate);
						}
					} catch (Exception e) {

					}
				});
	}

	/**
	 * Sends the latest fix, with mTargetDirection as its heading, to the map's location marker.
	 * The data is built on the calling thread and applied on the main thread.
	 */
	private void rotateMap() {
		if (mLocationEvent == null)
			return;
		final BDLocation location = mLocationEvent.j();
		if (location == null || mMapView == null || mBaiduMap == null)
			return;
		final MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				.direction(mTargetDirection)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				// Checked again inside the post because onDestroyView can null the map between
				// posting and running.
				if (mBaiduMap == null) {
					return;
				}
				mBaiduMap.setMyLocationData(locData);
			} catch (Exception e) {

			}
		});
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		com.brinorix.supercompass.c.a.d("DefinedMapFragment", "onViewCreated");
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Called from setPaused when the fragment becomes active.
	 */
	public void start() {
		com.brinorix.supercompass.c.a.d("DefinedMapFragment", "onStart");
		startTimer();
	}

	/**
	 * The map view needs the fragment's resume and pause calls forwarded to keep rendering in step
	 * with the lifecycle.
	 */
	@Override
	public void onResume() {
		com.brinorix.supercompass.c.a.d("DefinedMapFragment", "onResume");
		mMapView.onResume();
		super.onResume();
	}

	@Override
	public void onPause() {
		com.brinorix.supercompass.c.a.d("DefinedMapFragment", "onPause");
		mMapView.onPause();
		super.onPause();
	}

	/**
	 * Called from setPaused on pause; when the fragment is still visible it passes the pair
	 * "exitpage" and "map" to mApplication.a.
	 */
	public void stop() {
		com.brinorix.supercompass.c.a.d("DefinedMapFragment", "onStop");
		stopTimer();
		if (!isHidden()) {
			mApplication.a("exitpage",
					"map");
		}
	}

	/**
	 * Handles nearby-search results. A null or not-found result clears the map and hides paging;
	 * success redraws markers and stores the page count; an ambiguous keyword lists the suggested
	 * cities. Any other error code leaves the screen as it was.
	 */
	@Override
	public void onGetPoiResult(PoiResult result) {
		try {
			if (mBaiduMap == null) {
				return;
			}
			if (result == null
					|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "未找到结果",
							Toast.LENGTH_LONG).show();
				}
				ib_pre.setVisibility(View.GONE);
				ib_next.setVisibility(View.GONE);
				mBaiduMap.clear();
				return;
			}
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				if (mBaiduMap == null) {
					return;
				}
				mBaiduMap.clear();
				// Stored for the next button's end-of-pages check.
				totalnum = result.getTotalPageNum();
				com.brinorix.supercompass.b.b overlay = new PoiOverlay(mBaiduMap);
				// The overlay also handles marker taps, which lead to a detail search through
				// PoiOverlay.
				mBaiduMap.setOnMarkerClickListener(overlay);
				overlay.a(result);
				overlay.b();
				overlay.d();
				// Paging buttons appear only when there is more than one page; the search paths
				// hide them beforehand.
				if (result.getTotalPageNum() > 1) {
					ib_pre.setVisibility(View.VISIBLE);
					ib_next.setVisibility(View.VISIBLE);
				}
				return;
			}
			if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
				String strInfo = "在";
				for (CityInfo cityInfo : result.getSuggestCityList()) {
					strInfo += cityInfo.city;
					strInfo += ",";
				}
				strInfo += "找到结果";
				Toast.makeText(getActivity(), strInfo, Toast.LENGTH_LONG)
						.show();
				// Steps back one page, never below 0, so a later page turn starts from the last
				// page that worked.
				load_Index = load_Index != 0 ? load_Index - 1 : load_Index;
				ib_pre.setVisibility(View.GONE);
				ib_next.setVisibility(View.GONE);
				mBaiduMap.clear();
			}
		} catch (Exception e) {
			com.a.a.a.a.a.a.a.a(e);
		}
	}

	/**
	 * Shows the place name from a detail result in an info window above its location, replacing
	 * any open window. On an error code it shows a toast instead.
	 */
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		try {
			if (mBaiduMap == null) {
				return;
			}
			if (result.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(getActivity(), "抱歉，未找到结果",
						Toast.LENGTH_SHORT).show();
			} else {
				mBaiduMap.hideInfoWindow();
				TextView locationTv = new TextView(getActivity());
				setBackgroundRes(getActivity(), locationTv, "textview", R.drawable.popup);
				// Padding is 6 dp converted with density, so a density of 2 gives 12 px on each
				// side.
				locationTv.setPadding((int) (6 * density), 0,
						(int) (6 * density), 0);
				locationTv.setText(result.getName());
				locationTv.setTextColor(Color.BLUE);
				LatLng ll = result.getLocation();
				// -47 is the vertical offset in pixels that InfoWindow applies to the view
				// relative to the point.
				mInfoWindow = new InfoWindow(locationTv, ll, -47);
				mBaiduMap.showInfoWindow(mInfoWindow);
			}
		} catch (Exception e) {
			return;
		}
	}

	@Override
	public void onGetPoiIndoorResult(PoiIndoorResult result) {

	}

	/**
	 * Replaces the dropdown entries with the keys of this response, skipping null keys. A null
	 * response or list leaves the previous entries in place.
	 */
	@Override
	public void onGetSuggestionResult(SuggestionResult res) {
		if (res == null || res.getAllSuggestions() == null) {
			return;
		}
		sugAdapter.clear();
		for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
			if (info.key != null)
				sugAdapter.add(info.key);
		}
		sugAdapter.notifyDataSetChanged();
	}

	/**
	 * Restyles the action bar and the three map-layer buttons for THEMEOLD or THEMEYELLOW; any
	 * other theme value changes nothing. The colours are ARGB with full alpha.
	 */
	@Override
	public void updateUITheme(b.a newTheme) {
		if (b.a.THEMEOLD == newTheme) {
			((MainActivity) getActivity()).getSupportActionBar().setLogo(
					R.drawable.ic_menu_compass);
			((MainActivity) getActivity()).getSupportActionBar().setTitle(Html.fromHtml("<font color='#989898'>地图指南</font>"));
			((MainActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xFF303030));

			setImageRes(getActivity(), roadCondition, "roadconditionoff", R.drawable.main_icon_roadcondition_off);
			setImageRes(getActivity(), maptype, "maptype", R.drawable.main_icon_maplayers);
			setImageRes(getActivity(), heatmap, "heatmapunchecked", R.drawable.heatmap_unchecked);
		} else if (b.a.THEMEYELLOW == newTheme) {
			((MainActivity) getActivity()).getSupportActionBar().setLogo(
					R.drawable.ic_sc__0000s_0000_compass);
			((MainActivity) getActivity()).getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>地图指南</font>"));
			((MainActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xFF956720));


			setImageRes(getActivity(), roadCondition, "roadconditionoff", R.drawable.t_01_0000_layer);
			setImageRes(getActivity(), maptype, "maptype", R.drawable.t_01_0001_traffic);
			setImageRes(getActivity(), heatmap, "heatmapunchecked", R.drawable.t_01_0002_temperature);

		}
	}
	/**
	 * The crosshair lines and needle always share one visibility.
	 */
	void setMapCompassEnable(int visibility)
	{
		iv_horline.setVisibility(visibility);
		iv_verline.setVisibility(visibility);
		iv_needle.setVisibility(visibility);
	}

	/**
	 * Sets the news icon for the current theme, then shows the item only when
	 * mApplication.c("willdisplaynews", 1) returns 1, and hides it whenever a_2.b is false. A
	 * missing item causes an exception that is swallowed.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		try {
			super.onPrepareOptionsMenu(menu);

			MenuItem item = menu.findItem(R.id.news);
			if (b.a.values()[CompassApplication.e.c("THEMEINDEX", b.a.THEMEOLD.ordinal())] == b.a.THEMEYELLOW) {
				item.setIcon(R.drawable.ic_news_light);
			} else {
				item.setIcon(R.drawable.ic_news_3);
			}
			if (mApplication.c("willdisplaynews", 1) == 1) {
				item.setVisible(true);
			} else {
				item.setVisible(false);
			}
			if (!a_2.b)
				item.setVisible(false);
		} catch (Exception e) {

		}
	}

	/**
	 * Ignores repeat calls with the same value; while the state is still null the first call
	 * always goes through. Unpausing calls start and then f.a(), and pausing calls stop.
	 */
	@Override
	public void setPaused(boolean tf) {
		if (isPaused() != null && isPaused() == tf) {
			return;
		}
		super.setPaused(tf);
		if (!tf) {
			start();
			f.a();
		} else {
			stop();
		}
	}

	/**
	 * Searches within 5000 metres of the given fix for the keyword, asking for the zero-based page
	 * load_Index_p. The location must be non-null, and results arrive in onGetPoiResult.
	 */
	private void nearbySearch(BDLocation location, int load_Index_p,
			String keyword) {
		PoiNearbySearchOption mPoiNearbySearchOption = new PoiNearbySearchOption();
		mPoiNearbySearchOption.location(new LatLng(location.getLatitude(),
				location.getLongitude()));
		mPoiNearbySearchOption.keyword(keyword);
		mPoiNearbySearchOption.radius(5000);
		// pageNum
		mPoiNearbySearchOption.pageNum(load_Index_p);
		mPoiSearch.searchNearby(mPoiNearbySearchOption);
	}

	/**
	 * Turns a marker tap into a detail request for the tapped place.
	 */
	private class PoiOverlay extends com.brinorix.supercompass.b.b {

		public PoiOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		/**
		 * Runs the superclass handling, takes the PoiInfo at the tapped index and asks for its
		 * details by uid; onGetPoiDetailResult then shows it. Returning true reports the tap as
		 * handled.
		 */
		@Override
		public boolean a(int index) {
			super.a(index);
			PoiInfo poi = (PoiInfo) e().getAllPoi().get(
					index);
			mPoiSearch.searchPoiDetail((new PoiDetailSearchOption())
					.poiUid(poi.uid));
			return true;
		}
	}

	/**
	 * Maps angles from -720 upward into [0, 360): -30 becomes 690 % 360 = 330 and 370 becomes 10.
	 * Values below -720 stay negative because Java's % keeps the sign.
	 */
	private float normalizeDegree(float degree) {
		return (degree + 720) % 360;
	}

	/**
	 * Bound to the main looper so needle redraws posted from the event thread run on the UI
	 * thread.
	 */
	Handler mUIHandler = new Handler(Looper.getMainLooper());

	/**
	 * Draws the needle at mLastDirection as it is when the post runs; an exception, for example
	 * after the views are gone, is ignored.
	 */
	Runnable mUIRunnable = new Runnable() {
		@Override
		public void run() {
			try {
			iv_needle.a(mLastDirection);
			}
			catch (Exception e){

			}
		}
	};

}
