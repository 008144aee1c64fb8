/*
 * Shows a feng shui compass dial that turns with the device heading, and places a wealth god image
 * on a circle around it. It also shows a direction label and a lunar date line. onViewCreated
 * restores the saved dial index and registers two callbacks with UpdateUITimerObservable: a fast
 * OrientationRenderer and a slow Runnable. The renderer writes mDisplayDirection, rotates the
 * views and moves the image. The slow Runnable reads mDisplayDirection to refresh the label
 * through the view model. An EventBus event swaps the normal renderer for a map-mode renderer that
 * turns the dial views instead, and onDestroyView unregisters all three callbacks.
 */
package com.brinorix.supercompass.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import config.AppConfig
import app.data.OrientationRenderer
import app.data.ViewConfig
import app.device.ScreenUtil
import com.alrelio.fengshuicompasslibrary.CompassDial
import com.alrelio.fengshuicompasslibrary.databinding.FengshuiCompassFragmentBinding
import com.alrelio.fengshuicompasslibrary.ui.FengshuiCompassViewModel
import com.alrelio.fengshuicompasslibrary.ui.SelectCompassActivity
import com.alrelio.brinorix.basecomponent.tools.UpdateUITimerObservable
import com.alrelio.brinorix.baseutil.ClickInterval300Listener
import com.alrelio.brinorix.baseutil.CompassSettings
import com.alrelio.brinorix.baseutil.NewsApplication
import com.alrelio.brinorix.baseutil.PermissionChecker2
import com.alrelio.brinorix.baseutil.PreferencesHelper
import com.alrelio.brinorix.baseutil.R
import com.brinorix.supercompass.activities.FengshuiMainActivity
import com.brinorix.supercompass.activities.HomeActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import bean.IfShowMapInFengshuiBean
import lunar.LunarCalendar
import kotlin.math.cos
import kotlin.math.sin

class FengshuiCompassFragment : BaseDelegateFragment() {
    /**
     * Flipped by each tap on godRichSwitchImage; while true, the wealth god image and the date
     * text are shown.
     */
    var toggleRichGod = false
    /**
     * Distance in pixels from the container centre to the image centre, converted once from 445 pt
     * when the fragment is constructed.
     */
    private val radius: Int = ScreenUtil.getInstance().ptToPx(445, NewsApplication.instance)
    /**
     * Written by whichever renderer is registered and read by the slow runnable, so the label
     * follows the latest displayed heading.
     */
    private var mDisplayDirection = 0f
    private lateinit var viewModel: FengshuiCompassViewModel
    private var ifShowMapInFengshuiBean=IfShowMapInFengshuiBean(false)
    private var mDirectionString = AppConfig.getInstance().directionText
    /**
     * While true, the slow runnable skips updateDirection and the label keeps its last text.
     */
    private var isHoldB = false
    private lateinit var mBinding:FengshuiCompassFragmentBinding

