/*
 * Runs one banner ad slot, plus optional interstitials, from two ad SDKs (Baidu mobads and Tencent
 * GDT via com.qq.e), picking one SDK per load from an integer setting. init stores the layouts and
 * city and reads the line-1 phone number. loadADs then posts to the main thread, stops once
 * today's click count reaches a limit, and otherwise builds a banner inside adLayout_base, which
 * stays hidden until the SDK reports a show, exposure or receive. Each click is counted per
 * calendar day in SharedPreferences and reported to Baidu StatService with device details, and a
 * faint cover view is laid over adlayout. The instance is a lazily created static singleton that
 * destroy clears; init must run before any load, because the listeners use its layouts and
 * application.
 */
package com.brinorix.news.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.a.a.a.a.a.a.a;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.baidu.mobstat.StatService;
import com.brinorix.news.NewsApplication;
import com.brinorix.news.NotClickableImageView;
import com.brinorix.news.a_2;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONObject;

public class ADManager {
    /**
     * Filled by init from the telephony service; becomes an empty string when that returns null,
     * and is appended to every click report.
     */
    private String phoneNumber;
    private BannerView bv = null;
    private AdView adView = null;
    private InterstitialAd mBaiduInterstitalAD = null;
    private InterstitialAD mGDTInterstitalAD = null;
    /**
     * Outer container. Its visibility is toggled to VISIBLE on each banner load, and the click
     * cover is added to it.
     */
    private RelativeLayout adlayout = null;
    private static ADManager mADManager;
    private NewsApplication mApplication;
    /**
     * Holds the SDK banner view. Both destroy paths call removeAllViews on it, so tearing down one
     * SDK's banner also empties a view left by the other.
     */
    private LinearLayout adLayout_base;
    private ImageButton ib_closeAD;
    /**
     * Holds the text "null" until a real city is supplied; later null arguments keep the value
     * already set.
     */
    String city = null;
    /**
     * Set true on a banner click and reset only by destroy or setADClicked(boolean). While it is
     * true, every Baidu onAdSwitch tears the banner down.
     */
    boolean isADClicked = false;
    /**
     * Set and cleared inside the same posted runnable, so it is true only while the synchronous
     * load call runs.
     */
    boolean isLoadingAD = false;

    /**
     * Creates the instance on first use. After destroy the next call builds a fresh instance, with
     * every field back at its default, which then needs init again.
     */
    public static ADManager getInstance() {
        if (mADManager == null) {
            mADManager = new ADManager();
        }
        return mADManager;
    }

    /**
     * Returns the static field rather than this, so it is meant to be chained as
     * getInstance().init(...).
     */
    public ADManager init(Context mContext, NewsApplication mApplication, RelativeLayout mAdLayout, LinearLayout mAdLayout_base, @Nullable String mCity) {
        adlayout = mAdLayout;
        this.mApplication = mApplication;
        adLayout_base = mAdLayout_base;
        // Reading the line-1 number needs phone-state permission. The null case is replaced so the
        // reports show nothing instead of the text "null".
        phoneNumber = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        // Example: a first init with null sets "null"; init with "X" sets X; a later init with
        // null leaves X in place.
        if (mCity==null&&city == null) {
            city = "null";
        } else if (mCity!=null) {
            city = mCity;
        }

        return mADManager;
    }

    /**
     * The static reference is cleared first, but this object keeps its layouts, so removeAllADs
     * still reaches the views it built.
     */
    public void destroy() {
        isADClicked = false;
        mADManager = null;
        removeAllADs();
    }

    public boolean isADClicked() {
        return isADClicked;
    }

    public void setADClicked(boolean ADClicked) {
        isADClicked = ADClicked;
    }

    public void setCity(String m) {
        if (m!=null) {
            city = m;
        }
    }

