// Stand-in for Tencent GDT (old banner API): banner sizes.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
