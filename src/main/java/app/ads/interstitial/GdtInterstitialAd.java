/*
 * Wraps one SDK interstitial ad for the lifetime of a load-and-show cycle. loadAd only acts while
 * GdtSdkManager reports the SDK started; it then replaces any earlier ad, applies muted autoplay
 * video options and starts loading. The SDK calls back into this same object as both ad and media
 * listener. No-ad, render success or failure, exposure, click and close are forwarded to the
 * InterstitialAdListener stored by the last load; the other callbacks are ignored. Closing
 * destroys the ad and clears the field, so isAdValid and show report nothing to display until the
 * next load.
 */
package app.ads.interstitial;

import android.app.Activity;

import com.alrelio.brinorix.baseutil.Logger;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.util.Objects;

public class GdtInterstitialAd implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    private UnifiedInterstitialAD gdtAd;
    private boolean renderFailed;
    private InterstitialAdListener listener;
    private boolean loadInProgress;

    /**
     * Closes and destroys any previous ad before building a new one, so one wrapper never holds
     * two live SDK ads; this object is registered for both ad and media callbacks.
     */
    private UnifiedInterstitialAD createAd(Activity activity, String placementId) {
        if (null != gdtAd) {
            gdtAd.close();
            gdtAd.destroy();
        }
        renderFailed = false;
        gdtAd = new UnifiedInterstitialAD(activity, placementId, this);
        gdtAd.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {

            }
        });
        gdtAd.setMediaListener(this);
        return gdtAd;
    }

    private void loadInternal(Activity activity, String placementId, InterstitialAdListener listener) {
        Logger.getInstance().info("loadCSJInterAD","");
        // Stored before loading because every forwarded callback calls this listener directly, so
        // it must be non-null by the time the SDK responds.
        this.listener = listener;
        loadInProgress = false;
        gdtAd = createAd(activity,placementId);
        // Video options are applied to the new ad before loadAD starts the request.
        configureVideo();
        gdtAd.loadAD();
    }

    private void configureVideo() {
        VideoOption.Builder autoPlayBuilder = new VideoOption.Builder();
        autoPlayBuilder.build();
        VideoOption autoPlayOption = autoPlayBuilder.setAutoPlayMuted(true)
                .setAutoPlayPolicy(0).build();
        gdtAd.setVideoOption(autoPlayOption);
    }

    /**
     * False before any load and after onADClosed has destroyed and cleared the ad; otherwise the
     * SDK's own validity check decides.
     */
    public boolean isAdValid(){
        if(Objects.isNull(gdtAd)){
            return false;
        }else {
            return gdtAd.isValid();
        }
    }

    public void loadAd(Activity activity, String placementId, InterstitialAdListener listener){
        // If the SDK has not been started, nothing is created or stored and the listener never
        // hears back.
        if (GdtSdkManager.isStarted()){
            loadInternal(activity,placementId,listener);
        }
    }

    /**
     * Returns true once the show request is made, not when the ad appears; actual display is
     * reported later through onADExposure.
     */
    public boolean show(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (gdtAd == null) {
            return false;
        }
        gdtAd.show(activity);
        Logger.getInstance().info("loadCSJInterAD","CSJ插屏....调用展示！");
        return true;
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(AdError error) {
        // A failed fetch is reported as an error, the same as a render failure.
        listener.jumpOnError();
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
        listener.onADShow();
    }

    @Override
    public void onADClicked() {
        listener.jumpOnClick();
    }

    @Override
    public void onADLeftApplication() {
    }

    /**
     * The ad is released and the field nulled first, so after close isAdValid returns false and
     * show returns false until a new load.
     */
    @Override
    public void onADClosed() {
        if (!Objects.isNull(gdtAd)) {
            gdtAd.destroy();
            gdtAd = null;
        }

        listener.jumpOnSucceed();
    }

    /**
     * Loaded is signalled only once rendering succeeds; onADReceive alone triggers nothing.
     */
    @Override
    public void onRenderSuccess() {
        listener.onADLoaded();
    }

    @Override
    public void onRenderFail() {
        renderFailed = true;
        listener.jumpOnError();
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoReady(long l) {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError(AdError error) {
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPageClose() {
    }
}
