// Stand-in for the CSJ/Pangle SDK: the app's privacy switches.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

public abstract class TTCustomController {
    public abstract boolean alist();

    public abstract boolean isCanUseAndroidId();

    public abstract String getDevOaid();

    public abstract IMediationPrivacyConfig getMediationPrivacyConfig();
}
