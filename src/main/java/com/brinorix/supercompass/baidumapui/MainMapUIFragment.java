/*
 * Hosts a map screen built on the AMap SDK inside a sliding menu. It follows location events to
 * centre on the user, shows a heading-driven compass overlay, and lets the user search places,
 * long-press to reverse-geocode a point, and open the weather, route, offline-map, nearby-search
 * and street-panorama screens. Places from search, long-press or location all pass through
 * updateAddressBanner into mGridList, which backs a ViewPager of GridFragment pages; selecting a
 * page redraws one flag marker and animates the camera there. gaodeMapDelegated must be
 * initialised in onViewCreated before any listener or style code touches aMap, and
 * fragmentOnVisible and fragmentOnGone start and stop the map, location and rotation delegates.
 * Its needFlyToBase flag decides whether the next location event re-centres the camera.
 */
package com.brinorix.supercompass.baidumapui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.alrelio.brinorix.basecomponent.tools.UpdateUITimerObservable;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.ClickInterval600Listener;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.DisplayUtils;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.PermissionChecker2;
import com.alrelio.brinorix.baseutil.PrivacyDialogs;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.activities.WeatherSearchActivity;
import com.brinorix.supercompass.baidumapui.pano.PanoApplication;
import com.brinorix.supercompass.baidumapui.pano.PanoMainViewActivity;
import com.brinorix.supercompass.baidumapui.route.RouteActivity;
import com.brinorix.supercompass.compassdrawer.CompassView;
import com.brinorix.supercompass.databinding.FragMapSlidingmenuBinding;
import com.brinorix.supercompass.databinding.FragmentMainmapuiBinding;
import com.brinorix.supercompass.fragment.BaseMapDelegateFragment;
import com.brinorix.supercompass.offlinemap.OfflineMapActivity_Old;
import com.brinorix.supercompass.service.MediaService;
import com.brinorix.supercompass.views.MySlidingMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

import config.AppConfig;
import app.data.LocationInfo;
import app.data.OrientationRenderer;
import app.data.StateHolder;
import app.data.ViewConfig;
import org.greenrobot.eventbus.Subscribe;
import state.CompassState;
import app.dialog.ActivityTracker;
import app.dialog.PermissionCallback;
import app.dialog.StringUtils;
import app.ui.PermissionDialogHelper;
import app.ui.ScreenUtil;
import app.ui.ToastHelper;
import app.util.BitmapUtils;
import util.DialogManager;

public class MainMapUIFragment extends BaseMapDelegateFragment {
    /**
     * Preference key for whether the compass overlay is shown. It is read with false as the
     * default, flipped by the pointer button, and forced to false whenever drawMarker places a
     * single flag.
     */
    public final String ISSHOWMAPCOMPASS = "ISHIDEMAPCOMPASSINMAP";
    private static final long ROTATIONINTERVAL = 15L;
    private final float MAX_ROTATE_DEGREE = 1.0f;
    private static final String TAG = "MainMapUIFragment";

    /**
     * Live list backing the pager adapter. GalleryAdapter holds this same reference, so every add
     * or clear here must be followed by notifyDataSetChanged before the pager is used.
     */
    List<com.brinorix.supercompass.baidumapui.Grid> mGridList = new ArrayList<com.brinorix.supercompass.baidumapui.Grid>();
    CompassView mCompassview = null;
    MySlidingMenu slidingMenu = null;
    private double mCurrentLatitude;
    private double mCurrentLongitude;
    /**
     * Latest heading from the renderer, shared with updateTextRunnable, which applies it on the
     * slow tick; mDisplayDirectionBak keeps the last value passed to setHeading.
     */
    private float mLastestDirection;
    private float mDisplayDirectionBak;
    private LatLng baseLatLng;
    private ImageView iv_horline;
    private ImageView iv_verline;

    /**
     * Set when a screen capture is requested, and cleared when the consent is refused or a result
     * with request code 999 arrives.
     */
    private boolean isStartingScreenShot = false;

    private GalleryViewPager mViewPager;
    private GalleryAdapter mAdapter;

    // 搜索相关
    private AutoCompleteTextView mKeywords = null;
    private ImageButton mSearchButton = null;
    private ArrayAdapter<String> sugAdapter = null;
    private Inputtips inputTips;
    /**
     * Most recent location event. It may be null until StateHolder or the event bus supplies one,
     * and the weather and go-back buttons check for that.
     */
    private LocationInfo mLocationEvent;
    /**
     * City from the last location event. It is passed to the weather, search-list and route
     * screens and stored into each banner grid.
     */
    private String mCity = "";
    /**
     * Single Grid reused by updateAddressBanner, which overwrites its fields in place on each
     * banner update; the search launcher may replace it with the chosen result.
     */
    private Grid mGrid = new Grid();

    /**
     * Location icon built once by setMapViewStyle and reused after that.
     */
    private BitmapDescriptor mCurrentMarker;

    /**
     * Flag marker from the last long-press, removed before a new banner is placed.
     */
    private Marker overlay;

    /**
     * Grid waiting for the phone-state permission result, read by applyPermissionCallback2.
     */
    private Grid theGrid;

    /**
     * Flag icon created on first use and shared by every flag marker.
     */
    private BitmapDescriptor bitmapDescriptor;

    private TileOverlay mHeatTileOverlay;
    /**
     * Five stops paired one-to-one with the five colors below, running from fully transparent at 0
     * to red at 1.
     */
    public static final float[] ALT_HEATMAP_GRADIENT_START_POINTS = { 0.0f, 0.10f, 0.20f, 0.6f, 1.0f };

    private static final int[] ALT_HEATMAP_GRADIENT_COLORS = {
            Color.argb(0, 0, 255, 255),
            Color.argb(170, 0, 255, 0),
            Color.rgb(125, 191, 0),
            Color.rgb(185, 71, 0),
            Color.rgb(255, 0, 0),
    };

    public static final Gradient ALT_HEATMAP_GRADIENT =
            new Gradient(ALT_HEATMAP_GRADIENT_COLORS, ALT_HEATMAP_GRADIENT_START_POINTS);

    private ImageButton mZoomIn;
    private ImageButton mZoomOut;
    private FragMapSlidingmenuBinding mBinding;

