// Stand-in for the CSJ/Pangle SDK: mediation state of a full-screen ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager {
    boolean isReady();

    void destroy();
}