    /**
     * View work is posted to the main looper because Android views must be created and attached on
     * the UI thread. The daily limit is checked when the task runs, not when it is posted.
     */
    public void loadADs(final Context mContext) {
        if (a_2.a) {
            return;
        }

        Handler handlerBaidu = new Handler(Looper.getMainLooper());
        handlerBaidu.post(new Runnable() {
            @Override
            public void run() {
                if (getADClickedCount(mContext) >= getADClickedLimit()) {
                    return;
                }
                isLoadingAD = true;
                // Only the value 1 selects GDT; 0 and any other value, for example 2, fall through
                // to Baidu.
                if (mApplication.c("adplatform", 0) == 0) {
                    loadBaiduADs(mContext);
                } else if (mApplication.c("adplatform", 0) == 1) {
                    initGDTBanner(mContext);
                } else {
                    loadBaiduADs(mContext);
                }
                isLoadingAD = false;
            }
        });
    }

    /**
     * Clears the whole container, and drops the listener before destroying so no callback fires
     * against a released view.
     */
    private void destroyGDTAds() {
        if (adLayout_base != null) {
            adLayout_base.removeAllViews();
        }
        if (bv != null) {
            bv.setADListener(null);
            bv.removeAllViews();
            bv.destroy();
            bv = null;
        }
    }