    /**
     * City used by the input-tips query. It is set together with mCity from location events and
     * stays empty until the first one arrives.
     */
    private String city = "";
    /**
     * Builds a heat map of 500 random points inside a 0.5 degree square centred on latLng, adds it
     * as a tile overlay and keeps the overlay in mHeatTileOverlay.
     */
    private void initDataAndHeatMap(LatLng latLng){

        final LatLng originLatLng = latLng;
        //填数据
        LatLng[] latLngs = new LatLng[500];
        double max_seed = 0.5;
        double baseLat = originLatLng.latitude;
        double baseLng = originLatLng.longitude;
        for (int i = 0; i < 500; i++) {
            double rA = Math.random();
            double rB = Math.random();
            // Math.random is in [0,1), so each offset lies in [-0.25, 0.25). For example, rA 0.0
            // gives -0.25, rA 0.5 gives 0 and rA 0.9 gives 0.2.
            double deltaLat = rA * max_seed - max_seed / 2;
            double deltaLng = rB * max_seed - max_seed / 2;
            latLngs[i] = new LatLng(baseLat + deltaLat, baseLng + deltaLng);
        }
        // 构造 HeatmapTileProvider
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        builder.data( Arrays.asList(latLngs) )
                .gradient(ALT_HEATMAP_GRADIENT);
        HeatmapTileProvider mProvider = builder.build();
        TileOverlayOptions opts = new TileOverlayOptions();
        opts.tileProvider(mProvider);
        // Requires the map delegate to be initialised already.
        mHeatTileOverlay = gaodeMapDelegated.aMap.addTileOverlay(opts);
    }

    /**
     * Outcome of the storage permission request for the offline-map button: granted opens the
     * offline map, denied only shows a toast.
     */
    private PermissionCallback applyPermissionCallback = new PermissionCallback() {
        @Override
        public void onDenied() {
            new ToastHelper().postToastDuration("\u65e0'\u5b58\u50a8'\u6743\u9650\uff0c\u9700\u6709\u65b9\u80fd\u7528",Toast.LENGTH_SHORT);
        }

        @Override
        public void onGranted() {
            openOfflineMap();
        }
    };

    /**
     * Outcome of the permission request made on becoming visible. Skipped or denied both retry
     * flying to the last known location while the activity is still valid; granted does nothing
     * here.
     */
    private PermissionCallback applyPermissionCallback1 = new PermissionCallback() {
        @Override
        public void onGranted() {
        }
        @Override
        public void onSkipped() {
            if(ActivityTracker.getInstance().isActivityValid(getActivity()))
                ifFlyToBase(mLocationEvent);
        }
        @Override
        public void onDenied() {
            if(ActivityTracker.getInstance().isActivityValid(getActivity()))
                ifFlyToBase(mLocationEvent);
        }
    };

    /**
     * Outcome of the phone-state permission request for the panorama: granted continues with the
     * theGrid stored by startPano.
     */
    private PermissionCallback applyPermissionCallback2 = new PermissionCallback() {
        @Override
        public void onDenied() {
            new ToastHelper().postToastDuration("\u65e0'\u8bbe\u5907\u6807\u8bc6\u4fe1\u606f'\u6743\u9650\uff0c\u9700\u6709\u65b9\u80fd\u7528",Toast.LENGTH_SHORT);
        }

        @Override
        public void onGranted() {
            startPanoImpl(theGrid);
        }
    };

