// Stand-in for the CSJ/Pangle SDK: one dislike reason.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
