/*
 * Shows a map screen with two compass overlays, a camera preview behind one of them, and a heading
 * label. Each visibility toggle is stored as a boolean preference in CompassSettings and applied
 * through setMapDisplay1, setCompassDisplay, setCameraCompassEnable and setMapCompassEnable.
 * Headings arrive through UpdateUITimerObservable: the fast callback rotates both compass views,
 * and the slow runnable applies the slow rotation and rewrites the heading text. Location events
 * arrive on a background thread through the event bus; the first one after the view is built
 * centers the map. fragmentOnVisible and fragmentOnGone start and stop the map, timers and
 * delegates, and both rely on the binding and map built in onCreateView and onViewCreated.
 */
package com.brinorix.supercompass.fragment;

import app.ui.PermissionDialogHelper;
import app.ui.ToastHelper;
import app.dialog.ActivityTracker;
import app.dialog.PermissionCallback;
import app.data.LocationInfo;
import app.data.OrientationRenderer;
import app.data.StateHolder;
import app.data.ViewConfig;
import app.util.BitmapUtils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.alrelio.brinorix.basecomponent.tools.UpdateUITimerObservable;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.DisplayUtils;
import com.alrelio.brinorix.baseutil.EventBusRegistrar;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.PermissionChecker2;
import com.alrelio.brinorix.baseutil.PrivacyDialogs;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener;
import com.bumptech.glide.Glide;
import com.brinorix.supercompass.CameraTextureView;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.baidumapui.ScreenCaptureHelper;
import com.brinorix.supercompass.databinding.FragmentRoadmapBinding;
import com.brinorix.supercompass.service.MediaService;

import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

import config.AppConfig;
import org.greenrobot.eventbus.Subscribe;
import theme.EventBusHelper;
import state.CompassState;

/**
 * 高德地图Fragment
 */

public class RoadMapFragment extends BaseMapDelegateFragment implements ThemeUpdateListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener{

    /**
     * Keys for CompassSettings boolean preferences. In each getBooleanPref and putBooleanPref call
     * below, a stored true means the item is shown, whatever the key text says.
     */
    public final String ISSHOWCAMERACOMPASS = "ISHIDECAMERACOMPASS";
    public final String ISSHOWMAPCOMPASS = "ISHIDEMAPCOMPASS";
    public final String ISSHOWMAP = "ISSHOWMAP";
    public final String ISSHOWCOMPASS = "ISSHOWCOMPASS";
    private final String ROADMAPTIPS = "roadmaptips";

    private final Interpolator interpolator=new CycleInterpolator(1);
    private final Interpolator interpolator1=new LinearInterpolator();

    /**
     * Coordinates from the most recent location event. They stay 0.0 until an event arrives, so a
     * mapModeLayout click before then animates toward latitude 0, longitude 0.
     */
    public double mLatitude=0.0;
    public double mLongtitude=0.0;
    /**
     * Location type passed to getMyLocationStyle. It starts at 3 and each mapModeLayout click
     * moves it 3 to 5, 5 to 4, 4 to 3.
     */
    private int mCurrentMode = 3;
    /**
     * Combined location icon, built on the first setMapCompassEnable call and reused by every
     * later call.
     */
    private BitmapDescriptor mCurrentMarker;
    private HomeActivity mActivity;
    /**
     * Last event from the bus. go_back fills it from StateHolder when it is still null.
     */
    private LocationInfo mLocationEvent;
    /**
     * Preview view that initSurface creates or reuses and releaseSurface removes and sets to null.
     */
    CameraTextureView mPreview = null;

    private FragmentRoadmapBinding mBinding;
    /**
     * Shared between the fast render callback, which writes these values, and the slow runnable,
     * which reads them. mDisplayDirectionBak starts at 0, so a first heading of exactly 0 does not
     * reach setHeading.
     */
    private float mLastestDirection;
    private float mDisplayDirection;
    private float mDisplayDirectionBak;
    private String mDirectionString = "";