    /**
     * Launcher for the nearby-search screen. parseResult passes the returned intent on only when
     * the result code is 1, so any other code yields null and the callback does nothing.
     */
    public ActivityResultLauncher<Intent> getPoisLancher101 = registerForActivityResult(new ActivityResultContract<Intent, Intent>() {
        @Override
        public Intent parseResult(int resultCode, @Nullable Intent intent) {
            return resultCode == 1 ? intent : null;
        }

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Intent intent) {
            return intent;
        }
    }, intent -> {
        if (!Objects.isNull(intent)) {
            // 处理回调结果的代码
            if (intent != null) {
                // Expects a serializable grid list under grids and the selected index under
                // position; a missing index defaults to the first item.
                List<Grid> plist = (List<Grid>) intent
                        .getSerializableExtra("grids");
                int postion = intent.getIntExtra("position", 0);
                if (plist != null && plist.size() > 0) {
                    // Old markers and pages are cleared before the new results are appended, so
                    // the pager shows only this result set.
                    clearMarksAndBanners();
                    mGridList.addAll(plist);
                    mAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(postion,true);
                    List<LatLng> lList = new ArrayList<LatLng>();
                    LatLng mapLL = new LatLng(plist.get(postion).getLatitude(),
                            plist.get(postion).getLongitude());
                    lList.add(mapLL);
                    // Besides adding the flag, drawMarker with one point turns the compass overlay
                    // off and stores that choice.
                    drawMarker((ArrayList<LatLng>) lList);
                    animateCamera(
                            CameraUpdateFactory.newLatLngZoom(aMapLatLngtoBaidu(lList.get(0)),16.0F));
                }
            }
        }
    });

    private Intent mediaServiceIntent = null;

    /**
     * Launcher for the keyword list screen. It uses the same result-code rule as the nearby
     * launcher, plus a type extra that picks a follow-up action for the chosen item.
     */
    public ActivityResultLauncher<Intent> getPoisLancher100 = registerForActivityResult(new ActivityResultContract<Intent, Intent>() {
        @Override
        public Intent parseResult(int resultCode, @Nullable Intent intent) {
            return resultCode == 1 ? intent : null;
        }

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Intent intent) {
            return intent;
        }
    }, intent -> {
        if (!Objects.isNull(intent)) {
            // 处理回调结果的代码
            if (intent != null) {
                List<Grid> plist = (List<Grid>) intent
                        .getSerializableExtra("grids");
                int type = intent.getIntExtra("type", 0);
                int postion = intent.getIntExtra("position", 0);
                if (plist != null && plist.size() > 0) {
                    clearMarksAndBanners();
                    mGridList.addAll(plist);
                    mAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(postion,true);
                    List<LatLng> lList = new ArrayList<>();
                    LatLng mapLL = new LatLng(plist.get(postion).getLatitude(),
                            plist.get(postion).getLongitude());
                    lList.add(mapLL);
                    drawMarker((ArrayList<LatLng>) lList);
                    // The chosen item becomes mGrid, so the next updateAddressBanner call writes
                    // into this same object.
                    mGrid = plist.get(postion);
                    animateCamera(
                            CameraUpdateFactory.newLatLngZoom(aMapLatLngtoBaidu(lList.get(0)),16.0F));

                    // type 1 opens nearby search around the item, which returns through
                    // getPoisLancher101; 2 opens routing; 3 opens the panorama; 0 or any other
                    // value only shows the item on the map.
                    switch (type){
                        case 1:
                            Intent intent1 = new Intent(getActivity(), SearchNearByActivity.class);
                            String city = mGrid.getCity();
                            intent1.putExtra("city", city);
                            intent1.putExtra("latitude", mGrid.getLatitude());
                            intent1.putExtra("longitude",mGrid.getLongitude());
                            getPoisLancher101.launch(intent1);
                            if (getActivity() != null) {
                                requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_bottom_out);
                            }
                            break;
                        case 2:
                            startForRoute(mGrid);
                            break;
                        case 3:
                            startPano(mGrid);
                            break;
                    }
                }
            }
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view this fragment actually uses comes from the sliding-menu binding inflated below.
        super.onCreateView(inflater, container,savedInstanceState);
        Logger.getInstance().error(TAG,"onCreateView--" + isPrepared);
        mBinding = FragMapSlidingmenuBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    /**
     * Asks MediaProjectionManager for the system screen-capture consent intent; MediaProjection
     * needs API level 21.
     */
    @TargetApi(21)
    private Intent createScreenCaptureIntent() {
        return ((MediaProjectionManager) getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();
    }

    /**
     * Marks a capture as in progress and lets ScreenCaptureHelper start the permission request
     * with this fragment as the caller; the outcome returns through onActivityResult.
     */
    public void requestScreenShot(){
        isStartingScreenShot = true;
        ScreenCaptureHelper.getInstance().init(requireActivity());
        ScreenCaptureHelper.getInstance().requestCapturePermission(MainMapUIFragment.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is handled as the capture consent. Refusal clears the in-progress flag;
        // approval hands the result code and data to MediaService as code and data extras.
        if(requestCode== 0){
            if (resultCode != Activity.RESULT_OK) {
                isStartingScreenShot = false;
                return;
            }else{
                mediaServiceIntent = new Intent(getActivity(), MediaService.class);
                mediaServiceIntent.putExtra("code", resultCode);
                mediaServiceIntent.putExtra("data", data);
                Objects.requireNonNull(requireActivity()).startService(mediaServiceIntent);
            }
        }

        // A result with request code 999 ends the capture in progress, whatever its result code.
        if(requestCode == 999) {
            isStartingScreenShot = false;
        }
    }

    @Override
    protected void fragmentOnVisible(){
        // Resumes the map and its location layer. Outside the Xiaomi channel it asks for storage
        // and phone permissions through HomeActivity, taken from ActivityTracker. It then restores
        // the compass overlay from the stored preference and starts location updates only if fine
        // location is already granted.
        gaodeMapDelegated.aMap.setMyLocationEnabled(true);
        gaodeMapDelegated.mapView.onResume();
        if(!CompassSettings.getInstance().isXiaomiChannel()){
            HomeActivity homeActivity = ActivityTracker.getInstance().getActivity(HomeActivity.class);
            new PermissionDialogHelper().requestPermissionsWithCount(homeActivity,
                    applyPermissionCallback1,PermissionDialogHelper.storagePhonePermissions,"mapapplypermissions");
        }
        setMapCompassEnable(CompassSettings.getInstance().getBooleanPref(ISSHOWMAPCOMPASS,false) ?
                View.VISIBLE : View.GONE);

        PermissionChecker2 permissionChecker2 = new PermissionChecker2();
        if(permissionChecker2.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            createLocationDelegate();
            startLocationService(false);
        }
    }

    @Override
    protected void fragmentOnGone(){
        // Mirror of fragmentOnVisible: stops the timer callbacks, pauses the map and releases the
        // location and rotation delegates.
        stopUITimer();
        gaodeMapDelegated.aMap.setMyLocationEnabled(false);
        gaodeMapDelegated.mapView.onPause();
        releaseLocationDelegate();
        releaseRotationDelegate();
    }

    /**
     * Forwards the cross-line setting from CompassState to the compass view, and is ignored while
     * the view is not yet bound.
     */
    private final Observer<Boolean> crosslineObS = showCrossLine -> {
      if(mCompassview != null){
          mCompassview.setIfShowCrossLine(showCrossLine);
      }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.getInstance().error("MainMap", "OnStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.getInstance().error("MainMap", "OnResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.getInstance().error("MainMap", "OnPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.getInstance().error("MainMap", "OnStop");
    }

    @Override
    public void onDestroyView() {
        // Detaches the page listener first, since onPageSelected calls into the map that
        // destroyMapView tears down.
        mViewPager.removeOnPageChangeListener(onPageChangeListener);
        Logger.getInstance().error("MainMap", "onDetroyview");
        destroyMapView();
        super.onDestroyView();
    }

    /**
     * Shows or hides the compass overlay; the two cross-line images are hidden in both cases.
     * VISIBLE starts the timer callbacks and the rotation delegate, and any other value stops
     * them.
     */
    private void setCompassEnable(int visibility){
        iv_horline.setVisibility(View.GONE);
        iv_verline.setVisibility(View.GONE);
        mCompassview.setVisibility(visibility);
        if(visibility == View.VISIBLE) {
            this.startUITimer(null);
            createRotationDelegate();
        } else {
            this.stopUITimer();
            releaseRotationDelegate();
        }
    }

    /**
     * Registers the fast renderer and the slow runnable with the shared timer. If r is not null,
     * it runs once right away.
     */
    private void startUITimer(Runnable r){
        UpdateUITimerObservable.getInstance().registerFastTFI(timerFeedbackInterface);
        UpdateUITimerObservable.getInstance().registerSlowR(updateTextRunnable);
        if(null != r)
            r.run();
    }

    /**
     * Must pair with startUITimer so that the shared timer stops calling into this fragment's
     * compass view once it is hidden.
     */
    private void stopUITimer(){
        UpdateUITimerObservable.getInstance().unregisterFastTFI(timerFeedbackInterface);
        UpdateUITimerObservable.getInstance().unregisterSlowR(updateTextRunnable);
    }

    /**
     * The heading is taken from the latestDirection argument. An unchanged value is skipped, so the compass
     * view is only redrawn when the direction moves.
     */
    private final OrientationRenderer timerFeedbackInterface = new OrientationRenderer(346) {
        @Override
        public void render(float targetDirection, float displayDirection, float latestDirection,ViewConfig viewConfig) {
            // The comparison uses exact float equality, so any change triggers a redraw: 90.0
            // followed by 90.0 is skipped, 90.0 followed by 90.01 redraws.
            mLastestDirection = latestDirection;
            if (mDisplayDirectionBak == mLastestDirection) {
                return;
            } else {
                mCompassview.setHeading(mLastestDirection);
                mDisplayDirectionBak = mLastestDirection;
            }
        }
    };

    private final Runnable updateTextRunnable = new Runnable() {
        @Override
        public void run() {
            // Any exception from the compass view is swallowed here, so it never leaves the slow
            // timer tick.
            try{
                mCompassview.setSlowRotate(mLastestDirection);
            }catch (Exception e){

            }
        }
    };

    /**
     * Wires map gestures: a tap closes the sliding menu if it is open, and a long press
     * reverse-geocodes the pressed point. Nothing is wired while aMap is not ready.
     */
    public void initMapListener() {
        if (null == gaodeMapDelegated.aMap) {
            return;
        }
        if(gaodeMapDelegated.aMap != null){
            gaodeMapDelegated.aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    if(slidingMenu.isOpen()){
                        slidingMenu.close();
                    }
                }
            });
            gaodeMapDelegated.aMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(LatLng latLng) {
                    getAddress(latLng);
                }
            });
        }
    }

    /**
     * Reverse-geocodes latLng asynchronously within 500 m in AMap coordinates. It then always
     * drops a flag banner and moves the camera there at zoom 16, falling back to default text when
     * the lookup fails or returns nothing.
     */
    private void getAddress(LatLng latLng) {
        if(latLng != null) {
            try {
                GeocodeSearch geocodeSearch = new GeocodeSearch(NewsApplication.instance);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    }
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                        try {
                            //解析result获取地址描述信息
                            String citycode = "028";
                            String name = "\u9009\u4e2d\u5730\u70b9";
                            String address = "\u9009\u4e2d\u5730\u70b9";
                            // 1000 is the AMap services success code.
                            if (rCode == 1000) {
                                if (result != null) {
                                    RegeocodeAddress regeocodeAddress = (RegeocodeAddress) result.getRegeocodeAddress();
                                    if (regeocodeAddress != null) {
                                        String streetname = "";
                                        // Street and number are appended only when the street is
                                        // non-empty; for example, street X with number 5 gives X5.
                                        if (regeocodeAddress.getStreetNumber() != null && regeocodeAddress.getStreetNumber().getStreet() != null && !regeocodeAddress.getStreetNumber().getStreet().equalsIgnoreCase("")) {
                                            streetname += regeocodeAddress.getStreetNumber().getStreet() + regeocodeAddress.getStreetNumber().getNumber();
                                        }
                                        String fullName = regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict() + regeocodeAddress.getTownship() + streetname;
                                        citycode = regeocodeAddress.getCityCode();
                                        // The first trimmed form is replaced below. What remains
                                        // is the formatted address with the province-to-township
                                        // prefix removed, so a prefix PCDT followed by Street5
                                        // gives Street5; an empty formatted address keeps the
                                        // default.
                                        String addressAdd = StringUtils.isEmpty(regeocodeAddress.getFormatAddress()) ? address:regeocodeAddress.getFormatAddress().replace(fullName, "");
                                        address = addressAdd;
                                        String cityName = regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict() + regeocodeAddress.getTownship();
                                        String addressName = StringUtils.isEmpty(regeocodeAddress.getFormatAddress()) ? address:regeocodeAddress.getFormatAddress().replace(cityName, "");
                                        address = addressName;
                                        String districtName =regeocodeAddress.getDistrict();
                                        // name is made of district, township and street, leaving
                                        // out province and city.
                                        name = districtName + regeocodeAddress.getTownship() + streetname;
                                    }
                                }
                            }

                            // This also runs after a failed lookup, so a long press always places
                            // a banner with whatever text was resolved.
                            drawNoneBaseLocation(citycode, name, address, latLng);
                            float zoomlevel = 16;
                            flyCamera(CameraUpdateFactory.newLatLngZoom(aMapLatLngtoBaidu(latLng),zoomlevel));
                        } catch (AMapException e) {
                            e.printStackTrace();
                        }
                    }
                });
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng
                        .longitude), 500, GeocodeSearch.AMAP);
                // The result arrives in onRegeocodeSearched; an exception while setting up the
                // search is only printed.
                geocodeSearch.getFromLocationAsyn(query);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the same LatLng unchanged, so every camera move here stays in the map's own
     * coordinates.
     */
    private LatLng aMapLatLngtoBaidu(LatLng latLng) {
        return latLng;
    }

    /**
     * Connects the keyword box to AMap input tips, and the search button to the result list
     * screen.
     */
    public void initSearchBox(View v) {
        mKeywords = v
                .findViewById(R.id.keywords);
        mKeywords.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                // Empty text sends no query, so the previous suggestions stay.
                if (cs.length() <= 0) {
                    return;
                }
                // Uses city from the last location event, which is empty until the first event
                // arrives.
                InputtipsQuery inputquery = new InputtipsQuery(cs.toString(), city);
                /**
                 * 限制在当前城市
                 */
                inputquery.setCityLimit(true);
                // Every query reuses the one Inputtips instance created below.
                inputTips.setQuery(inputquery);
                inputTips.requestInputtipsAsyn();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
                /**
                 *	空实现
                 * */
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                /**
                 *	空实现
                 * */
            }
        });
        //搜索词提示回调
        inputTips = new Inputtips(getContext(), (InputtipsQuery) null);
        // Runs once per reply; only code 1000 with a non-null list updates the suggestions.
        inputTips.setInputtipsListener((list, rCode)-> {
            if (rCode == 1000) {
                if (list != null) {
                    List<String> listString = new ArrayList<String>();
                    for (int i = 0; i < list.size(); i++) {
                        // Entries whose name is null or empty are dropped.
                        if (list.get(i).getName() != null && !list.get(i).getName().equalsIgnoreCase("")) {
                            listString.add(list.get(i).getName());
                        }
                    }
                    // Skipped after the fragment is detached, because the adapter needs an
                    // activity context.
                    if(getActivity() == null) {
                        return;
                    }
                    // Each reply builds a new adapter that replaces the previous one.
                    sugAdapter = new ArrayAdapter<String>(getActivity(),
                            R.layout.simple_dropdown_item_1line, listString);
                    mKeywords.setAdapter(sugAdapter);
                    sugAdapter.notifyDataSetChanged();
                }
            }
        });
        mSearchButton = (ImageButton) v.findViewById(R.id.imgbtn_search);
        // A blank or whitespace-only keyword does nothing. Otherwise the keyword, mCity and the
        // current coordinates go to the list screen, whose choice returns through
        // getPoisLancher100.
        mSearchButton.setOnClickListener(new ClickInterval600Listener() {
            @Override
            public void onThrottledClick(View v) {
                String keyWord = mKeywords.getText().toString().trim();
                if (!TextUtils.isEmpty(keyWord)) {
                    Intent intent = new Intent(getActivity(),ListInfoActivity.class);
                    intent.putExtra("keywords", keyWord);
                    intent.putExtra("city", mCity);
                    intent.putExtra("latitude", mCurrentLatitude);
                    intent.putExtra("longitude", mCurrentLongitude);
                    getPoisLancher100.launch(intent);
                    if (getActivity() != null) {
                        requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_bottom_out);
                    }
                }
            }
        });
    }

    /*
	add map zoom control
	 */
    public void initZoom(View v) {
        // Replaces the built-in zoom controls with the two layout buttons, whose enabled state
        // follows the zoom limits.
        gaodeMapDelegated.aMap.getUiSettings().setZoomControlsEnabled(false);
        mZoomIn = (ImageButton) v.findViewById(R.id.zoominBtn);
        mZoomOut = (ImageButton) v.findViewById(R.id.zoomoutBtn);
        // Starting state: a button is disabled when the camera already sits exactly at that limit.
        if(gaodeMapDelegated.aMap.getCameraPosition().zoom == gaodeMapDelegated.aMap.getMaxZoomLevel()){
            mZoomIn.setEnabled(false);
        }
        if(gaodeMapDelegated.aMap.getCameraPosition().zoom == gaodeMapDelegated.aMap.getMinZoomLevel()){
            mZoomOut.setEnabled(false);
        }
        gaodeMapDelegated.aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                Logger.getInstance().trace(TAG,"zoom" + cameraPosition.zoom);
                // After each camera change, reaching max disables only zoom-in and reaching min
                // disables only zoom-out; strictly between the limits both are enabled.
                if(cameraPosition.zoom == gaodeMapDelegated.aMap.getMaxZoomLevel()){
                    mZoomIn.setEnabled(false);
                } if(cameraPosition.zoom == gaodeMapDelegated.aMap.getMinZoomLevel()){
                    mZoomOut.setEnabled(false);
                } if(cameraPosition.zoom > gaodeMapDelegated.aMap.getMinZoomLevel() &&
                  cameraPosition.zoom < gaodeMapDelegated.aMap.getMaxZoomLevel()){
                    mZoomIn.setEnabled(true);
                    mZoomOut.setEnabled(true);
                }
            }
        });
        mZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Zooms in one step only while below the maximum, then re-enables zoom-out, since
                // there is now room to zoom back.
                if (gaodeMapDelegated.aMap.getCameraPosition().zoom < gaodeMapDelegated.aMap.getMaxZoomLevel()) {
                    animateCamera(CameraUpdateFactory.zoomIn());
                    if(gaodeMapDelegated.aMap.getCameraPosition().zoom ==
                       gaodeMapDelegated.aMap.getMaxZoomLevel()){
                        mZoomIn.setEnabled(false);
                    }
                }
                if(!mZoomOut.isEnabled()){
                    mZoomOut.setEnabled(true);
                }
            }

        });
        mZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The same rule mirrored for zooming out.
                if (gaodeMapDelegated.aMap.getCameraPosition().zoom > gaodeMapDelegated.aMap.getMinZoomLevel()) {
                    animateCamera(CameraUpdateFactory.zoomOut());
                    if(gaodeMapDelegated.aMap.getCameraPosition().zoom ==
                       gaodeMapDelegated.aMap.getMinZoomLevel()){
                        mZoomOut.setEnabled(false);
                    }
                }
                if(!mZoomIn.isEnabled()){
                    mZoomIn.setEnabled(true);
                }
            }
        });
    }

    /**
     * Every step here needs aMap ready and the inflated buttons found, so it is called only after
     * initMapView.
     */
    private void setMapView(View v){
        initMapListener();
        initZoom(v);
        initSlidingMenu(slidingMenu);
        initListeners(v);
    }

    private void initSlidingMenu(View menuView) {
        // Weather opens only once a location event exists; the menu closes either way.
        menuView.findViewById(R.id.btn_weather).setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                if(mLocationEvent != null){
                    Intent intent = new Intent(getActivity(), WeatherSearchActivity.class);
                    intent.putExtra("city", mCity);
                    startActivity(intent);
                    if (getActivity() != null) {
                        requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_bottom_out);
                    }
                }
                if(slidingMenu.isOpen()){
                    slidingMenu.close();
                }
            }
        });
        RadioGroup radioGroup = menuView.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Plane selects the normal map with dark compass lines, and satellite the
                // satellite map with white lines. Both store the type under maptype and refresh
                // the approval-number text.
                if (checkedId == R.id.plane) {
                    gaodeMapDelegated.aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                    CompassSettings.getInstance().putInt("maptype", AMap.MAP_TYPE_NORMAL);
                    mCompassview.setIsWhiteLine(false);
                    CompassSettings.getInstance().setShowApprovalNumber(getContext(),gaodeMapDelegated.aMap,(AppCompatTextView) menuView.findViewById(R.id.tv_mapid), AMap.MAP_TYPE_NORMAL);
                } else if (checkedId == R.id.satellite) {
                    gaodeMapDelegated.aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                    CompassSettings.getInstance().putInt("maptype", AMap.MAP_TYPE_SATELLITE);
                    mCompassview.setIsWhiteLine(true);
                    CompassSettings.getInstance().setShowApprovalNumber(getContext(),gaodeMapDelegated.aMap,(AppCompatTextView) menuView.findViewById(R.id.tv_mapid), AMap.MAP_TYPE_SATELLITE);
                }
                if(slidingMenu.isOpen()){
                    slidingMenu.close();
                }
            }
        });
        // The listener is set before this check, so restoring the saved type also applies it. A
        // stored 1 selects plane; any other value selects satellite.
        int maptype = CompassSettings.getInstance().getIntPref("maptype", AMap.MAP_TYPE_NORMAL);
        ((RadioGroup) menuView.findViewById(R.id.radio_group)).check(1 == maptype?R.id.plane:R.id.satellite);
        menuView.findViewById(R.id.menu).setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                if(slidingMenu.isOpen()){
                    slidingMenu.close();
                }
            }
        });

    }

    private void initListeners(View view) {
        // Binds the toolbar buttons. homeActivity is captured once here and used by the compass
        // and other buttons.
        HomeActivity homeActivity = (HomeActivity)getActivity();
        view.findViewById(R.id.go_back).setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                // Falls back to the StateHolder snapshot when no location event has arrived yet.
                if(mLocationEvent == null){
                    mLocationEvent = StateHolder.getInstance().getLocation();
                }
                if(mLocationEvent == null){
                    new ToastHelper().postToastDuration("\u6ca1\u6709\u6709\u6548\u7684\u4f4d\u7f6e\u4fe1\u606f",Toast.LENGTH_SHORT);
                    return;
                }
                // Setting needFlyToBase makes ifFlyToBase re-centre again, even after the first
                // centring.
                resetFirstLocJumpBase();
                ifFlyToBase(mLocationEvent);
            }
        });
        view.findViewById(R.id.layer).setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                slidingMenu.toggle();
            }
        });
        view.findViewById(R.id.pointer).setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                // Flips the stored overlay setting, applies it, then saves it.
                boolean isShowMapCompass = !CompassSettings.getInstance().getBooleanPref(ISSHOWMAPCOMPASS,false);
                setMapCompassEnable(isShowMapCompass ?
                        View.VISIBLE : View.GONE);
                CompassSettings.getInstance().putBooleanPref(ISSHOWMAPCOMPASS,isShowMapCompass);
            }
        });

        view.findViewById(R.id.compass).setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                homeActivity.loadCompassFragment();
            }
        });
        view.findViewById(R.id.other).setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                homeActivity.loadRoadMapFragment();
            }
        });

        view.findViewById(R.id.share).setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                // Ignored while AppConfig reports that a capture is already running.
                if(AppConfig.getInstance().isCapturing){
                    return;
                }
                requestScreenShot();
            }
        });
        view.findViewById(R.id.offline_down).setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                // The Xiaomi channel asks for storage permission first and opens the offline map
                // on grant; other channels open it directly.
                if(CompassSettings.getInstance().isXiaomiChannel()){
                    HomeActivity homeActivity = ActivityTracker.getInstance().getActivity(HomeActivity.class);
                    new PermissionDialogHelper().requestPermissionsWithCount(homeActivity,
                            applyPermissionCallback,PermissionDialogHelper.storagePermissions,"mapapplystoragepermission");
                }else{
                    openOfflineMap();
                }
            }
        });
        ((CheckBox)view.findViewById(R.id.road)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //开启交通图
                gaodeMapDelegated.aMap.setTrafficEnabled(isChecked);
                if (slidingMenu.isOpen()) {
                    slidingMenu.close();
                }
            }
        });
    }

    private void openOfflineMap() {
        Intent intent = new Intent(getActivity(), OfflineMapActivity_Old.class);
        startActivity(intent);
        if (getActivity() != null) {
            requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_bottom_out);
        }
    }

    /**
     * Centres on lo once per needFlyToBase cycle, and only when isInvisible returns exactly
     * Boolean.FALSE; null or TRUE skip it.
     */
    private void ifFlyToBase(LocationInfo lo){
        if(lo == null){
            return;
        }
        if (!Objects.equals(this.isInvisible(), Boolean.FALSE)) {
            return;
        }

        if (gaodeMapDelegated.needFlyToBase) {   //初次进入返回基准
            try {
                mCurrentLatitude = lo.getLatitude();
                mCurrentLongitude = lo.getLongitude();
                // 获取经纬度
                baseLatLng = new LatLng(mCurrentLatitude, mCurrentLongitude);
                // The banner and camera work is posted to the root view, so it runs on the UI
                // thread even when called from the background event handler.
                mBinding.getRoot().post(()->{
                    try {
                        boolean flag = drawBaseLocation(lo.getAmapLocation().getCityCode(), lo.getCity(), lo.getAmapLocation().getPoiName(), baseLatLng);
                        // The flag is cleared only when the banner was drawn, so a missing city or
                        // POI name leaves it set and the next location event retries.
                        if (flag) {
                            setMapViewStyle(CompassSettings.getInstance().getBooleanPref(ISSHOWMAPCOMPASS,false) ?
                                    View.VISIBLE : View.GONE);
                            flyCamera(CameraUpdateFactory.newLatLngZoom(aMapLatLngtoBaidu(baseLatLng),16.0F));
                            clearFlytoBaseFlag();
                        }
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            if (CompassSettings.getInstance().getBooleanPrefOff(ISSHOWMAPCOMPASS)){
                startUITimer(null);
            }
        }
    }

    private void clearFlytoBaseFlag() {
        gaodeMapDelegated.needFlyToBase = false;
    }

    /**
     * Arms a new fly-to-base for the next location event.
     */
    public void resetFirstLocJumpBase(){
        gaodeMapDelegated.needFlyToBase = true;
    }

    private void setUpMap() {
        gaodeMapDelegated.aMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    private void animateCamera(CameraUpdate update) {
        gaodeMapDelegated.aMap.animateCamera(update);
    }

    private void flyCamera(CameraUpdate update) {
        gaodeMapDelegated.aMap.moveCamera(update);
    }

    private void clearMap() {
        gaodeMapDelegated.aMap.clear();
    }

    /**
     * Shows the user's own location in the banner without a flag marker. The page listener is
     * detached meanwhile, so the adapter refresh does not reach onPageSelected, which would clear
     * the map and add a flag.
     */
    private boolean drawBaseLocation(String cityCode,String adddress,String poiName,LatLng mapLatLng)throws AMapException{
        mViewPager.removeOnPageChangeListener(onPageChangeListener);
        boolean flag = updateAddressBanner(cityCode, adddress, poiName, mapLatLng);
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        if(flag) {
            // Removes the last long-press flag once the banner was updated.
            if(overlay !=null){
                overlay.remove();
            }
            return true;
        }
        return false;
    }

    /**
     * Works like drawBaseLocation, but keeps the page listener attached and adds a flag marker at
     * the point; the marker is remembered in overlay for the next removal.
     */
    private void drawNoneBaseLocation(String cityCode,String adddress,String poiName,LatLng mapLatLng)throws AMapException{

        boolean flag = updateAddressBanner(cityCode, adddress, poiName, mapLatLng);
        if(flag) {
            if(overlay !=null){
                overlay.remove();
            }
            if(bitmapDescriptor == null) {
                bitmapDescriptor =
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_flagloc);
            }
            //定义Maker坐标点
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions markerOption = new MarkerOptions()
                    .position(mapLatLng)
                    .icon(bitmapDescriptor);
            //在地图上添加Marker，并显示
            overlay = gaodeMapDelegated.aMap.addMarker(markerOption);
        }
    }

    /**
     * Acts only on a list of exactly one point: it adds a flag marker there and switches the
     * compass overlay off, storing false. Empty or longer lists do nothing.
     */
    public void drawMarker(ArrayList<LatLng> wayPointList) {
        if (wayPointList.size() == 1) {
            if(bitmapDescriptor == null) {
                bitmapDescriptor =
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_flagloc);
            }
            //定义Maker坐标点
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions markerOption = new MarkerOptions()
                    .position(wayPointList.get(0))
                    .icon(bitmapDescriptor);
            //在地图上添加Marker，并显示
            gaodeMapDelegated.aMap.addMarker(markerOption);
            CompassSettings.getInstance().putBooleanPref(ISSHOWMAPCOMPASS,false);
            setMapCompassEnable(View.GONE);
        }
    }

    // 调整地图参数
    private void setMapViewStyle(int mypostype) {
        // The composite icon is built once: the photo image is 120 pt converted to px, and the
        // sector image is twice that size. If building it fails, the default icon stays.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        try {
            if(mCurrentMarker == null) {
                float sizedpi = 120.0f;
                int sizepx = AutoSizeUtils.pt2px(NewsApplication.instance,sizedpi);
                Bitmap sectorbitmap = BitmapUtils.loadBitmap(R.drawable.gps_direction_sector_icon, sizepx * 2);
                Bitmap photobitmap = BitmapUtils.loadBitmap(R.drawable.gps_direction_photo_icon, sizepx);
                mCurrentMarker = BitmapDescriptorFactory.fromBitmap(BitmapUtils.combineBitmaps(sectorbitmap, photobitmap));
            }
            myLocationStyle.myLocationIcon(mCurrentMarker);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The visible overlay uses location type 3. Otherwise tilt and bearing are first reset to
        // 0 and type 5 is used.
        if(mypostype == View.VISIBLE){
            myLocationStyle.myLocationType(3);
        } else {
            flyCamera(CameraUpdateFactory.changeTilt(0.0f));
            flyCamera(CameraUpdateFactory.changeBearing(0.0f));
            myLocationStyle.myLocationType(5);
        }
        // The accuracy circle's fill and stroke both have alpha 0, so no circle is drawn.
        myLocationStyle.radiusFillColor(Color.argb(0, 255, 255, 255));
        myLocationStyle.strokeColor(Color.argb(0, 255, 255, 255));
        gaodeMapDelegated.aMap.setMyLocationStyle(myLocationStyle);
        gaodeMapDelegated.aMap.getUiSettings().setLogoBottomMargin(DisplayUtils.getInstance().dpToPx(NewsApplication.instance,300.0f)*-1);
    }

    /**
     * 地址显示
     */
    private boolean updateAddressBanner(String cityCode, String adr, String name, LatLng mapLatLng) {
        // Returns false without changes when the map is missing, the point is null or either text
        // is empty. Otherwise it replaces all banners with the shared mGrid, filled from the
        // arguments and mCity.
        if (gaodeMapDelegated.aMap == null || mapLatLng == null ||
                StringUtils.isEmpty(adr) || StringUtils.isEmpty(name)) {
            return false;
        }
        clearMarksAndBanners();
        mGrid.setPoiName(name);
        mGrid.setCity(mCity);
        mGrid.setCityCode(cityCode);
        mGrid.setAddress(adr);
        mGrid.setLatitude(mapLatLng.latitude);
        mGrid.setLongitude(mapLatLng.longitude);
        // After clearMarksAndBanners, the list holds only this grid, so the pager shows a single
        // page.
        mGridList.add(mGrid);
        mAdapter.notifyDataSetChanged();
        return true;
    }

    private void clearMarksAndBanners() {
        // The map is cleared only when banners existed; the adapter is refreshed either way.
        if (!mGridList.isEmpty()) {
            clearMap();
            mGridList.clear();
        }
        mAdapter.notifyDataSetChanged();
    }

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Selecting a page clears the map, including any flag, and shows a flag at that grid
            // at zoom 16. Through drawMarker, this also switches the compass overlay off.
            clearMap();
            List<LatLng> lList = new ArrayList<>();
            LatLng mapLL = new LatLng(mGridList.get(position).getLatitude(),
                    mGridList.get(position).getLongitude());
            lList.add(mapLL);
            drawMarker((ArrayList<LatLng>) lList);
            animateCamera(CameraUpdateFactory.newLatLngZoom(aMapLatLngtoBaidu(lList.get(0)),16.0F));
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    private void setAdapter() {
        // The adapter wraps mGridList itself rather than a copy, so later list changes appear
        // after notifyDataSetChanged.
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        mAdapter = new GalleryAdapter(getChildFragmentManager(), mGridList);
        mViewPager.setPageMargin(10);
        mViewPager.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0);
    }

    /**
     * Pager adapter that creates one GridFragment per grid in the shared list.
     */
    public class GalleryAdapter extends FragmentStatePagerAdapter {

        private int pageCount = 10;
        private final FragmentManager fragmentManager;
        private final List grids;

        public GalleryAdapter(FragmentManager fm, List glist) {
            super(fm);
            fragmentManager = fm;
            grids = glist;
            pageCount = glist.size();
        }

        @Override
        public int getCount() {
            // Uses the live list size, so the count follows every add and clear.
            return grids.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each grid must be Parcelable. number is 1-based, so position 0 gives "1".
            Fragment fragment = new GridFragment();
            Bundle args = new Bundle();
            args.putParcelable("grid", (Parcelable) grids.get(position));
            args.putString("number", String.valueOf(position + 1));
            fragment.setArguments(args);
            return fragment;
        }

        // 重写这个方法，保证notifyDatasetChanged之后，view能够更新(否则会导致，notify之后，view
        // 如果被删除，FragmentPagerAdapter没有更新方法)
        // Fragment 来源于getItem(position)
        @Override
        public int getItemPosition(Object object) {
            // A page whose grid is no longer found by indexOf reports POSITION_NONE, and the pager
            // removes it.
            Grid g = ((GridFragment) object).getGrid();
            int index = grids.indexOf(g);
            if (index >= 0) {
                return index;
            } else {
                return PagerAdapter.POSITION_NONE;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * Restoring and saving are no-ops, so pages are rebuilt from the list instead of from
         * saved fragment state.
         */
        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    public void startForRoute(Grid grid){
        // Opens routing from the last known position to the grid, passing both as latitude and
        // longitude extras together with the grid itself.
        Intent intent = new Intent(getActivity(), RouteActivity.class);
        String city = grid.getCity();
        String cityCode = grid.getCityCode();
        intent.putExtra("city",city);
        intent.putExtra("cityCode",cityCode);
        intent.putExtra("stlatitude", mCurrentLatitude);
        intent.putExtra("stlongitude",mCurrentLongitude);
        intent.putExtra("enlatitude",grid.getLatitude());
        intent.putExtra("enlongitude",grid.getLongitude());
        intent.putExtra("city",mCity);
        intent.putExtra("grid", grid);
        startActivity(intent);
        if (getActivity() != null) {
            requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_bottom_out);
        }
    }

    public synchronized  void startPano(Grid grid) {
        // Both branches require phone-state permission. The Xiaomi channel asks for it through a
        // dialog and continues in applyPermissionCallback2 with theGrid; other channels only show
        // a toast when it is missing.
        if (CompassSettings.getInstance().isXiaomiChannel()) {
            HomeActivity homeActivity = ActivityTracker.getInstance().getActivity(HomeActivity.class);
            theGrid = grid;
            if (PermissionChecker.checkSelfPermission(getContext(),
                    Manifest.permission.READ_PHONE_STATE) != PermissionChecker.PERMISSION_GRANTED) {
                new PermissionDialogHelper().requestPermissionsWithCount(homeActivity,
                        applyPermissionCallback2, PermissionDialogHelper.phonePermissions, "mapapplyreadphonepermission");
            } else {
                startPanoImpl(grid);
            }
        } else {
            if (PermissionChecker.checkSelfPermission(getContext(),
                    Manifest.permission.READ_PHONE_STATE) != PermissionChecker.PERMISSION_GRANTED) {
                new ToastHelper().postToastDuration("\u65e0'\u8bbe\u5907\u6807\u8bc6\u4fe1\u606f'\u6743\u9650\uff0c\u9700\u6709\u65b9\u80fd\u7528", Toast.LENGTH_LONG);
            } else {
                startPanoImpl(grid);
            }
        }
    }

    public synchronized  void startPanoImpl(Grid grid) {
        // Initialises the panorama engine on first use and continues only when its permission
        // state callback reports 0. If the engine already exists, it continues at once.
        PanoApplication panoApplication = (PanoApplication) NewsApplication.instance;
        if (null == panoApplication.engineManager) {
            panoApplication.initEngineManager(NewsApplication.instance, new PanoMainViewActivity.PermissionStateListener(){
                @Override
                public void onGetPermissionState(int i) {
                    super.onGetPermissionState(i);
                    if (i == 0) {
                        gotoPanoGrid(grid);
                    }
                }
            });
        } else {
            gotoPanoGrid(grid);
        }
    }

    private void gotoPanoGrid(Grid grid){
        // Looks up street panorama data for the grid off the main thread. Back on the main thread,
        // it opens the panorama viewer or shows a notice dialog when there is none.
        new AsyncTask() {
            @Override
            protected void onPostExecute(Object obj) {
                PanoResult result = (PanoResult) obj;
                super.onPostExecute(result);
                // A null result means the activity was no longer valid during the lookup.
                if (result == null) {
                    return;
                }
                com.baidu.lbsapi.model.BaiduPanoData baiduPanoData = result.getPanoData();
                final double lng = result.getLng();
                final double lat = result.getLat();
                Activity a = getActivity();
                if (a == null) {
                    return;
                }
                // The viewer receives the converted coordinates with type 1.
                if (baiduPanoData.hasStreetPano()) { //判断是否有街景图
                    Intent intent = new Intent(a, PanoMainViewActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("lat",lat);
                    intent.putExtra("lng",lng);
                    startActivity(intent);
                    a.overridePendingTransition(com.brinorix.supercompass.R.anim.push_left_in, com.brinorix.supercompass.R.anim.push_bottom_out);
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(a);
                    dialog.setTitle("\u63d0\u793a");
                    dialog.setMessage("\u8be5\u5730\u70b9\u6ca1\u6709\u8857\u666f\u56fe\uff01");
                    dialog.setPositiveButton("\u5173\u95ed", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try{
                                DialogManager.Companion.getInstance().dismissDialog(a,dialog);
                            }catch (Exception e){
                                Logger.getInstance().errorWithThrowable("startpano", "logException1:", e);
                            }
                        }
                    });
                    // The dialog is shown only while the activity is alive, and its button
                    // dismisses it through DialogManager.
                    if(new PrivacyDialogs().isActivityAlive(a)) {
                        new PrivacyDialogs().showBuilderWithCallback(dialog, () -> new PrivacyDialogs().showBuilderQuietly(dialog));
                    }
                }
            }
            @Override
            protected Object doInBackground(Object[] params) {
                LatLng mapLatLng;
                mapLatLng = new LatLng(grid.getLatitude(),
                        grid.getLongitude());
                double lat;
                double lng;
                // Point takes longitude as x and latitude as y; the grid's GCJ-02 coordinates are
                // converted before the panorama query.
                Point lp = new Point(mapLatLng.longitude,mapLatLng.latitude);
                Point RealPoint = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_GCJ02, lp);
                lat = RealPoint.y;
                lng = RealPoint.x;
                // Returns null when the activity is no longer valid, which skips the query.
                if(!ActivityTracker.getInstance().isActivityValid(getActivity()))
                    return null;
                PanoramaRequest panoramaRequest = PanoramaRequest.getInstance(getActivity());
                com.baidu.lbsapi.model.BaiduPanoData panoData = panoramaRequest.getPanoramaInfoByLatLon(lng, lat);
                Logger.getInstance().error("startpano", "logException:startActivity PanoMainViewActivity0");
                return new PanoResult(MainMapUIFragment.this,panoData, lat, lng);
            }

        }.execute();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binds the views and sets up the map in dependency order. The pager adapter exists before
        // the search box and any banner update, and the map view is initialised before setUpMap
        // and setMapView use aMap.
        super.onViewCreated(view, savedInstanceState);
        mBinding.setLifecycleOwner(this);
        mBinding.getRoot().setVisibility(View.VISIBLE);
        slidingMenu = mBinding.slidingMenu;
        mLocationEvent = StateHolder.getInstance().getLocation();
        ViewGroup viewGroup = mBinding.mainMapUi.keywordsLayout;
        // The search box is inflated only when its container is empty, so at most one is added.
        if(viewGroup.getChildCount()==0) {
            AutoCompleteTextView autoCompleteTextView =
                    (AutoCompleteTextView)LayoutInflater.from(mBinding.getRoot().getContext()).inflate(
                    R.layout.view_autocompleteview, null, false);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                autoCompleteTextView.setTextSelectHandle(com.alrelio.brinorix.baseutil.R.drawable.cusorcolor);
            }
            if (autoCompleteTextView != null) {
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                viewGroup.addView(autoCompleteTextView, params);
            }
        }
        FragmentMainmapuiBinding fragmentMainmapBinding = mBinding.mainMapUi;
        mCompassview = fragmentMainmapBinding.compassView;
        iv_horline = fragmentMainmapBinding.horizontalLine;
        iv_verline = fragmentMainmapBinding.verticalLine;
        mViewPager =  fragmentMainmapBinding.viewPager;
        setAdapter();
        initSearchBox(mBinding.getRoot());
        gaodeMapDelegated.initMapView(mBinding.getRoot(),R.id.bmapView, savedInstanceState);
        setUpMap();
        setMapView(mBinding.getRoot());
        CompassState.getInstance().getShowCrossLine().observe(this,crosslineObS);
        // Narrow screens, below 700 as reported by ScreenUtil, hide the zoom buttons. They also
        // move the button bar to the top-left with 6 dp margins and padding, and place the bottom
        // view below the offline button.
        if(ScreenUtil.getScreenWidth(requireContext())<700){
            mBinding.mainMapUi.zoomContainer.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.mainMapUi.buttonsLayout.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mBinding.mainMapUi.bottomView.getLayoutParams();
            layoutParams.setMargins(DisplayUtils.getInstance().dpToPx(requireContext(),6),DisplayUtils.getInstance().dpToPx(requireContext(),6),0,0);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.removeRule(RelativeLayout.BELOW);
            layoutParams.removeRule(RelativeLayout.ALIGN_START);
            layoutParams.removeRule(RelativeLayout.ALIGN_END);
            mBinding.mainMapUi.buttonsLayout.setLayoutParams(layoutParams);
            mBinding.mainMapUi.buttonsLayout.setPadding(0,DisplayUtils.getInstance().dpToPx(requireContext(),6),0,0);
            mBinding.mainMapUi.buttonsLayout.setBackgroundResource(com.alrelio.brinorix.baseutil.R.drawable.white_bac);
            layoutParams1.removeRule(RelativeLayout.BELOW);
            layoutParams1.addRule(RelativeLayout.BELOW,R.id.offline_down);
            mBinding.mainMapUi.bottomView.setLayoutParams(layoutParams1);
        }
    }

    /**
     * Applies the same visibility to both the compass overlay and the my-location style.
     */
    void setMapCompassEnable(int visibility){
        setCompassEnable(visibility);
        setMapViewStyle(visibility);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(LocationInfo locationInfo) {
        if(Objects.isNull(locationInfo))
            return;
        if(!StringUtils.isNotEmpty(locationInfo.getCity())){
            return;
        }
        // Stored before the map checks, so the buttons can use it even while the map is not ready.
        mLocationEvent = locationInfo;
        AMapLocation aMapLocation = mLocationEvent.getAmapLocation();
        if(Objects.isNull(aMapLocation))
            return;
        if(gaodeMapDelegated.mapView == null || gaodeMapDelegated.aMap == null)
            return;
        // city and mCity change only when the AMap location names a city.
        if(!StringUtils.isEmpty(aMapLocation.getCity())&&!StringUtils.isEmpty(aMapLocation.getCity())){
            city = aMapLocation.getCity();
            mCity = aMapLocation.getCity();
        }

        mCurrentLatitude = aMapLocation.getLatitude();
        mCurrentLongitude = aMapLocation.getLongitude();
        ifFlyToBase(mLocationEvent);
    }

}
