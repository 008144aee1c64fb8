/*
 * Front end for interstitial ads: each load builds a fresh GdtInterstitialAd and hands it the most
 * recently set listener, and showAd displays it only when it reports a valid ad.
 */
package app.ads.interstitial;

import android.app.Activity;

import java.util.Objects;

public class InterstitialAdHelper{

    private String defaultPlacementId = "";
    private GdtInterstitialAd adManager;
    private InterstitialAdListener listener = null;

    /**
     * Needs a prior load with a non-null activity, because adManager is only assigned there.
     */
    public boolean isReady(){
        return adManager.isAdValid();
    }

    public void loadAd(final Activity activity, String placementId) {
        // A null activity leaves the previously created wrapper in place.
        if(Objects.isNull(activity)){
            return;
        }
        adManager = new GdtInterstitialAd();
        adManager.loadAd(activity,placementId,listener);
    }

    public void loadAdWithListener(final Activity activity, String placementId, InterstitialAdListener listener) {
        // Kept in this field so later loads without a listener reuse it.
        this.listener = listener;
        loadAd(activity,placementId);
    }

    public void loadDefaultAd(final Activity activity,InterstitialAdListener listener) {
        loadAdWithListener(activity,defaultPlacementId,listener);
    }

    public void showAd(Activity activity) {
        if(Objects.nonNull(adManager)) {
            if (isReady()){
                adManager.show(activity);
            }
        }
    }

}
