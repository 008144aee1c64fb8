// Stand-in for the Baidu panorama SDK: the engine's permission callback (0 = the key is accepted).
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
