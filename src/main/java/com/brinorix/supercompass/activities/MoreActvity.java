/*
 * Shows a settings screen where most buttons are on/off toggles, each mirroring a stored flag in
 * CompassSettings, VoiceSettings or the CompassState holder. onCreate loads the two toggle
 * drawables, finds the views and attaches one shared ButtonClickListener. onStart calls
 * initControlStatus, so every toggle is repainted from stored state each time the screen becomes
 * visible. A click flips the stored value and swaps the drawable; some clicks also post a LiveData
 * value, send a broadcast or post an event. The share paths copy a drawable to external storage
 * and pass it to a send chooser through a FileProvider URI.
 */
package com.brinorix.supercompass.activities;

import app.data.ExitEvent;
import app.data.VoiceSettings;
import app.dialog.ActivityTracker;
import app.dialog.DialogHelper;
import app.ui.PermissionDialogHelper;
import app.ui.ToastHelper;
import app.util.WakeLockUtil;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.alrelio.brinorix.baseutil.AnalyticsReporter;
import com.alrelio.brinorix.baseutil.CPBaseActivity;
import com.alrelio.brinorix.baseutil.CommonDialogUtils;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.EmptyHolder;
import com.alrelio.brinorix.baseutil.EventBusManager;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.PrivacyDialogs;
import com.brinorix.supercompass.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.Objects;

import config.AppConfig;

import state.CompassState;

public class MoreActvity extends CPBaseActivity {
	private final String PAGENAME = "更多设置页面";
	private final String name = getClass().getSimpleName();
	private Button mKeepTask;
	private Button mSetCrossLine;
	private Button mSetEnableCompassSurface;
	private Button mSetScreenLight;
	private Button startrealtimeloc;//开启实时位置
	private Button mMapApp;
	private Button mAbout;
	private Button mFeedback;
	private Button mQuit;
	private Button mRating;
	private Button mShare;
	private Button mCalibration;
	private final int mValue = Color.BLACK;
	private Button mSetShutScreenStopPlayVoice;
	private Button mSetIfContinusPlayVoice;
	private Button mSetIfUseMmHg;
	private Button setIfDisplayTime;
	private Button setIfDisplayWeather;
	/**
	 * Shared toggle images, loaded once in initSharesPreference and reused by every toggle button;
	 * initControlStatus and the click handlers need them loaded first, which onCreate does before
	 * onStart runs.
	 */
	Drawable ic_toggle_off;
    Drawable ic_toggle_on;
	private final String TAG = "MoreActivity";
	private Button btn_erweima;
	private SeekBar sb_latlnglevel;
	private TextView tv_Levelvalue;
	private LinearLayout ll_setlatlngDisplayMode;
	private LinearLayout ll_setlatlngLevel;
	private TextView tv_setlatlngDisplayMode;
	private TextView tv_latlngmode;
	private Spinner setAnimation;

	//File Path
	private final String FILEROOT = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"supercompass"+File.separator;;
	/**
	 * Joined to FILEROOT, this gives the path that copyImage2Data writes and that the QR dialog's
	 * share button passes to shareMsg as the image.
	 */
	private final String FILENAME = "全能指南针.png";

	/**
	 * Reads the name string from the base library's resources through the application singleton,
	 * not through this activity's context.
	 */
	private String getAppName() {
		return NewsApplication.instance.getResources().getString(com.alrelio.brinorix.baseutil.R.string.app_name);
	}

