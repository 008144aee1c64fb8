/*
 * Previews the compass dial image passed in the "src" extra and lets the user confirm or cancel
 * it; confirming saves the dial's index to preferences and returns it as "srcIndex". The
 * confirm/cancel row stays hidden until the ad flow settles: ads are off, the ad shows, rendering
 * fails, or no ad can be taken. loadTTAD watches NativeAdManager's shared load-state LiveData,
 * where -1 is ignored and 1 means ads are cached. On 1 it takes the first cached ad, hands it to
 * renderExpressAdView, and then resets the state to -1. onDestroy releases the held ad and resets
 * the shared state.
 */
package com.alrelio.fengshuicompasslibrary.ui

import adtype.AdPlatform
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.alrelio.fengshuicompasslibrary.CompassDial
import com.alrelio.fengshuicompasslibrary.R
import com.alrelio.fengshuicompasslibrary.databinding.ActivitySelectingFsCompassBinding
import com.alrelio.brinorix.baseutil.Logger
import com.alrelio.brinorix.baseutil.NewsApplication
import com.alrelio.brinorix.baseutil.PreferencesHelper
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import nativead.NativeAdManager
import config.AdProviderManager
import app.ui.ScreenUtil

class SelectingFsCompassActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate; being lateinit, any use before that throws.
     */
    private lateinit var mBinding: ActivitySelectingFsCompassBinding

    /**
     * Assigned only in renderExpressAdView before its callbacks are registered, so the dislike and
     * render callbacks always see it set.
     */
    private lateinit var mAdContainerView: FrameLayout

    // 当前的广告
    private var mCurrentTTAdNative: TTNativeExpressAd? = null

    /**
     * The button row is only ever made visible; nothing in this class hides it again, so repeated
     * calls are harmless.
     */
    private fun displayBtn() {
        mBinding.buttonLayout.visibility = android.view.View.VISIBLE
    }

    private fun loadTTAD() {
        // The observer is tied to this activity's lifecycle, so it stops receiving values once the
        // activity is destroyed.
        NativeAdManager.instance.getAdLoadState().observe(this, Observer {
            if (it == -1) {
                return@Observer
            }
            if (it == 1) {
                // removeAt(0) takes the ad out of the shared list, so no other consumer of the
                // list can render the same instance.
                if (NativeAdManager.instance.getAdList().size > 0) {
                    mCurrentTTAdNative =
                        NativeAdManager.instance.getAdList().removeAt(0)
                    renderExpressAdView(
                        mBinding.rlLayout,
                        mCurrentTTAdNative!!
                    )
                }
            }
            // A failed load (2) or no ad to render leaves nothing to wait for: the buttons show.
            if (mCurrentTTAdNative == null) displayBtn()
            // Resetting to -1 after each non-idle value keeps a state from being handled twice.
            // postValue is asynchronous, so the reset lands on a later main-thread pass.
            NativeAdManager.instance.getAdLoadState().postValue(-1)
        })

        // With ads already cached, a state other than -1 shows the buttons at once. A -1 state
        // posts 1 instead: with one cached ad, the observer then removes it and renders it.
        if (NativeAdManager.instance.getAdList().isNotEmpty()) {
            if (NativeAdManager.instance.getAdLoadState().value != -1) {
                displayBtn()
            } else {
                NativeAdManager.instance.getAdLoadState().postValue(1)
            }
            return
        }
        // With an empty cache, the manager is asked to load, and the observer above waits for the
        // state it posts.
        NativeAdManager.instance.loadNativeAd(this, TTAdLoadType.LOAD)
    }

    private fun renderExpressAdView(adView: ViewGroup, tTNativeExpressAd: TTNativeExpressAd) {
        try {
            // The !! makes a missing container throw; the catch below then shows the buttons.
            mAdContainerView = adView.findViewById<FrameLayout>(R.id.iv_listitem_express)!!
            val dislikeInfo = tTNativeExpressAd.dislikeInfo
            if (dislikeInfo != null) {
                // The dislike callback is registered only when there are filter words to offer.
                if (dislikeInfo.filterWords != null && !dislikeInfo.filterWords.isEmpty()) {
                    tTNativeExpressAd.setDislikeCallback(
                        this,
                        object : TTAdDislike.DislikeInteractionCallback {
                            override fun onCancel() {
                                Logger.getInstance().verbose("", "dislike 点击了取消")
                            }

                            override fun onSelected(
                                i: Int,
                                s: String?,
                                b: Boolean
                            ) {
                                // Picking a dislike reason clears the ad but leaves the buttons as
                                // they are.
                                mAdContainerView.removeAllViews()
                            }

                            override fun onShow() {}
                        })
                }
            }
            tTNativeExpressAd.setExpressInteractionListener(object :
                TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(
                    view: View?,
                    i: Int
                ) {

                }

                override fun onAdShow(view: View?, i: Int) {
                    displayBtn()
                }

                override fun onRenderFail(
                    view: View?,
                    s: String?,
                    i: Int
                ) {
                    displayBtn()
                }

                override fun onRenderSuccess(
                    view: View?,
                    v: Float,
                    v1: Float
                ) {
                    // The container is made square at the screen width; a 1080 px wide screen
                    // gives a 1080×1080 frame. removeFromParent comes first because a View may
                    // have only one parent.
                    val expressAdView = tTNativeExpressAd.expressAdView
                    val screenWidth = ScreenUtil.getScreenWidth(NewsApplication.instance)
                    if (expressAdView != null) {
                        ScreenUtil.removeFromParent(expressAdView)
                        val layoutParams = mAdContainerView.layoutParams
                        layoutParams.width = screenWidth
                        layoutParams.height = screenWidth

                        mAdContainerView.visibility = View.VISIBLE
                        mAdContainerView.removeAllViews()
                        mAdContainerView.addView(expressAdView)
                        // Reassigning layoutParams makes the new size take effect.
                        mAdContainerView.layoutParams = layoutParams
                    }
                }

            })
            tTNativeExpressAd.render()
        } catch (e: Exception) {
            e.printStackTrace()
            displayBtn()
        }
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish, so the fade is used on confirm, cancel and back alike.
        overridePendingTransition(
            com.alrelio.brinorix.baseutil.R.anim.fade_in,
            com.alrelio.brinorix.baseutil.R.anim.fade_out
        )
    }

    fun initViews(src: Int) {
        val root = findViewById<RelativeLayout>(R.id.rl_layout)

        val imageView = root.findViewById<AppCompatImageView>(R.id.iv_compass)
        imageView.setImageResource(src)

        val btnConfirm = root.findViewById<Button>(R.id.btn_confirm)
        btnConfirm.setOnClickListener {
            //首先要确保资源合法性
            val imagesId = CompassDial.getInstance().dialImages
            // A src missing from dialImages gives -1 and is stored as index 0, so the saved index
            // always falls back to the first dial.
            var index = imagesId.indexOf(src)
            if (index < 0) {
                index = 0  //默认为0
            }
            val preferencesApp: PreferencesHelper =
                PreferencesHelper.getInstance().setPrefsName("APP_PREFERENCES")
            // Stored under the fsindex string resource key in the "APP_PREFERENCES" preferences,
            // and also returned to the caller.
            preferencesApp.putInt(getString(R.string.fsindex), index)
            val intent = Intent()
            intent.putExtra("srcIndex", index)
            setResult(RESULT_OK, intent)
            finish()
        }

        val btnCancel = root.findViewById<Button>(R.id.btn_cancel)
        btnCancel.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySelectingFsCompassBinding.inflate(LayoutInflater.from(this))
        mBinding.setLifecycleOwner(this)
        setContentView(mBinding.getRoot())
        // Defaults to 0 when the caller omits the extra.
        val src = intent.getIntExtra("src", 0)
        initViews(src)

        // Ads are tried only when isEnabled is false and isAvailable() is true; otherwise the
        // buttons appear immediately.
        if(!config.AppConfig.getInstance().isEnabled && config.AppConfig.getInstance().isAvailable()){
            when (AdProviderManager.getInstance().getPlatform()) {
                // CSJ, GROMORE and any unlisted platform go through loadTTAD; SHBEIZI starts no ad
                // load here.
                AdPlatform.CSJ,AdPlatform.GROMORE -> loadTTAD()
                AdPlatform.SHBEIZI -> {
                }
                else -> {
                    loadTTAD()
                }
            }
        } else{
            displayBtn()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        mCurrentTTAdNative?.destroy()
        // Posting -1 here keeps a later instance's observer from acting on a state this screen
        // left behind.
        NativeAdManager.instance.getAdLoadState().postValue(-1)
        super.onDestroy()
    }
}
