// Stand-in for the CSJ/Pangle SDK: base of the app's privacy switches for mediated SDKs.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig implements IMediationPrivacyConfig {
}
