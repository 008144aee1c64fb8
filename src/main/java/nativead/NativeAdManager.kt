/*
 * Requests native express ads from one of two ad SDK backends, picked from the configured ad
 * platform at request time. It reports the outcome through adLoadState and keeps the latest ads in
 * adList. Callers use the shared instance: they call loadNativeAd, watch getAdLoadState, and read
 * getAdList once the state turns 1. requestAd resolves an activity and builds the slot for the
 * current platform. On an SDK error it schedules itself again after 200 ms with a smaller retry
 * count.
 */
package nativead

import android.app.Activity
import adtype.AdPlatform
import config.AdProviderManager
import app.dialog.ActivityTracker
import app.ui.ScreenUtil
import com.alrelio.brinorix.baseutil.CompassSettings
import com.alrelio.brinorix.baseutil.NewsApplication
import com.alrelio.brinorix.baseutil.SafeMutableLiveData
import com.alrelio.brinorix.baseutil.ThreadManager
import com.alrelio.brinorix.baseutil.csj.CsjManagerHolder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import gromore.GroMoreSdkManager

class NativeAdManager {
    /**
     * Read once, when the singleton is built, so later changes to the setting are not picked up.
     */
    private val csjCodeId: String = CompassSettings.getInstance().fsfeeD_CSJ
    private val nativeCodeId: String = "YOUR_CODE_ID"

    /**
     * getAdList hands this list out mutable. Only a successful non-empty load replaces its
     * contents, so a failure leaves the previous ads in place.
     */
    private val adList = mutableListOf<TTNativeExpressAd>()
    private val adLoadState = SafeMutableLiveData(-1) // -1: idle, 1: success, 2: failed

    companion object {
        val instance: NativeAdManager by lazy { NativeAdManager() }
    }

    fun getAdLoadState(): SafeMutableLiveData<Int> = adLoadState

    fun getAdList(): MutableList<TTNativeExpressAd> = adList

    fun loadNativeAd(activity: Activity?, mTTAdLoadType: TTAdLoadType) {
        // Without SDK initialisation no request is made, and failure is posted at once.
        if (!CsjManagerHolder.is_isInit()) {
            adLoadState.postValue(2)
            return
        }
        loadInitialAd(activity, mTTAdLoadType)
    }

    private fun loadInitialAd(activity: Activity?, type: TTAdLoadType) {
        // A starting count of 2 allows three attempts: an error at count 2 or 1 schedules a retry,
        // and an error at count 0 posts failure.
        requestAd(activity, type, 2)
    }

    private fun requestAd(activity: Activity?, mTTAdLoadType: TTAdLoadType, i: Int) {
        val targetActivity = ActivityTracker.getInstance().getValidActivity(activity)
        // When no usable activity is found, failure is posted. Each retry resolves the activity
        // again from the caller's original argument.
        if(targetActivity == null){
            adLoadState.postValue(2)
            return
        }
        // GROMORE uses the GroMore manager. Every other platform, DEFAULT included, uses the CSJ
        // manager.
        val adNative = when (AdProviderManager.getInstance().getAdPlatform()) {
            AdPlatform.GROMORE -> {
                GroMoreSdkManager.get()
            }

            else -> {
                CsjManagerHolder.get()
            }
        }.createAdNative(targetActivity)
        val adSlot = when (AdProviderManager.getInstance().getAdPlatform()) {
            AdPlatform.DEFAULT, AdPlatform.CSJ -> {// 配置广告参数
                AdSlot.Builder()
                    .setCodeId(csjCodeId)
                    .setImageAcceptedSize(
                        ScreenUtil.getScreenWidth(NewsApplication.instance),
                        0
                    )
                    .setAdLoadType(mTTAdLoadType)
                    .setAdCount(2)
                    .build()
            }

            AdPlatform.GROMORE -> {
                AdSlot.Builder()
                    .setCodeId(nativeCodeId)
                    .setImageAcceptedSize(
                        ScreenUtil.getScreenWidth(NewsApplication.instance),
                        0
                    )
                    .setAdLoadType(mTTAdLoadType)
                    .setAdCount(2)
                    .build()
            }

            else -> {
                // A platform other than DEFAULT, CSJ or GROMORE returns here without posting any
                // state.
                return
            }
        }
        // A null adNative skips the request, and no state is posted.
        adNative?.loadNativeExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    if (i > 0) {
                        ThreadManager.getInstance().postDelayedToMainThread({
                            requestAd(activity, mTTAdLoadType, i - 1)
                        }, 200)
                    } else {
                        adLoadState.postValue(2)
                    }
                }

                override fun onNativeExpressAdLoad(ad: MutableList<TTNativeExpressAd>?) {
                    // A null or empty result counts as failure and does not clear the old list.
                    if (ad.isNullOrEmpty()) {
                        adLoadState.postValue(2)
                        return
                    }
                    adList.clear()
                    adList.addAll(ad)
                    adLoadState.postValue(1)
                }

            })
    }

}