    /**
     * Set true when a screen capture is requested. onActivityResult sets it back to false when the
     * capture is refused or on request code 999.
     */
    private boolean isStartingScreenShot = false;
    private long start;
    /**
     * Runs on the slow tick registered in startUITimer. It applies the latest fast value to compassView and
     * compassView1 through setSlowRotate, then refreshes the heading text from mDisplayDirection.
     */
    private final Runnable updateTextRunnable = new Runnable(){
        public void run(){
            mBinding.compassView.setSlowRotate(mLastestDirection);
            mBinding.compassView1.setSlowRotate(mLastestDirection);
            updateDirection(mDisplayDirection);
        }
    };

    /**
     * Fast tick callback. latestDirection drives the compassView and compassView1 rotation, and displayDirection is kept only for the text in
     * updateDirection. The number passed to the constructor is taken as given.
     */
    private final OrientationRenderer timerFeedbackInterface=new OrientationRenderer(349) {
        @Override
        public void render(float targetDirection, float displayDirection, float latestDirection,ViewConfig viewConfig) {
            mLastestDirection = latestDirection;
            mDisplayDirection = displayDirection;
            // Skips setHeading when the value has not changed since the last tick.
            // mDisplayDirectionBak holds the last value applied.
            if (mDisplayDirectionBak != mLastestDirection) {
                mBinding.compassView.setHeading(mLastestDirection);
                mBinding.compassView1.setHeading(mLastestDirection);
                mDisplayDirectionBak = mLastestDirection;
            }
        }

    };