    private void initGDTBanner(final Context mContext) {
        Log.w("AD","initGDTBanner--1");
        // A previous banner is torn down first so the container never holds two banners.
        if (adLayout_base.getChildCount() != 0) {
            destroyGDTAds();
        }
        // The context is cast to Activity, so an application context throws ClassCastException
        // here.
        bv = new BannerView((Activity)mContext, ADSize.BANNER, mApplication.c(), mApplication.d());
        bv.setRefresh(30);
        bv.setADListener(new BannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                AULog.i("AD_DEMO", "BannerNoAD，eCode=" + error.getErrorCode()+"---msg:"+error.getErrorMsg());
                destroyGDTAds();
                adLayout_base.setVisibility(View.GONE);
            }

            @Override
            public void onADExposure() {
                AULog.i("onADExposure", "onADExposure");
                StatService.onEvent(mContext,"GDT横幅展示", "GDT横幅展示");
                adLayout_base.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADReceiv() {
                AULog.w("onADReceiv", "ONBannerReceive");
                // Each received banner removes the cover, then compares against the GDT limit
                // (default 15). loadADs has already checked the general limit (default 6), so with
                // defaults a count of 6 stops GDT loading before 15 is ever reached.
                setADClicked(mContext,true);
                if (getADClickedCount(mContext) >= getADClickedLimitGDT()) {
                    destroyGDTAds();
                    adLayout_base.setVisibility(View.GONE);
                    return;
                }
                adLayout_base.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADClicked() {
                AULog.i("onADClicked", "onADClicked");
                String androidID = UniversalID.getUniversalID(mContext).trim();
                // Sends a comma-joined report of channel, model, SDK level, release, device ID,
                // phone number and city.
                StatService.onEvent(mContext,"GDT横幅点击", getChannelName(mContext) + "," + Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE + "," + androidID + "," + phoneNumber + "," + city);
                // Increments today's count, sets the in-memory flag and lays the cover over
                // adlayout; the cover stays until the next receive removes it.
                setADClickedCount(mContext);
                isADClicked = true;
                setADClicked(mContext,false);
            }

            @Override
            public void onADLeftApplication() {
                AULog.i("onADLeftApplication", "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }

            @Override
            public void onADClosed() {
                AULog.i("onADClosed", "onADClosed");
                adLayout_base.setVisibility(View.GONE);
                // Removes the cover, if one was created, along with the hidden banner.
                if (iv_cover!=null) {
                    adlayout.removeView(iv_cover);
                }
            }
        });

        adLayout_base.addView(bv);
        bv.loadAD();
        Log.w("AD","initGDTBanner--2");
        // The banner container stays hidden until exposure or receive makes it visible; only the
        // outer layout is shown now.
        adLayout_base.setVisibility(View.GONE);
        adlayout.setVisibility(View.VISIBLE);
    }


    /**
     * The interstitial object is reused across loads, but its listener is replaced each time. It
     * is shown as soon as it is received.
     */
    private void initGDTInterstitalAD(final Context mContext) {
        if (mGDTInterstitalAD == null) {
            mGDTInterstitalAD = new InterstitialAD((Activity) mContext, mApplication.c(), mApplication.b());
        }
        mGDTInterstitalAD.setADListener(new InterstitialADListener() {
            // 全屏广告
            @Override
            public void onNoAD(AdError error) {
                AULog.i("AD_DEMO", "InterstitalNoAD，eCode=" + error.getErrorCode()+"---MSG="+error.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                AULog.i("AD_DEMO", "ONBannerReceive");
                mGDTInterstitalAD.show();
            }

            @Override
            public void onADExposure() {
                AULog.i("onADExposure", "onADExposure");
                StatService.onEvent(mContext,"GDT插屏展示", "GDT插屏展示");
            }

            @Override
            public void onADClicked() {
                AULog.i("onADClicked", "onADClicked");
                String androidID = UniversalID.getUniversalID(mContext).trim();
                StatService.onEvent(mContext,"GDT插屏点击", Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE + "," + androidID + "," + phoneNumber + "," + city+","+getChannelName(mContext));
                // After a click the interstitial is closed, destroyed and nulled, so the next load
                // constructs a new one.
                if (mGDTInterstitalAD != null) {
                    mGDTInterstitalAD.closePopupWindow();
                    mGDTInterstitalAD.destroy();
                    mGDTInterstitalAD = null;
                }
                setADClickedCount(mContext);
            }

            @Override
            public void onADLeftApplication() {
                AULog.i("onADLeftApplication", "onADLeftApplication");
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADClosed() {
                AULog.i("onADClosed", "onADClosed");
            }
        });
        mGDTInterstitalAD.loadAD();
    }

    /**
     * Tears down banners only; interstitials stay until removeAllADs runs.
     */
    public void removeADs() {
        destroyBaiduAD();
        destroyGDTAds();
        Log.w("AD","removeBaiduAdview--4");
    }

    public void removeAllADs() {
        removeADs();
        if (mBaiduInterstitalAD != null) {
            mBaiduInterstitalAD.destroy();
            mBaiduInterstitalAD = null;
        }
        if (mGDTInterstitalAD != null) {
            mGDTInterstitalAD.destroy();
            mGDTInterstitalAD = null;
        }
    }

    void destroyBaiduAD() {
        if (adLayout_base != null) {
            adLayout_base.removeAllViews();
        }
        if (adView != null) {
            adView.setListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
    }

    /**
     * Created once and reused. It is added to adlayout after each click and removed on receive,
     * switch or close.
     */
    NotClickableImageView iv_cover=null;
    private void loadBaiduADs(final Context mContext) {
        Log.w("AD","loadBaiduADs--1");
        if (adLayout_base.getChildCount() != 0) {
            destroyBaiduAD();
            Log.w("AD","removeBaiduAdview--1");
        }

        // The text "null" means the setting is unset; otherwise the value is split on dashes, so
        // "a-b" becomes ["a","b"].
        if (!mApplication.b("hob", "null").equals("null")) {
            String[] hobs = mApplication.b("hob", "null").split("-");
            AULog.i("hobs", Arrays.asList(hobs).toString());
            AdSettings.setHob(hobs);
        }
        if (!mApplication.b("keyword", "null").equals("null")) {
            String[] keywords = mApplication.b("keyword", "null").split("-");
            AULog.i("keywords", Arrays.asList(keywords).toString());
            AdSettings.setKey(keywords);
        }

        // The app id is set before the AdView is constructed, since the constructor uses it.
        AdView.setAppSid(mContext, mApplication.i());

        adView = new AdView(mContext, mApplication.e());
        adLayout_base.addView(adView);
        Log.w("AD","loadBaiduADs--2");

        adView.setListener(new AdViewListener() {
            @Override
            public void onAdSwitch() {
                AULog.e("", "onAdSwitch");
                // Every rotation first removes the cover. If the daily limit is reached, or the
                // flag is still true from a click, the Baidu banner is destroyed and hidden;
                // otherwise it is shown and the switch is reported.
                setADClicked(mContext, true);
                if (getADClickedCount(mContext) >= getADClickedLimit()) {
                    destroyBaiduAD();
                    adLayout_base.setVisibility(View.GONE);
                    return;
                }
                if (isADClicked) {
                    destroyBaiduAD();
                    Log.w("AD","removeBaiduAdview--9");
                    adLayout_base.setVisibility(View.GONE);
                } else {
                    adLayout_base.setVisibility(View.VISIBLE);
                    StatService.onEvent(mContext, "百度横幅切换", "百度横幅切换", 1);
                }
            }

            @Override
            public void onAdShow(JSONObject arg0) {
                StatService.onEvent(mContext, "百度横幅展示", "百度横幅展示", 1);
                AULog.w("", "onAdShow ");
                adLayout_base.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdReady(AdView arg0) {
                AULog.w("", "onAdReady " + arg0);
                // Readiness alone keeps the container hidden; onAdShow makes it visible.
                adLayout_base.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailed(String arg0) {
                AULog.w("", "onAdFailed " + arg0);
                // A failed load destroys the view, so a later loadADs call is needed to try again.
                destroyBaiduAD();
                Log.w("AD","removeBaiduAdview--3");
                adLayout_base.setVisibility(View.GONE);
            }

            @Override
            public void onAdClick(JSONObject arg0) {
                AULog.w("onAdClick", "MyonAdClick " + arg0.toString());
                String androidID = UniversalID.getUniversalID(mContext).trim();
                StatService.onEvent(mContext, "百度横幅点击", getChannelName(mContext) + "," + Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE + "," + androidID
                        + "," + phoneNumber + "," + city);
                setADClickedCount(mContext);
                isADClicked = true;
                setADClicked(mContext,false);
            }

            @Override
            public void onAdClose(JSONObject arg0) {
                AULog.w("", "onAdClose " + arg0.toString());
                adLayout_base.setVisibility(View.GONE);
                if (iv_cover!=null) {
                    adlayout.removeView(iv_cover);
                }
            }
        });

        adLayout_base.setVisibility(View.GONE);
        adlayout.setVisibility(View.VISIBLE);
    }

    /**
     * Passing true removes the cover and passing false adds it. Its height comes from adlayout at
     * first creation, which is 0 if layout has not happened yet, and is not updated on reuse.
     */
    void setADClicked(Context mContext, boolean isVisibale) {
        if (isVisibale) {
            if (iv_cover!=null) {
                adlayout.removeView(iv_cover);
            }
        }else{
            if (iv_cover==null) {
                iv_cover = new NotClickableImageView(mContext);
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, adlayout.getHeight());
                iv_cover.setLayoutParams(params1);
                iv_cover.setBackgroundColor(Color.WHITE);
                // Nearly transparent white, so the ad beneath stays visible while the cover lies
                // over it.
                iv_cover.setAlpha(0.1f);
                iv_cover.setClickable(false);
            }
            adlayout.addView(iv_cover);
        }
    }

    /**
     * The button is built once, 18dp square at the top right. Later calls only bring it to the
     * front. It is hidden unless the setting under isCloseADVisible is true, and nothing here
     * makes it visible again.
     */
    private void addCloseAD(Context mContext) {
        if (adlayout != null) {
            if (ib_closeAD == null) {
                ib_closeAD = new ImageButton(mContext);
                ib_closeAD.setBackgroundResource(android.R.drawable.ic_menu_close_clear_cancel);
                RelativeLayout.LayoutParams adPrams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(mContext, 18), DisplayUtil.dip2px(mContext, 18));
                adPrams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                adPrams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                adlayout.addView(ib_closeAD, adPrams);
                ib_closeAD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping it removes both banners and hides the container; interstitials
                        // are left untouched.
                        removeADs();
                        adLayout_base.setVisibility(View.GONE);
                    }
                });
            } else {
                ib_closeAD.bringToFront();
                adlayout.requestLayout();
            }
            if (!mApplication.b("isCloseADVisible", false)) {
                ib_closeAD.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only today's key is kept: the file is cleared, then today's count is written. Example: 3
     * stored under today becomes 4; with only an older key stored, that key is dropped and today
     * is set to 1.
     */
    void setADClickedCount(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("SP_ADCLICK", 0);
        SharedPreferences.Editor editor = sp.edit();
        // Uses the device's default time zone, so the count resets at local midnight.
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
        int count = sp.getInt(date, -1);
        if (count == -1) {
            editor.clear();
            editor.commit();
            editor.putInt(date, 1);
            editor.commit();
        } else {
            editor.clear();
            editor.commit();
            editor.putInt(date, count + 1);
            editor.commit();
        }
    }

    int getADClickedCount(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("SP_ADCLICK", 0);
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // Returns 0 when today has no entry, so an entry left from an earlier day counts as zero
        // without being removed.
        int count = sp.getInt(date, 0);
        return count;
    }

    /**
     * Mirrors the GDT interstitial: built once, shown when ready. Unlike GDT, a click only reports
     * and counts, and the ad is not closed.
     */
    private void loadBaiduInterstitialADs(final Context mContext) {
        if (mBaiduInterstitalAD == null) {
            InterstitialAd.setAppSid(mContext, mApplication.i());
            String ivsid = mApplication.a();
            mBaiduInterstitalAD = new InterstitialAd(mContext, ivsid);
        }
        mBaiduInterstitalAD.setListener(new InterstitialAdListener() {

            @Override
            public void onAdReady() {
                AULog.w("", "onAdReady 插屏");
                mBaiduInterstitalAD.showAd((Activity) mContext);
            }

            @Override
            public void onAdPresent() {
                StatService.onEvent(mContext, "百度插屏展示", "百度插屏展示");
            }

            @Override
            public void onAdFailed(String arg0) {
                AULog.w("", "onAdFailed " + arg0);
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdClick(InterstitialAd arg0) {
                AULog.w("", "onAdClick " + arg0.toString());
                String androidID = UniversalID.getUniversalID(mContext).trim();
                StatService.onEvent(mContext, "百度插屏点击", Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE + "," + androidID + "," + phoneNumber + "," + city
                        + "," + getChannelName(mContext));
                setADClickedCount(mContext);
            }
        });
        mBaiduInterstitalAD.loadAd();
    }

    /**
     * Unlike loadADs, this path skips the daily limit, and any value other than 0 selects GDT; for
     * example, 2 picks GDT here but Baidu in loadADs.
     */
    private void loadBannerAD(Context mContext) {
        if (mApplication.c("adplatform", 0) == 0) {
            loadBaiduADs(mContext);
        } else {
            initGDTBanner(mContext);
        }

        adlayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same rule as the banner path here: only 0 selects Baidu.
     */
    private void loadInterstitialAD(Context mContext) {
        if (mApplication.c("adplatform", 0) == 0) {
            loadBaiduInterstitialADs(mContext);
        } else {
            initGDTInterstitalAD(mContext);
        }
    }

    /**
     * Defaults to 6 when no value is stored under maxADClickedLimit.
     */
    int getADClickedLimit() {
        return mApplication.c("maxADClickedLimit", 6);
    }

    int getADClickedLimitGDT() {
        return mApplication.c("maxADClickedLimitGDT", 15);
    }

    /**
     * Writes under the same key that getADClickedLimit reads.
     */
    void saveADClickedLimit(int limit) {
        mApplication.b("maxADClickedLimit", limit);
    }

    /**
     * Reads the channel from the manifest meta-data. It returns the text "null" when the package
     * lookup fails, and Bundle.getString returns null when the key is absent.
     */
    private String getChannelName(Context ctx) {
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            a.a(e);
            applicationInfo = null;
        }
        if (applicationInfo == null) {
            return "null";
        }
        return applicationInfo.metaData.getString("BaiduMobAd_CHANNEL");
    }
}
