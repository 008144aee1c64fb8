// Stand-in for the CSJ/Pangle SDK: dislike reasons of an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