    // Angle offset of the wealth god image for each direction name
    private val richGodDegreeMap: MutableMap<String, Int> = LinkedHashMap()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Angles use the screen axes of updateImageViewPosition before the heading is added: 0
        // puts the image right of centre, 90 below, -90 above and 180 to the left.
        richGodDegreeMap["东北"] = -45
        richGodDegreeMap["西南"] = 135
        richGodDegreeMap["正西"] = 180
        richGodDegreeMap["正北"] = -90
        richGodDegreeMap["正东"] = 0
        richGodDegreeMap["西北"] = 225
        richGodDegreeMap["东南"] = 45
        richGodDegreeMap["正南"] = 90
    }

    /**
     * Created once with the fragment object, so richDesc and the date text describe that moment.
     */
    val today = LunarCalendar()

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created. A non-OK result is ignored, and missing data or a missing extra selects
     * dial 4.
     */
    val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            setCompass(intent?.getIntExtra("srcIndex", 4) ?: 4)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // mBinding is only assigned here, so every method that touches views must run after
        // onCreateView.
        mBinding = FengshuiCompassFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroyView() {
        // Unregistering before super stops the timer callbacks from touching views that are being
        // torn down.
        releaseUITimer()
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread because the handler changes views and swaps which renderer
     * receives ticks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IfShowMapInFengshuiBean) {
        ifShowMapInFengshuiBean = event;
        val boolValue = this.ifShowMapInFengshuiBean.isShowMap()
        // Exactly one of the two renderers is registered after each event: in map mode the dial
        // views turn, otherwise the rotation views do.
        if (boolValue) {
            mBinding.titleText.setTextColor(Color.BLACK)
            mBinding.selectImage.setBackgroundResource(R.drawable.gray_blank)
            mBinding.compassDialViews.setVisibility(View.VISIBLE)
            UpdateUITimerObservable.getInstance().unregisterFastTFI(mTimerFeedbackInterface)
            UpdateUITimerObservable.getInstance().registerFastTFI(mTimerFeedbackInterfaceWithGaodeMap)
        } else {
            mBinding.titleText.setTextColor(Color.WHITE)
            mBinding.selectImage.setBackgroundColor(Color.TRANSPARENT)
            mBinding.compassDialViews.setVisibility(View.GONE)
            UpdateUITimerObservable.getInstance()
                .unregisterFastTFI(mTimerFeedbackInterfaceWithGaodeMap)
            UpdateUITimerObservable.getInstance().registerFastTFI(mTimerFeedbackInterface)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData in the view model drive the bound title and subtitle views.
        mBinding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[FengshuiCompassViewModel::class.java]
        mBinding.viewModel = viewModel
        mBinding.compassRotationViews.setOnClickListener {
            mBinding.zoomLayout.engine.zoomTo(0.95f, true)
        }
        mBinding.selectImage.setOnClickListener{
            val context = activity
            if (context != null) {
                val intent = Intent(context, SelectCompassActivity::class.java)
                startForResult.launch(intent)
                requireActivity().overridePendingTransition(
                    com.alrelio.brinorix.baseutil.R.anim.right_in,
                    com.alrelio.brinorix.baseutil.R.anim.left_out
                )
            }
        }

        mBinding.godRichSwitchImage.setOnClickListener {
            toggleRichGod = !toggleRichGod
            if (toggleRichGod) {
                mBinding.godRichImage.setVisibility(View.VISIBLE)
                mBinding.dateText.setVisibility(View.VISIBLE)
                // When richDesc is "中宫" the image stays hidden even when toggled on, which matches
                // the renderer skipping rotateImage for that value.
                if(richDesc == "中宫"){
                    mBinding.godRichImage.setVisibility(View.GONE)
                }
            } else {
                mBinding.godRichImage.setVisibility(View.GONE)
                mBinding.dateText.setVisibility(View.GONE)
            }
        }

        // A saved index outside dialImages is reset to 3 and written back. For example, a stored 9
        // with six dial images becomes 3.
        var compassIndex = PreferencesHelper.getInstance().setPrefsName("APP_PREFERENCES").getInt2(getString(com.alrelio.fengshuicompasslibrary.R.string.fsindex), 3)
        if (compassIndex < 0 || compassIndex >= CompassDial.getInstance().dialImages.size) {
            compassIndex = 3
            PreferencesHelper.getInstance().setPrefsName("APP_PREFERENCES").putInt(getString(com.alrelio.fengshuicompasslibrary.R.string.fsindex), compassIndex)
        }
        setCompass(compassIndex)
        // Registers the normal renderer and the slow runnable. Map mode starts only when an
        // IfShowMapInFengshuiBean event arrives.
        addUITimer(null)

        setBackBtnVisible()
        mBinding.godRichImage.setVisibility(View.GONE);
        mBinding.dateText.setVisibility(View.GONE);
        // Filled once from today's lunar fields plus richDesc and never refreshed while the view
        // lives.
        mBinding.dateText.text = getString(
            com.brinorix.supercompass.R.string.lunar_info_format,
            today.lunarYear, today.lunarMonth, today.ganZhiDay,
            today.ganZhiHour, today.zodiac, today.solarTerm, richDesc
        )
    }

    /**
     * The optional runnable runs synchronously before the callbacks are registered; a null
     * argument is skipped.
     */
    private fun addUITimer(runnable: Runnable?) {
        runnable?.run()
        UpdateUITimerObservable.getInstance().registerFastTFI(mTimerFeedbackInterface)
        UpdateUITimerObservable.getInstance().registerSlowR(mUpdateDirectionTextRunnable)
    }

    /**
     * Unregisters both renderers, so it works whichever mode is active.
     */
    private fun releaseUITimer() {
        UpdateUITimerObservable.getInstance().unregisterFastTFI(mTimerFeedbackInterface)
        UpdateUITimerObservable.getInstance().unregisterSlowR(mUpdateDirectionTextRunnable)
        UpdateUITimerObservable.getInstance().unregisterFastTFI(mTimerFeedbackInterfaceWithGaodeMap)
    }

    /**
     * Returns early once the title is detached, and swallows any exception so a failing tick does
     * not stop later ticks.
     */
    private val mUpdateDirectionTextRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                if (!mBinding.titleText.isAttachedToWindow) {
                    return
                }

                if (!isHoldB) {
                    updateDirection(mDisplayDirection)
                }

            } catch (e: java.lang.Exception) {
            }

        }
    }

    /**
     * In normal mode the rotation views follow latestDirection. Image placement is posted to the
     * view's queue so it reads the container and image sizes after any pending layout.
     */
    private val mTimerFeedbackInterface: OrientationRenderer =
        object : OrientationRenderer(351) {
            override fun render(targetDirection: Float, displayDirection: Float, latestDirection: Float, mViewConfig: ViewConfig) {
                if (!mBinding.compassRotationViews.isAttachedToWindow) return
                mDisplayDirection = displayDirection
                mBinding.compassRotationViews.updateRotation(latestDirection)
                if(richDesc == "中宫"){
                    return
                }
                mBinding.compassRotationViews.post{ rotateImage(latestDirection) }
            }
        }

    /**
     * In map mode the rotation views stay at 0 and only the dial views turn, opposite to the
     * heading.
     */
    private val mTimerFeedbackInterfaceWithGaodeMap: OrientationRenderer =
        object : OrientationRenderer(352) {
            override fun render(targetDirection: Float, displayDirection: Float, latestDirection: Float, mViewConfig: ViewConfig) {
                if (!mBinding.compassRotationViews.isAttachedToWindow) return
                mDisplayDirection = displayDirection
                mBinding.compassRotationViews.updateRotation(0f)
                // For latestDirection in 0..360 the result stays in 0..360. For example, latestDirection 30 gives 330,
                // and latestDirection 0 gives 360, which wraps to 0.
                val r = normalizeDegree(360 - latestDirection).toDouble()
                mBinding.compassDialViews.updateRotation(r.toFloat())
            }
        }

    /**
     * Returns a value in [0, 360) for any input above -360; for example, -30 gives 330. An input
     * of -400 gives -40, because Kotlin's % keeps the sign of the dividend.
     */
    private fun normalizeDegree(degree: Float): Float {
        return (degree + 360) % 360
    }

    /**
     * Initialized after today because property initializers run in declaration order. A richDesc
     * with no key in richGodDegreeMap falls back to -90 in updateImageViewPosition.
     */
    private val richDesc = today.getRichGod()

    fun rotateImage(degrees: Float) {
        updateImageViewPosition(degrees)
    }

    // Places the wealth god image on a circle around the container centre
    private fun updateImageViewPosition(degrees: Float) {
        // A missing key gives -90, which puts the image above the centre before the heading is
        // added.
        var degreeRichGod = richGodDegreeMap[richDesc]?.toDouble()

        if (degreeRichGod == null) {
            degreeRichGod = -90.0
        }
        // Worked example: a base of 0 with heading 30 gives 30°. The image centre then lands at
        // (cx + 0.866·radius, cy + 0.5·radius) with rotation 120.
        var newDegree = degreeRichGod + degrees


        val rad = Math.toRadians(newDegree)
        var newX = (mBinding.container.width / 2 + radius * cos(rad)).toFloat()
        var newY = (mBinding.container.height / 2 + radius * sin(rad)).toFloat()

        // Subtracting half the view size centres the image on the computed point. Adding 90 to the
        // rotation keeps the image's top pointing away from the centre, so at -90 it stands
        // upright.
        mBinding.godRichImage.setX(newX - mBinding.godRichImage.width / 2)
        mBinding.godRichImage.setY(newY - mBinding.godRichImage.height / 2)
        mBinding.godRichImage.setRotation(newDegree.toFloat() + 90)
    }

    /**
     * Under HomeActivity the back text shows only when the bottom bar is off, and its throttled
     * click reloads the compass fragment. Under FengshuiMainActivity it is hidden, and under any
     * other host it is left unchanged.
     */
    fun setBackBtnVisible() {
        val backText: View = mBinding.tvBack
        if (activity is HomeActivity) {
            val displayBottomBar = CompassSettings.getInstance().displayBottomBar
            if ((displayBottomBar)) {
                backText.visibility = View.GONE
            } else {
                backText.visibility = View.VISIBLE
                backText.setOnClickListener(object : ClickInterval300Listener() {
                    override fun onThrottledClick(v: View) {
                        if (activity is HomeActivity) {
                            val home = activity as HomeActivity?
                            home!!.loadCompassFragment()
                        }
                    }
                })
            }
        } else if (activity is FengshuiMainActivity) {
            backText.visibility = View.GONE
        }
    }

    @MainThread
    fun setCompass(index: Int?) {
        // Posted so it runs after zoomLayout is laid out. It zooms to 1.0 and then to 0.9 with no
        // animation; a null index only re-zooms and re-lays out the dial views.
        mBinding.zoomLayout.post{
            mBinding.zoomLayout.engine.zoomTo(1.0f, false)
            mBinding.zoomLayout.engine.zoomTo(0.9f, false)
            if (index != null) {
                mBinding.compassRotationViews.requestLayout()
                // The index is not range-checked here, so callers must pass a valid index into
                // dialImages.
                viewModel.compassImage.value = CompassDial.getInstance().dialImages[index]
            }
            mBinding.compassDialViews.requestLayout()
        }
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setLunarVisible(visible: Int) {
        mBinding.dateText.visibility = visible
    }

    fun updateDirection(degrees: Float) {
        val roundedDegrees =
            Math.round(UpdateUITimerObservable.getInstance().normalizeDegree(degrees))
                .toString()
        val direction =
            UpdateUITimerObservable.getInstance().normalizeDegree(degrees).toDouble()
        // Eight 45° sectors are centred on the compass points, and each upper bound belongs to the
        // lower sector. For example, 22.5 gives 北, and 100 gives 东 with the text "东 100°".
        if ((direction >= 0 && direction <= 22.5)) {
            mDirectionString = "北"
        } else if (direction > 22.5 && direction <= 67.5) {
            mDirectionString = "东北"
        } else if (direction > 67.5 && direction <= 112.5) {
            mDirectionString = "东"
        } else if (direction > 112.5 && direction <= 157.5) {
            mDirectionString = "东南"
        } else if (direction > 157.5 && direction <= 202.5) {
            mDirectionString = "南"
        } else if (direction > 202.5 && direction <= 247.5) {
            mDirectionString = "西南"
        } else if (direction > 247.5 && direction <= 292.5) {
            mDirectionString = "西"
        } else if (direction > 292.5 && direction <= 337.5) {
            mDirectionString = "西北"
        } else if (direction > 337.5 && UpdateUITimerObservable.getInstance()
                .normalizeDegree(degrees) <= 360
        ) {
            mDirectionString = "北"
        }

        mDirectionString += " $roundedDegrees°"
        // Posts only when the text differs from the shown title. postValue lets the update come
        // from any thread, and the sitting/facing value uses the raw degrees.
        if (mDirectionString != mBinding.titleText.text) {
            viewModel.subtitle.postValue(mDirectionString)
            viewModel.indent.postValue(
                CompassDial.getInstance().getSittingFacing(degrees)
            )
        }
    }

    /**
     * Stops the location and rotation sources while the fragment is hidden.
     */
    override fun fragmentOnGone() {
        releaseLocationDelegate()
        releaseRotationDelegate()
    }

    override fun fragmentOnVisible() {
        // The location service starts only with fine location permission, while the rotation
        // source is created every time.
        if (PermissionChecker2().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            createLocationDelegate()
            startLocationService(false)
        }
        createRotationDelegate()
    }

    companion object {
        /**
         * Each read of instance builds a new fragment, not a shared one.
         */
        val instance: FengshuiCompassFragment
            get() = FengshuiCompassFragment()
    }
}