    /**
     * Applies the cross-line flag from CompassState to both compass views. It skips the work while
     * the binding has not been inflated yet.
     */
    private final Observer<Boolean> crosslineObS = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (mBinding != null){
                mBinding.compassView.setIfShowCrossLine(aBoolean);
                mBinding.compassView1.setIfShowCrossLine(aBoolean);
            }
        }
    };

    @Override
    public void updateUITheme(UiThemeType uiThemeType) {
        // Dark and gray themes use one icon set with a raised button background. Gold, white,
        // green and blue use another set with the nullpic background. Any other theme value leaves
        // the buttons unchanged.
        if (UiThemeType.DESIGNDARK == uiThemeType ||UiThemeType.GRAY == uiThemeType){
            mBinding.switchToCompassButton.setImageResource(R.drawable.ic_menu_compass2);
            mBinding.switchToMapButton.setImageResource(R.drawable.ic_menu_mapmode);
            mBinding.zoomButton.setImageResource(R.drawable.btn_zoom_page_normal);
            mBinding.switchToMapLayout.setBackgroundResource(R.drawable.main_button_background_up);
            mBinding.switchToCompassLayout.setBackgroundResource(R.drawable.main_button_background_up);
        }else if (UiThemeType.GOLD == uiThemeType||UiThemeType.WHITE == uiThemeType ||UiThemeType.GREEN == uiThemeType ||UiThemeType.BLUE == uiThemeType){
            mBinding.switchToCompassButton.setImageResource(R.drawable.ic_compass_new);
            mBinding.switchToMapButton.setImageResource(com.alrelio.brinorix.baseutil.R.drawable.ic_map_new);
            mBinding.zoomButton.setImageResource(R.drawable.ic_zoom);
            mBinding.switchToMapLayout.setBackgroundResource(R.drawable.nullpic);
            mBinding.switchToCompassLayout.setBackgroundResource(R.drawable.nullpic);

        }
    }

    @Override
    public void updateCustomUITheme(CustomThemeType customUITheme) {
        // Only these two values change the banners flagImage and flagImage1. Any other value leaves their
        // visibility as it is.
        if (customUITheme == CustomThemeType.GUOQING){
            mBinding.flagImage.setVisibility(View.VISIBLE);
            mBinding.flagImage1.setVisibility(View.VISIBLE);
        }else if (customUITheme == CustomThemeType.NOGUOQING){
            mBinding.flagImage.setVisibility(View.GONE);
            mBinding.flagImage1.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes fragmentOnVisible. It disables the location layer, unregisters both timer callbacks,
     * pauses the map, stops the timer started by start(), and releases the location and rotation
     * delegates.
     */
    @Override
    protected void fragmentOnGone() {
        gaodeMapDelegated.aMap.setMyLocationEnabled(false);
        stopUITimer();
        gaodeMapDelegated.mapView.onPause();
        stopTimer();
        releaseLocationDelegate();
        releaseRotationDelegate();
    }

    @Override
    protected void fragmentOnVisible() {
        // The map compass default is false here, the same default the pointer2Label toggle uses,
        // so the two agree before anything has been stored.
        setMapCompassEnable(CompassSettings.getInstance().getBooleanPref(ISSHOWMAPCOMPASS, false)?View.VISIBLE:View.GONE);
        gaodeMapDelegated.aMap.setMyLocationEnabled(true);
        gaodeMapDelegated.mapView.onResume();
        start();
        EventBusRegistrar.register();

        // When camera permission is held, the preview is released and then built again, so a new
        // CameraTextureView is attached each time the fragment becomes visible. Without the
        // permission, the prompt label appears and the camera compass is hidden.
        if (new PermissionChecker2().hasPermission(Manifest.permission.CAMERA)){
            mBinding.askForPermLabel.setVisibility(View.GONE);
            releaseSurface();
            initSurface();
        }else {
            mBinding.askForPermLabel.setVisibility(View.VISIBLE);
            setCameraCompassEnable(View.GONE);
        }

        // Registers or unregisters the timer callbacks from the stored preferences. Without this
        // step the fast and slow callbacks would stay off after fragmentOnGone.
        ifRotateCompassTimer();

        // The location delegate and service start only when fine location is granted. The rotation
        // delegate is created regardless.
        if (new PermissionChecker2().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            createLocationDelegate();
            startLocationService(false);
        }

        createRotationDelegate();
    }

    /**
     * Callbacks for the camera request made in checkPermissionAndPerformSurface. beforeResult
     * attaches the preview through initSurface. onGranted applies the stored camera compass
     * visibility. onDenied only shows a toast.
     */
    private final PermissionCallback applyPermissionCallback = new PermissionCallback(){

        @Override
        public void onGranted() {
            // The camera compass preference defaults to shown (true) here, the same default as the
            // pointerLabel toggle.
            setCameraCompassEnable(CompassSettings.getInstance().getBooleanPref(ISSHOWCAMERACOMPASS,true)?View.VISIBLE:View.GONE);
        }

        @Override
        public void onDenied() {
            new ToastHelper().postToastDuration("无'相机'权限，需有方能用", Toast.LENGTH_SHORT);
        }

        @Override
        public void beforeResult() {
            initSurface();
        }
    };

    /**
     * Stops early when the fragment is invisible or the activity is no longer alive. The activity
     * passed to the permission helper comes from ActivityTracker, not getActivity.
     */
    private void checkPermissionAndPerformSurface() {
        if (isInvisible() || !new PrivacyDialogs().isActivityAlive(getActivity()))
            return;
        HomeActivity activity = ActivityTracker.getInstance().getActivity(HomeActivity.class);
        new PermissionDialogHelper().requestPermissionsFirstTime(activity, applyPermissionCallback, PermissionDialogHelper.cameraPermissions, "为你使用手机相机拍摄实景","为你使用手机相机拍摄实景");
    }

    /**
     * For request code 0 with RESULT_OK, the result code and the data intent go to MediaService as
     * the extras "code" and "data". Any other result for code 0, or request code 999, clears
     * isStartingScreenShot. Other request codes are ignored. requireActivity throws if the
     * fragment is detached.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 0:
                if(resultCode == Activity.RESULT_OK){
                    mediaServiceIntent = new Intent(getActivity(), MediaService.class);
                    mediaServiceIntent.putExtra("code",resultCode);
                    mediaServiceIntent.putExtra("data",data);
                    Objects.requireNonNull(requireActivity()).startService(mediaServiceIntent);
                }else {
                    isStartingScreenShot = false;
                }
                break;
            case 999:
                isStartingScreenShot = false;
                break;
        }
    }

    /**
     * Inflates the binding without attaching it to the container. The lifecycle owner lets bound
     * observables in the layout follow this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        Logger.getInstance().info("RoadMapFragment","onCreateView--"+this.isPrepared);
        mBinding = FragmentRoadmapBinding.inflate(inflater, container, false);
        mBinding.setLifecycleOwner(this);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws if the host is not HomeActivity. The compassLabel and mapButtonLabel
        // clicks call into mActivity.
        mActivity = (HomeActivity) getActivity();
        setHasOptionsMenu(true);//设置并处理actionbar的选项菜单需要
    }

    /**
     * Order matters here. createMapView must build the map inside roadmapView before setMapView
     * and setUpMap use gaodeMapDelegated.aMap. setMapView also sets firstLocate, which the first
     * location event consumes.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.getRoot().setVisibility(View.VISIBLE);
        CompassState.getInstance().getLiveData().observe(this, crosslineObS);
        createMapView(mBinding.getRoot(),R.id.roadmapView,savedInstanceState);
        setMapView(mBinding.getRoot());
        setUpMap();
        Logger.getInstance().info("RoadMapFragment","onActivityCreated--"+this.isPrepared);
        // Loads the same animated banner into both flag images. updateCustomUITheme controls
        // whether they are visible.
        Glide.with(getContext()).asGif().load(R.drawable.guoqingbanner).into(mBinding.flagImage);
        Glide.with(getContext()).asGif().load(R.drawable.guoqingbanner).into(mBinding.flagImage1);
        // When StateHolder already has a location, the camera animates there at zoom level 16
        // before any new event arrives.
        LocationInfo lastLocation = StateHolder.getInstance().getLocation();
        if (!Objects.isNull(lastLocation)){
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 16);
            gaodeMapDelegated.aMap.animateCamera(cameraUpdate);
        }
        // Subscribes onEventBackgroundThread to location events. onDestroyView unregisters it.
        EventBusHelper.getInstance().register(this);
    }

    /**
     * Runs on a background thread. The event is stored even when it has no map location, so
     * go_back can use it. The map work returns early when the map location, mapView or aMap is
     * null.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(LocationInfo locationEvent){
        if (Objects.isNull(locationEvent)){
            return;
        }
        AMapLocation amap = locationEvent.getAmapLocation();
        mLocationEvent = locationEvent;

        if (Objects.isNull(amap) || Objects.isNull(gaodeMapDelegated.mapView) ||Objects.isNull(gaodeMapDelegated.aMap)){return;}
        if (Objects.nonNull(gaodeMapDelegated.aMap)){
            // Any exception while reading coordinates or moving the camera is swallowed, so a bad
            // event only skips this update.
            try {
                mLatitude = amap.getLatitude();
                mLongtitude = amap.getLongitude();

                // 设置当前地图显示为当前位置
                if (gaodeMapDelegated.firstLocate) {
                    // firstLocate is cleared before the camera moves, so only the first usable
                    // event after setMapView centers the map at zoom 16. Later events only update
                    // the coordinates.
                    this.gaodeMapDelegated.firstLocate = false;
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(amap.getLatitude(), amap.getLongitude()), 16);
                    gaodeMapDelegated.aMap.animateCamera(cameraUpdate);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    private void setUpMap() {
        // 隐藏高德默认的定位按钮
        gaodeMapDelegated.aMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * The logo margin is minus 100 dp converted to pixels. The map layer and the compass layout
     * both default to shown here, matching the defaults in the zoomLabel and zoom2Label toggles.
     */
    private void setMapView(View view) {
        gaodeMapDelegated.aMap.getUiSettings().setLogoBottomMargin(-1*DisplayUtils.getInstance().dpToPx(NewsApplication.instance,100f));
        setListeners(view);
        gaodeMapDelegated.firstLocate = true;
        setMapDisplay1(CompassSettings.getInstance().getBooleanPref(ISSHOWMAP, true)?View.VISIBLE:View.GONE);
        setCompassDisplay(CompassSettings.getInstance().getBooleanPref(ISSHOWCOMPASS, true)?View.VISIBLE:View.GONE);
        CompassSettings.getInstance().showApprovalNumber(getContext(),gaodeMapDelegated.aMap, (AppCompatTextView) view.findViewById(R.id.tv_mapid), 1, false);
    }

    /**
     * One throttled listener serves most labels and one plain listener serves the two zoom labels.
     * Each listener finds the tapped view by comparing v with the binding fields, so adding a
     * button means adding both a branch and a setOnClickListener call.
     */
    private void setListeners(View view) {
        View.OnClickListener onClickListener = new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                // Each toggle reads the preference with the same default used elsewhere, inverts
                // it, applies the new visibility, and stores it. isShown holds
                // the new stored value, and true means VISIBLE.
                try {
                    if (v == mBinding.pointerLabel) {
                        boolean isShown = !CompassSettings.getInstance().getBooleanPref(ISSHOWCAMERACOMPASS, true);
                        setCameraCompassEnable((isShown) ? View.VISIBLE : View.GONE);
                        CompassSettings.getInstance().putBooleanPref(ISSHOWCAMERACOMPASS, isShown);
                        // Each compass toggle re-runs ifRotateCompassTimer so that timer
                        // registration follows the new stored value.
                        ifRotateCompassTimer();
                    }
                    if (v == mBinding.pointer2Label) {
                        boolean t_ISSHOWMAPCOMPASS = !CompassSettings.getInstance().getBooleanPref(ISSHOWMAPCOMPASS, false);
                        setMapCompassEnable(t_ISSHOWMAPCOMPASS ? View.VISIBLE : View.GONE);
                        CompassSettings.getInstance().putBooleanPref(ISSHOWMAPCOMPASS, t_ISSHOWMAPCOMPASS);
                        ifRotateCompassTimer();
                    }
                    if (v == mBinding.compassLabel) {
                            mActivity.loadCompassFragment();
                    }
                    if (v == mBinding.mapButtonLabel) {
                            mActivity.loadMapFragment();
                    }
                    if (v == mBinding.shareLabel) {
                        // The return leaves the whole handler. That is harmless only because the
                        // views tested in the later branches cannot also be shareLabel.
                        if (AppConfig.getInstance().screenshotDisabled){
                            return;
                        }
                        requestScreenShot();
                    }
                    // Recenters on the last coordinates, shows northIndicator and reapplies the
                    // stored map compass before cycling the mode. Example: from mode 3 the button
                    // shows go_back and the mode becomes 5. The next click shows the tracking icon
                    // and sets 4. The click after that shows the compass icon, sets 3, and hides
                    // northIndicator and the map compass again.
                    if (v == mBinding.mapModeLayout){
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(mLatitude, mLongtitude));
                        gaodeMapDelegated.aMap.animateCamera(cameraUpdate);
                        getView().findViewById(R.id.northIndicator).setVisibility(View.VISIBLE);

                        boolean t_ISSHOWMAPCOMPASS = CompassSettings.getInstance().getBooleanPref(ISSHOWMAPCOMPASS, false);

                        setMapCompassEnable(!t_ISSHOWMAPCOMPASS ? View.GONE:View.VISIBLE);

                        // 依次切换定位模式：3 -> 5 -> 4 -> 3
                        switch (mCurrentMode){
                            case 3:
                                setBackgroundRes(getActivity(), mBinding.mapModeButton, "normal",R.drawable.go_back);
                                mCurrentMode = 5;
                                break;
                            case 4:
                                setBackgroundRes(getActivity(), mBinding.mapModeButton, "compass",R.drawable.main_icon_compass);
                                mCurrentMode = 3;
                                getView().findViewById(R.id.northIndicator).setVisibility(View.GONE);
                                setMapCompassEnable(View.GONE);
                                break;
                            case 5:
                                setBackgroundRes(getActivity(), mBinding.mapModeButton, "follow",com.brinorix.compass.loginandpay.R.drawable.ic_track_location);
                                mCurrentMode = 4;
                                break;
                        }

                        // setMapCompassEnable has just set its own style. This call applies a
                        // fresh style with the new mode after it.
                        gaodeMapDelegated.aMap.setMyLocationStyle(getMyLocationStyle());
                    }
                    // Drops the current preview first, then asks for camera permission again
                    // through the dialog helper.
                    if (v == mBinding.askForPermLabel){
                        releaseSurface();
                        checkPermissionAndPerformSurface();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        View.OnClickListener onClickListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mBinding.zoomLabel) {
                    // The default true matches setMapView, so the first tap hides mapLayout and
                    // stores false.
                    boolean isShown = !CompassSettings.getInstance().getBooleanPref(ISSHOWMAP, true);
                    setMapDisplay1((isShown) ? View.VISIBLE : View.GONE);
                    CompassSettings.getInstance().putBooleanPref(ISSHOWMAP, isShown);
                }
                if (v == mBinding.zoom2Label) {
                    // setMapCompassEnable shows compassView1 only while compassLayout is GONE. That is why the map
                    // compass is recomputed right after compassLayout changes.
                    boolean isShown = !CompassSettings.getInstance().getBooleanPref(ISSHOWCOMPASS, true);
                    setCompassDisplay((isShown) ? View.VISIBLE : View.GONE);
                    CompassSettings.getInstance().putBooleanPref(ISSHOWCOMPASS, isShown);
                    setMapCompassEnable(CompassSettings.getInstance().getBooleanPref(ISSHOWMAPCOMPASS, false) ? View.VISIBLE:View.GONE);
                }
            }
        };

        mBinding.pointerLabel.setOnClickListener(onClickListener);
        mBinding.pointer2Label.setOnClickListener(onClickListener);
        mBinding.compassLabel.setOnClickListener(onClickListener);
        mBinding.mapButtonLabel.setOnClickListener(onClickListener);
        mBinding.zoomLabel.setOnClickListener(onClickListener1);
        mBinding.zoom2Label.setOnClickListener(onClickListener1);
        mBinding.shareLabel.setOnClickListener(onClickListener);
        mBinding.mapModeLayout.setOnClickListener(onClickListener);
        mBinding.askForPermLabel.setOnClickListener(onClickListener);

        // Prefers the last bus event and falls back to StateHolder, caching that fallback in
        // mLocationEvent. When neither has a location, only a toast is shown.
        View go_back = view.findViewById(R.id.go_back);
        go_back.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                if (mLocationEvent == null){
                    mLocationEvent = StateHolder.getInstance().getLocation();
                }
                if (Objects.isNull(mLocationEvent)){
                    new ToastHelper().postToastDuration("没有有效的位置信息",Toast.LENGTH_SHORT);
                }else{
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mLocationEvent.getLatitude(),mLocationEvent.getLongitude()), 16);
                    gaodeMapDelegated.aMap.animateCamera(cameraUpdate);
                }
            }
        });
    }

    /**
     * Builds a new style on every call, so only the mode, the 2000 ms interval and the translucent
     * fill (alpha 11 of 255) carry over between calls.
     */
    private MyLocationStyle getMyLocationStyle() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // The type comes from the mode cycle in the mapModeLayout click.
        myLocationStyle.myLocationType(mCurrentMode);
        myLocationStyle.interval(2000);//定位间隔，单位毫秒
        //精度圆填充为浅蓝色
        myLocationStyle.radiusFillColor(Color.argb(11,0,0,255));

        return myLocationStyle;
    }

    /**
     * Sets the flag before the capture permission request starts. onActivityResult clears it when
     * the request fails.
     */
    public void requestScreenShot(){
        isStartingScreenShot = true;
        ScreenCaptureHelper.getInstance().init(requireActivity()).requestCapturePermission(this);
    }

    void setMapDisplay1(int visibility){
        mBinding.mapLayout.setVisibility(visibility);
    }

    private Intent mediaServiceIntent = null;

    /**
     * Registers both timer callbacks when either CompassSettings check passes, and unregisters
     * them otherwise. Passing null means nothing runs immediately.
     */
    private void ifRotateCompassTimer(){
        if (CompassSettings.getInstance().getBooleanPrefOn(ISSHOWCOMPASS) || CompassSettings.getInstance().getBooleanPrefOff(ISSHOWMAPCOMPASS)) {
            startUITimer(null);
        }else {
            stopUITimer();
        }
    }

    /**
     * Reuses an existing preview. It detaches the preview from any current parent, then adds it to
     * realLayout at full size, so the view ends up attached in exactly one place. Exceptions are
     * printed and the preview may then stay detached.
     */
    public void initSurface(){
        try {
            if(mPreview == null){
                mPreview = new CameraTextureView(getActivity());
            }
            if (mPreview.getParent() != null){
                ((ViewGroup)mPreview.getParent()).removeView(mPreview);
            }
            if (mPreview.getParent() != mBinding.realLayout){
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mPreview.setLayoutParams(layoutParams);
                mBinding.realLayout.addView(mPreview);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting mPreview to null makes the next initSurface create a new CameraTextureView rather
     * than reuse this one.
     */
    private void releaseSurface(){
        try {
            if (mPreview != null) {
                mBinding.realLayout.removeView(mPreview);
                mPreview = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setCameraCompassEnable(int visibility) {
        // horizontalLineImage and verticalLineImage are always hidden here, whatever visibility is requested.
        mBinding.horizontalLineImage.setVisibility(View.GONE);
        mBinding.verticalLineImage.setVisibility(View.GONE);
        // 相机罗盘显示时隐藏方向文字，反之显示
        mBinding.degreeLabel.setVisibility(visibility!=View.VISIBLE?View.VISIBLE:View.GONE);
        mBinding.compassView.setVisibility(visibility);
    }

    /**
     * compassView1 depends on compassLayout's current visibility, so setCompassDisplay must run
     * before this call for the result to follow it.
     */
    void setMapCompassEnable(int visibility) {
        mBinding.horizontalLineMapImage.setVisibility(View.GONE);
        mBinding.verticalLineMapImage.setVisibility(View.GONE);
        // compassView1 is shown only when requested and compassLayout is GONE.
        if (mBinding.compassLayout.getVisibility() == View.GONE && visibility == View.VISIBLE){
            mBinding.compassView1.setVisibility(View.VISIBLE);
        }else {
            mBinding.compassView1.setVisibility(View.GONE);
        }
        MyLocationStyle m_style = new MyLocationStyle();
        try {
            if (mCurrentMarker == null){
                // The marker combines a sector image loaded at twice 120 pt converted to pixels
                // with a photo image loaded at 120 pt. If building fails, the style is applied
                // without a custom icon.
                int maturesize = AutoSizeUtils.pt2px(NewsApplication.instance, 120);
                mCurrentMarker = BitmapDescriptorFactory.fromBitmap(BitmapUtils.combineBitmaps(BitmapUtils.loadBitmap(R.drawable.gps_direction_sector_icon,maturesize*2),BitmapUtils.loadBitmap(R.drawable.gps_direction_photo_icon,maturesize)));
            }
            m_style.myLocationIcon(mCurrentMarker);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: with compassLayout VISIBLE and a VISIBLE request, compassView1 stays GONE, yet
        // type 3 is still applied and northIndicatorImage is hidden. Hiding instead resets tilt
        // and bearing to 0 before switching to type 5.
        if (visibility == View.VISIBLE){
            m_style.myLocationType(3);
            mBinding.northIndicatorImage.setVisibility(View.GONE);
        }else {
            CameraUpdate update = CameraUpdateFactory.changeTilt(0);
            gaodeMapDelegated.aMap.moveCamera(update);
            CameraUpdate update2 = CameraUpdateFactory.changeBearing(0);
            gaodeMapDelegated.aMap.moveCamera(update2);

            m_style.myLocationType(5);
            mBinding.northIndicatorImage.setVisibility(View.VISIBLE);
        }

        // Fully transparent fill and stroke hide the accuracy circle, unlike the light blue fill
        // used in getMyLocationStyle.
        m_style.radiusFillColor(Color.argb(0, 255, 255, 255));
        m_style.strokeColor(Color.argb(0, 255, 255, 255));
        gaodeMapDelegated.aMap.setMyLocationStyle(m_style);
    }

    /**
     * Sets only compassLayout. setMapCompassEnable reads this visibility afterwards.
     */
    void setCompassDisplay(int visibility) {
        mBinding.compassLayout.setVisibility(visibility);
    }

    public void start(){

        startTimer();
    }

    /**
     * Runs the given runnable immediately when it is non-null, then registers the fast render
     * callback and the slow text runnable. stopUITimer removes the same pair.
     */
    private void startUITimer(Runnable runnable) {
        if (runnable != null){
            runnable.run();
        }
        UpdateUITimerObservable.getInstance().registerFastTFI(timerFeedbackInterface);
        UpdateUITimerObservable.getInstance().registerSlowR(updateTextRunnable);
    }

    private void stopUITimer() {
        UpdateUITimerObservable.getInstance().unregisterFastTFI(timerFeedbackInterface);
        UpdateUITimerObservable.getInstance().unregisterSlowR(updateTextRunnable);
    }

    @TargetApi(21)
    private Intent createScreenCaptureIntent() {
        MediaProjectionManager projectionManager = (MediaProjectionManager)getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        return projectionManager.createScreenCaptureIntent();
    }

    private float normalizeDegree(float degrees) {
        return (degrees + 720f) % 360f;
    }

    /**
     * The normalized heading is rounded for the digits and sorted into eight 45 degree sectors
     * centered on the compass points. Example: a normalized 100.4 rounds to 100, falls in 67.5 to
     * 112.5, and gives "东 100°". The value 22.5 goes to north and 67.5 to east. A value outside 0
     * to 360 matches no branch and keeps the previous string.
     */
    public void updateDirection(float direction) {
        float displayBearing = UpdateUITimerObservable.getInstance().normalizeDegree(direction);
        String directionstr = String.valueOf(Math.round(displayBearing));
        // 获取当前度数对应的方向字符串
        if (displayBearing >= 0 & displayBearing <= 22.5) {
            mDirectionString = "北";
        } else if (displayBearing > 22.5 & displayBearing < 67.5) {
            mDirectionString = "东北";
        } else if (displayBearing >= 67.5 & displayBearing <= 112.5) {
            mDirectionString = "东";
        } else if (displayBearing > 112.5 & displayBearing < 157.5) {
            mDirectionString = "东南";
        } else if (displayBearing >= 157.5 & displayBearing <= 202.5) {
            mDirectionString = "南";
        } else if (displayBearing > 202.5 & displayBearing < 247.5) {
            mDirectionString = "西南";
        } else if (displayBearing >= 247.5 & displayBearing <= 292.5) {
            mDirectionString = "西";
        } else if (displayBearing > 292.5 & displayBearing < 337.5) {
            mDirectionString = "西北";
        } else if (displayBearing >= 337.5 & displayBearing <= 360) {
            mDirectionString = "北";
        }
        // Posted to degreeLabel's UI thread. directionstr is captured now, but mDirectionString is read when
        // the post runs, so a later call can change it first. setText is skipped when the text is
        // already the same.
        mBinding.degreeLabel.post(() -> {
            if (!mBinding.degreeLabel.getText().equals(String.format("%s %s°",mDirectionString,directionstr))) {
                mBinding.degreeLabel.setText(String.format("%s %s°",mDirectionString,directionstr));
            }
        });
    }

    private void toast(String str){
        new ToastHelper().postToastDuration(str, Toast.LENGTH_LONG);
    }

    private void clearMap() {
        gaodeMapDelegated.aMap.clear();
    }

    /**
     * These lifecycle overrides only log and call through to the base class. Map and timer work
     * happens in fragmentOnVisible and fragmentOnGone.
     */
    @Override
    public void onStart() {
        super.onStart();
        Logger.getInstance().error("RoadmapFragment","onStart");
    }

    @Override
    public void onResume() {
        Logger.getInstance().error("RoadMapFragment","onResume");
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.getInstance().error("RoadmapFragment","onStop");
    }

    @Override
    public void onPause() {
        Logger.getInstance().error("RoadMapFragment","onPause");
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Releases the preview, unregisters the timers, destroys the map and unregisters from the
     * event bus. An exception skips the remaining steps inside the try, but super.onDestroyView
     * still runs.
     */
    @Override
    public void onDestroyView() {
        try {
            releaseSurface();
            stopUITimer();
            Logger.getInstance().error("RoadMapFragment","onDestroyView----"+this.isPrepared);
            destroyMapView();
            EventBusHelper.getInstance().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroyView();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Supplies the action bar menu enabled by setHasOptionsMenu in onCreate.
        menuInflater.inflate(R.menu.activity_base, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Any exception from the base class while preparing the menu is swallowed, so the menu is
        // still shown.
        try {
            super.onPrepareOptionsMenu(menu);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getItemId();
        return super.onOptionsItemSelected(menuItem);
    }
}