	/**
	 * 初始化控制状态
	 */
	private void initControlStatus() {
		/* 控制屏幕常亮 */
		if (CompassSettings.getInstance().getIntPref("screenmode", -100) == -100) {
			// start normal
			this.mSetScreenLight.setCompoundDrawables(null,null,ic_toggle_off,null);
			// close the screen long light first
			WakeLockUtil.releaseWakeLock();;
		} else {
			// Any stored screenmode other than the -100 sentinel counts as on, and the stored
			// number is passed on as the wake lock level, e.g. 6 after picking the low setting in
			// settingScreenLight. A key that was never stored reads as -100 above and so starts in
			// the off branch.
			this.mSetScreenLight.setCompoundDrawables(null,null,ic_toggle_on,null);
			// start using
			WakeLockUtil.acquireWakeLock(NewsApplication.instance, CompassSettings.getInstance().getIntPref("screenmode", 10));
		}

		// keeptask is read with getBooleanPrefOn and the other keys with getBooleanPrefOff; each
		// click handler reads its key with the same getter used here, so the drawable shown and
		// the value flipped stay in step.
		if (CompassSettings.getInstance().getBooleanPrefOff("calibrationenable")) {
			mCalibration.setCompoundDrawables(null,null,ic_toggle_on,null);

		} else {
			mCalibration.setCompoundDrawables(null,null,ic_toggle_off,null);

		}

		if (CompassSettings.getInstance().getBooleanPrefOn("keeptask")) {
			mKeepTask.setCompoundDrawables(null,null,ic_toggle_on,null);

		} else {
			mKeepTask.setCompoundDrawables(null,null,ic_toggle_off,null);

		}

		if (CompassSettings.getInstance().getBooleanPrefOff("invokeoutermapapp")) {
			mMapApp.setCompoundDrawables(null,null,ic_toggle_on,null);

		} else {
			mMapApp.setCompoundDrawables(null,null,ic_toggle_off,null);

		}

		if (CompassSettings.getInstance().getBooleanPrefOff("setCrossline")) {
			mSetCrossLine.setCompoundDrawables(null,null,ic_toggle_on,null);

		} else {
			mSetCrossLine.setCompoundDrawables(null,null,ic_toggle_off,null);

		}

		if (CompassSettings.getInstance().isRealtimeLocEnabled()) {
			startrealtimeloc.setCompoundDrawables(null,null,ic_toggle_on,null);
		} else {
			startrealtimeloc.setCompoundDrawables(null,null,ic_toggle_off,null);
		}
		// Objects.equals against Boolean.TRUE makes a LiveData value that is still null show as
		// off instead of throwing on unboxing.
		if (Objects.equals(CompassState.getInstance().getWeatherDisplay().getValue(), Boolean.TRUE)) {
			setIfDisplayWeather.setCompoundDrawables(null,null,ic_toggle_on,null);
		} else {
			setIfDisplayWeather.setCompoundDrawables(null,null,ic_toggle_off,null);
		}
		if (Objects.equals(CompassState.getInstance().getTimeDisplay().getValue(), Boolean.TRUE)) {
			setIfDisplayTime.setCompoundDrawables(null,null,ic_toggle_on,null);
		} else {
			setIfDisplayTime.setCompoundDrawables(null,null,ic_toggle_off,null);
		}

		if (CompassSettings.getInstance().getEnableCompassSurface()) {
			mSetEnableCompassSurface.setCompoundDrawables(null,null,ic_toggle_on,null);
		} else {
			mSetEnableCompassSurface.setCompoundDrawables(null,null,ic_toggle_off,null);
		}

		// Each voice flag is read and then written straight back through its setter, so the setter
		// runs once per onStart with the value just read.
		final boolean isVoices = VoiceSettings.getInstance()
				.isShutScreenStopPlayVoice();
		VoiceSettings.getInstance().setShutScreenStopPlayVoice(isVoices);
		final boolean isContinusPlayVoice = VoiceSettings.getInstance()
				.isContinuousPlayVoice();
		VoiceSettings.getInstance().setContinuousPlayVoice(
				isContinusPlayVoice);

		final boolean isUseMmhg = CompassSettings.getInstance().getUseHunPa();

		if (isVoices) {
			mSetShutScreenStopPlayVoice.setCompoundDrawables(null,null,ic_toggle_on,null);
		} else {
			mSetShutScreenStopPlayVoice.setCompoundDrawables(null,null,ic_toggle_off,null);
		}
		if (isContinusPlayVoice) {
			mSetIfContinusPlayVoice.setCompoundDrawables(null,null,ic_toggle_on,null);
		} else {
			mSetIfContinusPlayVoice.setCompoundDrawables(null,null,ic_toggle_off,null);
		}
		// For this toggle the pairing is reversed: a true getUseHunPa shows the off image. The
		// setIfUseMmHg click case follows the same reversed pairing.
		if (isUseMmhg) {
			mSetIfUseMmHg.setCompoundDrawables(null,null,ic_toggle_off,null);
		} else {
			mSetIfUseMmHg.setCompoundDrawables(null,null,ic_toggle_on,null);
		}
		// Index 1 of the latlngmode array labels the true mode and index 0 the false mode;
		// setLatlngMode uses the same indices.
		if (CompassSettings.getInstance().getLatLngMode()) {
			tv_setlatlngDisplayMode.setCompoundDrawables(null, null, ic_toggle_on, null);
			tv_latlngmode.setText(NewsApplication.instance.getResources().getStringArray(R.array.latlngmode)[1]);
		} else {
			tv_setlatlngDisplayMode.setCompoundDrawables(null, null, ic_toggle_off, null);
			tv_latlngmode.setText(NewsApplication.instance.getResources().getStringArray(R.array.latlngmode)[0]);
		}
		// The plain action buttons get fixed icons here, rebuilt through initDrawble on every
		// onStart.
		mQuit.setCompoundDrawables(null, null, initDrawble(R.drawable.ic_menu_close_clear_cancel), null);
		mAbout.setCompoundDrawables(null, null, initDrawble(R.drawable.ic_info_new), null);
		mFeedback.setCompoundDrawables(null, null, initDrawble(R.drawable.ic_feedback_48px), null);
		mRating.setCompoundDrawables(null, null, initDrawble(R.drawable.ic_menu_star), null);
		mShare.setCompoundDrawables(null, null, initDrawble(R.drawable.ic_menu_share), null);
	}
	/**
	 * setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds are set
	 * to the drawable's minimum size before it is returned.
	 */
	private Drawable initDrawble(int id){
		Drawable drawable = NewsApplication.instance.getResources().getDrawable(id);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		return drawable;

	}

