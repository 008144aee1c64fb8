/*
 * Hosts the fengshui compass fragment with an optional AMap overlay that is built only the first
 * time the user asks to show it. The map icon click flips between shown and hidden states, using
 * the view model's mapIcon value as the record of the current state. Each flip posts a visibility
 * event on the event bus. Location events from a background thread are dropped until the map
 * exists. After that, the first one centres the camera. Pause, resume and destroy are forwarded to
 * the map view once it has been created.
 */
package com.brinorix.supercompass.activities

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.alrelio.fengshuicompasslibrary.databinding.FengshuiMainActivityBinding
import com.alrelio.fengshuicompasslibrary.ui.FengshuiCompassViewModel
import com.alrelio.brinorix.baseutil.CPBaseActivity
import com.alrelio.brinorix.baseutil.CompassSettings
import com.alrelio.brinorix.baseutil.DisplayUtils
import com.alrelio.brinorix.baseutil.EventBusManager
import com.alrelio.brinorix.baseutil.NewsApplication
import com.alrelio.brinorix.baseutil.R
import com.alrelio.brinorix.baseutil.ClickInterval300Listener
import com.alrelio.brinorix.baseutil.csj.CSJADBonus
import com.brinorix.supercompass.fragment.FengshuiCompassFragment
import org.greenrobot.eventbus.ThreadMode
import app.data.LocationInfo
import map.GaodeMapDelegate
import bean.IfShowMapInFengshuiBean as MapVisibilityEvent
import org.greenrobot.eventbus.Subscribe

class FengshuiMainActivity : CPBaseActivity(), View.OnClickListener {
    private lateinit var mBinding: FengshuiMainActivityBinding
    private lateinit var viewModel: FengshuiCompassViewModel
    /**
     * Owns the map view and the map; its mapView and aMap stay null until create() runs, so most
     * map calls below use a safe call or check first.
     */
    protected val gaodeMapDelegated = GaodeMapDelegate()
    private var csjADBonus: CSJADBonus? = null
    private var mLocationEvent: LocationInfo? = null
    private var mCurrentLatitude = 0.0
    private var mCurrentLongitude = 0.0
    private var mRadius = 0f
    /**
     * Pan distance for the four arrow buttons, set once in onCreate from dpToPx(60f); it stays 0
     * until then.
     */
    private var SCROLL_BY_PX = 0f
    private val fengshuiCompassFragment = FengshuiCompassFragment.instance
    override fun finish() {
        super.finish()
    }

    fun onCloseClick(v: View) {
        finish()
    }

    /**
     * Each arrow pans by SCROLL_BY_PX on one axis, with negative values for up and left;
     * scroll_left, for example, becomes scrollBy(-SCROLL_BY_PX, 0f).
     */
    override fun onClick(v: View) {
        var update: CameraUpdate
        when (v.id) {
            com.alrelio.fengshuicompasslibrary.R.id.scroll_up -> {
                update = CameraUpdateFactory.scrollBy(0f, -SCROLL_BY_PX)
                changeCamera(update, null)
            }
            com.alrelio.fengshuicompasslibrary.R.id.scroll_left -> {
                update = CameraUpdateFactory.scrollBy(-SCROLL_BY_PX, 0f)
                changeCamera(update, null)
            }
            com.alrelio.fengshuicompasslibrary.R.id.scroll_right -> {
                update = CameraUpdateFactory.scrollBy(SCROLL_BY_PX, 0f)
                changeCamera(update, null)
            }
            com.alrelio.fengshuicompasslibrary.R.id.scroll_down -> {
                update = CameraUpdateFactory.scrollBy(0f, SCROLL_BY_PX)
                changeCamera(update, null)
            }
        }
    }

    /**
     * Animates over 200 ms and does nothing while aMap is null.
     */
    private fun changeCamera(update: CameraUpdate, callback: AMap.CancelableCallback?) {
        gaodeMapDelegated.aMap?.animateCamera(update, 200, callback)
    }

