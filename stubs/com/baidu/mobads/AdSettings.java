// Stand-in for Baidu mobads (old API): targeting settings (no ad is requested in the stand-in).
package com.baidu.mobads;

public final class AdSettings {
    private AdSettings() {
    }

    public static void setHob(String[] hobbies) {
    }

    public static void setKey(String[] keywords) {
    }
}