	/**
	 * Loads both toggle drawables and sets their bounds for the same setCompoundDrawables reason
	 * as initDrawble. The same two instances are then shared by all toggle buttons.
	 */
	private void initSharesPreference(){
		ic_toggle_off = NewsApplication.instance.getResources().getDrawable(
				R.drawable.ic_toggle_off);
		ic_toggle_off.setBounds(0, 0, ic_toggle_off.getMinimumWidth(),
				ic_toggle_off.getMinimumHeight());
		ic_toggle_on = NewsApplication.instance.getResources().getDrawable(
				R.drawable.ic_toggle_on);
		ic_toggle_on.setBounds(0, 0, ic_toggle_on.getMinimumWidth(),
				ic_toggle_on.getMinimumHeight());
	}

	/**
	 * One instance is attached to every clickable view in initResources and dispatches on the view
	 * id. It is an inner class so it can reach the activity's buttons, drawables and helper
	 * methods.
	 */
	class ButtonClickListener implements View.OnClickListener {

		/**
		 * Cancel callback for the realtime location dialog; choosing it leaves the location flags
		 * and the toggle image unchanged.
		 */
		private static void doNothing(DialogInterface dialog, int which){

		}

		/**
		 * Callback handed to CommonDialogUtils.showRatingDialog; it only reports the comment/share
		 * click to analytics.
		 */
		private static void showRatingDialog(){
			AnalyticsReporter.getInstance().reportCommentAndShareClick();
		}

		/**
		 * Confirm callback for the realtime location dialog. It sets both the enabled and running
		 * flags on CompassState, while the toggle state is read back through
		 * CompassSettings.isRealtimeLocEnabled in initControlStatus and onClick.
		 */
		private void enableRealtimeLocation(DialogInterface dialog,int which){
			startrealtimeloc.setCompoundDrawables(null,null,ic_toggle_on,null);
			CompassState.getInstance().setRealtimeLocEnabled(true);
			CompassState.getInstance().setRealtimeLocRunning(true);
		}

