// Stand-in for the CSJ/Pangle SDK: privacy switches for mediated SDKs.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
    boolean isCanUseOaid();
}
