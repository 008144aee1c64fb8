package config;

import com.alrelio.brinorix.baseutil.CompassSettings;

import user.UserInfoStore;

/**
 * App-wide switches and constants. Ads and the startup ad stay off while VIP membership is valid
 * and during the first days after installation (the trial period).
 */
public class AppConfig {
    private static AppConfig instance;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /** Only the settings object is needed; it doubles as the "config is loaded" check. */
    public static CompassSettings getConfig() {
        return CompassSettings.getInstance();
    }

    public enum AnimationStyleOption { NONE, FADE, SLIDE, ZOOM }

    public static final long TRIAL_MILLIS = 3L * 24 * 60 * 60 * 1000;
    public static final long STARTUP_AD_INTERVAL_MILLIS = 60L * 60 * 1000;

    public final String STRING_NA = "--";
    public final String STRING_NODATA = "无数据";
    public final String defaultValue = "";
    public final String animationStyleKey = "animationstyle";
    public final String POI_LABELS = "poilabels";
    public final String SHARECAL = "market://details?id=com.brinorix.supercompass";
    public final String directionText = "方向";
    /** Degrees: smaller heading changes are not redrawn. */
    public final float ROTATE_RESIST_COMPASS = 0.3f;
    public final double recognition_direction_accuracy = 22.5;

    public boolean debug = false;
    public boolean reviewMode = false;
    public boolean loginDisabled = false;
    public boolean screenshotDisabled = false;
    public boolean advancedEnabled = true;
    public boolean sensorEntryEnabled = true;
    public boolean isCapturing = false;
    public boolean startupAdShown = false;
    /** Set while a valid VIP membership removes the ads. */
    public boolean adFree = false;

    public float getCompassInterval() {
        return ROTATE_RESIST_COMPASS;
    }

    public boolean isAdEnabled() {
        return !isAdFree() && AdProviderManager.getInstance().isAdEnabled();
    }

    public boolean isAdFree() {
        adFree = !isVipExpired();
        return adFree;
    }

    /** Whether the user is ad-free (isAdFree), under the name the feng-shui screens read. */
    public boolean isEnabled() {
        return isAdFree();
    }

    public boolean isAvailable() {
        return AdProviderManager.getInstance().isAdEnabled();
    }

    public boolean isSplashAllowed() {
        return isAdEnabled() && !isInTrial();
    }

    /** The startup interstitial: after the trial, at most once per interval. */
    public boolean isStartupAdEnabled() {
        long last = CompassSettings.getInstance().getLongPref("LATESTADTIMESTAMP", 0L);
        return isAdEnabled() && !isInTrial() && System.currentTimeMillis() - last > STARTUP_AD_INTERVAL_MILLIS;
    }

    public boolean isInTrial() {
        long installed = CompassSettings.getInstance().getLongPref("INSTALLATIONTIMESTAMP", 0L);
        return installed > 0 && System.currentTimeMillis() - installed < TRIAL_MILLIS;
    }

    public boolean isLoginRequired() {
        return !loginDisabled;
    }

    public boolean isVipExpired() {
        java.util.Date expired = UserInfoStore.getInstance().getVipExpiredTime();
        return expired == null || expired.getTime() < System.currentTimeMillis();
    }
}
