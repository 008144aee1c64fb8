/*
 * Shows a live camera preview with a compass dial, a heading label and information panels for
 * time, position, pressure and altitude laid over it. Two timer callbacks registered with
 * UpdateUITimerObservable drive the heading. The fast renderer stores the latest angles and turns
 * the dial, and the slow runnable reads those shared fields to refresh the label and the dial's
 * slow rotation. EventBus delivers orientation, location and weather events on the main thread,
 * and each handler rewrites only the fields of whichever panel, landscape or portrait, is visible.
 * Sensor and location services are created in onResume and stopped in onPause, while the slow
 * timer runs from onCreate to onDestroy.
 */
package com.brinorix.supercompass.activities;

import app.compass.CompassLocationService;
import app.compass.CompassSensorService;
import app.data.LocationInfo;
import app.data.Orientation;
import app.data.OrientationData;
import app.data.OrientationRenderer;
import app.data.StateHolder;
import app.data.ViewConfig;
import app.data.WeatherInfo;
import app.dialog.PermissionCallback;
import app.ui.PermissionDialogHelper;
import app.ui.ToastHelper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.core.content.PermissionChecker;

import com.alrelio.brinorix.basecomponent.tools.UpdateUITimerObservable;
import com.alrelio.brinorix.baseutil.CPBaseActivity;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.PermissionChecker2;
import com.alrelio.brinorix.baseutil.ThreadManager;
import com.brinorix.supercompass.CameraTextureView;
import com.brinorix.supercompass.baidumapui.ScreenCaptureHelper;
import com.brinorix.supercompass.databinding.ViewRealcamBinding;
import com.brinorix.supercompass.service.MediaService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import config.AppConfig;
import org.greenrobot.eventbus.Subscribe;

public class RealCompassActivity extends CPBaseActivity {