		@Override
		public void onClick(View v) {
			// Built on every click, but only the lat/lng display mode case sends it.
			Intent intent = new Intent("com.brinorix.supercompass.updatedisplay");
			switch (v.getId()) {
				case R.id.keeptask:
					// Each stored-flag toggle follows the same steps: read the current value,
					// store its negation, then show the image for the new value.
					if (CompassSettings.getInstance().getBooleanPrefOn("keeptask")) {
						CompassSettings.getInstance().putBooleanPref("keeptask", false);
						mKeepTask.setCompoundDrawables(null,null,ic_toggle_off,null);

					} else {
						CompassSettings.getInstance().putBooleanPref("keeptask", true);
						mKeepTask.setCompoundDrawables(null,null,ic_toggle_on,null);

					}

					break;
				case R.id.setCrossline:
					if (CompassSettings.getInstance().getBooleanPrefOff("setCrossline")
							) {
						CompassSettings.getInstance().putBooleanPref("setCrossline", false);
						// postValue hands the new value to the LiveData's observers on the main
						// thread, so views watching the cross line update without reading the
						// preference again.
						CompassState.getInstance().getCrossLine().postValue(false);
						mSetCrossLine.setCompoundDrawables(null,null,ic_toggle_off,null);
					} else {
						CompassSettings.getInstance().putBooleanPref("setCrossline", true);
						CompassState.getInstance().getCrossLine().postValue(true);
						mSetCrossLine.setCompoundDrawables(null,null,ic_toggle_on,null);

					}
					break;
				case R.id.setEnableCompassSurface:
					if (CompassSettings.getInstance().getEnableCompassSurface()
					) {
						CompassSettings.getInstance().setEnableCompassSurface(false);
						mSetEnableCompassSurface.setCompoundDrawables(null,null,ic_toggle_off,null);
					} else {
						CompassSettings.getInstance().setEnableCompassSurface(true);
						mSetEnableCompassSurface.setCompoundDrawables(null,null,ic_toggle_on,null);
					}
					break;
				case R.id.btn_startrealtimeloc:
					// Turning off takes effect at once, but turning on only happens when the user
					// confirms the dialog, through enableRealtimeLocation.
					if (CompassSettings.getInstance().isRealtimeLocEnabled()) {
						startrealtimeloc.setCompoundDrawables(null, null, ic_toggle_off, null);
						CompassState.getInstance().setRealtimeLocEnabled(false);
						CompassState.getInstance().setRealtimeLocRunning(false);
					}
					else {
						new PermissionDialogHelper().createDialog(MoreActvity.this, "开启实时定位",
								"开启实时定位后，App将持续获取当前位置与地理信息并显示。请注意，这将在静默或后台状态下获取\"位置\"、\"Wifi列表\"等信息并可能会消耗更多的电量和数据流量。",
								"取消", (dialog,which)->doNothing(dialog,which), "确定", (dialog,which)->enableRealtimeLocation(dialog,which));

					}
					break;
				case R.id.setShutScreenStopPlayVoice:
					final boolean playVoice = VoiceSettings
							.getInstance().isShutScreenStopPlayVoice();
					// The image is chosen for the new value, !playVoice, and the new value is
					// stored right after.
					if (playVoice) {
						mSetShutScreenStopPlayVoice.setCompoundDrawables(null,null,ic_toggle_off,null);
					} else {
						mSetShutScreenStopPlayVoice.setCompoundDrawables(null,null,ic_toggle_on,null);
					}
					VoiceSettings.getInstance()
							.setShutScreenStopPlayVoice(!playVoice);
					break;

				case R.id.setIfContinusPlayVoice:
					final boolean isContinusReadEnabled = VoiceSettings
							.getInstance().isContinuousPlayVoice();
					if (isContinusReadEnabled) {
						mSetIfContinusPlayVoice.setCompoundDrawables(null,null,ic_toggle_off,null);
					} else {
						mSetIfContinusPlayVoice.setCompoundDrawables(null,null,ic_toggle_on,null);
					}
					VoiceSettings.getInstance().setContinuousPlayVoice(
							!isContinusReadEnabled);
					break;
				case R.id.setIfDisplayTime:
					// A value that is false or still null both fall to the else branch, so the
					// first tap on an unset flag turns it on.
					if (CompassState.getInstance().getTimeDisplay().getValue() == Boolean.TRUE) {
						CompassState.getInstance().setDisplayTime(false);
						setIfDisplayTime.setCompoundDrawables(null,null,ic_toggle_off,null);
					}
					else {
						CompassState.getInstance().setDisplayTime(true);
						setIfDisplayTime.setCompoundDrawables(null,null,ic_toggle_on,null);
					}
					break;
				case R.id.setIfDisplayWeather:
					if (CompassState.getInstance().getWeatherDisplay().getValue() == Boolean.TRUE) {
						CompassState.getInstance().setDisplayWeather(false);
						setIfDisplayWeather.setCompoundDrawables(null,null,ic_toggle_off,null);
					}
					else {
						CompassState.getInstance().setDisplayWeather(true);
						setIfDisplayWeather.setCompoundDrawables(null,null,ic_toggle_on,null);
					}
					break;
				case R.id.setIfUseMmHg:
					final boolean useMmhg = CompassSettings
							.getInstance().getUseHunPa();
					// Same reversed pairing as in initControlStatus: a currently true value shows
					// the on image and is then stored as false.
					if (useMmhg) {
						mSetIfUseMmHg.setCompoundDrawables(null,null,ic_toggle_on,null);
					} else {
						mSetIfUseMmHg.setCompoundDrawables(null,null,ic_toggle_off,null);
					}
					CompassSettings.getInstance()
							.setUseHunPa(!useMmhg);
					break;

				// The screen mode has three states, so it opens a choice dialog instead of
				// flipping a flag.
				case R.id.setscreenlight:
					settingScreenLight();
					break;
				case R.id.setCalibrationEnable:
					if (CompassSettings.getInstance().getBooleanPrefOff("calibrationenable")) {
						CompassSettings.getInstance().putBooleanPref("calibrationenable", false);
						mCalibration.setCompoundDrawables(null,null,ic_toggle_off,null);

					} else {
						CompassSettings.getInstance().putBooleanPref("calibrationenable", true);
						mCalibration.setCompoundDrawables(null,null,ic_toggle_on,null);

					}
					break;
				case R.id.setMapType:
					if (CompassSettings.getInstance().getBooleanPrefOff("invokeoutermapapp")
							) {
						CompassSettings.getInstance().putBooleanPref("invokeoutermapapp", false);
						mMapApp.setCompoundDrawables(null,null,ic_toggle_off,null);
					} else {
						CompassSettings.getInstance().putBooleanPref("invokeoutermapapp", true);
						mMapApp.setCompoundDrawables(null,null,ic_toggle_on,null);

					}
					break;


				// ACTION_SENDTO with a mailto URI limits the chooser to email apps.
				// ActivityNotFoundException, thrown when none is installed, is caught before the
				// general Exception so the two cases show different toasts.
				case R.id.action_feedback:
					final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
					Uri uri = Uri.parse("mailto:feedback@mail.example");
					emailIntent.setData(uri);
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, "全能指南针意见反馈");
					try {
						startActivity(emailIntent);
					}catch (ActivityNotFoundException e){
						new ToastHelper().postToastDuration("未安装Email应用", Toast.LENGTH_LONG);
					}catch (Exception e){
						new ToastHelper().postToastDuration("尝试发送Email失败", Toast.LENGTH_LONG);
					}
					break;
				case R.id.action_aboutinfo:
					new DialogHelper().showAboutDialog(MoreActvity.this);
					break;
				case R.id.action_quit:
					// Finishes every activity the tracker holds, then this one with the same exit
					// transition used by the toolbar back button.
					ActivityTracker.getInstance().finishAllActivities();
					 MoreActvity.this.finish();
					 MoreActvity.this.overridePendingTransition(
					 		2130772031, 2130772035);
					break;
				case R.id.action_rating:
					new CommonDialogUtils().showRatingDialog(MoreActvity.this, true, ()->showRatingDialog(),null);
					break;
				case R.id.action_share:
					// For the "gplay_cn" channel the resource message is replaced by a fixed text;
					// a null channel keeps the resource text. A null image path makes shareMsg
					// send plain text.
					final String subscribeValue = CompassSettings.getInstance().getChannel();
					String Message = getString(R.string.shareapp);
					if (subscribeValue != null && subscribeValue.equals("gplay_cn"))
						Message =
								"推荐一款好用的指南针应用给你，我一直在用的哦。下载地址, 谷歌应用商城中搜索 全能指南针 下载安装。开发者： wang lei";
					shareMsg(MoreActvity.this.getBaseContext(), "指南针",
							"好用的指南针应用", Message, null);
					AnalyticsReporter.getInstance()
							.reportShareApp( "分享应用", "shareApp", "分享应用Link");
					break;
				case R.id.erweima:
					// Builds the QR dialog in code: a vertical layout holding the QR image, a
					// caption and a horizontal row with share and close buttons.
					final Dialog dialog = new Dialog(MoreActvity.this);
					dialog.setTitle("给朋友show下二维码吧");
					final LinearLayout ll = new LinearLayout(MoreActvity.this);
					ll.setOrientation(LinearLayout.VERTICAL);
					final ImageView imageView1 = new ImageView(MoreActvity.this);
					imageView1.setImageResource(R.drawable.erweima);
					final LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams1.setMargins(100, 40, 100, 0);
					layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
					ll.addView(imageView1, layoutParams1);
					final TextView textView = new TextView(MoreActvity.this);
					textView.setText("分享给好朋友~");
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams2.setMargins(0, 30, 0, 30);
					layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
					textView.setLayoutParams(layoutParams2);
					ll.addView(textView);
					final LinearLayout llLast = new LinearLayout(MoreActvity.this);
					llLast.setOrientation(LinearLayout.HORIZONTAL);
					final LinearLayout.LayoutParams llLastParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					llLastParams.gravity = Gravity.CENTER_HORIZONTAL;
					llLast.setLayoutParams(llLastParams);
					final Button btShare = new Button(MoreActvity.this);
					btShare.setText("分  享");
					btShare.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(0, 0, 40, 0);
					btShare.setLayoutParams(layoutParams);
					final Button btClose = new Button(MoreActvity.this);
					btClose.setText("关   闭");
					btClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);

