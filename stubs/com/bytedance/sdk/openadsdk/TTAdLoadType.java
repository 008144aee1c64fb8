// Stand-in for the CSJ/Pangle SDK: the load type of an ad request.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