	/**
	 * Last orientation acted on. It starts at LANDING, so a first LANDING event does not count as
	 * a change, and rotateText reads it to choose between the upright and the sideways layout.
	 */
	Orientation oldO = Orientation.LANDING;
	private ViewRealcamBinding mBinding;
	/**
	 * Heading handed to the renderer as displayDirection; the slow runnable turns it into the
	 * direction label.
	 */
	private float mDisplayDirection;
	/**
	 * Last latestDirection applied by the slow runnable, so that slow ticks where the heading has
	 * not moved do no work.
	 */
	private float mDisplayDirectionBak1;
	/**
	 * Size of textLayout, captured after its first layout in onCreate. Both stay 0 until then,
	 * which keeps the orientation handler from acting, and rotateText swaps them for sideways
	 * orientations.
	 */
	private int layoutWidth, layoutHeight;
	/**
	 * Position of textLayout captured together with its size; rotateText uses it as the anchor
	 * when placing the rotated layout.
	 */
	private float origin_X;
	private float origin_Y;
	private CameraTextureView mPreview = null;
	private String mDirectionString;
	/**
	 * Last latestDirection passed to setHeading by the fast renderer, so the dial is only redrawn
	 * when the value changes.
	 */
	private float mDisplayDirectionBak = 0f;
	private float mLastestDirection = 0f;
	private LocationInfo mLocationEvent;
	/**
	 * Formatter for the time fields, used only by updateDirection, which runs on the slow timer.
	 */
	private final java.text.SimpleDateFormat dateStringSdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	@ColorInt
	private final int[] colors = { 0xffffffff, 0xff000000, 0xffffff00, 0xff0000ff, 0xff00ff00 };
	private int colorIndex = 0;
	private String mAddressString = "不适用";
	private String mLatString = "";
	private String mLngString = "";
	/**
	 * Coordinates last stored by updateLocation. Their signs decide when the hemisphere labels are
	 * rewritten, and their starting value of 0 makes the first nonzero fix count as a sign change.
	 */
	private double mlng = 0;
	private double mlat = 0;
	/**
	 * Last pressure value behind the shown pressure text; new readings within 0.09 of it are
	 * ignored unless the field shows no data.
	 */
	private double mPressureValue = 0;
	private String mPressureString = "";
	private String mPressureUnitString = "不适用";
	private String mHaibaString = "";
	private String mHaibaUnitString = "";
	/**
	 * Last getWindSpeed value behind the shown altitude text, used by updateHeight for its 0.09
	 * threshold.
	 */
	private double mHeightValue = 0;
	private Intent mediaServiceIntent = null;
	private CompassLocationService compassLocationDelegate;
	private CompassSensorService compassRotationDelegate;
	private OrientationData orientationEvent;
	/**
	 * Registered once by rotateCompassHandler in onCreate and removed in onDestroy, so it also
	 * runs while the activity is paused, when the fast renderer is not updating the shared angles.
	 */
	private final Runnable mUITextRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				// This runs on the slow timer. It acts only when the heading from the fast
				// renderer has changed since the last slow tick. The text uses the displayDirection value and the
				// compass dial uses latestDirection. Exceptions are swallowed so one bad tick does not end the
				// timer callback.
				if (mDisplayDirectionBak1 != mLastestDirection) {
					updateDirection(mDisplayDirection);
					mBinding.compassView.setSlowRotate(mLastestDirection);
					mDisplayDirectionBak1 = mLastestDirection;
				}
			} catch (Exception e) {
			}
		}
	};
	/**
	 * UI调整
	 */
	private final OrientationRenderer timerFeedbackInterface = new OrientationRenderer(345) {

		// Called by the fast timer between onResume and onPause. It only stores the angles and
		// turns the dial, leaving the text work to the slow runnable.
		@Override
		public void render(float targetDirection, float displayDirection, float latestDirection, ViewConfig oc) {

			mLastestDirection = latestDirection;
			mDisplayDirection = displayDirection;

			// Fast rotation is applied only while the camera layer is visible, and only when latestDirection
			// differs from the last value applied.
			if (mBinding.cameraLayer.getVisibility() == View.VISIBLE) {
				if (mDisplayDirectionBak != mLastestDirection){
					mBinding.compassView.setHeading(mLastestDirection);
					mDisplayDirectionBak = mLastestDirection;
				}
			}

		}
	};
	/**
	 * The relocate button shows locating while a request is pending, and the location event
	 * handler switches it back to locate.
	 */
	private String locating = "定位中…";
	private String locate = "更新定位";

	public RealCompassActivity() {
	}

	/**
	 * Asks for the camera permission through PermissionDialogHelper. On a fresh grant it attaches
	 * the preview, shows the camera layer and fills the location fields. When the permission was
	 * already held it only attaches the preview, and on denial it shows a short toast.
	 */
	private void checkPermissionAndPerformSurface(){
		/**
		 * 权限处理
		 */
		PermissionDialogHelper permissionDialogHelper = new PermissionDialogHelper();
		permissionDialogHelper.requestPermissionsFirstTime(this, new PermissionCallback() {
			@Override
			public void onDenied() {
				//权限拒绝
				ToastHelper toastHelper = new ToastHelper();
				toastHelper.postToastDuration("无'相机'权限，需有方能用",Toast.LENGTH_SHORT);
			}
			@Override
			public void onGranted() {
				initSurface();
				performSurface();
				updateLocation(mLocationEvent);
			}

			@Override
			public void onAlreadyGranted() {
				initSurface();
			}
		}, PermissionDialogHelper.cameraPermissions, "applyedcamerapermissionsrealcompass", "为你使用手机相机拍摄实景");
	}

	/**
	 * A field counts as empty when its text is blank or equals one of the two placeholder strings;
	 * the unit labels are cleared next to such fields.
	 */
	private boolean isNullOrDash(TextView tv) {
		return tv == null || tv.getText().equals("") || tv.getText().equals("不适用") || tv.getText().equals("无数据");
	}

	// EventBus listen
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(OrientationData event) {
		// Acts only when the orientation differs from oldO and textLayout has been measured. It
		// then asks again for the camera permission if it is missing, rotates the overlay, shows
		// one panel and brings it to the front, and refills that panel's location fields.
		orientationEvent = event;
		if (orientationEvent == null) {
			return;
		}
		if (oldO != orientationEvent.getOrientation() && layoutWidth != 0) {
			// oldO must be updated before rotateText runs, because rotateText reads it to choose
			// the width and height.
			oldO = orientationEvent.getOrientation();
			if (PermissionChecker.checkSelfPermission(RealCompassActivity.this, Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED) {
				checkPermissionAndPerformSurface();
			}

			// upright or lying flat
			if (orientationEvent.getOrientation() == Orientation.TOP || orientationEvent.getOrientation() == Orientation.BOTTOM || orientationEvent.getOrientation() == Orientation.LANDING) {
				// TOP, BOTTOM and LANDING use the portrait panel; LEFT and RIGHT below use the
				// landscape panel.
				rotateText(orientationEvent.getOrientation().getRotation());
				mBinding.infoPanelLand.setVisibility(View.GONE);
				mBinding.infoPanelPort.setVisibility(View.VISIBLE);
				mBinding.infoPanelPort.bringToFront();
			}

			// turned sideways
			if (orientationEvent.getOrientation() == Orientation.RIGHT || orientationEvent.getOrientation() == Orientation.LEFT) {
				rotateText(orientationEvent.getOrientation().getRotation());
				mBinding.infoPanelPort.setVisibility(View.GONE);
				mBinding.infoPanelLand.setVisibility(View.VISIBLE);
				mBinding.infoPanelLand.bringToFront();
			}

			// Location text is written only into the panel that is visible, so the panel just
			// shown is refilled from the last stored event.
			updateLocation(mLocationEvent);
		}
	}

	// EventBus listen
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LocationInfo event) {
		// Every location event, including null, turns the relocate button text from locating back
		// to locate. Only a non-null event replaces the stored one.
		if (mBinding.btnRelocate != null && locating.equals(mBinding.btnRelocate.getText().toString())) {
			mBinding.btnRelocate.setText(locate);
		}
		if (event != null) {
			mLocationEvent = event;
			updateLocation(event);
		}
	}

	// EventBus listen
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(WeatherInfo event) {
		updatePressure(event);
		updateHeight(event);
	}

	/**
	 * Shows the camera layer and the text layout, hides the camera hint, and shows the crossline
	 * only when the setCrossline preference is on. Each orientation change picks the panel again,
	 * but this method starts with the portrait panel. Exceptions are ignored.
	 */
	private void performSurface() {
		try {
			mBinding.cameraLayer.setAlpha(1.0f);
			mBinding.cameraLayer.setVisibility(View.VISIBLE);
			mBinding.textLayout.setVisibility(View.VISIBLE);
			mBinding.cameraHint.setVisibility(View.GONE);
			int stv;
			boolean isShow = CompassSettings.getInstance().getBooleanPrefOff("setCrossline");
			if (isShow) {
				stv = View.VISIBLE;
			} else {
				stv = View.GONE;
			}
			mBinding.crossline.setVisibility(stv);
			// The direction label is filled here only while the camera permission is held;
			// otherwise the slow timer fills it on a later heading change.
			if (new PermissionChecker2().hasPermission(Manifest.permission.CAMERA)) {
				updateDirection(mDisplayDirection);
			}
			mBinding.infoPanelLand.setVisibility(View.GONE);
			mBinding.infoPanelPort.setVisibility(View.VISIBLE);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Runs the optional runnable first and then registers the fast renderer; onResume passes null.
	 */
	private void registerFastTFI(Runnable l) {
		if (l != null) {
			l.run();
		}
		UpdateUITimerObservable.getInstance().registerFastTFI(timerFeedbackInterface);
	}

	/**
	 * Registers the slow runnable; it is called once from onCreate and paired with unregisterSlowR
	 * in onDestroy.
	 */
	private void rotateCompassHandler() {
		UpdateUITimerObservable.getInstance().registerSlowR(mUITextRunnable);
	}

	/**
	 * Applies one color to every title, value and unit field in both panels and to the direction
	 * label.
	 */
	private void setColorToTV(@ColorInt int color) {
		mBinding.timeTitleLand.setTextColor(color);
		mBinding.timeTitlePort.setTextColor(color);

		mBinding.timeLand.setTextColor(color);
		mBinding.timePort.setTextColor(color);

		mBinding.latHemisphereLand.setTextColor(color);
		mBinding.latHemispherePort.setTextColor(color);

		mBinding.latitudeLand.setTextColor(color);
		mBinding.latitudePort.setTextColor(color);

		mBinding.lngHemisphereLand.setTextColor(color);
		mBinding.lngHemispherePort.setTextColor(color);

		mBinding.longitudeLand.setTextColor(color);
		mBinding.longitudePort.setTextColor(color);

		mBinding.pressureTitleLand.setTextColor(color);
		mBinding.pressureTitlePort.setTextColor(color);

		mBinding.pressureLand.setTextColor(color);
		mBinding.pressurePort.setTextColor(color);

		mBinding.pressureUnitLand.setTextColor(color);
		mBinding.pressureUnitPort.setTextColor(color);

		mBinding.altitudeTitleLand.setTextColor(color);
		mBinding.altitudeTitlePort.setTextColor(color);

		mBinding.altitudeLand.setTextColor(color);
		mBinding.altitudePort.setTextColor(color);

		mBinding.altitudeUnitLand.setTextColor(color);
		mBinding.altitudeUnitPort.setTextColor(color);

		mBinding.addressLand.setTextColor(color);
		mBinding.addressPort.setTextColor(color);

		mBinding.addressTitleLand.setTextColor(color);
		mBinding.addressTitlePort.setTextColor(color);

		mBinding.directionText.setTextColor(color);
	}

	/**
	 * Views may only be changed on the main thread, so a call from another thread posts the change
	 * to the view's queue and it is applied later.
	 */
	private void setTextView(TextView tv, String content) {
		if (ThreadManager.getInstance().isMainThread()) {
			tv.setText(content);
		} else {
			tv.post(() -> tv.setText(content));
		}
	}

	private void setViewVisible(View tv, int visibility) {
		if (ThreadManager.getInstance().isMainThread()) {
			tv.setVisibility(visibility);
		} else {
			tv.post(() -> tv.setVisibility(visibility));
		}
	}

	private boolean isNullOrDash(String o) {
		return o == null || o.equals("") || o.equals("不适用") || o.equals("无数据");
	}

	/**
	 * The location delegate exists only between onResume and onPause; a request made outside that
	 * window is logged and dropped.
	 */
	private void startLocService() {
		if (Objects.nonNull(compassLocationDelegate)) {
			compassLocationDelegate.startLocating();
		} else {
			Logger.getInstance().notice("DelegateStatus", "compassLocationDelegate is null, cannot start location service.");
		}
	}

	/**
	 * Hides the camera layer, the text layout, the direction label and both half indicators. It
	 * returns early when the binding was never inflated.
	 */
	private void stopSurface() {
		if (mBinding == null) {
			return;
		}
		try {
			if (mPreview == null) {
				mPreview = new CameraTextureView(this);
			}
			mBinding.textLayout.setVisibility(View.GONE);
			mBinding.directionText.setVisibility(View.GONE);
			mBinding.eastHalfIndicator.setVisibility(View.GONE);
			mBinding.westHalfIndicator.setVisibility(View.GONE);
			mBinding.cameraLayer.setVisibility(View.GONE);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Removes the fast renderer; onPause calls it after the delegates are released.
	 */
	private void stopUITimer() {
		UpdateUITimerObservable.getInstance().unregisterFastTFI(timerFeedbackInterface);
	}

	private void toast(String msg) {
		new ToastHelper().postToastDuration(msg, Toast.LENGTH_LONG);
	}

	/**
	 * The altitude text comes from getWindDirection() and its numeric value from getWindSpeed().
	 * When getPressureAvailable() is true, the text is written only if it is not the no-data
	 * placeholder, differs from the shown text, and the number moved more than 0.09 from
	 * mHeightValue; for example, 12.30 to 12.35 is skipped. Otherwise any differing text is
	 * written. Afterwards the unit label is cleared for an empty or placeholder value, or set to
	 * meters.
	 */
	private void updateHeight(WeatherInfo event) {
		if (event !=null){
			try{
			/**
			 * 海拔
			 */
			String haliString= event.getWindDirection();
			if (CompassSettings.getInstance().getPressureAvailable()){
				if (!haliString.equals("无数据")) {
					//过滤0.09误差
					if (mBinding.infoPanelLand.getVisibility()==View.VISIBLE&&!mBinding.altitudeLand.getText().equals(haliString)){
						if (Math.abs(event.getWindSpeed()-mHeightValue)>0.09){
							mHaibaString = haliString;
							mHeightValue = event.getWindSpeed();
							setTextView(mBinding.altitudeLand,mHaibaString);
						}
					}if (mBinding.infoPanelPort.getVisibility()==View.VISIBLE&&!mBinding.altitudePort.getText().equals(haliString)){
						if (Math.abs(event.getWindSpeed()-mHeightValue)>0.09) {
							mHaibaString = haliString;
							mHeightValue = event.getWindSpeed();
							setTextView(mBinding.altitudePort, mHaibaString);
						}
					}
				}
			}else {
				if (mBinding.infoPanelLand.getVisibility()==View.VISIBLE && !mBinding.altitudeLand.getText().equals(haliString)){
					mHaibaString = haliString;
					setTextView(mBinding.altitudeLand,mHaibaString);
				}if (mBinding.infoPanelPort.getVisibility()==View.VISIBLE && !mBinding.altitudePort.getText().equals(haliString)){
					mHaibaString = haliString;
					setTextView(mBinding.altitudePort,mHaibaString);
				}
			}
			if (mBinding.infoPanelLand.getVisibility()==View.VISIBLE) {
				if (isNullOrDash(mBinding.altitudeLand)) {
					if (!mHaibaUnitString.equals("")) {
						mHaibaUnitString = "";
						setTextView(mBinding.altitudeUnitLand,mHaibaUnitString);
					}
				} else {
					String shenghuo_suoshu_string_meter="米";
					if (!mBinding.altitudeUnitLand.getText().equals(shenghuo_suoshu_string_meter)) {
						mHaibaUnitString=shenghuo_suoshu_string_meter;
						setTextView(mBinding.altitudeUnitLand,mHaibaUnitString);
					}
				}
			}
			if (mBinding.infoPanelPort.getVisibility()==View.VISIBLE) {
				if (isNullOrDash(mBinding.altitudePort)) {
					if (!mHaibaUnitString.equals("")) {
						mHaibaUnitString = "";
						setTextView(mBinding.altitudeUnitPort,mHaibaUnitString);
					}
				} else {
					String shenghuo_suoshu_string_meter="米";
					if (!mBinding.altitudeUnitPort.getText().equals(shenghuo_suoshu_string_meter)) {
						mHaibaUnitString=shenghuo_suoshu_string_meter;
						setTextView(mBinding.altitudeUnitPort,mHaibaUnitString);
					}
				}
			}
			}catch (Exception ignored){
			}
		}
	}

	/**
	 * The pressure field shows getReportTime() and is rewritten when it shows no data or
	 * getPressure() moved more than 0.09 from mPressureValue; for example, 1013.20 to 1013.25 is
	 * skipped once a value is shown. The unit label is then cleared or set to hectopascals by the
	 * same emptiness test.
	 */
	private void updatePressure(WeatherInfo event) {
		if(event!=null){
			try{
			if (mBinding.infoPanelLand.getVisibility()==View.VISIBLE){
				if (isNullOrDash(mBinding.pressureLand)||Math.abs(event.getPressure()-mPressureValue)>0.09) {
					mPressureValue = event.getPressure();
					setTextView(mBinding.pressureLand,event.getReportTime());
				}
			}
			if (mBinding.infoPanelPort.getVisibility()==View.VISIBLE){
				if (isNullOrDash(mBinding.pressurePort)||Math.abs(event.getPressure()-mPressureValue)>0.09) {
					mPressureValue = event.getPressure();
					setTextView(mBinding.pressurePort,event.getReportTime());
				}
			}
			if (mBinding.infoPanelLand.getVisibility()==View.VISIBLE) {
				if (isNullOrDash(mBinding.pressureLand)) {
					setTextView(mBinding.pressureUnitLand,"");
					mPressureUnitString="";
				} else {
					String shenghuo_suoshu_string_baiba="百帕";
					setTextView(mBinding.pressureUnitLand,shenghuo_suoshu_string_baiba);
					mPressureUnitString=shenghuo_suoshu_string_baiba;
				}
			}
			if (mBinding.infoPanelPort.getVisibility()==View.VISIBLE) {
				if (isNullOrDash(mBinding.pressurePort)) {
					setTextView(mBinding.pressureUnitPort,"");
					mPressureUnitString="";
				} else {
					String shenghuo_suoshu_string_baiba="百帕";
					setTextView(mBinding.pressureUnitPort,shenghuo_suoshu_string_baiba);
					mPressureUnitString=shenghuo_suoshu_string_baiba;
				}
			}
			}catch (Exception ignored){
			}
		}
	}

	/**
	 * Releases any existing delegate first, so each call stops the old location service and starts
	 * a new one.
	 */
	protected void createLocationDelegate(){
		releaseLocationDelegate();
		if (Objects.isNull(compassLocationDelegate)){
			compassLocationDelegate= new CompassLocationService();
			Logger.getInstance().notice("FragmemntVisible","createLocationDelegate:::" + compassLocationDelegate.toString());
		}
		compassLocationDelegate.start();
	}

	/**
	 * Reuses an existing rotation delegate. onPause nulls it, so each onResume normally builds a
	 * fresh one before starting it.
	 */
	protected void createRotationDelegate(){
		if (Objects.isNull(compassRotationDelegate)){
			compassRotationDelegate= new CompassSensorService();
			Logger.getInstance().notice("FragmemntVisible","createRotationDelegate:::" + compassRotationDelegate.toString());
		}
		compassRotationDelegate.start();
	}

	/**
	 * Creates the preview once and places it in cameraContainer with both sizes -1, which is
	 * MATCH_PARENT. Removing it from its current parent first matters, because adding a view that
	 * already has a parent throws.
	 */
	public void initSurface() {
		try{
		if (mPreview == null) {
			mPreview = new CameraTextureView(this);
		}
		if (mPreview.getParent() != null) {
			((ViewGroup) mPreview.getParent()).removeView(mPreview);
		}
		if (mPreview.getParent()!=mBinding.cameraContainer){
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				-1, -1);
			mBinding.cameraContainer.addView(mPreview, params);
		}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			if (resultCode == Activity.RESULT_OK) {
				mediaServiceIntent = new Intent(RealCompassActivity.this, MediaService.class);
				mediaServiceIntent.putExtra("code", resultCode);
				mediaServiceIntent.putExtra("data", data);
				startService(mediaServiceIntent);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding=ViewRealcamBinding.inflate(LayoutInflater.from(this));
		mBinding.setLifecycleOwner(this);
		setContentView(mBinding.getRoot());
		mLocationEvent = StateHolder.getInstance().getLocation();

		checkPermissionAndPerformSurface();

		rotateCompassHandler();

		mBinding.btnBack.setVisibility(View.VISIBLE);
		mBinding.btnBack.setOnClickListener(new ClickInterval300Listener() {
			@Override
			public void onThrottledClick(View v) {
				finish();
			}
		});

		//截屏
		mBinding.btnScreenshot.setOnClickListener(new ClickInterval300Listener() {
			@Override
			public void onThrottledClick(View v) {

				if (AppConfig.getInstance().screenshotDisabled) {
					return;
				}
				requestScreenShot();
			}
		});

		// Switch the text color
		mBinding.btnSwitchColor.setOnClickListener(new ClickInterval300Listener() {
			@Override
			public void onThrottledClick(View v) {
				// Five colors: from index 4 the increment reaches colors.length and wraps to 0,
				// which is white.
				colorIndex++;
				if (colorIndex == colors.length) {
					colorIndex = 0;
				}
				setColorToTV(colors[colorIndex]);
			}
		});

		// Remember the original size and position of the text layout.
		mBinding.textLayout.post(() -> {
			// Runs after the first layout pass, when the width and height are known; until then
			// layoutWidth stays 0.
			layoutWidth = mBinding.textLayout.getWidth();
			layoutHeight = mBinding.textLayout.getHeight();
			origin_X = mBinding.textLayout.getX();
			origin_Y = mBinding.textLayout.getY();
		});

		// With real-time location on, the relocate button is hidden and both panels are pinned to
		// the bottom of their parent; otherwise the button is shown and the rule is removed.
		if(CompassSettings.getInstance().isRealtimeLocEnabled()){
			mBinding.btnRelocate.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mBinding.infoPanelLand.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mBinding.infoPanelLand.setLayoutParams(layoutParams);
			RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) mBinding.infoPanelPort.getLayoutParams();
			layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mBinding.infoPanelPort.setLayoutParams(layoutParams1);
		}else {
			mBinding.btnRelocate.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mBinding.infoPanelLand.getLayoutParams();
			layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mBinding.infoPanelLand.setLayoutParams(layoutParams);
			RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) mBinding.infoPanelPort.getLayoutParams();
			layoutParams1.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mBinding.infoPanelPort.setLayoutParams(layoutParams1);
		}

		mBinding.btnRelocate.setOnClickListener(new ClickInterval300Listener() {
			// clickCount only counts clicks so the hint toast appears on the first click alone. It is reset
			// at Integer.MAX_VALUE so the next increment cannot wrap to a negative value, which
			// would pass clickCount < 1 and show the hint again.
			private int clickCount = 0;

			@Override
			public void onThrottledClick(View v) {
				if (clickCount < 1) {
					ToastHelper toastHelper = new ToastHelper();
					toastHelper.postToastDuration("打开\"设置\"页面，开启实时定位", Toast.LENGTH_LONG);
				}
				clickCount++;
				startLocationService(true);
				if (clickCount == Integer.MAX_VALUE) {
					clickCount = 0;
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		// Removes the slow runnable, hides the camera overlays and detaches the preview. The fast
		// renderer and the delegates were already released in onPause.
		super.onDestroy();
		UpdateUITimerObservable.getInstance().unregisterSlowR(mUITextRunnable);
		stopSurface();
		releaseSurface();
	}

	@Override
	protected void onPause() {
		// Stops the rotation and location services, then removes the fast renderer so the dial
		// stops turning while the activity is paused.
		releaseRotationDelegate();
		releaseLocationDelegate();

		super.onPause();
		stopUITimer();
	}

	@Override
	protected void onResume() {
		// Creates both delegates before startLocationService, because startLocService needs the
		// location delegate, then registers the fast renderer.
		createRotationDelegate();
		createLocationDelegate();

		super.onResume();
		registerFastTFI(null);
		startLocationService(false);
	}

	protected void releaseLocationDelegate(){
		if (!Objects.isNull(compassLocationDelegate)){
			compassLocationDelegate.stop();
			Logger.getInstance().notice("FragmemntVisible","releaseLocationDelegate:::" + compassLocationDelegate.toString());
			compassLocationDelegate=null;
		}
	}

	protected void releaseRotationDelegate(){
		if (!Objects.isNull(compassRotationDelegate)){
			compassRotationDelegate.stop();
			Logger.getInstance().notice("FragmemntVisible","releaseRotationDelegate:::" + compassRotationDelegate.toString());
			compassRotationDelegate=null;
		}
	}

	/**
	 * Detaches the preview and drops the reference, so a later initSurface builds a new one.
	 */
	public void releaseSurface() {
		try {
			if (mPreview != null) {
				mBinding.cameraContainer.removeView(mPreview);
				mPreview = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Initialises the ScreenCaptureHelper singleton with this activity and asks it for capture
	 * permission. The screenshot button skips this when AppConfig disables screenshots.
	 */
	public void requestScreenShot() {
		ScreenCaptureHelper screenCaptureHelper = ScreenCaptureHelper.getInstance().init(this);
		screenCaptureHelper.requestCapturePermission(this);
	}

	/**
	 * Rotates the dial and the text layout by the given angle. For sideways orientations it sizes
	 * the text box with width and height swapped and shifts it so that the rotated box stays
	 * centred over the original area.
	 */
	public void rotateText(int rotation) {
		if (mBinding==null){
			return;
		}
		try {
			boolean isPortrait = false;
			if (oldO == Orientation.LANDING || oldO == Orientation.TOP || oldO == Orientation.BOTTOM) {
				isPortrait = true;
			}
			// Rotate the compass and the text layout
			mBinding.compassView.setRotation(rotation);
			mBinding.textLayout.setRotation(rotation);

			// Example: layoutWidth 1000 and layoutHeight 400 sideways give a 400x1000 box, Y =
			// origin_Y + (600 * -1 / 2) = origin_Y - 300, and X = 300, all in integer arithmetic.
			int width = isPortrait ? (layoutWidth) : (layoutHeight);
			int height = isPortrait ? layoutHeight : (layoutWidth);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
			mBinding.textLayout.setLayoutParams(params);
			// Move the text layout so that the rotated view keeps its place
			mBinding.textLayout.setY(isPortrait ? origin_Y : (origin_Y + (layoutWidth - layoutHeight) * -1 / 2));
			mBinding.textLayout.setX(isPortrait ? origin_X : ((layoutWidth - layoutHeight) / 2));
		} catch (Exception ignored) {
		}
	}

	/**
	 * Switches the button to the locating text. A button press always starts locating. The
	 * automatic start from onResume, on the channel flagged by CompassSettings, runs only when
	 * real-time location is enabled, and runs unconditionally everywhere else.
	 */
	protected void startLocationService(boolean IsResetClick) {
		mBinding.btnRelocate.setText(locating);
		if (IsResetClick) {
			startLocService();
		} else {
			if (CompassSettings.getInstance().isVivoChannel()) {
				if (CompassSettings.getInstance().isRealtimeLocEnabled()){
					startLocService();
				}
			} else {
				startLocService();
			}
		}
	}

	/**
	 * Labels the bearing with one of eight compass points, each covering a 45-degree sector
	 * centred on that point. For example, 100 falls in (67.5, 112.5] and gives east. A bearing of
	 * exactly 0 matches no branch, so the previous label is kept, and it is null before any match.
	 * The label text is the point followed by the rounded degrees.
	 */
	public void updateDirection(float azimuth) {
		// Map the azimuth into the range 0 to 360
		// Bearing 方位
		float displayBearing = UpdateUITimerObservable.getInstance().normalizeDegree(azimuth);

		if (displayBearing > 0 && displayBearing <= 22.5) {
			mDirectionString = "北";
		} else if (displayBearing > 22.5 && displayBearing <= 67.5) {
			mDirectionString = "东北";
		} else if (displayBearing > 67.5 && displayBearing <= 112.5) {
			mDirectionString = "东";
		} else if (displayBearing > 112.5 && displayBearing <= 157.5) {
			mDirectionString = "东南";
		} else if (displayBearing > 157.5 && displayBearing <= 202.5) {
			mDirectionString = "南";
		} else if (displayBearing > 202.5 && displayBearing <= 247.5) {
			mDirectionString = "西南";
		} else if (displayBearing > 247.5 && displayBearing <= 292.5) {
			mDirectionString = "西";
		} else if (displayBearing > 292.5 && displayBearing <= 337.5) {
			mDirectionString = "西北";
		} else if (displayBearing > 337.5 && displayBearing <= 360) {
			mDirectionString = "北";
		}

		/**
		 * 显示度数和图标（角度）
		 */
		String str = mDirectionString + " " + Math.round(displayBearing) + "°";
		// While the label is hidden this only makes it visible, and the text is written on a later
		// call that still finds it different.
		if (!str.equals(mBinding.directionText.getText())) {
			if (mBinding.directionText.getVisibility() == View.VISIBLE) {
				setTextView(mBinding.directionText,str);
			}else {
				setViewVisible(mBinding.directionText, View.VISIBLE);
			}
		}
		// Both time fields are refreshed on every call that reaches here, but a field is rewritten
		// only when the formatted second has changed.
		if (mBinding.infoPanelLand.getVisibility()==View.VISIBLE){
			Date cdt = new Date();
			String ct = dateStringSdf.format(cdt);
			if (!mBinding.timeLand.getText().equals(ct)) {
				setTextView(mBinding.timeLand,ct);
			}
		}
		if (mBinding.infoPanelPort.getVisibility()==View.VISIBLE){
			Date cdt = new Date();
			String ct = dateStringSdf.format(cdt);
			if (!mBinding.timePort.getText().equals(ct)) {
				setTextView(mBinding.timePort,ct);
			}
		}
		// The half indicators are changed only while the camera layer, the text layout and a
		// non-empty direction label are shown and the hint is not. At 180 or above the west
		// indicator is shown; below 180 with a positive raw azimuth the east indicator is shown;
		// at exactly 0 both are hidden. For example, 200 shows west.
		if (mBinding.cameraLayer.isShown() && mBinding.textLayout.isShown() && !mBinding.cameraHint.isShown() && !mBinding.directionText.getText().toString().isEmpty() && mBinding.directionText.isShown()) {
			if (displayBearing >= 180) {
				if (mBinding.eastHalfIndicator.getVisibility() != View.GONE || mBinding.westHalfIndicator.getVisibility() != View.VISIBLE) {
					setViewVisible(mBinding.eastHalfIndicator,View.GONE);
					setViewVisible(mBinding.westHalfIndicator,View.VISIBLE);
				}
			} else if ((displayBearing < 180) && (azimuth > 0)) {
				if (mBinding.eastHalfIndicator.getVisibility() != View.VISIBLE || mBinding.westHalfIndicator.getVisibility() != View.GONE) {
					setViewVisible(mBinding.eastHalfIndicator,View.VISIBLE);
					setViewVisible(mBinding.westHalfIndicator,View.GONE);
				}
			} else if (displayBearing == 0) {
				if (mBinding.eastHalfIndicator.getVisibility() != View.GONE || mBinding.westHalfIndicator.getVisibility() != View.GONE) {
					setViewVisible(mBinding.eastHalfIndicator,View.GONE);
					setViewVisible(mBinding.westHalfIndicator,View.GONE);
				}
			}
		}
	}

	private float normalizeDegree(float degree) {
		return (degree + 360.0f) % 360.0f;
	}

	/**
	 * Fills the visible panel: the district goes into the latitude field, the province into the
	 * address field and the street into the longitude field, and the coordinates are stored next
	 * to them. The hemisphere labels are rewritten only when a coordinate's sign flips against
	 * mlat or mlng.
	 */
	public void updateLocation(LocationInfo locationInfo) {
		if (locationInfo==null){
			return;
		}

		try{
		// Computed before the text branches overwrite mlat and mlng. Example: mlat 0 and a new
		// 31.2 gives a flip and the north label; 31.2 followed by 31.3 gives none. A latitude of
		// exactly 0 stored against 0 never flips.
		boolean latSignChanged = (mlat <= 0 && locationInfo.getLatitude() > 0) || (mlat >= 0 && locationInfo.getLatitude() < 0);
		boolean lngSignChanged = (mlng <= 0 && locationInfo.getLongitude() > 0) || (mlng >= 0 && locationInfo.getLongitude() < 0);
		if (mBinding.infoPanelLand.getVisibility()==View.VISIBLE){
			if (!mBinding.latitudeLand.getText().equals(locationInfo.getDistrict())) {
				mLatString = locationInfo.getDistrict();
				mlat=locationInfo.getLatitude();
				setTextView(mBinding.latitudeLand,mLatString);
			}
			if (!mBinding.addressLand.getText().equals(locationInfo.getProvince())) {
				mAddressString =  locationInfo.getProvince();
				setTextView(mBinding.addressLand,mAddressString);
			}
			if (!mBinding.longitudeLand.getText().equals(locationInfo.getStreet())) {
				mLngString = locationInfo.getStreet();
				mlng=locationInfo.getLongitude();
				setTextView(mBinding.longitudeLand,mLngString);
			}
		}
		if (mBinding.infoPanelPort.getVisibility()==View.VISIBLE){
			if (!mBinding.latitudePort.getText().equals(locationInfo.getDistrict())) {
				mLatString = locationInfo.getDistrict();
				mlat=locationInfo.getLatitude();
				setTextView(mBinding.latitudePort,mLatString);
			}
			if (!mBinding.addressPort.getText().equals(locationInfo.getProvince())) {
				mAddressString =  locationInfo.getProvince();
				setTextView(mBinding.addressPort,mAddressString);
			}
			if (!mBinding.longitudePort.getText().equals(locationInfo.getStreet())) {
				mLngString = locationInfo.getStreet();
				mlng=locationInfo.getLongitude();
				setTextView(mBinding.longitudePort,mLngString);
			}
		}
		if (latSignChanged) {
			mlat = locationInfo.getLatitude();
			//North latitude South latitude
			if (mBinding.infoPanelLand.getVisibility()==View.VISIBLE) {
				setTextView(mBinding.latHemisphereLand,mlat >= 0 ? "北纬" : "南纬");
			}
			if (mBinding.infoPanelPort.getVisibility()==View.VISIBLE) {
				setTextView(mBinding.latHemispherePort,mlat >= 0 ? "北纬" : "南纬");
			}
		}
		if (lngSignChanged) {
			mlng = locationInfo.getLongitude();
			//East longitude West longitude
			if (mBinding.infoPanelLand.getVisibility()==View.VISIBLE) {
				setTextView(mBinding.lngHemisphereLand,mlng >= 0 ? "东经" : "西经");
			}
			if (mBinding.infoPanelPort.getVisibility()==View.VISIBLE) {
				setTextView(mBinding.lngHemispherePort,mlng >= 0 ? "东经" : "西经");
			}
		}
		}catch (Exception ignored){
		}
	}

}