    /**
     * Uses aMap!!, so it must run after createMapView has built the map, as the toggle handler
     * does.
     */
    private fun setMapView() {
        val mUiSettings = gaodeMapDelegated.aMap!!.uiSettings
        mUiSettings.setZoomControlsEnabled(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept on the delegate, and also captured by the map toggle lambda, which passes it to
        // createMapView when the map is first built.
        gaodeMapDelegated.savedInstanceState = savedInstanceState
        CompassSettings.getInstance()
            .setEnterFsCompassCount(CompassSettings.getInstance().enterFsCompassCount + 1)
        SCROLL_BY_PX = DisplayUtils.getInstance().dpToPx(NewsApplication.instance, 60f).toFloat()
        mBinding = FengshuiMainActivityBinding.inflate(LayoutInflater.from(this))
        viewModel = ViewModelProvider(this)[FengshuiCompassViewModel::class.java]
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        setContentView(mBinding.root)
        csjADBonus = CSJADBonus()
        // commitNow attaches the compass fragment synchronously, before the listeners below are
        // wired.
        this.supportFragmentManager
            .beginTransaction()
            .replace(com.brinorix.supercompass.R.id.container, fengshuiCompassFragment)
            .commitNow()
        // Toggles the map overlay on and off
        mBinding.mapIcon.setOnClickListener {
            // A null icon value counts as "map shown", so this branch hides. If the map was never
            // built, the early return leaves the tap with no effect.
            if (viewModel.mapIcon.value == null || viewModel.mapIcon.value != R.drawable.rp_bitmap_24_no_map) {
                if (gaodeMapDelegated.mapView == null) {
                    return@setOnClickListener
                }
                // postValue applies the icon change on the main thread later, while the visibility
                // changes below take effect at once.
                viewModel.mapIcon.postValue(R.drawable.rp_bitmap_24_no_map)
                mBinding.map.visibility = View.GONE
                mBinding.rlDire.visibility = View.GONE
                mBinding.zoomContainer.visibility = View.GONE
                mBinding.mapIcon.setBackgroundColor(Color.TRANSPARENT)
                mBinding.ibClose.setBackgroundColor(Color.TRANSPARENT)
                EventBusManager.getInstance().getEventBus().post(MapVisibilityEvent(false))
            } else {
                // The map is built only on its first showing. Hiding just sets it to GONE, so
                // later showings reuse the same map and camera.
                if (gaodeMapDelegated.mapView == null) {
                    createMapView(mBinding.map, savedInstanceState)
                    setMapView()
                    CompassSettings.getInstance().showApprovalNumber(
                        this@FengshuiMainActivity,
                        gaodeMapDelegated.aMap,
                        mBinding.tvMapid,
                        1,
                        false
                    )
                }
                viewModel.mapIcon.postValue(R.drawable.rp_bitmap_24)
                mBinding.map.visibility = View.VISIBLE
                mBinding.rlDire.visibility = View.VISIBLE
                mBinding.zoomContainer.visibility = View.VISIBLE
                mBinding.mapIcon.setBackgroundResource(com.alrelio.brinorix.baseutil.R.drawable.gray_blank)
                mBinding.ibClose.setBackgroundResource(com.alrelio.brinorix.baseutil.R.drawable.gray_blank)
                EventBusManager.getInstance().getEventBus().post(MapVisibilityEvent(true))
            }
        }
        // Clicks arrive through onThrottledClick, and aMap!! assumes the map was built before the
        // zoom buttons can be pressed.
        mBinding.zoominBtn.setOnClickListener(object : ClickInterval300Listener() {
            override fun onThrottledClick(v: View) {
                val maxZoom = gaodeMapDelegated.aMap!!.maxZoomLevel //最大的缩放级别
                val currentZoom = gaodeMapDelegated.aMap!!.cameraPosition.zoom //当前地图缩放级别
                // Zoom in is requested only below maxZoomLevel; zoom out below does the same
                // against minZoomLevel.
                if (currentZoom < maxZoom) {
                    val update = CameraUpdateFactory.zoomIn()
                    gaodeMapDelegated.aMap?.animateCamera(update)
                    if (gaodeMapDelegated.aMap!!.cameraPosition.zoom == gaodeMapDelegated.aMap!!.maxZoomLevel) {
                        mBinding.zoominBtn.isEnabled = false
                    }
                }
                if (!mBinding.zoominBtn.isEnabled) mBinding.zoominBtn.isEnabled = true
            }
        })
        mBinding.zoomoutBtn.setOnClickListener(object : ClickInterval300Listener() {
            override fun onThrottledClick(v: View) {
                val minZoom = gaodeMapDelegated.aMap!!.minZoomLevel //最小的缩放级别
                val currentZoom = gaodeMapDelegated.aMap!!.cameraPosition.zoom //当前地图缩放级别
                if (currentZoom > minZoom) {
                    val update = CameraUpdateFactory.zoomOut()
                    gaodeMapDelegated.aMap?.animateCamera(update)
                    if (gaodeMapDelegated.aMap?.cameraPosition?.zoom == gaodeMapDelegated.aMap?.minZoomLevel) {
                        mBinding.zoomoutBtn.isEnabled = false
                    }
                }
                if (!mBinding.zoomoutBtn.isEnabled) mBinding.zoomoutBtn.isEnabled = true
            }
        })
        mBinding.scrollDown.setOnClickListener(this)
        mBinding.scrollLeft.setOnClickListener(this)
        mBinding.scrollRight.setOnClickListener(this)
        mBinding.scrollUp.setOnClickListener(this)
    }

    protected fun createMapView(mView: ViewGroup, bundle: Bundle?) {
        gaodeMapDelegated.create(mView, bundle)
    }

    protected fun destroyMapView() {
        // mBinding is lateinit, so this relies on onCreate having inflated the binding.
        gaodeMapDelegated.destroy(mBinding.map)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyMapView()
        csjADBonus = null
    }

    /**
     * Runs on a background thread. The camera move is posted to the map view so that it runs on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventBackgroundThread(event: LocationInfo?) {
        // Null events and events that arrive before the map exists are discarded, not kept, so the
        // first centring waits for a location after the map is shown.
        if (event == null) {
            return
        }
        if (gaodeMapDelegated.mapView == null) {
            return
        }
        // The location is stored in these fields but is not read anywhere else in this activity.
        mLocationEvent = event
        val amapLocation = mLocationEvent!!.amapLocation
        if (amapLocation != null && gaodeMapDelegated.mapView != null && gaodeMapDelegated.aMap != null) {
            try {
                mRadius = amapLocation.accuracy
                mCurrentLatitude = amapLocation.latitude
                mCurrentLongitude = amapLocation.longitude
                // firstLocate is cleared before the move, so only one location centres the camera,
                // at zoom 16.
                if (gaodeMapDelegated.firstLocate) {
                    gaodeMapDelegated.firstLocate = false
                    val update = CameraUpdateFactory.newLatLngZoom(
                        LatLng(amapLocation.latitude, amapLocation.longitude),
                        16f
                    )
                    mBinding.map.post { gaodeMapDelegated.aMap?.animateCamera(update) }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // mapView is null until the map is first shown, so these lifecycle calls are skipped
        // before then.
        gaodeMapDelegated.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        gaodeMapDelegated.mapView?.onResume()
    }
}
