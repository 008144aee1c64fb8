package config;

import com.alrelio.brinorix.baseutil.CompassSettings;

import adtype.AdPlatform;
import adtype.AdType;

/** Which ad platform and ad type the app uses, as the ad config from the server sets them. */
public class AdProviderManager {
    private static AdProviderManager instance;
    private boolean userProofFailed;

    public static AdProviderManager getInstance() {
        if (instance == null) {
            instance = new AdProviderManager();
        }
        return instance;
    }

    public AdPlatform getPlatform() {
        try {
            return AdPlatform.valueOf(CompassSettings.getInstance().getStringPref("adplatform", AdPlatform.CSJ.name()));
        } catch (IllegalArgumentException e) {
            return AdPlatform.DEFAULT;
        }
    }

    public AdPlatform getAdPlatform() {
        return getPlatform();
    }

    /** A null or unknown name switches the ads off (DEFAULT). */
    public void setPlatform(String name) {
        CompassSettings.getInstance().putString("adplatform", name == null ? AdPlatform.DEFAULT.name() : name);
    }

    public void setAdType(String type) {
        CompassSettings.getInstance().putString("adtype", type == null ? "" : type);
    }

    public AdType getProvider() {
        try {
            return AdType.valueOf(CompassSettings.getInstance().getStringPref("adtype", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void setSplashClickEye(String value) {
        CompassSettings.getInstance().putBooleanPref("splashclickeye", "true".equalsIgnoreCase(value) || "1".equals(value));
    }

    public boolean isSplashClickEyeEnabled() {
        return CompassSettings.getInstance().getBooleanPref("splashclickeye", false);
    }

    public boolean isAdEnabled() {
        return getPlatform() != AdPlatform.DEFAULT;
    }

    public boolean isAvailable() {
        return isAdEnabled() && !userProofFailed;
    }

    /** Installation proof is asked of the server whenever an ad platform is set (isAdEnabled). */
    public boolean isUserProofRequired() {
        return isAdEnabled();
    }

    public void setUserProofFailed(boolean failed) {
        userProofFailed = failed;
    }

    /** While the installation can't be proved, jumps to other apps stay restricted. */
    public boolean isRestricted() {
        return userProofFailed;
    }

    public String getAppId() {
        return CompassSettings.getInstance().getAppIdTwo();
    }
}
