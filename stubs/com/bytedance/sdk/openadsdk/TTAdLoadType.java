// Stand-in for the CSJ/Pangle SDK: load or preload.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