					btClose.setLayoutParams(layoutParams3);
					llLast.addView(btShare);
					llLast.addView(btClose);
					ll.addView(llLast, llLastParams);
					dialog.addContentView(ll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
					btShare.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Any old copy is deleted and the image is copied again from the
							// drawable resource. If the copy fails, the file is missing and
							// shareMsg returns without sharing, and the dialog is still dismissed.
							final File f = new File(FILEROOT+FILENAME);
							if(f.exists())
								f.delete();
							copyImage2Data(FILEROOT, FILENAME,
									R.drawable.erweima);
							final String subscribeValue = CompassSettings.getInstance().getChannel();
							String Message = getString(R.string.shareapp);
							if (subscribeValue != null
									&& subscribeValue.equals("gplay_cn"))
								Message =
										"推荐一款好用的指南针应用给你，我一直在用的哦。下载地址, 谷歌应用商城中搜索 全能指南针 下载安装。开发者： wang lei";
							shareMsg(MoreActvity.this.getBaseContext(),
									"指南针", "好用的指南针应用", Message,
									FILEROOT+FILENAME);
							AnalyticsReporter.getInstance()
									.reportShareApp("分享应用", "shareApp", "分享应用");
							dialog.dismiss();
						}
					});
					btClose.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show();
					AnalyticsReporter.getInstance()
							.reportShareApp( "分享二维码", "shareApp", "分享二维码Link");

					break;
				// After the mode flips, the broadcast and the EmptyHolder event tell other screens
				// to redraw coordinates in the new format.
				case R.id.ll_setlatlngDisplayMode:
					setLatlngMode();
					sendBroadcast(intent);
					EventBusManager.getInstance().getEventBus().post(new EmptyHolder());
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Reads the current mode and stores the opposite. The image and label are set for the new
	 * value, using the same array indices as initControlStatus.
	 */
	public void setLatlngMode() {
		if (CompassSettings.getInstance().getLatLngMode()) {
			tv_setlatlngDisplayMode.setCompoundDrawables(null, null, ic_toggle_off, null);
			tv_latlngmode.setText(NewsApplication.instance.getResources().getStringArray(R.array.latlngmode)[0]);
			CompassSettings.getInstance().setLatLngMode(false);
		} else {
			tv_setlatlngDisplayMode.setCompoundDrawables(null, null, ic_toggle_on, null);
			tv_latlngmode.setText(NewsApplication.instance.getResources().getStringArray(R.array.latlngmode)[1]);
			CompassSettings.getInstance().setLatLngMode(true);
		}
	}


	/**
	 * Maps the stored screenmode to a dialog row: -100 gives 0, 6 gives 1, 10 gives 2, and any
	 * other stored number is used directly as the row. A missing key reads as 0 here, so row 0 is
	 * checked. For example, a stored 6 opens with the low brightness row checked.
	 */
	public void settingScreenLight() {
		int whichChecked = 0;
		int int_temp = CompassSettings.getInstance().getIntPref("screenmode", 0);
		if (int_temp == -100) {
			whichChecked = 0;
		} else if (int_temp == 6) {
			whichChecked = 1;
		} else if (int_temp == 10) {
			whichChecked = 2;
		} else {
			whichChecked = int_temp;
		}

		new AlertDialog.Builder(this)
				.setTitle("设置屏幕模式")
				.setIcon(com.alrelio.brinorix.baseutil.R.mipmap.ic_launcher)
				.setSingleChoiceItems(
						new String[] { "关闭屏幕常亮", "屏幕低亮度",
								"屏幕高亮度" }, whichChecked,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								// Each row applies its choice at once by acquiring or releasing
								// the wake lock, and stores the matching code (10, 6 or -100) that
								// initControlStatus reads on the next onStart.
								switch (which) {
									case 2:
										mSetScreenLight.setCompoundDrawables(null,
												null, ic_toggle_on, null);
										// start using
										WakeLockUtil
												.acquireWakeLock(NewsApplication.instance, 10);
										CompassSettings.getInstance().putInt("screenmode", 10);
										break;
									case 1:
										mSetScreenLight.setCompoundDrawables(null,
												null, ic_toggle_on, null);
										// start using
										WakeLockUtil
												.acquireWakeLock(NewsApplication.instance, 6);
										CompassSettings.getInstance().putInt("screenmode", 6);
										break;
									case 0:
										mSetScreenLight.setCompoundDrawables(null,
												null, ic_toggle_off, null);
										// close the screen long light first
										WakeLockUtil.releaseWakeLock();;
										CompassSettings.getInstance().putInt("screenmode", -100);
										break;
									default:
										break;
								}
								// Dismissed after any pick, so one tap both applies and closes the
								// dialog.
								dialog.dismiss();
							}
						}).create().show();
	}

	/**
	 * Sets the back icon and title color. Back finishes this activity with the same transition
	 * pair used by the quit action.
	 */
	private void setToolbar(Toolbar toolbar) {
		toolbar.setNavigationIcon(com.alrelio.brinorix.baseutil.R.mipmap.ic_back);//设置返回键图标
		toolbar.setTitleTextColor(NewsApplication.instance.getResources().getColor(com.alrelio.brinorix.baseutil.R.color.light));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(2130772031, 2130772035);
			}
		});
	}

	/**
	 * With no image path it shares plain text. Otherwise the path must be an existing regular
	 * file, or the method returns without sharing. getUriForFile needs the authority string to
	 * match a provider this app declares; any exception it throws is printed and sharing is
	 * dropped. The context argument is used only for that URI lookup, and the chooser is started
	 * from this activity.
	 */
	public void shareMsg(Context context, String activityTitle, String msgTitle, String msgText, String imgPath) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		if (imgPath == null || imgPath.equals("")) {
			intent.setType("text/plain"); // 纯文本
		} else {
			File f = new File(imgPath);
			if (!f.exists() || !f.isFile()) {
				return;
			}
			intent.setType("image/*");
			try {
				Uri uri = FileProvider.getUriForFile(context, "com.brinorix.supercompass.fileprovider", f);
				intent.putExtra(Intent.EXTRA_STREAM, uri);
			}catch (Exception e){
				e.printStackTrace();
				return;
			}
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
		intent.putExtra(Intent.EXTRA_TEXT, msgText);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(intent, activityTitle));
	}

	/**
	 * Creates the directory, opens the drawable resource as a raw stream and copies it to PATH
	 * plus picName. mkdirs returns false when the directory already exists; that result is only
	 * logged. Failures are printed and nothing is returned, so callers find out by checking
	 * whether the file exists.
	 */
	public void copyImage2Data(String PATH, String picName, Integer id) {

			Logger.getInstance().verbose(TAG, "mythou copyImage2Data----->Enter PicID="+id);
			try {
				String fileNameString = PATH + picName;
				File file = new File(PATH);
				if(!file.exists()){
					Logger.getInstance().verbose(TAG, "mythou copyImage2Data----->dir not exist");
				}
				boolean result = file.mkdirs();
				Logger.getInstance().verbose(TAG, "dir.mkdirs()----->result = " + result);
				InputStream ins = NewsApplication.instance.getResources()
						.openRawResource(id);// 通过raw得到数据资源
				Logger.getInstance().verbose(TAG,
						"copyImage2Data----->InputStream open");
				// try-with-resources closes both streams even when read or write throws partway
				// through.
				try (InputStream autoIns = ins; FileOutputStream fos = new FileOutputStream(fileNameString)) {
				byte[] buffer = new byte[8192];
				int count = 0;
				System.out.println("3");
				// Copies in 8192-byte chunks until read returns -1 at end of stream; a 0 result
				// would also stop the loop.
				while ((count = ins.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
					System.out.println("4");
				}
				fos.close();
				ins.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	/**
	 * setContentView must run before initResources, because every findViewById there needs the
	 * inflated layout. The toggle images are loaded here so they are ready when onStart calls
	 * initControlStatus.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		initSharesPreference();
		initResources();
		Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar_main);
		setToolbar(toolbar);

	}

	/**
	 * Finds the views and attaches the shared listener. It also sets up the animation spinner and
	 * the lat/lng precision seek bar, whose listeners write their settings directly.
	 */
	public void initResources(){
		mKeepTask = (Button) findViewById(R.id.keeptask);
		mAbout = (Button) findViewById(R.id.action_aboutinfo);
		mQuit = (Button) findViewById(R.id.action_quit);
		mFeedback = (Button) findViewById(R.id.action_feedback);

		mSetScreenLight = (Button) findViewById(R.id.setscreenlight);
		startrealtimeloc = (Button)findViewById(R.id.btn_startrealtimeloc);
		mShare = (Button) findViewById(R.id.action_share);
		mMapApp = (Button) findViewById(R.id.setMapType);
		mSetCrossLine = (Button)findViewById(R.id.setCrossline);
        setIfDisplayTime = (Button) findViewById(R.id.setIfDisplayTime);
		setIfDisplayWeather = (Button) findViewById(R.id.setIfDisplayWeather);

		mSetEnableCompassSurface = (Button) findViewById(R.id.setEnableCompassSurface);
		mSetShutScreenStopPlayVoice = (Button) findViewById(R.id.setShutScreenStopPlayVoice);
		mSetIfContinusPlayVoice = (Button) findViewById(R.id.setIfContinusPlayVoice);
		mSetIfUseMmHg = (Button) findViewById(R.id.setIfUseMmHg);
		mCalibration = (Button) findViewById(R.id.setCalibrationEnable);
		btn_erweima = (Button) findViewById(R.id.erweima);
		sb_latlnglevel = (SeekBar) findViewById(R.id.sb_latlnglevel);
		tv_Levelvalue = (TextView) findViewById(R.id.tv_Levelvalue);

		mRating = (Button) findViewById(R.id.action_rating);
		ll_setlatlngDisplayMode = (LinearLayout) findViewById(R.id.ll_setlatlngDisplayMode);
		ll_setlatlngLevel = (LinearLayout) findViewById(R.id.ll_setlatlngLevel);
		tv_setlatlngDisplayMode = (TextView) findViewById(R.id.tv_setlatlngDisplayMode);
		tv_latlngmode = (TextView) findViewById(R.id.tv_latlngmode);

		ButtonClickListener bcl = new ButtonClickListener();
		mKeepTask.setOnClickListener(bcl);
		mAbout.setOnClickListener(bcl);
		mQuit.setOnClickListener(bcl);
		mFeedback.setOnClickListener(bcl);

		mSetScreenLight.setOnClickListener(bcl);
		mShare.setOnClickListener(bcl);
		mCalibration.setOnClickListener(bcl);
		startrealtimeloc.setOnClickListener(bcl);
		mMapApp.setOnClickListener(bcl);

		mSetCrossLine.setOnClickListener(bcl);
		setIfDisplayTime.setOnClickListener(bcl);
		setIfDisplayWeather.setOnClickListener(bcl);

		mSetEnableCompassSurface.setOnClickListener(bcl);
		mSetShutScreenStopPlayVoice.setOnClickListener(bcl);
		mSetIfContinusPlayVoice.setOnClickListener(bcl);

		mSetIfUseMmHg.setOnClickListener(bcl);

		ll_setlatlngDisplayMode.setOnClickListener(bcl);

		mRating.setOnClickListener(bcl);
		btn_erweima.setOnClickListener(bcl);
		setAnimation = (Spinner) findViewById(R.id.setAnimation);

		// The spinner position indexes AppConfig.AnimationStyleOption.values(), so the animations
		// string array must list the options in enum order and have no more entries than the enum.
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, R.layout.custom_spinner_text, NewsApplication.instance.getResources().getStringArray(R.array.animations));
		adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_text);
		setAnimation.setAdapter(adapter);

		// 设置默认选中项
		PrivacyDialogs privacyDialogs = new PrivacyDialogs();
		// The saved animation index is selected before the listener is attached.
		int index = privacyDialogs.getDefaultAnimationIndex();
		setAnimation.setSelection(index);
		setAnimation.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				new PrivacyDialogs().setAnimationStyle(AppConfig.AnimationStyleOption.values()[position]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		//谷歌中国版不显示二维码按钮
		String subscribeValue = CompassSettings.getInstance().getChannel();
		// The QR button is hidden only for the "gplay_cn" channel; a null channel keeps it
		// visible.
		if (subscribeValue != null && subscribeValue.equals("gplay_cn")) {
			btn_erweima.setVisibility(View.GONE);
		}

		// Seek bar progress is the stored level minus 6. For example, level 8 gives progress 2 and
		// the label "8位". A level below 6 leaves the bar at its layout default, while the label
		// still shows the stored level.
		if (CompassSettings.getInstance().getLatLngLevel() >= 6) {
			sb_latlnglevel.setProgress(CompassSettings.getInstance().getLatLngLevel() - 6);
		}
		tv_Levelvalue.setText(String.format(Locale.CHINA, "%d位", CompassSettings.getInstance().getLatLngLevel()));
		sb_latlnglevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// fromUser is ignored, so every progress change stores progress + 6, updates the
				// label and posts ExitEvent. Attaching the listener after setProgress keeps the
				// initial positioning from triggering it.
				CompassSettings.getInstance().setLatLngLevel(progress + 6);
				tv_Levelvalue.setText(String.format(Locale.CHINA, "%d位", progress + 6));
				ExitEvent.post();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
	}
	@Override
	public void onDestroy() {
		// Only logs before the base class teardown; the tag and text still use the older
		// MoreFragment name.
		Logger.getInstance().error("MoreFragment", "MoreFragment onDestroyView");
		super.onDestroy();
		
	}
	@Override
	public  void onPause()
	{
		super.onPause();

	}


	@Override
	public  void onResume()
	{
		super.onResume();

	}


	@Override
	public  void onStart()
	{
		Logger.getInstance().error("MoreFragment", "MoreFragment onStart");
		// initControlStatus runs before super.onStart on every start, so toggles changed from
		// other screens are shown correctly when the user returns here.
		this.initControlStatus();
		super.onStart();

	}

	@Override
	public  void onStop()
	{
		// Logs under the same MoreFragment tag as onStart and onDestroy, then defers to the base
		// class.
		Logger.getInstance().error("MoreFragment", "MoreFragment onStop");
		super.onStop();

	}

}
