/*
 * Callbacks GdtInterstitialAd forwards: render success, exposure, errors, close and click.
 */
package app.ads.interstitial;

public interface InterstitialAdListener {
    public void onADLoaded();//加载成功
    public void onADShow();
    public void jumpOnError();
    public void jumpOnSucceed();
    public void jumpOnClick();
}
