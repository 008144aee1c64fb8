/*
 * Shows a rotating compass inside a zoomable layout, with an optional map layer underneath. On
 * view creation it restores the saved compass index from preferences. It then registers with
 * UpdateUITimerObservable a fast callback that rotates the compass views and a slow runnable that
 * turns the stored direction into text for the view model. A ResultCallback event swaps which fast
 * callback is registered. Picking a compass in SelectCompassActivity returns an index that is
 * applied through setCompass, and onDestroyView unregisters all three timer objects.
 */
package com.alrelio.fengshuicompasslibrary.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.ViewModelProvider
import com.alrelio.fengshuicompasslibrary.CompassConfig
import com.alrelio.fengshuicompasslibrary.R
import com.alrelio.fengshuicompasslibrary.databinding.FengshuiCompassFragmentBinding
import com.alrelio.brinorix.basecomponent.tools.UpdateUITimerObservable
import com.alrelio.brinorix.baseutil.PreferenceHelper
import com.brinorix.level.BaseFragment
import feedback.OrientationInfo
import feedback.TimerFeedbackInterface
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.ResultCallback
import state.LoginState

/**
 * 风水罗盘
 */
class FengshuiCompassFragment : BaseFragment() {
    companion object {
        fun newInstance(): FengshuiCompassFragment {
            return FengshuiCompassFragment()
        }
    }

