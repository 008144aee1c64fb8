// Stand-in for Tencent GDT: an ad error.
package com.qq.e.comm.util;

public class AdError {
    public static final int NO_AD = 5004;
    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
