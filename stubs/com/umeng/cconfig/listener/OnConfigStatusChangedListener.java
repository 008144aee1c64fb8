// Stand-in for Umeng remote config: fetch and activation callbacks.
package com.umeng.cconfig.listener;

public interface OnConfigStatusChangedListener {
    void onFetchComplete();

    void onActiveComplete();
}