    private lateinit var viewModel: FengshuiCompassViewModel
    /**
     * Only a starting value; every updateDirection call overwrites it with a sector name plus
     * whole degrees.
     */
    private var mDirectionString:String = LoginState.getInstance().directionText;
    private lateinit var mBinding: FengshuiCompassFragmentBinding
    /**
     * Keeps the last event received; it starts false, which matches addUITimer registering the
     * plain callback first.
     */
    private var ifShowMapInFengshuiBean: ResultCallback = ResultCallback(false)//风水更换了代表是否显示地图
    /**
     * Written by whichever fast callback is registered and read later by the slow runnable, so
     * text updates lag rotation by up to one slow tick.
     */
    private var mDisplayDirection = 0f //0-360
    /**
     * While true, the slow runnable skips text updates, but the fast callbacks still rotate the
     * views.
     */
    private var isHoldB = false //是否点击hold住罗盘
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FengshuiCompassFragmentBinding.inflate(inflater)
        return mBinding.getRoot()
    }

    override fun onDestroyView() {
        this.releaseUITimer()
        super.onDestroyView()
    }

    /**
     * Unregisters one fast callback before registering the other, so only one of them drives
     * compassView at a time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(ifShowMapBean: ResultCallback) {
        ifShowMapInFengshuiBean = ifShowMapBean
        if (ifShowMapBean.isShowMap()) {
            mBinding.directionText.setTextColor(Color.BLACK)
            mBinding.selectCompassButton.setBackgroundResource(R.drawable.gray_blank)
            mBinding.mapCompassView.visibility = View.VISIBLE
            UpdateUITimerObservable.getInstance().unregisterFastTFI(timerFeedbackInterface)
            UpdateUITimerObservable.getInstance().registerFastTFI(timerFeedbackInterfaceWithGaodeMap)
        } else {
            mBinding.directionText.setTextColor(Color.WHITE)
            mBinding.selectCompassButton.setBackgroundColor(Color.TRANSPARENT)
            mBinding.mapCompassView.visibility = View.GONE
            UpdateUITimerObservable.getInstance().unregisterFastTFI(timerFeedbackInterfaceWithGaodeMap)
            UpdateUITimerObservable.getInstance().registerFastTFI(timerFeedbackInterface)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setLifecycleOwner(this)
        viewModel = ViewModelProvider(this).get(FengshuiCompassViewModel::class.java)
        mBinding.setViewModel(viewModel)
        mBinding.compassView.setOnClickListener {
            mBinding.zoomLayout.engine.q0(0.95f, true)
        }
        mBinding.selectCompassButton.setOnClickListener {
            if(activity != null){
                val intent = Intent(activity, SelectCompassActivity::class.java)
                startForResult.launch(intent)
                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }
        //读取上次保存的值
        val index = PreferenceHelper.getInstance().getPreferences("APP_PREFERENCES").getInt(getString(R.string.fsindex), 0);
        // Rejects a stale stored index, e.g. 5 when compassSources holds 3 entries, and falls back
        // to 0 instead of failing later in setCompass.
        val finalIndex = if (index < 0 || index >= CompassConfig.getInstance().compassSources.size) {
             0 ;
        } else {
            index ;
        }
        setCompass(finalIndex);
        addUITimer(null);
    }
 
    /**
     * Each post defers work to a later main-loop pass, so engine.q0 runs with 1 and then with 0.9
     * in separate passes before the source changes. A null src only re-lays out the views, and a
     * non-null src must be a valid index into compassSources.
     */
    @MainThread
    fun setCompass(src: Int?) {
        mBinding.zoomLayout.post {
            mBinding.zoomLayout.engine.q0(1f, false)
            mBinding.zoomLayout.post {
                mBinding.compassView.post {
                    mBinding.zoomLayout.engine.q0(0.9f, false)
                    if(src!=null){
                        mBinding.compassView.requestLayout()
                        viewModel.getCompassSource().value = CompassConfig.getInstance().compassSources[src]
                    }
                    mBinding.mapCompassView.requestLayout()
                }
            }
        }
    }

    /**
     * Returns early once the text view has left the window, and swallows exceptions so a failed
     * update is not thrown back into the timer.
     */
    private val updateDirectionTextRunnable =object: Runnable{
        override fun run() {
            try {
                if (!mBinding.directionText.isAttachedToWindow) {
                    return ;
                }
                if(!isHoldB)updateDirection(mDisplayDirection)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * In map mode the compass face stays at 0 and the map compass turns instead, by 360 minus
     * pitch. For example, a pitch of 30 gives 330.
     */
    private val timerFeedbackInterfaceWithGaodeMap = object:TimerFeedbackInterface(352){
        @WorkerThread
        override fun onFeedback(azimuth: Float, displayDirection: Float, pitch: Float, info: OrientationInfo) {
            if (!mBinding.compassView.isAttachedToWindow) {
                return ;
            }
            mDisplayDirection = displayDirection;
            mBinding.compassView.updateDegree(0f);
            mBinding.mapCompassView.updateDegree(
                normalizeDegree(360-pitch)
            );
        }
    }

    /**
     * In plain mode compassView rotates directly by the reported pitch.
     */
    private val timerFeedbackInterface = object:TimerFeedbackInterface(351){
        @WorkerThread
        override fun onFeedback(azimuth: Float, displayDirection: Float, pitch: Float, info: OrientationInfo) {
            if (!mBinding.compassView.isAttachedToWindow) {
                return ;
            }
            mDisplayDirection = displayDirection;
            mBinding.compassView.updateDegree(pitch);
        }
    }

    /**
     * Runs the optional callback before registering; only the plain fast callback and the slow
     * runnable are registered here.
     */
    private fun addUITimer(callback: Runnable?) {
        callback?.run()
        UpdateUITimerObservable.getInstance().registerFastTFI(timerFeedbackInterface)
        UpdateUITimerObservable.getInstance().registerSlowR(updateDirectionTextRunnable)
    }

    private fun releaseUITimer() {
        UpdateUITimerObservable.getInstance().unregisterFastTFI(timerFeedbackInterface)
        UpdateUITimerObservable.getInstance().unregisterSlowR(updateDirectionTextRunnable)
        UpdateUITimerObservable.getInstance().unregisterFastTFI(timerFeedbackInterfaceWithGaodeMap)
    }

    /**
     * Brings inputs in the range -360 to 720 into 0 up to but not including 360: -30 gives 330,
     * and 360 gives 0.
     */
    private fun normalizeDegree(degree: Float): Float {
        return (degree + 360) % 360
    }
    override fun setPaused(isPaused: Boolean?) {
        super.setPaused(isPaused)
    }

    /**
     * Created at construction, because the launcher must be registered before the fragment starts.
     * A non-OK result leaves the compass unchanged, and a missing srcIndex extra falls back to
     * index 0.
     */
    val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            setCompass(intent?.getIntExtra("srcIndex",0) ?: 0)
        }
    }

    /**
     * Each 45-degree sector centred on one of eight directions gives a name. A boundary value goes
     * to the first range that matches, so 22.5 is 北. For example, 100.4 falls in 67.5..112.5 and
     * becomes "东 100°".
     */
    public fun updateDirection(degree:Float) {
        val normalized = UpdateUITimerObservable.getInstance().normalizeDegree(degree)
        val directionInt: String = Math.round(normalized).toString()
        when (normalized.toDouble()) {
            in 0.0..22.5 -> {
                mDirectionString = "北"
            }
            in 22.5..67.5 -> {
                mDirectionString = "东北"
            }
            in 67.5..112.5 -> {
                mDirectionString = "东"
            }
            in 112.5..157.5 -> {
                mDirectionString = "东南"
            }
            in 157.5..202.5 -> {
                mDirectionString = "南"
            }
            in 202.5..247.5 -> {
                mDirectionString = "西南"
            }
            in 247.5..292.5 -> {
                mDirectionString = "西"
            }
            in 292.5..337.5 -> {
                mDirectionString = "西北"
            }
            in 337.5..360.0 -> {
                mDirectionString = "北"
            }
        }
        mDirectionString += " " + directionInt + "°"
        // Posts only when the text differs from what is shown. The label is looked up from the raw
        // degree, not the normalized one.
        if(mDirectionString != mBinding.directionText.text){
            viewModel.getDirectionText().postValue(mDirectionString);
            viewModel.getDirectionLabel().postValue(CompassConfig.getInstance().getDirectionLabel(degree));
        }
    }
}
